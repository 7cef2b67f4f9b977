package com.example.sketchpro.ads.interfaces

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Answers of the native ad loads in NativeAds. loadNativeAd answers through the plain methods,
 * loadNativeAdSecond through the 2nd ones, loadNativeAdThird and loadNativeAdOnBoarding through
 * the 3rd ones. "Validate" means no request was made (ads off for the slot, premium or offline).
 * Every method has an empty default.
 */
interface NativeListener {
    fun nativeAdFailed(loadAdError: LoadAdError) {}
    fun nativeAdFailed2nd(loadAdError: LoadAdError) {}
    fun nativeAdFailed3rd(loadAdError: LoadAdError) {}

    fun nativeAdValidate(reason: String) {}
    fun nativeAdValidate2nd(reason: String) {}
    fun nativeAdValidate3rd(reason: String) {}

    fun nativeAdLoaded(ad: NativeAd?) {}
    fun nativeAdLoaded2nd(ad: NativeAd?) {}
    fun nativeAdLoaded3rd(ad: NativeAd?) {}
}
