/*
 * Runs a tutorial screen that plays an animated GIF and only lets the user continue once camera,
 * audio and, on Android 9 and below, storage permissions are held. The continue button checks the
 * permissions and, if any is missing, launches a system request; the result handler either
 * continues or shows a dialog pointing to app settings. With permissions held, it shows an
 * interstitial through showFullScreenAds, and the callbacks lead to nextScreenAfterAd, which
 * replaces this screen with the camera screen after a short delay. The back icon shows the same
 * interstitial before leaving.
 */
package com.example.sketchpro.ui.fragment.tutorial

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.databinding.FragmentTutorialBinding
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.closeKeyboard
import com.example.sketchpro.utils.disableMultiClick
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TutorialFragment : Hilt_TutorialFragment(), AdsListener {
    /**
     * Inflated lazily from the fragment's layoutInflater and held by the property, so onCreateView
     * returns this same root each time it is called.
     */
    private val binding: FragmentTutorialBinding by lazy {
        FragmentTutorialBinding.inflate(layoutInflater)
    }
    private val viewModel: TutorialViewModel by viewModels()

    /**
     * Built once when the fragment is constructed; on API 30 it holds two permissions, and on API
     * 28 it holds three because WRITE_EXTERNAL_STORAGE is added.
     */
    private val requiredPermissions =
        buildList {
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.RECORD_AUDIO)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

    /**
     * Registered during property initialisation, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Only keys from requiredPermissions count; an empty result map (a cancelled request)
            // counts as not granted.
            var allPermissionsGranted = permissions.isNotEmpty()

            // Any denied key that is in requiredPermissions clears the flag, and keys outside that
            // list are ignored.
            for (entry in permissions.entries) {
                if (entry.key in requiredPermissions) {
                    if (!entry.value) { // Permission was denied
                        allPermissionsGranted = false
                    }
                }
            }

            if (allPermissionsGranted) {
                nextScreenAfterAd()
            } else {
                showPermissionExplanationDialog()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics(key = "tutorial_screen", value = "tutorial_screen_open")
        logD(message = "stableApi -> next screen call")

        // Both controls are re-enabled each time the view is created, since nextScreenAfterAd and
        // moveBackToScreen disable them before navigating.
        binding.btnTutorial.isEnabled = true
        binding.icBackTutorial.isEnabled = true
        logD("tutorialFragment: ${arguments}")

        // arguments may be null; the safe call then makes the check false, and Ads.enableOpenAd is
        // left unchanged.
        arguments.apply {
            if (this?.getBoolean("isFromGallery") == true) {
                Ads.enableOpenAd = false
            }
        }

        // Glide loads the GIF from a raw resource, and its request is tied to the host activity's
        // lifecycle.
        Glide.with(requireActivity())
            .asGif()
            .load(R.raw.tutorial_video)
            .into(binding.tutorialVideo)

        binding.btnTutorial.setOnClickListener {

            disableMultiClick(it)

            firebaseAnalytics(key = "tutorial_screen", value = "tutorial_screen->continue_btn_clicked")

            // When a permission is missing, no ad is shown here, and the launcher's result
            // callback decides the next step.
            if (!allPermissionsGranted()) {
                requestPermission()
                return@setOnClickListener
            }
            // This is reached only when every permission is already granted; the last three
            // callbacks all continue to the camera, and the first does nothing.
            requireActivity().showFullScreenAds(
                Ads.val_inner_interstitial,
                this,
                {},
                { nextScreenAfterAd() },
                { nextScreenAfterAd() },
                { nextScreenAfterAd() },
            )
        }

        // The icon is hidden for buyers, but its click listener below is still attached.
        if (isAlreadyPurchased(requireActivity())) {
            binding.icPremium.beGone()
        }

        binding.icPremium.setOnClickListener {
            findNavController().navigate(R.id.idPremiumFragment)
        }

        binding.icBackTutorial.setOnClickListener {
            requireActivity().showFullScreenAds(
                Ads.val_inner_interstitial,
                this,
                {},
                { moveBackToScreen() },
                { moveBackToScreen() },
                { moveBackToScreen() },
            )
        }
    }

    private fun requestPermission() {
        activityResultLauncher.launch(requiredPermissions)
    }

    /**
     * Returns false at the first permission that is not granted; the analytics event is sent once
     * for each permission checked, so it fires three times when three permissions are all granted.
     */
    private fun allPermissionsGranted(): Boolean {
        requiredPermissions.forEach {
            firebaseAnalytics(
                "permission_granted",
                "permission_type=camera_and_record_audio",
            )
            if (ContextCompat.checkSelfPermission(requireContext(), it) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The dialog cannot be cancelled by back or by an outside tap, so the user must pick settings
     * or cancel.
     */
    private fun showPermissionExplanationDialog() {
        logD(message = "PermissionDialog: called")
        // Nothing is shown when the fragment has no activity or is no longer added.
        this.activity?.let { act ->
            isFragmentVisible {
                AlertDialog.Builder(act)
                    .setTitle("Permissions Required")
                    .setCancelable(false)
                    .setMessage(
                        "We need these permissions to use the camera and record audio. Please allow them in settings.",
                    )
                    .setPositiveButton("Go to Settings") { _, _ ->
                        openAppSettings()
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        if (isAdded && !isDetached) {
                            findNavController().popBackStack() // Safe Navigation Action
                        } else {
                            dialog.dismiss() // Just close the dialog if it's not safe to navigate
                        }
                    }
                    .show()
            }
        }
    }

    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            // A "package" URI carrying this app's package name opens the app's own details page in
            // system settings.
            it.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(it)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            closeKeyboard(act)
        }
        // Set to true on every resume, whatever was set in onViewCreated.
        Ads.enableOpenAd = true
    }

    /**
     * Runs doWork only while the fragment is added and not detached, which is the same guard the
     * delayed navigations use.
     */
    private fun isFragmentVisible(doWork: () -> Unit) {
        if (isAdded && !isDetached) {
            doWork()
        }
    }

    private fun nextScreenAfterAd() {
        // Disabled at once so further taps are ignored during the 150 ms delay.
        binding.btnTutorial.isEnabled = false
        // After 150 ms, if the fragment is still attached, this tutorial is popped and the camera
        // destination is opened with the same arguments, so going back from the camera skips the
        // tutorial.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {
                findNavController().popBackStack() // Go back to previous destination
                findNavController().navigate(
                    R.id.idCameraFragment,
                    arguments,
                ) // Navigate to camera screen
            }
        }, 150)
    }

    private fun moveBackToScreen() {
        binding.icBackTutorial.isEnabled = false
        // Uses the same 150 ms delay and attached-only guard as nextScreenAfterAd, but only pops
        // back.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {
                findNavController().popBackStack() // Go back to previous destination
            }
        }, 150)
    }
}
