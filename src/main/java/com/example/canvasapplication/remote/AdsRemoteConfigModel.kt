/*
 * Maps a remote ad configuration JSON object onto one RemoteAdDetails per ad placement: banner,
 * native, app-open and interstitial slots. Each @SerializedName fixes the JSON key, so renaming a
 * property does not change which key it reads. Every parameter has a default, so Kotlin emits a
 * no-argument constructor that Gson uses, and a key missing from the JSON leaves that placement at
 * RemoteAdDetails() with value 1. bannerText, bannerCamera and adaptiveBannerCamera are var and
 * can be replaced after parsing; the others stay as built.
 */
package com.example.canvasapplication.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsRemoteConfigModel(

    @SerializedName("appID")
    val appID: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerHome")
    val bannerHome: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerText")
    var bannerText: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerCategories")
    val bannerCategories: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerViewCategories")
    val bannerViewCategories: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerCamera")
    var bannerCamera: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("adaptiveBannerCamera")
    var adaptiveBannerCamera: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splashNative")
    val splashNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("mainNative")
    val mainNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("languageNative")
    val languageNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("cameraNative")
    val cameraNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("catagoryListNative")
    val catagoryListNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("categoriesMainNative")
    val categoriesMainNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("appopenSplash")
    val appopenSplash: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("appopenOverall")
    val appopenOverall: RemoteAdDetails = RemoteAdDetails(),


    @SerializedName("interCatagory")
    val interCatagory: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("interLanguage")
    val interLanguage: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("interMediation")
    val interMediation: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("interSplash")
    val interSplash: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("interCamera")
    val interCamera: RemoteAdDetails = RemoteAdDetails(),


    @SerializedName("intersplash_med")
    val intersplash_med: RemoteAdDetails = RemoteAdDetails(),


    ) {

    // Keeps the plain Object form instead of the generated field listing
    override fun toString(): String {
        // Logging a parsed config therefore prints only the class name and identity hash code, not
        // the per-placement values.
        return super.toString()
    }
}
