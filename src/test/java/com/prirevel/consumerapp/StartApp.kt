package com.prirevel.consumerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): with the backend stand-in on 127.0.0.1 (AppTestBase), launches MainActivity
 * as a user would, goes through the first-run onboarding, and prints each screen it shows (view
 * ids and texts) with a screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class StartApp : AppTestBase() {

    @Test
    fun start() {
        prefs.removeObject("onboarding") // a first start, as a user's
        println("Backend stand-in at ${backend.baseUrl()}")
        val first = launchMain()
        shadowOf(first).nextStartedActivity?.let { toOnboarding ->
            val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
            show("onboarding", onboarding.window.decorView)
            onboarding.findViewById<View>(R.id.btn_skip).performClick()
        }
        show("main", launchMain().window.decorView)
    }

    private fun show(name: String, root: View) {
        settle(2000) // the screen's requests to the backend answer on the main looper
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
