package com.example.sketchpro.ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Logs one Analytics event. Analytics must never stop the app: when Firebase is not set up (no
 * FirebaseApp), the event is dropped with a log line.
 */
private fun logAnalyticsEvent(name: String, params: ParametersBuilder.() -> Unit) {
    try {
        Firebase.analytics.logEvent(name, params)
    } catch (e: IllegalStateException) {
        Log.w("FirebaseAnalytics", "event $name dropped: ${e.message}")
    }
}

/** An event named key, e.g. ("splash_screen", "splash_open"), carrying value. */
fun firebaseAnalytics(key: String, value: String) {
    logAnalyticsEvent(key) { param("value", value) }
}

/** The standard purchase event: plan id, currency and price. */
fun firebaseAnalyticsPurchase(plan: String, currency: String, price: Double) {
    logAnalyticsEvent(FirebaseAnalytics.Event.PURCHASE) {
        param(FirebaseAnalytics.Param.ITEM_ID, plan)
        param(FirebaseAnalytics.Param.CURRENCY, currency)
        param(FirebaseAnalytics.Param.VALUE, price)
    }
}

/** Reports the revenue of each paid impression of ad as an Analytics ad_impression event. */
fun sendAdRevenueToServer(ad: NativeAd, adType: String) {
    ad.setOnPaidEventListener { adValue ->
        logAnalyticsEvent(FirebaseAnalytics.Event.AD_IMPRESSION) {
            param(FirebaseAnalytics.Param.AD_PLATFORM, "admob")
            param(FirebaseAnalytics.Param.AD_FORMAT, adType)
            param(FirebaseAnalytics.Param.VALUE, adValue.valueMicros / 1_000_000.0)
            param(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
        }
    }
}
