// Stand-in for the Matisse photo-picker library, which no package registry serves here: the
// picker's settings. forResult opens the system content picker for the chosen media types
// (several items when maxSelectable > 1); the result comes back in the fragment's
// onActivityResult, read with Matisse.obtainResult. The system picker has no look-and-feel
// settings (theme, grid size, thumbnail scale, capture, ...), so those are taken and dropped, and
// it does not enforce maxSelectable.
package com.zhihu.matisse

import android.content.Intent
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class SelectionCreator internal constructor(
    private val matisse: Matisse,
    private val mimeTypes: Set<MimeType>,
) {
    private var maxSelectable = 1

    fun autoHideToolbarOnSingleTap(enable: Boolean) = this
    fun capture(enable: Boolean) = this
    fun captureStrategy(strategy: CaptureStrategy) = this
    fun countable(countable: Boolean) = this
    fun gridExpectedSize(size: Int) = this
    fun imageEngine(engine: ImageEngine) = this
    fun maxOriginalSize(size: Int) = this
    fun restrictOrientation(orientation: Int) = this
    fun showPreview(show: Boolean) = this
    fun showSingleMediaType(show: Boolean) = this
    fun theme(themeId: Int) = this
    fun thumbnailScale(scale: Float) = this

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
