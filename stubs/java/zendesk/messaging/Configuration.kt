// Stand-in for the Zendesk Messaging SDK, which no package registry serves here: what
// MessagingActivity.Builder.show() takes after the context (ChatConfiguration).
package zendesk.messaging

interface Configuration
