/*
 * Installs a back-press callback and a click action on the confirm button, both chosen by the
 * first-time flag. When the flag is true, back presses are swallowed, and confirming saves the
 * language, marks first-time as done and opens onboarding. When it is false, back pops the
 * navigation stack, and confirming saves the language and opens the profile screen. Both paths
 * apply the chosen locale app-wide before navigating.
 */
package com.example.sketchpro.ui.fragment.language

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.databinding.FragmentLanguageBinding
import kotlinx.coroutines.flow.FlowCollector

class FirstTimeCollector(
    private val fragment: LanguageFragment,
    private val binding: FragmentLanguageBinding
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // The callback is tied to the view lifecycle, so it goes away with the view. Each
            // emission adds another callback, and the dispatcher runs the most recently added
            // enabled one.
            fragment.requireActivity().onBackPressedDispatcher.addCallback(
                fragment.viewLifecycleOwner, DisabledBackCallback()
            )
            binding.BtnLanguageSelected.setOnClickListener {
                firebaseAnalytics("language_screen", "language_done_btn_clicked")
                // fragment.langCode is read when the button is tapped, so it holds the latest
                // adapter pick or the restored language.
                fragment.viewModel.setLanguage(fragment.langCode)
                fragment.viewModel.setFirstTimeDone()
                // API 33 and up set locales through the system LocaleManager, while older versions
                // go through AppCompatDelegate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    fragment.requireContext().getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(fragment.langCode)
                }else{
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(fragment.langCode))
                }
                fragment.findNavController().navigate(R.id.idOnboardingFragment)
            }
        } else {
            fragment.requireActivity().onBackPressedDispatcher.addCallback(
                fragment.viewLifecycleOwner, PopBackStackCallback(fragment)
            )
            binding.BtnLanguageSelected.setOnClickListener {
                fragment.viewModel.setLanguage(fragment.langCode)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    fragment.requireContext().getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(fragment.langCode)
                }else{
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(fragment.langCode))
                }
                fragment.findNavController().navigate(R.id.idProfileFragment)
            }
        }
    }
}
