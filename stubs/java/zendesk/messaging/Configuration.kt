// Stand-in for the Zendesk Messaging SDK, which no package registry serves here: what
// MessagingActivity.Builder.show() takes after the context (ChatConfiguration); travels in the
// Intent, hence Serializable.
package zendesk.messaging

import java.io.Serializable

interface Configuration : Serializable
