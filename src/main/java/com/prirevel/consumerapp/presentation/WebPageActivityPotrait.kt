/*
 * Portrait variant of WebPageActivity: it loads the URL from the "weburl" extra into a WebView
 * with the same settings and shows the progress bar until PortraitPageFinishedClient hides it.
 * Tapping the cv_count card closes the activity.
 */
package com.prirevel.consumerapp.presentation

import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import base.ToastActivity
import com.prirevel.consumerapp.R

class WebPageActivityPotrait : ToastActivity() {
    /**
     * Serves asset lookups from this activity's own Resources object.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page_potrait)


        // Tapping this card calls onBackClicked, which ends the activity.
        findViewById<CardView>(R.id.cv_count).setOnClickListener { onBackClicked(it) }
        var wbBrowser=findViewById<WebView>(R.id.wb_browser)
        var pgBar = findViewById<ProgressBar>(R.id.pg_bar)

        val extras = intent.extras
        // Without extras nothing is loaded, and the bar keeps whatever visibility the layout gives
        // it.
        if (extras!=null)
        {
            var webUrl=extras.getString("weburl")?:""
            var webSetting = wbBrowser.settings
            wbBrowser.apply {
                webViewClient= WebViewClient()
                webChromeClient= WebChromeClient()
            }
            webSetting.apply {
                javaScriptEnabled=true
                javaScriptCanOpenWindowsAutomatically=true
                setAllowFileAccess(true)
                domStorageEnabled=true
                loadWithOverviewMode=true
                useWideViewPort=true
                setSupportZoom(true)
                builtInZoomControls=true
                displayZoomControls=true
            }
            wbBrowser.loadUrl(webUrl)

            pgBar.visibility= View.VISIBLE


        }

        // Set last so it replaces the plain client above and receives the finish callback that
        // hides the bar.
        wbBrowser.webViewClient=PortraitPageFinishedClient(pgBar)

    }

    private fun  onBackClicked(view: View) {
        finish()

    }

}
