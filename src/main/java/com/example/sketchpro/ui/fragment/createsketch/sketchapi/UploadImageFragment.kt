/*
 * Lets the user pick an image, turns it into a sketch through the view model, and then opens the
 * camera screen. Picking an image stores its Uri in the view model and a File copy in the
 * fragment. The generate button needs that File: it shows a blocking progress dialog and calls
 * getSketchImage. apiResponse collects two flows. A result is cached as a bitmap, its path goes to
 * the activity-scoped share view model, and after a full-screen ad the screen navigates on; a
 * failure only dismisses the dialog. The app-open ad flag is off while the picker or the dialog is
 * showing.
 */
package com.example.sketchpro.ui.fragment.createsketch.sketchapi

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.RewardedAds
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.databinding.ApiProgressDialogBinding
import com.example.sketchpro.databinding.FragmentUploadImageBinding
import com.example.sketchpro.ui.dataShareViewModel.DataShareViewModel
import com.example.sketchpro.ui.fragment.createsketch.sketchapi.api.UploadImageViewModel
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.saveBitmapToCache
import com.example.sketchpro.utils.showToast
import com.example.sketchpro.utils.toFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class UploadImageFragment : Hilt_UploadImageFragment(), AdsListener {
    /**
     * Inflated lazily once per fragment instance, so every call to onCreateView returns the same
     * view hierarchy.
     */
    private val binding by lazy { FragmentUploadImageBinding.inflate(layoutInflater) }
    /**
     * Fragment-scoped, so selectedImageUri outlives this view and onResume reads it to choose the
     * button background.
     */
    private val viewModel: UploadImageViewModel by viewModels()
    /**
     * Scoped to the activity, so the cached sketch path stored here is still readable after this
     * fragment leaves the back stack.
     */
    private val dataShareViewModel: DataShareViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, which runs before onResume, progressDialog and goNextScreen read
     * it.
     */
    lateinit var dialog: Dialog
    /**
     * Held only in the fragment, unlike the Uri; the generate button checks this field, not the
     * Uri.
     */
    private var file: File? = null
    /**
     * Registered when the fragment is constructed, as the activity-result API requires. The
     * callback receives null when the user leaves the picker without choosing.
     */
    private val openPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.selectedImageUri = uri
                binding.btnGenerate.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_gradient_bg)
                logD("UploadApi: $uri")
                // This File is what the generate button later passes to getSketchImage.
                file = uri.toFile(requireContext())
                Glide.with(requireActivity()).load(uri).into(binding.icOriginalImage)
                binding.txvPlaceholder.beGone()
                binding.icPlaceholder.beGone()
            } else {
                binding.btnGenerate.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_grey)
                showToast("You did not select an Image")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics(
            "img_to_sketch_screen",
            "img_to_sketch_screen_open"
        )
        dialog = Dialog(requireActivity())
        apiResponse()
        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.icOriginalImage.setOnClickListener {
            // Keeps an app-open ad from showing when the app returns from the picker; onResume
            // turns the flag back on unless the progress dialog is up.
            Ads.enableOpenAd = false
            openPicker.launch("image/*")
        }

        binding.btnGenerate.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.button_grey)
        binding.btnGenerate.setOnClickListener {
            firebaseAnalytics(
                "img_to_sketch_screen",
                "img_to_sketch_screen->generate_btn_clicked"
            )
            if (file != null) {
                // The dialog cannot be cancelled by the user, so repeated taps cannot start a
                // second request while one is pending.
                progressDialog()
                viewModel.getSketchImage(file!!)
            } else {
                showToast("Upload an image.")
            }
        }
    }

    private fun apiResponse() {
        // Both collectors are bound to this view's lifecycle, so a recreated view has one of each.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uploadResult.collect { result ->
                val toCachePath = saveBitmapToCache(requireActivity(), result)
                dataShareViewModel.setSketchImageApiPath(toCachePath)
                // Three of the four callbacks lead to goNextScreen, so navigation happens on each
                // of those ad outcomes. The first callback is empty.
                showFullScreenAds(requireActivity(), Ads.val_create_sketch_interstitial, this@UploadImageFragment, {}, {
                    goNextScreen()
                }, {
                    goNextScreen()
                }) {
                    goNextScreen()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A failure leaves file and the Uri untouched, so the user can tap generate again
            // without picking a new image.
            viewModel.onFailure.collect {
                showToast("Connectivity or Server issue. Please try later")
                dialog.dismiss()
            }
        }
    }

    /**
     * Each call inflates a new layout and sets it on the same Dialog, replacing the content from
     * any earlier call.
     */
    private fun progressDialog() {
        val dialogBinding =
            ApiProgressDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.apply {
            setCancelable(false)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // These listeners turn the app-open ad off for as long as the dialog is visible, however
        // it is later dismissed.
        dialog.setOnShowListener { Ads.enableOpenAd = false }
        dialog.setOnDismissListener { Ads.enableOpenAd = true }
        dialogBinding.btnCancelProgress.setOnClickListener {
            // The request is cancelled before the dialog closes, so a late result should not
            // navigate away from a screen the user has just cancelled.
            viewModel.cancelApiCall()
            showToast("Your request was canceled. You can try again later.")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Loads the rewarded ad first and shows it only once loading succeeds. A load failure, a
     * failure to show, or a dismissal all end in goNextScreen.
     */
    private fun showRewardedAd() {
        RewardedAds.loadRewardedAd(
            requireActivity(),
            getString(R.string.create_sketch_rewarded_interstitial),
            Ads.val_create_sketch_rewarded_interstitial,
            onAdLoad = {
                logD("rewarded_Ads1 ad Loaded")
                RewardedAds.showRewardedVideo(
                    requireActivity(),
                    Ads.val_create_sketch_rewarded_interstitial,
                    onAdDismiss = {
                        logD("rewarded_Ads1 onAdDismissed")
                        goNextScreen()
                    },
                    onAdFailedToShow = {
                        logD("rewarded_Ads1 onAdFailedToShow")
                        goNextScreen()
                    },
                    onAdShowed = {
                        logD("rewarded_Ads1 onAdShowed")
                    },
                )
            },
            onAdFailedToLoad = {
                logD("rewarded_Ads1 onAdFailedToLoad")
                goNextScreen()
            }
        )
    }

    fun goNextScreen() {
        dialog.dismiss()
        // Popping this screen before navigating means that pressing back on the camera screen
        // skips the upload screen.
        findNavController().popBackStack()
        findNavController().navigate(R.id.idCameraFragment)
    }

    override fun onResume() {
        super.onResume()
        // Restores the flag that the picker click turned off, but not while the progress dialog is
        // still showing.
        if (!dialog.isShowing) Ads.enableOpenAd = true
        if (viewModel.selectedImageUri != null) {
            binding.btnGenerate.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_gradient_bg)
        } else {
            binding.btnGenerate.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_grey)
        }
    }
}
