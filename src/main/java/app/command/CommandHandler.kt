package app.command

import java.io.PrintWriter

interface CommandHandler {
        fun execute(prefix: String, writer:PrintWriter, args:Array<String>):Boolean


        class CommandHandlerHolder private constructor() {
            companion object {
                val instance = CommandHandlerHolder()
            }

            /**
             * Readable anywhere but assignable only inside the holder; it starts as null.
             */
            var handler: CommandHandler? = null
                private set

        }

        companion object {
            val holder = CommandHandlerHolder.instance
        }
}
