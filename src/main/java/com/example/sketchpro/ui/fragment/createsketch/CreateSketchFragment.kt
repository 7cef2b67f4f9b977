/*
 * Lets the user type a prompt, pick one of three style cards and request a generated image.
 * Generate checks the prompt against a local word list and the network, then sends it to
 * createSketchViewModel.textFilter; a usable filtered text is joined with the chosen style text
 * and sent with a negative prompt to textToImageViewModel.generateTextToImage while a progress
 * dialog shows. apiResponse collects the results: an image is cached, its Uri stored in bundle
 * under "fromApi", and ad callbacks call goNextScreen to swap this screen for the camera fragment.
 * dialog, bundle and the card fields are lateinit and must be set in onViewCreated before any
 * handler or onResume reads them.
 */
package com.example.sketchpro.ui.fragment.createsketch

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.RewardedAds
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.databinding.ApiProgressDialogBinding
import com.example.sketchpro.databinding.FragmentCreateSketchBinding
import com.example.sketchpro.ui.fragment.createsketch.stabilityapi.TextPrompts
import com.example.sketchpro.ui.fragment.createsketch.stabilityapi.TextToImageViewModel
import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.promptvalidation.containsInvalidWord
import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.promptvalidation.invalidWords
import com.example.sketchpro.utils.closeKeyboard
import com.example.sketchpro.utils.disableMultiClick
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.saveBitmapToCacheAndGetUri
import com.example.sketchpro.utils.showToast
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The Hilt-generated base class does the injection, and AdsListener lets this fragment be passed
 * as the listener to showFullScreenAds.
 */
@AndroidEntryPoint(Fragment::class)
class CreateSketchFragment : Hilt_CreateSketchFragment(), AdsListener {

    /**
     * Built on first access and kept for the fragment's life, so onCreateView hands back the same
     * view tree each time it runs.
     */
    private val binding: FragmentCreateSketchBinding by lazy {
        FragmentCreateSketchBinding.inflate(layoutInflater)
    }
    /**
     * Both view models are scoped to this fragment, so their cancel and failure flags last across
     * view recreation but end with the fragment.
     */
    private val textToImageViewModel: TextToImageViewModel by viewModels()
    private val createSketchViewModel: CreateSketchViewModel by viewModels()

    /**
     * One Dialog is created per view and reused by progressDialog for every request; onResume
     * reads isShowing, so it must exist by then.
     */
    private lateinit var dialog: Dialog

    private var userInput: String = ""

    /**
     * Passed unchanged to generateTextToImage along with cfgScale and seedValue; nothing on this
     * screen changes them.
     */
    private var setWidth: Int = 1024
    private var setHeight = 1024
    private var cfgScale: Int = 7
    private var seedValue: Long = 0

    private lateinit var modelSketchCard: MaterialCardView
    private lateinit var modelColoringBookCard: MaterialCardView
    private lateinit var modelInkCard: MaterialCardView

    private lateinit var modelSketchTxv: MaterialTextView
    private lateinit var modelColoringBook: MaterialTextView
    private lateinit var modelInk: MaterialTextView

    /**
     * Style text appended after the filtered prompt; onViewCreated sets it to the sketch style,
     * and each card click replaces it.
     */
    private var modelSelected: String = ""

    /**
     * A selected card gets a stroke of width 6 and its label this colour; resetStyles puts the
     * transparent stroke and translucent black label back.
     */
    private val selectedStrokeColor = Color.parseColor("#B60ADA")
    private val selectedBackgroundColor = Color.parseColor("#B60ADA")
    private val defaultStrokeColor = Color.TRANSPARENT
    private val defaultBackgroundColor = Color.parseColor("#50000000")

    /**
     * Carries the cached image Uri string under "fromApi" to the camera screen; only onViewCreated
     * replaces it, so the key stays set once a result has arrived.
     */
    private lateinit var bundle: Bundle

    /**
     * Set on every pause and cleared at the end of onResume, so it marks one pause at a time.
     */
    private var isAppPause = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        isAppPause = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics(
            "create_sketch_screen",
            "create_sketch_screen_open"
        )

        bundle = Bundle()
        dialog = Dialog(requireActivity())
        // Collection starts before any request can be sent, and apiResponse ties it to the view
        // lifecycle, so it stops when the view is destroyed.
        apiResponse()

