/*
 * Loads native ads through the app's Ads wrapper and shows them inside a FrameLayout that the
 * caller supplies. Each top-level function picks one loading slot (first, second, third or
 * onboarding) and passes a NativeListener. Only that slot's callbacks do any work; the callbacks
 * for other slots defer to the interface defaults. On a load failure or a validation rejection for
 * its slot, the function hides both the container and the placeholder TextView. On success it
 * inflates the given layout, fills it through NativeAds and swaps it into the container, and most
 * functions that create their own Ads also store it in ads1, ads2 or ads3 and report revenue.
 */
package com.example.sketchpro.ads

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.example.sketchpro.ads.interfaces.NativeListener
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Set by showNativeAdsOneVideo to whatever Ads.appAdsInit returned.
 */
var ads1: Ads? = null
/**
 * Shared by showNativeAdsTwoSimple and showNativeAdsTwoVideo, so whichever of them runs last
 * overwrites the other's reference.
 */
var ads2: Ads? = null
/**
 * Shared by showNativeAdsThirdVideo and showNativeAdsOnBoarding; the later call replaces the
 * stored reference.
 */
var ads3: Ads? = null


// simple Native
fun showNativeAdsOneSimple(
    activity: Activity,
    ads: Ads?,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    // Uses the caller's Ads instead of creating one. If ads or nativeAds() is null, nothing is
    // requested and the views keep their current visibility.
    ads?.nativeAds()?.loadNativeAd(activity, remoteConfig, adsId, object : NativeListener {
        override fun nativeAdFailed(loadAdError: LoadAdError) {
            // A failure on the first slot collapses both the placeholder text and the ad
            // container, so no empty space remains.
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
            super.nativeAdFailed2nd(loadAdError)
        }

        override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
            super.nativeAdFailed3rd(loadAdError)
        }

        // A validation rejection is handled exactly like a load failure, and the reason is
        // ignored.
        override fun nativeAdValidate(reason: String) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdValidate2nd(reason: String) {
            super.nativeAdValidate2nd(reason)
        }

        override fun nativeAdValidate3rd(reason: String) {
            super.nativeAdValidate3rd(reason)
        }

        // Only the first-slot success callback shows the ad; the 2nd and 3rd success callbacks
        // keep the interface defaults.
        override fun nativeAdLoaded(ad: NativeAd?) {
            frameLayout?.beVisible()
            textView?.beGone()
            // The layout is inflated with no parent. The cast only succeeds when the layout's root
            // element is a NativeAdView; any other root throws ClassCastException.
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layout, null) as NativeAdView
            // The ad must be non-null here, because the !! throws NullPointerException if success
            // is reported with a null ad.
            NativeAds.nativeViewSimple(ad!!, adView)
            // Clearing the container first means a repeat call replaces the previous ad view
            // instead of stacking a second one.
            frameLayout?.removeAllViews()
            frameLayout?.addView(adView)
        }

        override fun nativeAdLoaded2nd(ad: NativeAd?) {
            super.nativeAdLoaded2nd(ad)
        }

        override fun nativeAdLoaded3rd(ad: NativeAd?) {
            super.nativeAdLoaded3rd(ad)
        }

    })
}

// video Native
fun showNativeAdsOneVideo(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int,
    onAdLoaded: (() -> Unit)? = null
) {
    // appAdsInit hands back the one shared Ads object, stored in ads1.
    ads1 = Ads.appAdsInit(activity)
    // The container is shown before the request starts, so it takes up space while loading. Only
    // the failure or validation callbacks hide it again.
    frameLayout?.beVisible()
    ads1?.nativeAds()?.loadNativeAd(activity, remoteConfig, adsId, object : NativeListener {
        override fun nativeAdFailed(loadAdError: LoadAdError) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
            super.nativeAdFailed2nd(loadAdError)
        }

        override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
            super.nativeAdFailed3rd(loadAdError)
        }

        override fun nativeAdValidate(reason: String) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdValidate2nd(reason: String) {
            super.nativeAdValidate2nd(reason)
        }

        override fun nativeAdValidate3rd(reason: String) {
            super.nativeAdValidate3rd(reason)
        }

        override fun nativeAdLoaded(ad: NativeAd?) {
            frameLayout?.beVisible()
            textView?.beGone()
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layout, null) as NativeAdView
            // Binds the ad with the star-and-media binder rather than the simple one.
            NativeAds.nativeViewWitStarAndMedia(ad!!, adView)
            frameLayout?.removeAllViews()
            frameLayout?.addView(adView)
            // The caller's hook runs after the view is attached and before the revenue report. It
            // defaults to null, in which case it is skipped.
            onAdLoaded?.invoke()
            // Revenue is reported only on this success path, tagged with the fixed type
            // "native_ad".
            sendAdRevenueToServer(ad = ad, adType = "native_ad")
        }

        override fun nativeAdLoaded2nd(ad: NativeAd?) {
            super.nativeAdLoaded2nd(ad)
        }

        override fun nativeAdLoaded3rd(ad: NativeAd?) {
            super.nativeAdLoaded3rd(ad)
        }

    })
}

