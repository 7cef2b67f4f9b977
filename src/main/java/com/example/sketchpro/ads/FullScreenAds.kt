package com.example.sketchpro.ads

import android.app.Activity
import android.content.Context
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An ad may be requested only when its placement is switched on, the app is not premium and the
 * device is online.
 */
internal fun adAllowed(context: Context, remoteFlag: Boolean): Boolean =
    remoteFlag && !isAlreadyPurchased(context) && Ads.isNetworkAvailable(context)

/**
 * The interstitial the app holds: one at a time, loaded by loadFullScreenAds and used up by the
 * first show.
 */
object FullScreenAds {
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    private val _loadAnswered = MutableStateFlow(false)

    /** True once the last load has its answer (loaded, failed, or not allowed to ask). */
    val loadAnswered: StateFlow<Boolean> = _loadAnswered.asStateFlow()

    fun fullScreenAds(): FullScreenAds = this

    internal fun load(
        activity: Activity,
        remoteFlag: Boolean,
        adUnitId: String,
        adAlreadyLoaded: () -> Unit,
        adFailed: () -> Unit,
        adLoaded: () -> Unit
    ) {
        when {
            interstitialAd != null -> {
                _loadAnswered.value = true
                adAlreadyLoaded()
            }
            // A request already on its way answers for this one too.
            isLoading -> Unit
            !adAllowed(activity, remoteFlag) -> {
                _loadAnswered.value = true
                adFailed()
            }
            else -> {
                isLoading = true
                _loadAnswered.value = false
                InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            isLoading = false
                            interstitialAd = ad
                            _loadAnswered.value = true
                            adLoaded()
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            logD("fullscreen_ads load failed: ${error.message}")
                            isLoading = false
                            interstitialAd = null
                            _loadAnswered.value = true
                            adFailed()
                        }
                    })
            }
        }
    }

    /**
     * Shows the loaded interstitial. onShow runs when it appears; then exactly one of onDismiss (it
     * was closed), onFailedToShow, or onNotAvailable (no ad loaded, or ads not allowed) runs, once.
     */
    internal fun show(
        activity: Activity,
        remoteFlag: Boolean,
        listener: AdsListener,
        onShow: () -> Unit,
        onDismiss: () -> Unit,
        onFailedToShow: () -> Unit,
        onNotAvailable: () -> Unit
    ) {
        val ad = interstitialAd
        if (ad == null || !adAllowed(activity, remoteFlag)) {
            listener.adFailed()
            onNotAvailable()
            return
        }
        // An interstitial is shown once only.
        interstitialAd = null
        listener.adAlreadyLoaded()
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onShow()
            }

            override fun onAdDismissedFullScreenContent() {
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                logD("fullscreen_ads show failed: ${error.message}")
                onFailedToShow()
            }
        })
        ad.show(activity)
    }
}

/** Loads the interstitial of adUnitId unless one is loaded already. The callbacks only report. */
fun loadFullScreenAds(
    activity: Activity,
    remoteFlag: Boolean,
    adUnitId: String,
    adAlreadyLoaded: () -> Unit = {},
    adFailed: () -> Unit = {},
    adLoaded: () -> Unit = {}
) = FullScreenAds.load(activity, remoteFlag, adUnitId, adAlreadyLoaded, adFailed, adLoaded)

/**
 * Shows the loaded interstitial, if any. fullScreenAdShow runs when it appears; then exactly one
 * of adDismiss (closed), adNotAvailable (failed to show) or adNotLoadYet (no ad to show) runs.
 */
@JvmName("showFullScreenAdsFor")
fun showFullScreenAds(
    activity: Activity,
    remoteFlag: Boolean,
    listener: AdsListener,
    fullScreenAdShow: () -> Unit,
    adDismiss: () -> Unit,
    adNotAvailable: () -> Unit,
    adNotLoadYet: () -> Unit
) = FullScreenAds.show(
    activity, remoteFlag, listener, fullScreenAdShow, adDismiss, adNotAvailable, adNotLoadYet
)

/**
 * The same flow with the activity as receiver. adId is the placement's on/off switch. The
 * callbacks follow the same order: tryAgainAction when the ad appears, then exactly one of
 * dismissedFullScreenContent (closed), showFullScreenContent (failed to show) or
 * dismissedFullScreenLoadedAd (no ad to show).
 */
@JvmName("showFullScreenAdsOn")
fun Activity.showFullScreenAds(
    adId: Boolean,
    adsListener: AdsListener,
    tryAgainAction: () -> Unit,
    dismissedFullScreenContent: () -> Unit,
    showFullScreenContent: () -> Unit,
    dismissedFullScreenLoadedAd: () -> Unit
) = FullScreenAds.show(
    this, adId, adsListener, tryAgainAction, dismissedFullScreenContent, showFullScreenContent,
    dismissedFullScreenLoadedAd
)

/**
 * The interstitial flow when leaving a premium screen opened on start: onLoaded when the ad
 * appears, then exactly one of onShown (it was shown and closed), onFailed (failed to show) or
 * onDismiss (no ad to show).
 */
fun showFullScreenAdsOnResume(
    activity: Activity,
    adUnit: Boolean,
    adListener: AdsListener,
    onLoaded: () -> Unit,
    onShown: () -> Unit,
    onFailed: () -> Unit,
    onDismiss: () -> Unit
) = FullScreenAds.show(activity, adUnit, adListener, onLoaded, onShown, onFailed, onDismiss)

/**
 * The splash interstitial flow: fullScreenAdShow when the ad appears, then exactly one of
 * fullScreenAdDismissed, fullScreenAdFailedToShow or fullScreenAdNotAvailable.
 */
fun showFullScreenAdsSplash(
    activity: Activity,
    remoteFlag: Boolean,
    listener: AdsListener,
    fullScreenAdShow: () -> Unit,
    fullScreenAdDismissed: () -> Unit,
    fullScreenAdFailedToShow: () -> Unit,
    fullScreenAdNotAvailable: () -> Unit
) = FullScreenAds.show(
    activity, remoteFlag, listener, fullScreenAdShow, fullScreenAdDismissed,
    fullScreenAdFailedToShow, fullScreenAdNotAvailable
)
