package com.prirevel.consumerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.NetworkModule
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, launches MainActivity
 * as a user would, goes through the first-run onboarding, and prints each screen it shows (view
 * ids and texts) with a screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class StartApp {

    @Test
    fun start() {
        val backend = Backend.start()
        NetworkModule.baseUrl = backend.baseUrl()
        println("Backend stand-in at ${backend.baseUrl()}")
        try {
            val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(first).nextStartedActivity?.let { toOnboarding ->
                val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
                show("onboarding", onboarding.window.decorView)
                onboarding.findViewById<View>(R.id.btn_skip).performClick()
            }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            show("main", main.window.decorView)
        } finally {
            backend.stop()
            stopKoin()
        }
    }

    private fun show(name: String, root: View) {
        // Let the screen's requests to the backend answer (they return on the main looper).
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("=== Screen: $name ===")
        printTree(root, "")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID && (view.id ushr 24) != 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
