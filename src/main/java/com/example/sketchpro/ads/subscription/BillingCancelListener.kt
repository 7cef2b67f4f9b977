package com.example.sketchpro.ads.subscription

/** Told when the user cancels the billing flow (the response code is USER_CANCELED). */
interface BillingCancelListener {
    fun onResponseCode(responseCode: Int)
}