        // Grey until something is typed; the watcher below switches it.
        binding.btnGenerate.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.button_grey
        )

        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The colour reflects only whether the field has any characters, so spaces alone
                // still turn it on, while the Generate handler trims before checking.
                if (s?.length!! > 0) {
                    binding.btnGenerate.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_gradient_bg
                        )
                } else {
                    binding.btnGenerate.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.button_grey
                        )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    val inputText = editable.toString()
                    val spannableString = SpannableStringBuilder(inputText)

                    // Each word is lowercased with Locale.ROOT before the lookup, so a list entry
                    // with uppercase letters would never match.
                    val invalidWordsList = invalidWords()

                    // Highlight every invalid word in red
                    val words = inputText.split("\\s+".toRegex())
                    // Offset in inputText where the search for the next word starts. Example: "
                    // bad cat" splits into "", "bad" and "cat"; "" is found at 0, "bad" at 2 (span
                    // 2 to 5 if it is listed), then "cat" is searched from 5 and found at 6.
                    var startIndex = 0

                    for (word in words) {
                        startIndex = inputText.indexOf(word, startIndex)
                        if (word.lowercase(Locale.ROOT) in invalidWordsList) {
                            val endIndex = startIndex + word.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Advances past the word; the next word is looked up from here, so runs
                        // of spaces or leading spaces keep the offsets on the text.
                        startIndex += word.length
                    }

                    // Detach the watcher while replacing the text to avoid recursion
                    val selectionStart = binding.editText.selectionStart
                    binding.editText.removeTextChangedListener(this)
                    editable.replace(0, editable.length, spannableString)
                    // The replacement has the same length as the old text, so the saved cursor
                    // fits; minOf keeps setSelection from going past the end.
                    binding.editText.setSelection(minOf(selectionStart, spannableString.length))
                    binding.editText.addTextChangedListener(this)
                }

            }
        })

        modelSketchCard = binding.modelSketch
        modelColoringBookCard = binding.modelColoringBook
        modelInkCard = binding.modelInk

        modelSketchTxv = binding.txvModelSketch
        modelColoringBook = binding.txvModelColoring
        modelInk = binding.txvModelInk

        // The sketch card starts selected each time the view is created.
        selectStyle(modelSketchCard, modelSketchTxv)
        modelSelected =
            "sketch, drawing, pencil, charcoal, doodle, outline, rough, sketching, artistic, expressive, lines, shading, hand drawn, on paper"

        modelSketchCard.setOnClickListener {
            selectStyle(modelSketchCard, modelSketchTxv)
            modelSelected =
                "sketch, drawing, pencil, charcoal, doodle, outline, rough, sketching, artistic, expressive, lines, shading, hand drawn, on paper"
        }

        modelColoringBookCard.setOnClickListener {
            selectStyle(modelColoringBookCard, modelColoringBook)
            modelSelected =
                "line art illustration, lineart behance hd, illustration line art style, line art colouring page, decora inspired illustrations, coloring pages, digital line-art, line art!!, thick line art, coloring book page, clean coloring book page, black ink line art, coloring page, detailed line art."
        }

        modelInkCard.setOnClickListener {
            selectStyle(modelInkCard, modelInk)
            modelSelected =
                "Black Ink, Hand drawn, Minimal art, artstation, artgem, monochrome."
        }

        binding.btnGenerate.setOnClickListener {
            disableMultiClick(binding.btnGenerate)

            firebaseAnalytics(
                "create_sketch_screen",
                "create_sketch_screen->generate_btn_clicked"
            )

            // Trimmed here only, so leading and trailing spaces never reach the filter.
            userInput = binding.editText.text.trim().toString()

            // The local word check comes before the network check, so a listed word is rejected
            // even offline.
            if (containsInvalidWord(userInput)) {
                showToast("Invalid Prompt. Please use appropriate words")
                return@setOnClickListener
            }

            if (Ads.isNetworkAvailable(requireActivity())) {

                // modelSelected is set to non-empty text in onViewCreated and in every card click,
                // so in practice an empty trimmed prompt is what leads to "Enter Some Text".
                if (userInput.isNotEmpty() && modelSelected.isNotEmpty()) {
                    // The dialog goes up before the filter call and stays through both requests;
                    // every failure path below dismisses it.
                    progressDialog()

                    createSketchViewModel.textFilter(userInput, {

                        logD("FilteredText: $it")

                        // A null result or the string "400" counts as a rejected prompt; any other
                        // value is the text to send on.
                        if (it != null && it != "400") {

                            if (isAdded && !isDetached) {
                                logD("stableApi:  -> check pass ")
                                // Clears the text-to-image view model's flags from an earlier
                                // request so the ad check in apiResponse reads this request's
                                // state.
                                textToImageViewModel.resetApiFailureFlag()
                                textToImageViewModel.resetTextToImageApiFlag()
                            }

                            // Example: filtered text "a cat" with the ink card gives "a cat Black
                            // Ink, Hand drawn, Minimal art, ...".
                            val separatedString = "$it $modelSelected"
                            logD("FilteredText: modified ->  $separatedString")
                            val textPromptsList = mutableListOf<TextPrompts>()
                            // The prompt goes in with weight 0.7 and the negative prompt below
                            // with weight -0.7.
                            textPromptsList.add(TextPrompts(separatedString, 0.7))
                            val negPrompt =
                                "(worst quality, low quality, letterboxed, mutated hands and fingers, bad anatomy, wrong anatomy, ugly, mutation:1.2),  static, dull, boring,  (simple background:1.2),  (bad-hands-5:1.2),  static scenes"
                            if (negPrompt.isNotEmpty()) {
                                textPromptsList.add(TextPrompts(negPrompt, -0.7))
                            }

                            // Height is passed before width; both are 1024, so the two images
                            // sizes match either way.
                            textToImageViewModel.generateTextToImage(
                                textPromptsList,
                                setHeight,
                                setWidth,
                                null,
                                cfgScale,
                                seedValue
                            )

                        } else {
                            // The dialog is dismissed in any case; the toast needs the fragment
                            // attached because showToast uses its context.
                            dialog.dismiss()
                            if (isAdded && !isDetached) {
                                showToast("Invalid Prompt. Please use appropriate words")
                            }
                        }

                    }, { error ->

                        logD("FilteredText: failed $error")
                        dialog.dismiss()
                        showToast(
                            "Connectivity or server issue. Please try again after some time."
                        )
                    })
                } else {
                    showToast("Enter Some Text")
                }
            } else {
                showToast("Internet Not Available")
            }
        }
    }

    private fun apiResponse() {

        viewLifecycleOwner.lifecycleScope.launch {
            // For each image: dismiss the dialog, cache the bitmap, save its Uri, clear the prompt
            // and unhighlight the cards, while modelSelected keeps its last value.
            textToImageViewModel.resultFromApi.collect { result ->
                logD("stableApi: success")
                dialog.dismiss()
                val imageUri = requireActivity().saveBitmapToCacheAndGetUri(result)
                // Stored before any ad runs, so goNextScreen and onResume both find it.
                bundle.putString("fromApi", imageUri.toString())
                binding.editText.text.clear()
                resetStyles()

                // With a cancel or failure flag set there is no ad and no navigation here, yet the
                // Uri stays in bundle, so a later onResume after a pause still moves on.
                if (!createSketchViewModel.isApiCanceled().value
                    && !textToImageViewModel.isApiCanceled().value
                    && !textToImageViewModel.isApiFailed().value
                ) {
                    // The last three callbacks all call goNextScreen, so the camera screen opens
                    // whichever of them the ad code invokes; the first does nothing.
                    showFullScreenAds(
                        requireActivity(),
                        Ads.val_create_image_interstitial,
                        this@CreateSketchFragment,
                        {},
                        {
                            goNextScreen()
                        },
                        {
                            goNextScreen()
                        },
                        {
                            goNextScreen()
                        })

                } else {
                    logD("RewardedAd: Not showing because API was canceled or failed.")
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors only toast and dismiss; bundle and the flags are left as they were.
            textToImageViewModel.errorFromApi.collect { errorResult ->
                logD("stableApi:  failure -> $errorResult")
                showToast("Connectivity or Server issue. Please try later")
                dialog.dismiss()
            }
        }
    }

    private fun progressDialog() {
        // A fresh layout per request; this local binding hides the fragment's one, hence
        // this.binding in the cancel handler.
        val binding = ApiProgressDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        // Back press and outside taps cannot close it, so the cancel button and the result
        // handlers are the ways out.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Open-app ads are off while the dialog is visible and back on after any dismiss,
        // including those in the result and error handlers.
        dialog.setOnShowListener {
            Ads.enableOpenAd = false
        }

        dialog.setOnDismissListener {
            Ads.enableOpenAd = true
        }

        binding.btnCancelProgress.setOnClickListener {
            // Cancels both requests and clears the prompt; the cancel flags also keep apiResponse
            // from showing the ad and navigating if a result still comes in.
            textToImageViewModel.cancelApiResponse()
            createSketchViewModel.cancelTextFilterApi()
            this.binding.editText.text.clear()
            showToast("Your request was canceled. You can try again later.")
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun selectStyle(selectedCard: MaterialCardView, selectedTextView: MaterialTextView) {

        // All three cards are reset first, so only the chosen one stays highlighted.
        resetStyles()
        activity?.let { closeKeyboard(it) }

        selectedCard.strokeWidth = 6
        selectedCard.strokeColor = selectedStrokeColor

        setDrawableColor(selectedTextView, selectedBackgroundColor)
    }

    private fun resetStyles() {

        modelSketchCard.strokeColor = defaultStrokeColor
        modelSketchCard.strokeWidth = 0
        modelColoringBookCard.strokeColor = defaultStrokeColor
        modelColoringBookCard.strokeWidth = 0
        modelInkCard.strokeColor = defaultStrokeColor
        modelInkCard.strokeWidth = 0

        setDrawableColor(modelSketchTxv, defaultBackgroundColor)
        setDrawableColor(modelColoringBook, defaultBackgroundColor)
        setDrawableColor(modelInk, defaultBackgroundColor)
    }

    private fun setDrawableColor(textView: MaterialTextView, color: Int) {
        // A background that is not a GradientDrawable is left unchanged.
        val drawable = textView.background as? GradientDrawable
        drawable?.setColor(color)
    }

    private fun showRewardedAd() {

        logD("RewardedAd: ${createSketchViewModel.isApiCanceled().value}  ${textToImageViewModel.isApiCanceled().value}, ${textToImageViewModel.isApiFailed().value}")

        // Same gate as in apiResponse. If loading succeeds the ad is shown, and both dismissal and
        // failure to show navigate on; a load failure navigates straight away.
        if (!createSketchViewModel.isApiCanceled().value
            && !textToImageViewModel.isApiCanceled().value
            && !textToImageViewModel.isApiFailed().value
        ) {
            RewardedAds.loadRewardedAd(
                requireActivity(),
                getString(R.string.create_image_rewarded_interstitial),
                Ads.val_create_image_rewarded_interstitial, {

                    logD("rewarded_Ads1 ad Loaded")

                    RewardedAds.showRewardedVideo(
                        requireActivity(),
                        Ads.val_create_image_rewarded_interstitial,
                        {
                            goNextScreen()
                            logD("rewarded_Ads1 onAdDismissed")
                        },
                        {
                            goNextScreen()
                            logD("rewarded_Ads1 onAdFailedToShow")
                        },
                        {
                            logD("rewarded_Ads1 onAdShowed")
                        }
                    )
                }, {
                    goNextScreen()
                })
        } else {
            logD("RewardedAd: Not showing because API was canceled or failed.")
        }
    }

    private fun goNextScreen() {
        logD("stableApi : view is ready")
        logD("stableApi: goNextScreen")

        // This screen is popped first, so the camera screen takes its place on the back stack and
        // receives bundle with "fromApi".
        findNavController().popBackStack()
        findNavController().navigate(R.id.idCameraFragment, bundle)
    }

    override fun onResume() {
        super.onResume()

        // Open-app ads are re-enabled on return unless a request dialog is still up.
        if (!dialog.isShowing) {
            Ads.enableOpenAd = true
        }
        // A result that arrived while the app was away (navigation is ignored then) goes on to the
        // camera screen now; with no result the screen stays. The flag covers one pause only.
        if (isAppPause && bundle.containsKey("fromApi")) {
            goNextScreen()
        }
        isAppPause = false
    }
}
