/*
 * Runs one text filter request at a time and hands back its cleaned text through callbacks. Each
 * new request cancels the one before it, and cancelFilterRequest stops the current call and sets
 * isApiCanceled for observers.
 */
package com.example.sketchpro.ui.fragment.createsketch.textfilterapi

import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.data.TextFilterResponse
import com.example.sketchpro.utils.logD

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class TextFilterRepo @Inject constructor(){
    var isApiCanceled = MutableStateFlow(false)


    /**
     * Kept so the next filterText or cancelFilterRequest can cancel it; it is null before the
     * first request and after cancellation.
     */
    private var currentCall: Call<TextFilterResponse>? = null

    fun filterText(
        inputText: String,
        onResponse: (String?) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Cancel previous request if still running
        currentCall?.cancel()
        isApiCanceled.value = false // Reset flag for new request

        currentCall = RetrofitTextFilter.api.filterText(inputText)
        logD("FilteredText: inputText -> $inputText")

        currentCall?.enqueue(object : Callback<TextFilterResponse> {
            override fun onResponse(
                call: Call<TextFilterResponse>,
                response: Response<TextFilterResponse>
            ) {
                // Drops the result of a call that was superseded or stopped, so it cannot reach
                // the callbacks.
                if (call.isCanceled) return

                if (response.isSuccessful) {
                    // Trims and then strips every double quote, so a revised_Prompt of " \"A red
                    // cat\" " becomes A red cat; a missing body or field passes null to
                    // onResponse.
                    val filteredPrompt = response.body()?.revised_Prompt?.trim()?.replace("\"", "")
                    logD("FilteredText: response -> $filteredPrompt")
                    onResponse(filteredPrompt)
                } else {
                    onFailure("FilteredText: not successful")
                }
            }

            override fun onFailure(call: Call<TextFilterResponse>, t: Throwable) {
                if (call.isCanceled) return
                onFailure("FilteredText: failed with ${t.message}")
            }
        })
    }

    /** Call this to stop the ongoing API request */
    fun cancelFilterRequest() {
        currentCall?.cancel()
        currentCall = null
        isApiCanceled.value = true
    }
}