// video Native
fun showNativeAdsTwoSimple(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    // Unlike the simple first-slot function, this one creates its own Ads and stores it in ads2
    // rather than taking one as a parameter.
    ads2 = Ads.appAdsInit(activity)
    // The second-slot loader drives the 2nd callbacks, so failure, validation and success handling
    // all live in the 2nd overrides below.
    ads2?.nativeAds()
        ?.loadNativeAdSecond(activity, remoteConfig, adsId, object : NativeListener {
            // First-slot callbacks fall through to the interface defaults and leave the views
            // untouched.
            override fun nativeAdFailed(loadAdError: LoadAdError) {
                super.nativeAdFailed(loadAdError)
            }

            override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
                textView?.beGone()
                frameLayout?.beGone()
            }

            override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
                super.nativeAdFailed3rd(loadAdError)
            }

            override fun nativeAdValidate(reason: String) {
                super.nativeAdValidate(reason)
            }

            override fun nativeAdValidate2nd(reason: String) {
                textView?.beGone()
                frameLayout?.beGone()
            }

            override fun nativeAdValidate3rd(reason: String) {
                super.nativeAdValidate3rd(reason)
            }

            override fun nativeAdLoaded(ad: NativeAd?) {
                super.nativeAdLoaded(ad)
            }

            override fun nativeAdLoaded2nd(ad: NativeAd?) {
                frameLayout?.beVisible()
                textView?.beGone()
                val adView: NativeAdView =
                    activity.layoutInflater.inflate(layout, null) as NativeAdView
                // Binds with the star-and-media binder and then reports revenue, so this function
                // handles every callback the same way as showNativeAdsTwoVideo.
                NativeAds.nativeViewWitStarAndMedia(ad!!, adView)
                frameLayout?.removeAllViews()
                frameLayout?.addView(adView)
                sendAdRevenueToServer(
                    ad = ad,
                    adType = "native_ad"
                )
            }

            override fun nativeAdLoaded3rd(ad: NativeAd?) {
                super.nativeAdLoaded3rd(ad)
            }

        })
}

fun showNativeAdsTwoVideo(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    // Writes ads2 again, replacing any Ads stored by showNativeAdsTwoSimple.
    ads2 = Ads.appAdsInit(activity)
    ads2?.nativeAds()
        ?.loadNativeAdSecond(activity, remoteConfig, adsId, object : NativeListener {
            override fun nativeAdFailed(loadAdError: LoadAdError) {
                super.nativeAdFailed(loadAdError)
            }

            override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
                textView?.beGone()
                frameLayout?.beGone()
            }

            override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
                super.nativeAdFailed3rd(loadAdError)
            }

            override fun nativeAdValidate(reason: String) {
                super.nativeAdValidate(reason)
            }

            override fun nativeAdValidate2nd(reason: String) {
                textView?.beGone()
                frameLayout?.beGone()
            }

            override fun nativeAdValidate3rd(reason: String) {
                super.nativeAdValidate3rd(reason)
            }

            override fun nativeAdLoaded(ad: NativeAd?) {
                super.nativeAdLoaded(ad)
            }

            // Same success path as the second-slot function above: show the container, hide the
            // text, inflate, bind, replace the children, report revenue.
            override fun nativeAdLoaded2nd(ad: NativeAd?) {
                frameLayout?.beVisible()
                textView?.beGone()
                val adView: NativeAdView =
                    activity.layoutInflater.inflate(layout, null) as NativeAdView
                NativeAds.nativeViewWitStarAndMedia(ad!!, adView)
                frameLayout?.removeAllViews()
                frameLayout?.addView(adView)
                sendAdRevenueToServer(ad = ad, adType = "native_ad")
            }

            override fun nativeAdLoaded3rd(ad: NativeAd?) {
                super.nativeAdLoaded3rd(ad)
            }

        })

}

