// Stand-in for the Zendesk Support SDK, which no package registry serves here: the support
// engine MessagingActivity is opened with (no help-center connection behind it).
package zendesk.support

import zendesk.messaging.Engine

class SupportEngine private constructor() : Engine {
    companion object {
        @JvmStatic
        fun engine(): Engine = SupportEngine()
    }
}
