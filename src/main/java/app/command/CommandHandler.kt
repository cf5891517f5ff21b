/*
 * Defines a command callback taking a prefix, writer and arguments and returning a Boolean, plus
 * one shared holder whose mutable handler slot CommandHandler.holder exposes.
 */
package app.command

import java.io.PrintWriter

interface CommandHandler {
        fun execute(prefix: String, writer:PrintWriter, args:Array<String>):Boolean


        class CommandHandlerHolder private constructor() {
            companion object {
                val instance = CommandHandlerHolder()
            }

            /**
             * Readable and assignable anywhere; it starts as null.
             */
            var handler: CommandHandler? = null

        }

        companion object {
            val holder = CommandHandlerHolder.instance
        }
}
