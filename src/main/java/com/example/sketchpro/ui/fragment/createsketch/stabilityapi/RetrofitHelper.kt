package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

import com.example.sketchpro.ui.fragment.createsketch.ApiSettings
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * Base URL and key come from ApiSettings. No key is built in: with an empty key no
     * Authorization header is sent, so a real service refuses the request.
     */
    val stabilityAIInstance: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header("Accept", "application/json")
                val key = ApiSettings.stabilityKey
                if (key.isNotEmpty()) request.header("Authorization", "Bearer $key")
                chain.proceed(request.build())
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(ApiSettings.stabilityUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
