/*
 * Offers two permission dialogs as Context extensions. The settings dialog is a platform
 * AlertDialog with one positive button that only runs the callback. The explanation dialog uses a
 * custom layout with two buttons. Its main button logs "yes", dismisses the dialog and then runs
 * the callback, while its skip button logs "no" and dismisses the dialog. Both buttons log the
 * same event name, so the "capture" value is the only thing that separates the two choices.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.prirevel.consumerapp.R
import extensions.UiHelpers

// Creates and set buttons action.
fun Context.showPermissionSettingsDialog(permission: String, message: String, callback: (() -> Unit)?) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(permission)
    builder.setMessage(message)
    // The AlertDialog closes itself when the positive button is pressed, so the handler only has
    // to run the callback. The dialog and which arguments go unused.
    builder.setPositiveButton("Go to settings") { dialog, which -> onSettingsClicked(callback, dialog, which) }
    val dialog = builder.show()     // Show dialog now we can access its buttons.
    val nextButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)     // Style the positive button.
    nextButton.setTextColor(ContextCompat.getColor(this, R.color.black))
}
// Invoke callback, if not null.
private fun onSettingsClicked(callback: (() -> Unit)?, dialog: DialogInterface, which: Int) {
    callback?.invoke()
}

// Creates and show dialog.
fun Context.showPermissionRequestExplanation(permission: String, message: String, callback: (() -> Unit)?) {
    // This theme gives the dialog a light device-default look with no action bar.
    val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    dialog.setContentView(R.layout.dialog_dialog_permission)

    // Buttons.
    dialog.findViewById<Button>(R.id.btn_action_main).apply {
        // this@showPermissionRequestExplanation is the Context receiver, not the Button that apply
        // is working on.
        setOnClickListener { view -> onAllowClicked(dialog, callback, this@showPermissionRequestExplanation, view) }
    }
    dialog.findViewById<Button>(R.id.btn_skip).apply {
        setOnClickListener { view -> onSkipClicked(dialog, this@showPermissionRequestExplanation, view) }
    }
    dialog.show()
}
// Log the choice, then invoke callback, if not null.
private fun onAllowClicked(dialog: Dialog, callback: (() -> Unit)?, context: Context, view: View) {
    val bundle = Bundle().apply { putString("capture", "yes") }
    UiHelpers.logAnalyticsEvent(context.applicationContext, "push_notification_permission", bundle, true)

    dialog.dismiss()
    callback?.invoke()
}
// Log the choice; do NOT invoke callback.
private fun onSkipClicked(dialog: Dialog, context: Context, view: View) {
    val bundle = Bundle().apply { putString("capture", "no") }
    UiHelpers.logAnalyticsEvent(context.applicationContext, "push_notification_permission", bundle, true)

    // The callback is not run here, so the caller is never told that the user skipped.
    dialog.dismiss()
}
