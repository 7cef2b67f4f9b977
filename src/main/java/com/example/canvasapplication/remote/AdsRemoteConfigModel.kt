package com.example.canvasapplication.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AdsRemoteConfigModel(

    @b_2("appID")
    val appID: RemoteAdDetails = RemoteAdDetails(),

    @b_2("bannerHome")
    val bannerHome: RemoteAdDetails = RemoteAdDetails(),

    @b_2("bannerText")
    var bannerText: RemoteAdDetails = RemoteAdDetails(),

    @b_2("bannerCategories")
    val bannerCategories: RemoteAdDetails = RemoteAdDetails(),

    @b_2("bannerViewCategories")
    val bannerViewCategories: RemoteAdDetails = RemoteAdDetails(),

    @b_2("bannerCamera")
    var bannerCamera: RemoteAdDetails = RemoteAdDetails(),

    @b_2("adaptiveBannerCamera")
    var adaptiveBannerCamera: RemoteAdDetails = RemoteAdDetails(),

    @b_2("splashNative")
    val splashNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("mainNative")
    val mainNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("languageNative")
    val languageNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("cameraNative")
    val cameraNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("catagoryListNative")
    val catagoryListNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("categoriesMainNative")
    val categoriesMainNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("appopenSplash")
    val appopenSplash: RemoteAdDetails = RemoteAdDetails(),

    @b_2("appopenOverall")
    val appopenOverall: RemoteAdDetails = RemoteAdDetails(),


    @b_2("interCatagory")
    val interCatagory: RemoteAdDetails = RemoteAdDetails(),

    @b_2("interLanguage")
    val interLanguage: RemoteAdDetails = RemoteAdDetails(),

    @b_2("interMediation")
    val interMediation: RemoteAdDetails = RemoteAdDetails(),

    @b_2("interSplash")
    val interSplash: RemoteAdDetails = RemoteAdDetails(),

    @b_2("interCamera")
    val interCamera: RemoteAdDetails = RemoteAdDetails(),


    @b_2("intersplash_med")
    val intersplash_med: RemoteAdDetails = RemoteAdDetails(),


    ) {

    // Keeps the plain Object form instead of the generated field listing
    override fun toString(): String {
        // The result is the class name plus a hash code, so logging this does not print the ad
        // settings.
        return super.toString()
    }
}
