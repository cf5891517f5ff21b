// Stand-in for the Matisse photo-picker library, which no package registry serves here: where a
// photo taken from the picker would go (public storage or not, FileProvider authority, folder).
package com.zhihu.matisse.internal.entity

class CaptureStrategy(
    val isPublic: Boolean,
    val authority: String,
    val directory: String,
)
