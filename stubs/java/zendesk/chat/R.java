// Stand-in for the Zendesk Chat SDK, which no package registry serves here: its R, whose ids
// are the app's (the app's layouts declare the ids ChatBinding looks up, e.g. R.id.message).
package zendesk.chat;

public final class R {
  private R() {}

  public static final class id extends com.prirevel.consumerapp.R.id {}
}
