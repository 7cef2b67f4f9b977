/*
 * Holds one placement's remote ad setting as an integer, defaulting to 1.
 */
package com.example.canvasapplication.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("value")
    val value: Int = 1,
)
