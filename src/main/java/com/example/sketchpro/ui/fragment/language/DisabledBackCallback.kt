package com.example.sketchpro.ui.fragment.language

import androidx.activity.OnBackPressedCallback

/**
 * The callback is enabled from the start, so back presses are consumed and the screen stays.
 */
class DisabledBackCallback() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Do nothing when back is pressed
    }
}
