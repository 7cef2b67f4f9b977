/*
 * Hosts the language picker: a searchable list of languages, the current pick kept in langCode,
 * and a native ad. In one coroutine it first collects the first-time flag to wire up back handling
 * and the confirm button. It then collects the saved language to preselect it, and finally sets up
 * the adapter, the search watcher and the no-results label. Because collect suspends until its
 * flow completes, each later step waits for the earlier flow to finish.
 */
package com.example.sketchpro.ui.fragment.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.databinding.FragmentLanguageBinding
import com.example.sketchpro.ui.fragment.language.adapter.LanguageAdapter
import com.example.sketchpro.ui.fragment.language.languagemodel.LanguageList
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.logD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LanguageFragment: Hilt_LanguageFragment() {

    val viewModel: LanguageViewModel by viewModels()
    /**
     * The binding is created once per fragment instance rather than once per view, so a recreated
     * view reuses the same views and their listeners.
     */
    val binding: FragmentLanguageBinding by lazy {
        FragmentLanguageBinding.inflate(layoutInflater)
    }
    private val recyclerView: RecyclerView by lazy {
        binding.rvLanguages
    }

    /**
     * Stays empty until the adapter reports a tap or the saved language is restored. The confirm
     * button applies whatever this holds when it is tapped.
     */
    var langCode = ""
    private var searchTextWatcher: SearchTextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics("language_screen","language_open")

        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.getFirstTime().collect(FirstTimeCollector(this@LanguageFragment,binding))

            // Adapter initializing
            val languageAdapter = LanguageAdapter { code ->
                logD("languageSet: fragmentSet-> $code")
                // Tapping a language shows the confirm button and records the code that the button
                // will apply.
                binding.BtnLanguageSelected.beVisible()
                langCode = code
            }

            viewModel.getLanguage().collect(LanguageSelectionCollector(binding,languageAdapter,this@LanguageFragment))

            // RecyclerView initializing
            recyclerView.adapter = languageAdapter
            languageAdapter.setLanguageList(LanguageList.langList)

            val searchEditText = binding.eTSearchLanguages

            // Set up the text change listener with TextWatcher
            // The kept binding's field still holds the watcher of an earlier view.
            searchEditText.removeTextChangedListener(searchTextWatcher)
            searchTextWatcher = SearchTextWatcher(languageAdapter)
            searchEditText.addTextChangedListener(searchTextWatcher)

            // Handle No Languages Available
            languageAdapter.onFilterResult = {
                binding.txvNoLanguageAvailable.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // This call runs outside the coroutine, so the ad request starts at once instead of
        // waiting on the flows above.
        showNativeAdsOneVideo(requireActivity(), binding.nativeAdsFrame, binding.adsText, Ads.val_language_screen_native, getString(R.string.language_screen_native), R.layout.native_ads_7a_without_media)
    }

}
