/*
 * Turns the data Uri carried by an Intent into a File through FilePathResolver.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import android.content.Intent
import app.common.FilePathResolver
import java.io.File

suspend fun resolveIntentFilePath(fragment: SellACarHomeFragment, intent: Intent): File {
    // The non-null assertion throws when the Intent has no data, and requireActivity throws if the
    // fragment is detached.
    return FilePathResolver.resolveFile(fragment.requireActivity().applicationContext, intent.data!!)
}
