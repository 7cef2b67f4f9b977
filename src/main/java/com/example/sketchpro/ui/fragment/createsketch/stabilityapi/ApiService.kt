/*
 * Declares the Retrofit endpoint that posts a text-to-image request body as JSON and returns a
 * call yielding the generation response.
 */
package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService
{
    @POST("v1/generation/stable-diffusion-xl-1024-v1-0/text-to-image")
    fun textToImageRequest(
        @Header("Content-Type") contentType: String = "application/json",
        @Body requestBody: TextToImgRequest
    ) : Call<StableDiffResponse>
}
