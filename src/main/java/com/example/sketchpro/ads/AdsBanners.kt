package com.example.sketchpro.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Banner ads: the simple (anchored) banner of the main screen and the camera, and the collapsible
 * banner of the home and colouring screens. A banner's frame shows only once its ad has loaded.
 */
object AdsBanners {
    private var simpleBannerLoaded = false
    private var collapsibleAdView: AdView? = null

    fun adsBanner(): AdsBanners = this

    /** Whether MainActivity's banner (loaded with isMainBanner = true) has an ad. */
    fun isSimpleBannerAdLoaded(): Boolean = simpleBannerLoaded

    /**
     * Loads a banner as wide as the screen into adBanner. With isMainBanner the caller decides
     * when adsFrame shows (MainActivity shows it on its tab screens only); otherwise adsFrame shows
     * as soon as the ad loads. adsFrame is hidden when no ad comes.
     */
    fun loadBannerWithSize(
        activity: Activity,
        adBanner: FrameLayout,
        adsFrame: View,
        adUnitId: String,
        remoteFlag: Boolean,
        isMainBanner: Boolean = false,
        onAdLoaded: () -> Unit
    ) {
        if (!adAllowed(activity, remoteFlag)) {
            adsFrame.beGone()
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(screenWidthAdSize(activity))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (isMainBanner) simpleBannerLoaded = true else adsFrame.beVisible()
                onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (isMainBanner) simpleBannerLoaded = false
                adsFrame.beGone()
            }
        })
        adBanner.removeAllViews()
        adBanner.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads a collapsible banner (position "top" or "bottom": the edge it unfolds from) into
     * container; adSpace shows once it has loaded.
     */
    fun loadCollapsibleBanner(
        activity: Activity,
        container: FrameLayout,
        remoteFlag: Boolean,
        adUnitId: String,
        adSpace: View,
        position: String = "bottom"
    ) {
        if (!adAllowed(activity, remoteFlag)) {
            adSpace.beGone()
            return
        }
        destroyCollapsibleAd()
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(screenWidthAdSize(activity))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adSpace.beVisible()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adSpace.beGone()
            }
        })
        container.removeAllViews()
        container.addView(adView)
        collapsibleAdView = adView
        val extras = Bundle().apply { putString("collapsible", position) }
        adView.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
    }

    /** Releases the collapsible banner with the screen that held it. */
    fun destroyCollapsibleAd() {
        collapsibleAdView?.let {
            (it.parent as? FrameLayout)?.removeView(it)
            it.destroy()
        }
        collapsibleAdView = null
    }

    private fun screenWidthAdSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, (metrics.widthPixels / metrics.density).toInt()
        )
    }
}
