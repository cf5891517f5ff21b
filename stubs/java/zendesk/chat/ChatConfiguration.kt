// Stand-in for the Zendesk Chat SDK, which no package registry serves here: the pre-chat form
// settings handed to MessagingActivity.show().
package zendesk.chat

import zendesk.messaging.Configuration

class ChatConfiguration private constructor(
    val isPreChatFormEnabled: Boolean,
    val nameFieldStatus: PreChatFormFieldStatus,
    val emailFieldStatus: PreChatFormFieldStatus,
    val phoneFieldStatus: PreChatFormFieldStatus,
) : Configuration {

    override fun toString() = "ChatConfiguration(preChatForm=$isPreChatFormEnabled, " +
        "name=$nameFieldStatus, email=$emailFieldStatus, phone=$phoneFieldStatus)"

    class Builder internal constructor() {
        private var preChatFormEnabled = false
        private var name = PreChatFormFieldStatus.OPTIONAL
        private var email = PreChatFormFieldStatus.OPTIONAL
        private var phone = PreChatFormFieldStatus.OPTIONAL

        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatFormEnabled = enabled }
        fun withNameFieldStatus(status: PreChatFormFieldStatus) = apply { name = status }
        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = apply { email = status }
        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = apply { phone = status }
        fun build() = ChatConfiguration(preChatFormEnabled, name, email, phone)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
