// Stand-in for the Zendesk Messaging SDK, which no package registry serves here: a plain
// Activity, built in code, that shows the toolbar title it was opened with; the engines and
// configurations have no chat or help center behind them.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class MessagingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: applicationInfo.loadLabel(packageManager)
        setTitle(title)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            text = title
            textSize = 20f
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        })
    }

    class Builder internal constructor() {
        private var toolbarTitle: String? = null

        fun withEngines(vararg engines: Engine) = this

        fun withToolbarTitle(title: String) = apply { toolbarTitle = title }

        fun show(context: Context, vararg configurations: Configuration) {
            val intent = Intent(context, MessagingActivity::class.java).putExtra(EXTRA_TITLE, toolbarTitle)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "zendesk.messaging.TITLE"

        @JvmStatic
        fun builder() = Builder()
    }
}
