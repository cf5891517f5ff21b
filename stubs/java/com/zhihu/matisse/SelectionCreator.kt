// Stand-in for the Matisse photo-picker library, which no package registry serves here: the
// picker's settings. forResult opens the system content picker for the chosen media types
// (several items when maxSelectable > 1); the result comes back in the fragment's
// onActivityResult, read with Matisse.obtainResult. The look-and-feel settings (theme, grid
// size, thumbnail scale, capture, ...) are kept but the system picker does not use them, and it
// does not enforce maxSelectable.
package com.zhihu.matisse

import android.content.Intent
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class SelectionCreator internal constructor(
    private val matisse: Matisse,
    val mimeTypes: Set<MimeType>,
    val mediaTypeExclusive: Boolean,
) {
    var autoHideToolbarOnSingleTap = false; private set
    var capture = false; private set
    var captureStrategy: CaptureStrategy? = null; private set
    var countable = false; private set
    var gridExpectedSize = 0; private set
    var imageEngine: ImageEngine? = null; private set
    var maxOriginalSize = Int.MAX_VALUE; private set
    var maxSelectable = 1; private set
    var restrictOrientation = -1; private set
    var showPreview = true; private set
    var showSingleMediaType = false; private set
    var themeId = 0; private set
    var thumbnailScale = 0.5f; private set

    fun autoHideToolbarOnSingleTap(enable: Boolean) = apply { autoHideToolbarOnSingleTap = enable }
    fun capture(enable: Boolean) = apply { capture = enable }
    fun captureStrategy(strategy: CaptureStrategy) = apply { captureStrategy = strategy }
    fun countable(countable: Boolean) = apply { this.countable = countable }
    fun gridExpectedSize(size: Int) = apply { gridExpectedSize = size }
    fun imageEngine(engine: ImageEngine) = apply { imageEngine = engine }
    fun maxOriginalSize(size: Int) = apply { maxOriginalSize = size }
    fun restrictOrientation(orientation: Int) = apply { restrictOrientation = orientation }
    fun showPreview(show: Boolean) = apply { showPreview = show }
    fun showSingleMediaType(show: Boolean) = apply { showSingleMediaType = show }
    fun theme(themeId: Int) = apply { this.themeId = themeId }
    fun thumbnailScale(scale: Float) = apply { thumbnailScale = scale }

    fun maxSelectable(count: Int) = apply {
        require(count >= 1) { "maxSelectable must be at least 1: $count" }
        maxSelectable = count
    }

    fun forResult(requestCode: Int) {
        val names = mimeTypes.map { it.mimeTypeName }
        val kinds = names.map { it.substringBefore('/') }.toSet()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (kinds.size == 1) "${kinds.first()}/*" else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, names.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        @Suppress("DEPRECATION")
        matisse.fragment.startActivityForResult(intent, requestCode)
    }
}
