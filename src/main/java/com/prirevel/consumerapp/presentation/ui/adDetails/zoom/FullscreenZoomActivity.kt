/*
 * Shows a list of image URLs from the intent in a swipeable fullscreen pager with a dot indicator.
 * It opens at the page given by the "index" extra and closes when the close button is tapped.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.zoom

import android.os.Bundle
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import base.ToastActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.customViews.ZoomPageViewer
import app.common.AppHelper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ui.zoom.ZoomImagePagerAdapter

class FullscreenZoomActivity : ToastActivity() {
    private lateinit var mZoomViewPagerAdapter: ZoomImagePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_zoom)
        AppHelper.logScreenView("Full Screen Zoom")
        // Defaults to the first page when no "index" extra is passed.
        val pos = intent.getIntExtra("index", 0)
        mZoomViewPagerAdapter = ZoomImagePagerAdapter(this)

        // The "urls" extra wins when present, and "urlsString" is read only when it is absent. If
        // neither yields a list, no URLs are set on the adapter.
        if (intent.hasExtra("urls"))
            intent.getStringArrayListExtra("urls")?.let { mZoomViewPagerAdapter.setImageUrls(it) }
        else
            intent.getStringArrayListExtra("urlsString")
                ?.let { mZoomViewPagerAdapter.setImageUrls(it) }

        findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            finish()
        }
        findViewById<ZoomPageViewer>(R.id.fullscreen_content).apply {
            adapter = mZoomViewPagerAdapter
            currentItem = pos
        }
        // The indicator is attached to the same fullscreen_content view that holds the adapter, so
        // the dots follow its pages.
        findViewById<ScrollingPagerIndicator>(R.id.dot_indicator).attachToPager(
            findViewById<ViewPager>(
                R.id.fullscreen_content
            )
        )

    }
}
