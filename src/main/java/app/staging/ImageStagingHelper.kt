package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.util.UriUtils
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

/**
 * Helper to upload images to the "me/staging_resources" endpoint.
 */
object ImageStagingHelper {
    /**
     * Builds a POST request that uploads the image behind a file:// or content:// Uri
     * to the staging resources endpoint.
     *
     * @throws FileNotFoundException if the file cannot be opened
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImageUri(
        accessToken: AccessToken?,
        imageUri: Uri, callback: GraphRequest.Callback?
    ): GraphRequest {
        val path = imageUri.path
        // A file Uri with no path is not staged as a file; it falls through to the later checks
        // and is rejected.
        if (UriUtils.isFileUri(imageUri) && path != null) {
            return stageImageFile(accessToken, File(path), callback)
        } else if (UriUtils.isContentUri(imageUri)) {
            // The content Uri is passed as is. The MIME type is always image/png, whatever the
            // real image type.
            val resource =
                GraphRequest.ParcelableResourceWithMimeType<android.net.Uri?>(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)

            return GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        } else {
            // Any other scheme, such as http, is refused before a request is built.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Builds a POST request that uploads the given image file to the staging resources endpoint.
     *
     * @throws FileNotFoundException if the file cannot be opened
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImageFile(
        accessToken: AccessToken?,
        file: File?, callback: GraphRequest.Callback?
    ): GraphRequest {
        // This throws FileNotFoundException when the file is missing or unreadable. The descriptor
        // is read-only and is given to the request rather than closed here.
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource =
            GraphRequest.ParcelableResourceWithMimeType<android.os.ParcelFileDescriptor?>(
                fd,
                "image/png"
            )
        // The capacity of 1 fits the single "file" entry.
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)

        return GraphRequest(
            accessToken, "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}
