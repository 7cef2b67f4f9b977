/*
 * Sends a photo file to the sketch server and suspends until the answer has been decoded into a
 * Bitmap. uploadImage builds a multipart body and enqueues it on the shared OkHttp client.
 * suspendCancellableCoroutine turns OkHttp's callback into a suspending result: the coroutine
 * resumes with the bitmap or with an IOException, and cancelling it cancels the call.
 */
package com.example.sketchpro.ui.fragment.createsketch.sketchapi.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.example.sketchpro.ui.fragment.createsketch.ApiSettings
import com.example.sketchpro.utils.logD
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Image to sketch: the photo goes up as the "image" part of a multipart POST to
 * <sketch server>/sketch, and the answer is the sketch's image bytes.
 */
class UploadImageRepo @Inject constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Cancelling the calling coroutine cancels the HTTP call. Throws on a failed or undecodable
     * answer.
     */
    suspend fun uploadImage(file: File): Bitmap = suspendCancellableCoroutine { continuation ->
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        // resolve replaces the last path segment of the base URL, so a base ending in api/ gives
        // api/sketch, while a base ending in api without the slash gives sketch in place of api.
        val url = ApiSettings.sketchUrl.toHttpUrl().resolve("sketch")!!
        val call = client.newCall(Request.Builder().url(url).post(body).build())
        // Registered before enqueue, so a cancel arriving at any later moment also stops the
        // network call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logD("UploadApi: failed ${e.message}")
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body on every path, including a failed decode.
                response.use {
                    // A non-2xx status never reads the body and goes to the error branch, as does
                    // a missing body.
                    val bytes = if (it.isSuccessful) it.body?.bytes() else null
                    // decodeByteArray gives null for bytes that are not an image, which also ends
                    // in the IOException below.
                    val bitmap = bytes?.let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }
                    if (bitmap != null) {
                        continuation.resume(bitmap)
                    } else {
                        // Example message: "UploadApi: 500 Internal Server Error", which the view
                        // model passes on as the failure text.
                        continuation.resumeWithException(IOException("UploadApi: ${it.code} ${it.message}"))
                    }
                }
            }
        })
    }
}
