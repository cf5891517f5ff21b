/*
 * Hides the given progress bar once a WebView page finishes loading, while keeping the default
 * WebViewClient handling of the callback.
 */
package com.prirevel.consumerapp

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class ProgressHidingWebViewClient(private val bar: ProgressBar) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        bar.visibility = View.GONE
    }
}
