// Stand-in for the Zendesk Chat SDK, which no package registry serves here: the pre-chat form
// settings handed to MessagingActivity.show(); with no live chat behind the stand-in there is no
// form, so they are taken and dropped.
package zendesk.chat

import zendesk.messaging.Configuration

class ChatConfiguration private constructor() : Configuration {

    class Builder internal constructor() {
        fun withPreChatFormEnabled(enabled: Boolean) = this
        fun withNameFieldStatus(status: PreChatFormFieldStatus) = this
        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = this
        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = this
        fun build() = ChatConfiguration()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
