/*
 * Turns the first picked image Uri into a path string through FilePathResolver.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import android.net.Uri
import app.common.FilePathResolver

suspend fun resolveFirstImagePath(fragment: SellACarHomeFragment, images: MutableList<Uri>): String? {
    // The images list must hold at least one Uri, or index zero throws.
    return FilePathResolver.resolvePath(fragment.requireActivity().applicationContext, images[0])
}