fun showNativeAdsThirdVideo(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    ads3 = Ads.appAdsInit(activity)
    // The third-slot loader reports through the 3rd callbacks, so only those overrides act; the
    // first and second ones defer to the defaults.
    ads3?.nativeAds()?.loadNativeAdThird(activity, remoteConfig, adsId, object : NativeListener {
        override fun nativeAdFailed(loadAdError: LoadAdError) {
            super.nativeAdFailed(loadAdError)
        }

        override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
            super.nativeAdFailed2nd(loadAdError)
        }

        // A failure on the third slot hides both views.
        override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdValidate(reason: String) {
            super.nativeAdValidate(reason)
        }

        override fun nativeAdValidate2nd(reason: String) {
            super.nativeAdValidate2nd(reason)
        }

        override fun nativeAdValidate3rd(reason: String) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdLoaded(ad: NativeAd?) {
            super.nativeAdLoaded(ad)
        }

        override fun nativeAdLoaded2nd(ad: NativeAd?) {
            super.nativeAdLoaded2nd(ad)
        }

        // As on the other success paths, a null ad throws at the !! and the layout root must be a
        // NativeAdView.
        override fun nativeAdLoaded3rd(ad: NativeAd?) {
            frameLayout?.beVisible()
            textView?.beGone()
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layout, null) as NativeAdView
            NativeAds.nativeViewWitStarAndMedia(ad!!, adView)
            frameLayout?.removeAllViews()
            frameLayout?.addView(adView)
            sendAdRevenueToServer(ad = ad, adType = "native_ad")
        }

    })
}



// simple Native
fun showNativeAdsThirdSimple(
    activity: Activity,
    ads: Ads?,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    // Takes a caller-provided Ads and uses the third slot. A null ads means no request is made and
    // no views change.
    ads?.nativeAds()?.loadNativeAdThird(activity, remoteConfig, adsId, object : NativeListener {
        override fun nativeAdFailed(loadAdError: LoadAdError) {
            super.nativeAdFailed(loadAdError)
        }

        override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
            super.nativeAdFailed2nd(loadAdError)
        }

        override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdValidate(reason: String) {
            super.nativeAdValidate(reason)
        }

        override fun nativeAdValidate2nd(reason: String) {
            super.nativeAdValidate2nd(reason)
        }

        override fun nativeAdValidate3rd(reason: String) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdLoaded(ad: NativeAd?) {
            super.nativeAdLoaded(ad)
        }

        override fun nativeAdLoaded2nd(ad: NativeAd?) {
            super.nativeAdLoaded2nd(ad)
        }

        override fun nativeAdLoaded3rd(ad: NativeAd?) {
            frameLayout?.beVisible()
            textView?.beGone()
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layout, null) as NativeAdView
            // Uses the simple binder and sends no revenue report, matching showNativeAdsOneSimple
            // but on the third slot.
            NativeAds.nativeViewSimple(ad!!, adView)
            frameLayout?.removeAllViews()
            frameLayout?.addView(adView)
        }

    })
}

// video Native onboarding
fun showNativeAdsOnBoarding(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    remoteConfig: Boolean,
    adsId: String,
    layout: Int
) {
    // Also writes ads3, replacing the reference left by showNativeAdsThirdVideo if that ran
    // earlier.
    ads3 = Ads.appAdsInit(activity)
    // The onboarding loader is paired with the 3rd callbacks here, so failure, validation and
    // success are all handled in the 3rd overrides.
    ads3?.nativeAds()?.loadNativeAdOnBoarding(activity, remoteConfig, adsId, object : NativeListener {
        override fun nativeAdFailed(loadAdError: LoadAdError) {
            super.nativeAdFailed(loadAdError)
        }

        override fun nativeAdFailed2nd(loadAdError: LoadAdError) {
            super.nativeAdFailed2nd(loadAdError)
        }

        override fun nativeAdFailed3rd(loadAdError: LoadAdError) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdValidate(reason: String) {
            super.nativeAdValidate(reason)
        }

        override fun nativeAdValidate2nd(reason: String) {
            super.nativeAdValidate2nd(reason)
        }

        override fun nativeAdValidate3rd(reason: String) {
            textView?.beGone()
            frameLayout?.beGone()
        }

        override fun nativeAdLoaded(ad: NativeAd?) {
            super.nativeAdLoaded(ad)
        }

        override fun nativeAdLoaded2nd(ad: NativeAd?) {
            super.nativeAdLoaded2nd(ad)
        }

        // Only the placeholder is hidden on this path. The container's visibility stays as it was
        // before the call, because nothing here makes it visible.
        override fun nativeAdLoaded3rd(ad: NativeAd?) {
            textView?.beGone()
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layout, null) as NativeAdView
            NativeAds.nativeViewWitStarAndMedia(ad!!, adView)
            frameLayout?.removeAllViews()
            frameLayout?.addView(adView)
            // Revenue is reported after the view is attached, with the same "native_ad" type as
            // the other star-and-media paths.
            sendAdRevenueToServer(ad = ad, adType = "native_ad")
        }

    })
}
