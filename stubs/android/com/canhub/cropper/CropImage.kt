// Stand-in for CanHub Android Image Cropper's CropImage (not served): the two helpers the app
// calls to let the user pick an image from the gallery, documents or the camera.
package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object CropImage {

    /**
     * A chooser over picking an image, plus opening a document and taking a photo when asked.
     */
    @JvmStatic
    fun getPickImageChooserIntent(
        context: Context,
        title: CharSequence,
        includeDocuments: Boolean,
        includeCamera: Boolean
    ): Intent {
        val extra = mutableListOf<Intent>()
        if (includeDocuments) {
            extra += Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
        }
        if (includeCamera) {
            extra += Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, captureUri(context))
        }
        return Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), title)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, extra.toTypedArray())
    }

    /**
     * The picked image, or the photo the camera wrote when the result carries no uri.
     */
    @JvmStatic
    fun getPickImageResultUriContent(context: Context, data: Intent?): Uri =
        data?.data ?: captureUri(context)

    private fun captureUri(context: Context): Uri =
        Uri.fromFile(File(context.externalCacheDir ?: context.cacheDir, "pickImageResult.jpeg"))
}
