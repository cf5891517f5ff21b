// Stand-in for the Matisse photo-picker library, which no package registry serves here: the
// Glide-backed ImageEngine, chosen by the app; nothing is loaded through it by the system picker.
package com.zhihu.matisse.engine.impl

import com.zhihu.matisse.engine.ImageEngine

class GlideEngine : ImageEngine
