/*
 * Forwards generation requests to the repository and turns its callbacks into flows the UI
 * collects. Bitmaps go into a replaying shared flow, while error messages go into a non-replaying
 * one plus a sticky failure flag. Cancellation goes through the repository, whose flag is exposed
 * directly.
 */
package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TextToImageViewModel @Inject constructor(
    application: Application,
    private val repo: TextToImageStabilityRepo
) : AndroidViewModel(application)
{

    /**
     * A replay of one lets a collector that subscribes late still receive the latest bitmap.
     */
    private var _resultFromApi = MutableSharedFlow<Bitmap>(replay = 1)
    var resultFromApi = _resultFromApi

    /**
     * Without replay, an error emitted while nothing is collecting is dropped.
     */
    private var _errorFromApi = MutableSharedFlow<String>()
    var errorFromApi = _errorFromApi

    fun isApiCanceled(): StateFlow<Boolean> = repo.isApiCanceled

    /**
     * Set true on any error and stays true until resetApiFailureFlag; starting a new request does
     * not clear it.
     */
    private val _isApiFailed = MutableStateFlow(false)
    fun isApiFailed(): StateFlow<Boolean> = _isApiFailed

    fun generateTextToImage(
        prompts: List<TextPrompts>,
        height: Int,
        width: Int,
        styleId: String? = null,
        cfgScale: Int,
        seedValue: Long
    )
    {
        // The callbacks are not suspending, so each emission is launched in viewModelScope.
        repo.generateImageFromText(
            prompts,
            width = width,
            height = height,
            styleID = styleId,
            cfgScale = cfgScale,
            seedValue = seedValue,
            onResponse = { result ->
                //Emit the Result to SharedFlow which is observed in Fragment
                viewModelScope.launch{_resultFromApi.emit(result)}
            },
            onError = { errorResponse ->
                _isApiFailed.value = true
                //Emit the Error if Api Call is Failed
                viewModelScope.launch{_errorFromApi.emit(errorResponse)}
            }
        )
    }

    fun cancelApiResponse()
    {
        repo.cancelApiRequest()
    }

    fun resetApiFailureFlag()
    {
        _isApiFailed.value = false
    }

    fun resetTextToImageApiFlag()
    {
        repo.resetApiFlag()
    }
}
