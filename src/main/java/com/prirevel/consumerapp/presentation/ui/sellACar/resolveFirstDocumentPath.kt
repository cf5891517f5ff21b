/*
 * Turns the first picked document Uri into a path string through FilePathResolver, using the
 * application context.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import android.net.Uri
import app.common.FilePathResolver

suspend fun resolveFirstDocumentPath(fragment: SellACarHomeFragment, documents: MutableList<Uri>): String? {
    // Precondition: documents must not be empty, since index zero throws otherwise.
    return FilePathResolver.resolvePath(fragment.requireActivity().applicationContext, documents[0])
}
