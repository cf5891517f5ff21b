/*
 * Loads one content page and shows its title and HTML body, chosen by the "type" extra. A type of
 * 1 calls refreshAboutUs and a type of 2 calls fetchAboutUs, and both then render from the same
 * aboutUs LiveData. Any error message from the view model shows a toast.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import aboutus.AboutUsViewModel
import base.ToastActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AboutUsItemResult: ToastActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_item_result)
        val bundle = intent.extras
        val aboutUsViewModel = getViewModel<AboutUsViewModel>()
        val txtVwTitle = findViewById<TextView>(R.id.txtVwTitle)
        val txtVwContent = findViewById<TextView>(R.id.txtVwContent)
        val iv_back = findViewById<ImageView>(R.id.iv_back)

        // With no extras, nothing is loaded and only the back button works. A type other than 1 or
        // 2 loads nothing but still observes errors.
        if (bundle != null) {
            val request = BaseRequest()
            if (bundle.getInt("type") == 1) {
                aboutUsViewModel.refreshAboutUs(request)
                aboutUsViewModel.aboutUs.observe(this) {
                    txtVwTitle.text = it.oContentPageObject.pageTitle
                    // Legacy HTML mode turns the page content's markup into styled text for the
                    // TextView.
                    txtVwContent.text = HtmlCompat.fromHtml(it.oContentPageObject.pageContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else if (bundle.getInt("type") == 2) {
                aboutUsViewModel.fetchAboutUs(request)
                aboutUsViewModel.aboutUs.observe(this) {
                    txtVwTitle.text = it.oContentPageObject.pageTitle
                    txtVwContent.text = HtmlCompat.fromHtml(it.oContentPageObject.pageContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            aboutUsViewModel.errorMessage.observe(this) {
                showToast()
            }
        }

        // Closes this activity and returns to the screen that launched it.
        iv_back.setOnClickListener { finish() }
    }
}
