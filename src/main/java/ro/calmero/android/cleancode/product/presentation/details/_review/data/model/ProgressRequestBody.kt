/*
 * Streams a file as an OkHttp request body with an image media type and reports upload progress
 * while it does so. writeTo copies the file to the sink in fixed-size chunks and, on calls after
 * the first, pushes pairs of percentage and progressId to a subject that callers observe through
 * progressSubject.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(private val mFile: File, private val progressId: String) : RequestBody() {
    companion object {
        private const val BUFFER_SIZE = 2048
    }

    protected val getProgressSubject = PublishSubject.create<Pair<Float, String>>()

    /**
     * Counts writeTo calls over the object's whole lifetime and is never reset, so every call
     * after the first emits progress.
     */
    var numWriteToCalls: Int = 0
    private val ignoreFirstNumberOfWriteToCalls = 1

    override fun contentType(): MediaType? = "image/*".toMediaTypeOrNull()
    override fun contentLength(): Long = mFile.length()

    val progressSubject: Observable<Pair<Float, String>> get() = getProgressSubject

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        numWriteToCalls++

        val fileLength = mFile.length()
        val buffer = ByteArray(BUFFER_SIZE)
        val inputstream = FileInputStream(mFile)
        var progress: Float
        var uploaded: Long = 0
        try {
            progress = 0f
            var read = inputstream.read(buffer)
            while (read != -1) {
                uploaded += read.toLong()
                sink.write(buffer, /*offset*/0, read)
                read = inputstream.read(buffer)

                // progress is only reported once the first writeTo calls have been skipped
                if (numWriteToCalls > ignoreFirstNumberOfWriteToCalls) {
                    val absProgress = uploaded.toFloat() / fileLength * 100f
                    // An event is sent when progress rose by more than one point or reached
                    // exactly 100; with a 10000-byte file, the first 2048-byte chunk gives 20.48,
                    // which is sent.
                    if (absProgress - progress > 1 || absProgress == 100f) {
                        //Send the progress here
                        getProgressSubject.onNext(Pair(absProgress, progressId))
                        //Update the progress counter
                        progress = absProgress
                    }
                }
            }
        } finally {
            inputstream.close()
        }
    }
}
