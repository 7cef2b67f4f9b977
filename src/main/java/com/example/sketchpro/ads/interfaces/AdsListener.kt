package com.example.sketchpro.ads.interfaces

/**
 * What the full-screen ad flows tell the screen that asked for an ad. Every method has an empty
 * default, so a screen overrides only what it needs.
 */
interface AdsListener {
    /** An ad was already loaded, and is about to be shown. */
    fun adAlreadyLoaded() {}

    /** No ad could be shown: none loaded, ads off for this placement, premium or offline. */
    fun adFailed() {}

    fun adLoaded() {}
}
