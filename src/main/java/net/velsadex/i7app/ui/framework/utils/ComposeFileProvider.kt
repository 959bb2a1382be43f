/*
 * Wraps image file handling around a FileProvider configured by the filepaths XML resource.
 * getImageUriAndFile creates a new JPEG in the cache images folder and returns both its content
 * URI and the File. A File like that can then be passed to saveImageToAppFiles, which writes an
 * orientation-corrected copy into the files images folder and can resize it.
 */
package net.velsadex.i7app.ui.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import net.velsadex.i7app.R

class ComposeFileProvider : FileProvider(R.xml.filepaths) {
    companion object {

        /**
         * Gets a temp file in the cache directory
         */
        fun getImageUriAndFile(context: Context): Pair<Uri, File> {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            // createTempFile inserts a random part between prefix and suffix, so each call yields
            // a new file rather than reusing an earlier one.
            val file = File.createTempFile(
                "picture_",
                ".jpg",
                directory,
            )
            // getUriForFile throws IllegalArgumentException if no provider with this authority
            // covers the file.
            val authority = context.packageName + ".fileprovider"
            return Pair(
                getUriForFile(
                    context,
                    authority,
                    file,
                ),file
            )
        }

        /**
         * Saves a copy of the photo to the app's files directory, optionally resized
         */
        fun saveImageToAppFiles(context:Context, file: File, resize:Boolean=true): File {
            val directory = File(context.filesDir, "images")
            directory.mkdirs()
            val newFile = File.createTempFile(
                "picture_",
                ".jpg",
                directory,
            )
            // fix photo orientation
            val bmp = getOrientedBitmap(file.path)
            // save out photo
            newFile.writeBitmap(bmp,Bitmap.CompressFormat.JPEG, IMAGE_RESIZE_QUALITY_PERCENTAGE)
            Log.d("UTILES", "saveImageToAppFiles: pre resize newFile = ${newFile.length()}, oldFile = ${file.length()}" )
            if (resize) {
                // The file at newFile's path is resized with 600 as the target, and that same File
                // is returned.
                resizeImageToDP(newFile.path, 600)
            }
            Log.d("UTILES", "saveImageToAppFiles: post resize newFile = ${newFile.length()}, oldFile = ${file.length()}" )
            return newFile
        }

        fun saveBitmapToAppFiles(context: Context, bitmap: Bitmap, fileName: String, resize: Boolean = true): File {
            val directory = File(context.filesDir, "images")
            directory.mkdirs()
            // A repeated fileName overwrites the earlier file.
            val file = File(directory, fileName)
            // Convert the Bitmap to a File
            file.writeBitmap(bitmap,Bitmap.CompressFormat.JPEG, IMAGE_RESIZE_QUALITY_PERCENTAGE)
            return file
        }


    }

}

/**
 * This is a var, so changing it changes the JPEG quality used by both save methods.
 */
var IMAGE_RESIZE_QUALITY_PERCENTAGE = 100
