// Stand-in for the Zendesk Messaging SDK, which no package registry serves here: what
// MessagingActivity.Builder.withEngines() takes (ChatEngine, SupportEngine).
package zendesk.messaging

interface Engine
