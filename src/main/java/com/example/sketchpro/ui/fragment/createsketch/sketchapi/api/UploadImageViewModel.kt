/*
 * Runs the image-to-sketch upload for the screen, one at a time in viewModelScope, and reports the
 * bitmap on uploadResult or the error text on onFailure.
 */
package com.example.sketchpro.ui.fragment.createsketch.sketchapi.api

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.utils.logD
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UploadImageViewModel @Inject constructor(
    private val repo: UploadImageRepo
) : ViewModel() {

    var selectedImageUri: Uri? = null

    /**
     * With no replay, a bitmap emitted while nothing collects is lost, so the screen must be
     * collecting before the upload finishes.
     */
    private val _uploadResult = MutableSharedFlow<Bitmap>()
    val uploadResult: Flow<Bitmap> = _uploadResult

    private val _onFailure = MutableSharedFlow<String>()
    val onFailure: Flow<String> = _onFailure

    private var uploadJob: Job? = null

    /**
     * Only the latest upload is kept; a canceled one emits nothing.
     */
    fun getSketchImage(file: File) {
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            try {
                _uploadResult.emit(repo.uploadImage(file))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logD("UploadApi: ${e.message}")
                _onFailure.emit(e.message ?: "UploadApi: failed")
            }
        }
    }

    fun cancelApiCall() {
        uploadJob?.cancel()
        uploadJob = null
    }
}
