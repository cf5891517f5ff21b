/*
 * Hides the progress bar passed in once the WebView reports a finished page, ending
 * WebPageActivity's loading indicator.
 */
package com.prirevel.consumerapp.presentation

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class PageFinishedClient(private val bar: ProgressBar) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        bar.visibility= View.GONE
    }

}
