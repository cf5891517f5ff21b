// Stand-in for the Zendesk Chat SDK, which no package registry serves here: the chat engine
// MessagingActivity is opened with (no live chat connection behind it).
package zendesk.chat

import zendesk.messaging.Engine

class ChatEngine private constructor() : Engine {
    companion object {
        @JvmStatic
        fun engine(): Engine = ChatEngine()
    }
}
