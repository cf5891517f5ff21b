// Stand-in for the Zendesk Chat SDK, which no package registry serves here: how a pre-chat form
// field is asked for.
package zendesk.chat

enum class PreChatFormFieldStatus { REQUIRED, OPTIONAL }
