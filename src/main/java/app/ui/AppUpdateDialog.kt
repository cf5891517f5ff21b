/*
 * Shows a title-less dialog asking the user to update the app and opens the store listing for this
 * app's own package name.
 */
package app.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.prirevel.consumerapp.R

class AppUpdateDialog(mContext: Context, private val isCancelable: Boolean) : Dialog(mContext) {

    private var updateButton: TextView? = null
    private var closeButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.view_app_update)

        updateButton = findViewById(R.id.tvUpdateNow)
        closeButton = findViewById(R.id.ivClose)

        // The close icon is the only dismiss control this class adds, and it appears only when
        // isCancelable is true.
        closeButton!!.visibility = if (isCancelable) View.VISIBLE else View.GONE

        closeButton!!.setOnClickListener(this::onCloseClicked)

        updateButton!!.setOnClickListener(this::openStoreListing)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun openStoreListing(view: View) {
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            // No store app can handle the market URI, open the web listing instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
