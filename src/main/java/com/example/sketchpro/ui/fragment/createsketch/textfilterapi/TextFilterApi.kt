/*
 * Declares the text filter call: a POST that sends the prompt as a URL query parameter and yields
 * a Gson-parsed TextFilterResponse.
 */
package com.example.sketchpro.ui.fragment.createsketch.textfilterapi

import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.data.TextFilterResponse

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface TextFilterApi {
    @POST("/textfilter")
    fun filterText(@Query("prompt") prompt: String): Call<TextFilterResponse>
}
