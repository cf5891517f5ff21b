// Stand-in for the Zendesk Messaging SDK, which no package registry serves here: a plain
// Activity, built in code, that shows the toolbar title it was opened with. The engines and
// configurations passed to show() travel in its Intent (EXTRA_ENGINES, EXTRA_CONFIGURATIONS).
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
        private val engines = ArrayList<String>()
        private var toolbarTitle: String? = null

        fun withEngines(vararg engines: Engine) = apply {
            this.engines.clear()
            engines.mapTo(this.engines) { it.name }
        }

        fun withToolbarTitle(title: String) = apply { toolbarTitle = title }

        fun show(context: Context, vararg configurations: Configuration) {
            val intent = Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_TITLE, toolbarTitle)
                .putStringArrayListExtra(EXTRA_ENGINES, ArrayList(engines))
                .putExtra(EXTRA_CONFIGURATIONS, ArrayList(configurations.asList()))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_TITLE = "zendesk.messaging.TITLE"
        const val EXTRA_ENGINES = "zendesk.messaging.ENGINES"
        const val EXTRA_CONFIGURATIONS = "zendesk.messaging.CONFIGURATIONS"

        @JvmStatic
        fun builder() = Builder()
    }
}
