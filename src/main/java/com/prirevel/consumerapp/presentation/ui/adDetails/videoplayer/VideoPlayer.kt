package com.prirevel.consumerapp.presentation.ui.adDetails.videoplayer

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import android.os.Bundle
import com.google.android.exoplayer2.util.Util
import base.ToastActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.prirevel.consumerapp.R
import app.common.AppHelper
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import java.io.IOException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class VideoPlayer : ToastActivity(), MediaSourceEventListener {
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * The play-when-ready flag is carried from one player instance to the next, and it starts true
     * so the first open plays at once.
     */
    private var playerOnPlay: Boolean = true
    /**
     * The window index and the position in milliseconds to seek to when the next player is
     * prepared; both start at 0, so a fresh open starts from the beginning.
     */
    private var resumeWindow: Int = 0
    private var resumePosition: Long = 0L
    private var playerFullscreen: Boolean = false
    /**
     * Stays empty when the intent has no "videoLink" extra.
     */
    private var HLS_STATIC_URL: String = ""
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var playerview: PlayerView
    private lateinit var videoSource: MediaSource
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_details_playing_video_activity)
        playerview = findViewById(R.id.player_view)
        // Built once and reused by every preparePlayer call, with a user agent that includes the
        // app name string.
        dataSourceFactory =
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(
                    this, resources.getString(R.string.app_name)
                )
            )
        if (intent.hasExtra("videoLink")) {
            HLS_STATIC_URL = intent.getStringExtra("videoLink") ?: ""
        }
        // Restores what onSaveInstanceState wrote. For example, a saved position of 42000 with
        // playerOnPlay false makes the next preparePlayer seek to 42 seconds and stay paused.
        if (savedInstanceState != null) {
            resumeWindow = savedInstanceState.getInt("resumeWindow")
            resumePosition = savedInstanceState.getLong("resumePosition")
            playerFullscreen = savedInstanceState.getBoolean("playerFullscreen")
            playerOnPlay = savedInstanceState.getBoolean("playerOnPlay")
        }
        AppHelper.logScreenView("Ad Details Video Screen")

    }

    private fun initializePlayer() {
        DefaultTrackSelector(this.applicationContext)
        exoPlayer = SimpleExoPlayer.Builder(this).build()
    }

    /**
     * Builds a fresh media source and player on each call, so it has to pair with a later
     * releasePlayer. The seek and playWhenReady are applied before prepare so playback begins at
     * the restored point.
     */
    private fun preparePlayer() {
        videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(HLS_STATIC_URL))
        initializePlayer()
        this.exoPlayer.apply {
            playWhenReady = playerOnPlay
            seekTo(resumeWindow, resumePosition)
            prepare(videoSource, false, false)
        }
        playerview.player = exoPlayer
    }

    /**
     * Copies the player's current state into the fields before releasing it, so the next
     * preparePlayer can resume from that state.
     */
    private fun releasePlayer() {
        // No player is created for YouTube links
        if (!::exoPlayer.isInitialized) return

        playerOnPlay = exoPlayer.playWhenReady
        resumePosition = exoPlayer.currentPosition
        resumeWindow = exoPlayer.currentWindowIndex
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()

        // At API 23 and below the player is tied to onResume, so it is torn down here rather than
        // in onStop.
        if (Util.SDK_INT <= 23) {
            playerview.onPause()
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        if (Util.SDK_INT <= 23 && !HLS_STATIC_URL.contains("www.youtube.com")) {
            preparePlayer()
        }
    }

    /**
     * Window and position are written only once a player has been created; without them, the
     * getInt and getLong calls in onCreate return 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        if (::exoPlayer.isInitialized) {
            outState.putInt("resumeWindow", exoPlayer.currentWindowIndex)
            outState.putLong("resumePosition", exoPlayer.currentPosition)
        }
        outState.putBoolean("playerFullscreen", playerFullscreen)
        outState.putBoolean("playerOnPlay", playerOnPlay)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Above API 23 the player lives from onStart to onStop, otherwise from onResume to onPause
        if (Util.SDK_INT > 23) {
            if (!HLS_STATIC_URL.contains("www.youtube.com")) {
                preparePlayer()
            }

            playerview.onResume()
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            playerview.onPause()
            releasePlayer()
        }
    }

    /**
     * Each MediaSourceEventListener callback here only forwards to the interface default and adds
     * no handling of its own.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.onLoadError(
            windowIndex,
            mediaPeriodId,
            loadEventInfo,
            mediaLoadData,
            error,
            wasCanceled
        )
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        super.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData)
    }
}
