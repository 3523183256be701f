/*
 * Collects file helpers: resource and video-directory paths, video duration, image file creation,
 * EXIF rotation fixing, and clearing the app's private exam and video directories. The three copy
 * methods each do their work inside an RxJava Completable that runs on the IO scheduler and
 * reports onComplete or onError to the caller's observer on the main thread, so the file is not
 * ready when the call returns. copyImageByteDataToFile passes its bytes through
 * normalizeImageRotation first. The video directory name is shared by getVideoFilePath and
 * clearVideoFiles.
 */
package com.torbevik.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import androidx.exifinterface.media.ExifInterface
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleGeneral
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    private val RESOURCE_PATH = "android.resource://${TorbeVikApplication.instance.packageName}/"

    fun getResourceUri(resId: Int): Uri {
        val uri = RESOURCE_PATH + resId
        return Uri.parse(uri)
    }

    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.delete()
    }

    private const val IMAGE_FILE_EXTENSION = ".jpg"
    private const val VIDEO_PATH = "video_path"

    fun getVideoFilePath(context: Context?, fileName: String): String {
        // A null context yields the bare file name rather than a path in the private video
        // directory; getDir creates that directory if it is missing.
        return context?.getDir(VIDEO_PATH, Context.MODE_PRIVATE)?.let { it.absolutePath + "/" + fileName } ?: fileName
    }

    fun getVideoDuration(context: Context, filePath: String): Long {
        return try {
            MediaMetadataRetriever().run {
                setDataSource(context, Uri.fromFile(File(filePath)))
                // The duration is in milliseconds; missing or non-numeric metadata, or any failure
                // opening the file, gives 0.
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLongOrNull() ?: 0
            }
        } catch(e: Exception) {
            0L
        }
    }

    fun createImageFile(dir: File, fileName: String? = null): File {
        // Without a name, createTempFile adds a unique number after the timestamp prefix and
        // creates the empty file on disk; with a name only a File object is returned and nothing
        // is created.
        if (fileName == null) {
            val ts = SimpleDateFormat("yyyy_MM_dd-kk_mm_ss", Locale.US)
                .format(Date(System.currentTimeMillis()))
            val imageFileName = "IMG_$ts"
            return File.createTempFile(imageFileName, IMAGE_FILE_EXTENSION, dir)
        } else {
            return File(dir, fileName)
        }
    }

    fun copyUriToFile(context: Context, uri: Uri, outputFile: File, observer: CompletableObserver) {
        // An exception thrown inside this block, such as an unopenable uri or unwritable output,
        // reaches the observer's onError instead of onComplete.
        Completable.create { emitter ->
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(outputFile)
            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun copyImageToFile(image: Image, outputFile: File, observer: CompletableObserver) {
        Completable.create { emitter ->
            var output: FileOutputStream? = null
            try {
                // Only the first plane is written, which holds the whole encoded picture for
                // single-plane formats such as JPEG.
                val buffer = image.planes[0].buffer
                val data = ByteArray(buffer.remaining())
                buffer.get(data)
                output = FileOutputStream(outputFile)
                output.write(data)
            } finally {
                image.close()
            }
            // A failure while closing is only logged; completion is still signalled.
            try {
                output?.close()
            } catch (e: IOException) {
                TytoLogger.e(TytoModuleGeneral, "FileUtil.kt:copyImageToFile() $e")
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun normalizeImageRotation(data: ByteArray?): ByteArray? {
        var resImageData = data
        data?.let {
            val exif = ExifInterface(ByteArrayInputStream(it))
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations are handled; mirrored, transposed or missing
            // orientations leave the bytes untouched. ROTATE_270 maps to -90, the same final turn.
            val rotation = when(orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> -90
                else -> 0
            }
            val matrix = Matrix()
            if (rotation != 0) {
                matrix.preRotate(rotation.toFloat())
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val outByteStream = ByteArrayOutputStream()
                // The rotated bitmap is re-encoded as JPEG at quality 80; if encoding fails the
                // original bytes, still tagged with their orientation, are returned.
                if (rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outByteStream)) {
                    resImageData = outByteStream.toByteArray()
                }
            }
        }
        return resImageData
    }

    fun copyImageByteDataToFile(inData: ByteArray?, outputFile: File, observer: CompletableObserver) {
        Completable.create {emitter ->
            val data = normalizeImageRotation(inData)
            var output = FileOutputStream(outputFile)
            output.write(data)
            try {
                output.close()
            } catch (e: IOException) {
                TytoLogger.e(TytoModuleGeneral, "FileUtil.kt:copyImageByteDataToFile() $e")
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun clearOldFiles() {
        // Both clears run in one background task, and each catches its own exceptions, so a failed
        // exam clear still lets the video clear run.
        AsyncTask.execute {
            clearExternalExamFiles()
            clearVideoFiles()
        }
    }

    private fun clearExternalExamFiles() {
        try {
            val cacheDir = TorbeVikApplication.instance.getDir("external_exams_files", Context.MODE_PRIVATE)
            deleteRecursive(cacheDir)
        } catch (e: Exception) {
            TytoLogger.e(TytoModuleGeneral, "FileUtil.kt::clearExternalExamFiles() execution failed: $e")
        }
    }

    private fun clearVideoFiles() {
        try {
            val cacheDir = TorbeVikApplication.instance.getDir(VIDEO_PATH, Context.MODE_PRIVATE)
            deleteRecursive(cacheDir)
        } catch (e: Exception) {
            TytoLogger.e(TytoModuleGeneral, "FileUtil.kt::clearVideoFiles() execution failed: $e")
        }
    }

    private fun deleteRecursive(fileOrDirectory: File) {
        // Children go first because File.delete cannot remove a non-empty directory; the top
        // directory is removed too, and getDir recreates it on next use.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursive(child)
            }
        }
        //@NOTE fileOrDirectory.delete() returns the status of the operation, but we ignore it
        fileOrDirectory.delete()
    }
}
