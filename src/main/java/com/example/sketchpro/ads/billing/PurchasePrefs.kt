package com.example.sketchpro.ads.billing

import android.content.Context
import androidx.core.content.edit

/**
 * The app's purchase flags in SharedPreferences. "inApp" == true means premium; an absent key
 * reads as false, so the app is unpaid until a purchase sets it.
 */
class PurchasePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
}
