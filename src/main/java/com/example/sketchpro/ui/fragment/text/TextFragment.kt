/*
 * Shows a screen where the user types one line of text, picks a font from a preview list and then
 * starts tracing. Typed text goes through a TextWatcher into TextAdapter.updateText, and a font
 * picked in the adapter comes back through setOnFontSelected into fontFamily and the typeface of
 * the edit field. Pressing start checks for non-whitespace text, puts the text and any chosen font
 * into a Bundle, shows a full-screen ad and then reaches moveToTutorial. The binding is built once
 * per fragment instance, so listeners are set again on every onViewCreated.
 */
package com.example.sketchpro.ui.fragment.text

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.databinding.FragmentTextBinding
import com.example.sketchpro.ui.fragment.text.adapter.TextAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TextFragment : Hilt_TextFragment(), AdsListener {

    /**
     * Built lazily once and returned by every onCreateView, so a recreated view reuses the same
     * widgets and any listeners left on them.
     */
    private val binding by lazy { FragmentTextBinding.inflate(layoutInflater) }
    private val viewModel: TextViewModel by viewModels()
    private lateinit var textAdapter: TextAdapter
    private val textRecyclerView by lazy { binding.rvTextFragment }
    /**
     * Zero means no font was picked; in that case the key is left out of the navigation bundle.
     */
    private var fontFamily: Int = 0
    private var fontTextWatcher: TextWatcher? = null

    /**
     * These font resource ids go to the adapter, and setOnFontSelected reports one of them back as
     * the picked font.
     */
    private val fontList = listOf(
        R.font.abril_fatface,
        R.font.aclonica,
        R.font.bangers,
        R.font.advent_pro,
        R.font.aguafina_script,
        R.font.alegreya_sc_black_italic,
        R.font.almendra_display,
        R.font.annie_use_your_telescope,
        R.font.astloch_bold,
        R.font.bungee_shade
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("text_screen", "text_screen_open")
        textAdapter = TextAdapter(fontList, "Write your text here")
        textRecyclerView.adapter = textAdapter

        with(binding)
        {
            // Enabled again here because moveToTutorial disables it, and each time the view is
            // built this code runs again.
            txvStartTracing.isEnabled = true
            if (isAlreadyPurchased(requireActivity())) {
                toolBarText.icPremiumToolBar.beGone()
            }


            toolBarText.icPremiumToolBar.setOnClickListener {
                findNavController().navigate(R.id.idPremiumFragment)
            }

            // Keep the text on a single line by rejecting input containing line breaks
            val filter = InputFilter { source, start, end, dest, dstart, dend ->
                if (source.contains("\n")) {
                    ""
                } else {
                    source
                }
            }
            // Setting the array replaces any filters already on the field. For example, pasting
            // "a\nb" inserts nothing at all rather than dropping only the line break.
            editTextFontText.filters = arrayOf(filter)

            txvStartTracing.setOnClickListener {
                // Only non-whitespace characters count, so input made only of spaces gives zero
                // and shows the toast.
                val textCount = editTextFontText.text.toString().count { !it.isWhitespace() }
                if (textCount > 0) {
                    val bundle = Bundle().apply {
                        putString("isFromText", editTextFontText.text.toString())
                        if (fontFamily != 0) {
                            putInt("fontFamily", fontFamily)
                        }
                    }
                    // The first callback does nothing, while the other three all navigate with the
                    // same bundle.
                    requireActivity().showFullScreenAds(
                        Ads.val_inner_interstitial,
                        this@TextFragment,
                        {},
                        { moveToTutorial(bundle) },
                        { moveToTutorial(bundle) },
                        { moveToTutorial(bundle) }
                    )

                } else {
                    this@TextFragment.showToast("Enter some text")
                }
            }

                textAdapter.setOnFontSelected { font ->
                    fontFamily = font
                    // The double-bang throws if getFont returns null for the picked id.
                    val selectedFontFamily = ResourcesCompat.getFont(requireContext(), font)!!
                    binding.editTextFontText.typeface = selectedFontFamily
                }

            // The kept binding's field still holds the watcher of an earlier view.
            editTextFontText.removeTextChangedListener(fontTextWatcher)
            fontTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textAdapter.updateText(s.toString())
                    // When the field is cleared, updateText first gets the empty string and then
                    // the placeholder, so the list ends up showing the placeholder.
                    if (s?.length == 0) {
                        textAdapter.updateText("Write your text here")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            editTextFontText.addTextChangedListener(fontTextWatcher)

        }
    }


    override fun onResume() {
        super.onResume()
        // Sets a global flag on Ads each time this screen resumes.
        Ads.enableOpenAd = true
    }

    private fun moveToTutorial(bundle: Bundle) {
        firebaseAnalytics("text_screen", "text_screen->start_tracing_clicked")
        // Disabling the button stops further taps from starting another navigation during the 150
        // ms delay.
        binding.txvStartTracing.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed post may run after the fragment has left, so navigation happens only
            // while it is still added.
            if (isAdded && !isDetached) {
                findNavController().navigate(R.id.idTutorialFragment, bundle)
            }
        }, 150)
    }
}
