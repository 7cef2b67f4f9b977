/*
 * Sends a text-to-image request through Retrofit and turns the first returned artifact's base64
 * data into a Bitmap for onResponse, or into a message for onError. Only one call is tracked at a
 * time. A new request cancels the previous one, and cancelApiRequest cancels the current one and
 * raises isApiCanceled until resetApiFlag lowers it.
 */
package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class TextToImageStabilityRepo @Inject constructor(
    val context:Context
)
{
    // Variable to hold the Call object for the ongoing request
    private var currentCall: Call<StableDiffResponse>? =null
    val isApiCanceled = MutableStateFlow<Boolean>(false)
    private val TAG = "stabilityApi"
    /**
     * Retrofit calls either onResponse or onFailure for a request, so each caller callback fires
     * at most once. Neither fires if the call was canceled first.
     */
    fun generateImageFromText(
        promptText: List<TextPrompts>, height: Int, width: Int,styleID:String? = null,
        cfgScale: Int, seedValue: Long,
        onResponse: (Bitmap) -> Unit, onError: (String) -> Unit
     )
     {

         // Sampler, guidance preset and step count are fixed here; only prompts, size, scale, seed
         // and style come from the caller.
         val textToImgReq = TextToImgRequest(
             textPrompts = promptText,//Prompt
             height = height,
             width = width,
             cfgScale = cfgScale,
             clipGuidancePreset = "FAST_GREEN",
             sampler = "K_DPMPP_2S_ANCESTRAL",
             seed = seedValue,
             steps = 50,
             stylePreset = styleID
         )
         val retrofitInstance = RetrofitHelper.stabilityAIInstance.create(ApiService::class.java)
         // Cancel the previous request, if any
         currentCall?.cancel()

         // Initiate the new request
         currentCall = retrofitInstance.textToImageRequest(requestBody = textToImgReq)

         // The previous call is canceled before the new one is stored, so its callbacks see
         // isCanceled and stay silent, and only the newest request reaches the caller.
         currentCall?.enqueue(object : Callback<StableDiffResponse> {
             override fun onResponse(
                 call: Call<StableDiffResponse>,
                 response: Response<StableDiffResponse>
             ) {
                 if(!call.isCanceled)
                 {
                     // Non-2xx codes take the else branch; a 2xx response with no artifacts or an
                     // empty base64 string also ends in onError.
                     if (response.isSuccessful)
                     {
                         //Since i need only 1 image at a time which is at index 0
                         val output = response.body()?.artifacts?.firstOrNull()?.base64
                         //check if Base64 is not Empty
                         if (!output.isNullOrEmpty())
                         {
                             // Only the first artifact is decoded; any others in the response are
                             // ignored.
                             val decodedBytes = Base64.decode(output, Base64.DEFAULT)
                             //Data is an Array of Bytes, i convert it into Bitmap Image
                             val bitmapImg = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                             Log.d(TAG, "onResponse: Successful ${response.code()}")
                             //Emit Result through a callBack
                             onResponse(bitmapImg)
                         }
                         else
                         {
                             onError("Error: no image in the response")
                         }
                     }
                     else
                     {
                         //if Post Request is not successful.. code 400 ,404,500
                         Log.d(TAG, "onResponse: NotSuccessful ${response.message()} ${response.errorBody()?.string()}")
                        // Only the HTTP status message reaches the caller; the error body is read
                        // just for the log.
                        onError("Error: ${response.message()}")
                     }
                 }
             }

             override fun onFailure(call: Call<StableDiffResponse>, t: Throwable) {
                 // Network failures and cancellations both arrive here; a canceled call is logged
                 // but not reported.
                 if (call.isCanceled) {
                     Log.d(TAG, "onFailure Request was canceled")
                 } else {
                     Log.d(TAG, "onFailure Failed: ${t.localizedMessage}")
                     onError("Failed: ${t.localizedMessage}")
                 }
             }
         })
     }

    /**
     * Raising the flag is the only signal observers get, since the canceled call's callbacks
     * report nothing.
     */
    fun cancelApiRequest() {
        currentCall?.cancel()
        currentCall = null
        isApiCanceled.value = true
    }

    fun resetApiFlag()
    {
        isApiCanceled.value = false
    }
}
