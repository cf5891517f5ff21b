/*
 * Shows a URL passed in the fragment arguments inside a WebView, with a title and a back button.
 * onViewCreated reads the "weburl" string and the "type" int, and picks the title from the type.
 * It then gives the URL an http scheme if it has none and sends .pdf links through an embedded
 * online viewer before loading. A progress bar is shown when loading starts and hidden by
 * ProgressHidingWebViewClient, which replaces the plain client set during configuration.
 */
package com.prirevel.consumerapp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.Navigation
import app.common.AppHelper
import base.ToastFragment

class WebFragment : ToastFragment() {

    /**
     * navigateUp returns to the previous destination in the navigation graph that contains this
     * view.
     */
    private fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = view.findViewById<WebView>(R.id.wb_browser)
        val title = view.findViewById<TextView>(R.id.tv_web_title)
        val back = view.findViewById<ImageView>(R.id.iv_back)
        val pg = view.findViewById<ProgressBar>(R.id.pg_bar)
        AppHelper.logScreenView("EmptyWebScreen")
        val args = arguments

        if (args != null) {
            var webUrl = args.getString("weburl") ?: ""
            // getInt returns 0 when "type" is absent, so a missing type takes the non-3 path.
            val localType = args.getInt("type")
            // Type 3 shows the inspection_file title instead of the URL. A .pdf is routed through
            // the viewer, and the later wrap skips type 3 so it is not wrapped twice.
            if(localType == 3) {
                title.text = requireActivity().resources.getString(R.string.inspection_file)
                if(webUrl.endsWith(".pdf")) {
                    webUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=$webUrl"
                }
            } else
                title.text = webUrl

            if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://"))
                webUrl = "http://$webUrl"
            if(localType != 3 && webUrl.endsWith(".pdf")) {
                webUrl = "https://docs.google.com/gview?embedded=true&url=$webUrl"
            }
            webView.apply {
                val webSettings: WebSettings = webView.settings
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                webSettings.javaScriptEnabled = true
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.allowFileAccess = false
                webSettings.allowContentAccess = false
                webSettings.domStorageEnabled = true
                webSettings.loadWithOverviewMode = true
                webSettings.useWideViewPort = true
                webSettings.setSupportZoom(true)
                webSettings.builtInZoomControls = true
                webSettings.displayZoomControls = true
                loadUrl(webUrl)
                val url = webUrl.substring(0, webUrl.length - 2)
                // The bar becomes visible after loadUrl is called. It relies on the client
                // assigned after this block to hide it when the page finishes.
                pg.visibility = View.VISIBLE
            }
        }

        // This runs after loadUrl and replaces the WebViewClient set inside apply, so
        // onPageFinished hides the progress bar. It also runs when there are no arguments.
        webView.webViewClient = ProgressHidingWebViewClient(pg)

        back.setOnClickListener {
            navigateBack(it)
        }
    }
}
