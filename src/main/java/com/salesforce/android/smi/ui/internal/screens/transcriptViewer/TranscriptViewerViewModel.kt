/*
 * Turns the conversation client's transcript into a pdf in the app's cache and publishes the
 * outcome as a Result that the viewer observes. Each call to retrieveTranscript first resets the
 * state to Loading, then replaces it once with either a file or an error.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Retrieves the conversation's transcript into a pdf file of the cache for the transcript viewer. */
internal class TranscriptViewerViewModel(
    private val globalState: SMIGlobalState,
) : ViewModel() {

    /**
     * Starts as Loading, so a viewer that reads it before any retrieval shows the loading case.
     */
    private val _transcriptState = MutableStateFlow<Result<File>>(Result.Loading)
    val transcriptState: StateFlow<Result<File>> = _transcriptState.asStateFlow()

    /** Fetches the transcript and stores it as "[title].pdf"; a failed fetch is kept as the error. */
    fun retrieveTranscript(context: Context, title: String) {
        _transcriptState.value = Result.Loading
        viewModelScope.launch {
            _transcriptState.value = when (val result = globalState.conversationClient.retrieveTranscript()) {
                is Result.Success -> try {
                    withContext(Dispatchers.IO) {
                        // The same title always maps to the same file, and File.outputStream
                        // truncates an existing file, so a repeat retrieval replaces the earlier
                        // copy.
                        val file = File(context.cacheDir, "$title$PDF_EXTENSION")
                        // use closes both streams even when the copy throws; the exception then
                        // reaches the catch below and becomes the Error state.
                        result.data.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
                        Result.Success(file)
                    }
                } catch (exception: Exception) {
                    Result.Error(exception)
                }
                is Result.Error -> result
                else -> Result.Error(IllegalStateException("No transcript"))
            }
        }
    }

    private companion object {
        const val PDF_EXTENSION = ".pdf"
    }
}
