/*
 * Loads native ads only when adAllowed permits, and routes each answer to one of the three
 * NativeListener callback sets. The four public load methods differ only in which listener methods
 * they pass to the shared private load, and the onboarding slot reuses the 3rd set. Once an ad is
 * loaded, the caller fills a NativeAdView with it. nativeViewWitStarAndMedia binds media, icon and
 * stars and then hands over to nativeViewSimple, which binds the text assets and calls setNativeAd
 * last, after every asset view is registered.
 */
package com.example.sketchpro.ads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.sketchpro.R
import com.example.sketchpro.ads.interfaces.NativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ad loads and the filling of the native ad layouts (ids ad_headline, ad_body,
 * ad_call_to_action, ad_app_icon, ad_media, ad_stars; a layout may lack some of them).
 */
object NativeAds {
    fun nativeAds(): NativeAds = this

    /** Answers through nativeAdLoaded / nativeAdFailed / nativeAdValidate. */
    fun loadNativeAd(activity: Activity, remoteConfig: Boolean, adsId: String, listener: NativeListener) =
        load(activity, remoteConfig, adsId, listener::nativeAdLoaded, listener::nativeAdFailed, listener::nativeAdValidate)

    /** Answers through the 2nd callbacks. */
    fun loadNativeAdSecond(activity: Activity, remoteConfig: Boolean, adsId: String, listener: NativeListener) =
        load(activity, remoteConfig, adsId, listener::nativeAdLoaded2nd, listener::nativeAdFailed2nd, listener::nativeAdValidate2nd)

    /** Answers through the 3rd callbacks. */
    fun loadNativeAdThird(activity: Activity, remoteConfig: Boolean, adsId: String, listener: NativeListener) =
        load(activity, remoteConfig, adsId, listener::nativeAdLoaded3rd, listener::nativeAdFailed3rd, listener::nativeAdValidate3rd)

    /** The onboarding slot; answers through the 3rd callbacks. */
    fun loadNativeAdOnBoarding(activity: Activity, remoteConfig: Boolean, adsId: String, listener: NativeListener) =
        load(activity, remoteConfig, adsId, listener::nativeAdLoaded3rd, listener::nativeAdFailed3rd, listener::nativeAdValidate3rd)

    /**
     * For each call, onValidate runs when adAllowed refuses, onFailed runs on a load error, and
     * onLoaded runs with a non-null ad. If the activity is destroyed or finishing when the ad
     * arrives, the ad is destroyed and no callback runs.
     */
    private fun load(
        activity: Activity,
        remoteConfig: Boolean,
        adsId: String,
        onLoaded: (NativeAd?) -> Unit,
        onFailed: (LoadAdError) -> Unit,
        onValidate: (String) -> Unit
    ) {
        // For example, if remoteConfig is true but the user is premium, onValidate gets this
        // reason string and no request is sent.
        if (!adAllowed(activity, remoteConfig)) {
            onValidate("native ad not requested: slot off, premium or offline")
            return
        }
        // A new AdLoader is built on every call and nothing is cached, so each slot makes its own
        // request.
        AdLoader.Builder(activity, adsId)
            .forNativeAd { ad ->
                // The screen may be gone by the time the ad arrives.
                if (activity.isDestroyed || activity.isFinishing) ad.destroy() else onLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                // Only failures arrive here; a successful load is delivered through forNativeAd
                // above.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onFailed(error)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Headline, body and call to action. */
    fun nativeViewSimple(ad: NativeAd, adView: NativeAdView) {
        // Each asset is bound only if the layout has its id. Registering the view on adView tells
        // the SDK which view shows that asset.
        adView.findViewById<TextView>(R.id.ad_headline)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        adView.findViewById<TextView>(R.id.ad_body)?.let {
            it.text = ad.body
            // With INVISIBLE rather than GONE, a missing body keeps its space, so the layout does
            // not shift.
            it.visibility = if (ad.body.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            adView.bodyView = it
        }
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.let {
            it.text = ad.callToAction
            it.visibility = if (ad.callToAction.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            adView.callToActionView = it
        }
        // This runs after every asset view is registered, so the SDK sees the complete set.
        adView.setNativeAd(ad)
    }

    /** The simple assets plus icon, star rating and media. */
    fun nativeViewWitStarAndMedia(ad: NativeAd, adView: NativeAdView) {
        // The media view is registered even when the ad has no mediaContent.
        adView.findViewById<MediaView>(R.id.ad_media)?.let { media ->
            ad.mediaContent?.let { media.setMediaContent(it) }
            adView.mediaView = media
        }
        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let {
            it.setImageDrawable(ad.icon?.drawable)
            // When there is no icon, the drawable is null and the view is GONE, so unlike the text
            // and stars the icon gives up its space.
            it.visibility = if (ad.icon == null) View.GONE else View.VISIBLE
            adView.iconView = it
        }
        adView.findViewById<RatingBar>(R.id.ad_stars)?.let {
            val stars = ad.starRating
            // The rating is set only when present. With null stars the bar keeps its old rating
            // but is hidden.
            if (stars != null) it.rating = stars.toFloat()
            it.visibility = if (stars == null) View.INVISIBLE else View.VISIBLE
            adView.starRatingView = it
        }
        // The text assets and setNativeAd come last, through nativeViewSimple.
        nativeViewSimple(ad, adView)
    }
}
