// Stand-in for the Matisse photo-picker library, which no package registry serves here: what
// loads the picker's thumbnails (SelectionCreator.imageEngine); the system picker draws its own.
package com.zhihu.matisse.engine

interface ImageEngine
