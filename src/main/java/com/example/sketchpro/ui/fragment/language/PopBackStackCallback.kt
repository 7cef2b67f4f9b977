/*
 * A back callback that pops the fragment's navigation back stack on every back press.
 */
package com.example.sketchpro.ui.fragment.language

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class PopBackStackCallback(private val fragment: LanguageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack()
    }
}
