// Stand-in for the Matisse photo-picker library, which no package registry serves here: where a
// photo taken from the picker would go (public storage or not, FileProvider authority, folder);
// the system picker takes no photos, so nothing reads it.
package com.zhihu.matisse.internal.entity

@Suppress("UNUSED_PARAMETER")
class CaptureStrategy(isPublic: Boolean, authority: String, directory: String)
