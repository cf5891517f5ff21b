/*
 * Copies an image from a content Uri into the app's external images folder as a JPEG, scaled so
 * its longer side is 1024 pixels. saveImage decodes the stream, scales it with scaleBitmap and
 * writes it at quality 90. It returns a File for the written path, or null on any failure.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

@Instrumented
object ImageSaver {


    private fun scaleBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
        // Taking the smaller ratio fits both sides inside the limit and keeps the aspect ratio.
        // For example, 4000x3000 gives min(0.256, 0.341) = 0.256, so 1024x768. Smaller images are
        // enlarged the same way.
        val ratio = Math.min(
            maxImageSize / realImage.width,
            maxImageSize / realImage.height)

        return Bitmap.createScaledBitmap(
            realImage,
            (ratio * realImage.width).roundToInt(),
            (ratio * realImage.height).roundToInt(),
            filter)
    }

    fun saveImage(uri: Uri, context: Context, index: Int): File? {
        // File names use epoch seconds plus index, so the index keeps apart images saved within
        // the same second.
        val imageName = (System.currentTimeMillis() / 1000).toString()
        try {
            val image = context.contentResolver.openInputStream(uri).use { BitmapFactoryInstrumentation.decodeStream(it) }

            val converted = scaleBitmap(image, 1024f, false)

            FileOutputStream(
                File(
                    context.getExternalFilesDir("images"),
                    "${imageName}_${index}.jpg"
                )
            ).use { fOut ->
                converted.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    fOut
                )
            }

            return File(
                context.getExternalFilesDir("images"),
                "${imageName}_${index}.jpg"
            )

        } catch (e: Exception) {
            // any failure to read, scale or write the image yields null
        }

        return null
    }
}
