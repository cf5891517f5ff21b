// Stand-in for the Matisse photo-picker library, which no package registry serves here: the
// picking is handed to the system content picker (ACTION_GET_CONTENT, see SelectionCreator), and
// obtainResult reads the Uris it returns.
package com.zhihu.matisse

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class Matisse private constructor(internal val fragment: Fragment) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator =
        SelectionCreator(this, mimeTypes)

    companion object {
        @JvmStatic
        fun from(fragment: Fragment) = Matisse(fragment)

        /** The picked Uris of a picker result: its clip data if any, else its data Uri. */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> {
            if (data == null) return emptyList()
            val clip = data.clipData
            if (clip != null && clip.itemCount > 0) {
                return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            }
            return listOfNotNull(data.data)
        }
    }
}
