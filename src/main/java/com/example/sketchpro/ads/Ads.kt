/*
 * Holds app-wide ad state in a singleton object: string keys naming each ad placement, a matching
 * on/off flag for each, and a shared timer value. appAdsInit sets up the Google Mobile Ads SDK,
 * and that setup happens only on whichever call comes first. The three accessor methods hand back
 * banner, full-screen and native helpers by delegating to their own factory functions.
 * isNetworkAvailable gives a connectivity check that ad code can consult before making requests.
 */
package com.example.sketchpro.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object Ads {
    /**
     * Set on the first appAdsInit call; once it is non-null, the SDK setup is treated as already
     * done.
     */
    private var appAds: Ads? = null
    /**
     * Public and mutable; it starts at 0 and nothing inside this object changes it.
     */
    var showAdTimer: Long = 0
    /**
     * Each key names one ad placement and pairs with a val_ flag below, for example
     * key_ad_home_screen_native with val_home_screen_native.
     */
    const val key_ad_inner_app_open = "ad_inner_app_open"
    const val key_ad_inner_app_open_new = "ad_inner_app_open_new"
    const val key_ad_splash_screen_interstitial = "ad_splash_screen_interstitial"
    const val key_ad_inner_interstitial = "ad_inner_interstitial"
    const val key_ad_splash_screen_native = "ad_splash_screen_native"
    const val key_ad_create_image_interstitial = "ad_create_image_interstitial"
    const val key_ad_home_screen_native = "ad_home_screen_native"
    const val key_ad_language_screen_native = "ad_language_screen_native"
    const val key_ad_view_all_screen_native = "ad_view_all_screen_native"
    const val key_ad_onboarding_native = "ad_onboarding_native"
    const val key_ad_onboarding_fullscreen_native = "ad_onboarding_fullscreen_native"
    const val key_ad_coloring_categories_screen_native = "ad_coloring_categories_screen_native"
    const val key_ad_save_coloring_screen_native = "ad_save_coloring_screen_native"
    const val key_ad_album_view_all_screen_native = "ad_album_view_all_screen_native"
    const val key_ad_camera_screen_banner = "ad_camera_screen_banner"
    const val key_ad_main_screen_banner = "ad_main_screen_banner"
    const val key_ad_home_screen_collapsible_banner = "ad_home_screen_collapsible_banner"
    const val key_ad_coloring_screen_collapsible_banner = "ad_coloring_screen_collapsible_banner"
    const val key_ad_create_sketch_interstitial = "ad_create_sketch_interstitial"
    const val key_ad_create_image_rewarded_interstitial = "ad_create_image_rewarded_interstitial"
    const val key_ad_create_sketch_rewarded_interstitial = "ad_create_sketch_rewarded_interstitial"
    const val key_ad_scr_premium_and_interstitial = "ad_scr_premium_and_interstitial"

    // Ad placement switches, all enabled by default
    var val_ad_inner_app_open = true
    var val_ad_inner_app_open_new = true
    var val_splash_screen_interstitial = true
    var val_inner_interstitial = true
    var val_create_image_interstitial = true
    var val_create_sketch_interstitial = true
    var val_splash_screen_native = true
    var val_home_screen_native = true
    var val_language_screen_native = true
    var val_view_all_screen_native = true
    var val_onboarding_native = true
    var val_onboarding_fullscreen_native = true
    var val_coloring_categories_screen_native = true
    var val_save_coloring_screen_native = true
    var val_album_view_all_screen_native = true
    var val_camera_screen_banner = true
    var val_main_screen_banner = true
    var val_home_screen_collapsible_banner = true
    var val_coloring_screen_collapsible_banner = true
    var val_create_image_rewarded_interstitial = true
    var val_create_sketch_rewarded_interstitial = true
    var val_scr_premium_and_interstitial = true
    /**
     * These two flags have no matching key constant above.
     */
    var isAppOpenAds = true
    var enableOpenAd = true

    fun appAdsInit(activity: Activity): Ads {
        // The SDK setup runs only on the first call. appAds then holds this object, so later calls
        // skip initMobileAds() and return the same Ads.
        if (appAds == null) {
            appAds = this
            initMobileAds(activity)
            Log.d("adsInit", "   AdsClass")
        }
        return appAds as Ads
    }

    // Initializes the Mobile Ads SDK and registers the test devices
    private fun initMobileAds(activity: Activity) {
        try {
            // The completion listener is empty, so this call starts initialization and returns
            // without waiting for it to finish.
            MobileAds.initialize(activity.applicationContext) { }
            // The registered test device IDs make the SDK serve test ads on matching devices, for
            // requests made after this configuration is set.
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(
                        listOf(
                            "A4D61275EF8F5C7B2746A8247EA1001A",
                            "A4D61275EF8F5C7B2746A8247EA1001A",
                            "F825A22300B1331731B3579287A1668Esdf",
                            "F825A22300B1331731B3579287A1668Efdstest"
                        )
                    ).build()
            )
        } catch (e: Exception) {
            // Any failure during setup is only printed, and appAds is already set by then, so
            // later appAdsInit calls will not retry initialization.
            e.printStackTrace()
        }
    }

    fun adsBanners(): AdsBanners {
        // Each accessor returns whatever the matching factory returns; this object keeps no
        // reference to the result.
        return AdsBanners.adsBanner()
    }

    fun fullScreenAds(): FullScreenAds {
        return FullScreenAds.fullScreenAds()
    }

    fun nativeAds(): NativeAds {
        return NativeAds.nativeAds()
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context is counted as offline.
        if (context == null) {
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and newer the active network's capabilities are read. Cellular, Wi-Fi
            // or Ethernet transport counts as available. No active network, which gives null
            // capabilities, or any other transport falls through to false. Only the transport type
            // is checked here, not whether the network actually reaches the internet.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            // Older versions use NetworkInfo instead, and a connected active network of any type
            // is enough.
            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }
}
