/*
 * Exposes one shared TextFilterApi, built the first time the object is touched, over an OkHttp
 * client with 30-second connect, read and write timeouts, with Gson parsing the JSON replies.
 */
package com.example.sketchpro.ui.fragment.createsketch.textfilterapi

import com.example.sketchpro.ui.fragment.createsketch.ApiSettings
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitTextFilter {

    /**
     * Read once when the object initializes, so later changes to ApiSettings.filterUrl never reach
     * the built service.
     */
    private val BASE_URL = ApiSettings.filterUrl

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)   // <-- connection timeout
        .readTimeout(30, TimeUnit.SECONDS)      // <-- server response timeout
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)        // <-- custom client
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val api: TextFilterApi = retrofit.create(TextFilterApi::class.java)
}
