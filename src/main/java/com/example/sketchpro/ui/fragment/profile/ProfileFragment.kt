/*
 * Shows the profile screen: a list of uploaded images fed by a ViewModel flow, a three-icon
 * carousel whose middle slot shows a live count, and rows that open dialogs, sharing, or the
 * premium and language screens. Picking an image goes through the system document picker. The
 * result is saved through the ViewModel and then reappears through the upload flow collected in
 * onViewCreated. Each emission of that flow shows either the list or the empty upload container,
 * then re-anchors the next section with a ConstraintSet. onResume draws the carousel and starts a
 * 5-second main-thread rotation that onPause stops, and each rotation swaps which ViewModel flow
 * feeds the middle count.
 */
package com.example.sketchpro.ui.fragment.profile

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.databinding.FragmentProfileBinding
import com.example.sketchpro.ui.fragment.profile.adapter.UploadImagesAdapter
import com.example.sketchpro.ui.helper.ProfileAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.exitDialog
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.privacyPolicy
import com.example.sketchpro.utils.rateUsDialog
import com.example.sketchpro.utils.shareApp
import com.example.sketchpro.utils.showImagePreview
import com.example.sketchpro.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(), AdsListener {
    /**
     * Inflated once per fragment instance and kept, so onCreateView returns the same root each
     * time the view is recreated.
     */
    private val binding by lazy {
        FragmentProfileBinding.inflate(layoutInflater)
    }
    private lateinit var uploadAdapter: UploadImagesAdapter
    private val viewModel by viewModels<ProfileViewModel>()
    private val recyclerView by lazy {
        binding.rvUploadImages
    }
    val bundle = Bundle()
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state. A null Uri means the picker was cancelled,
     * and an SVG is rejected by MIME type before anything is stored. The read permission is made
     * persistable so the saved Uri string can still be opened after the picker's temporary grant
     * ends.
     */
    private val openPicker: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            val contentResolver = requireContext().contentResolver
            val mimeType = contentResolver.getType(it)

            if (mimeType == "image/svg+xml") {
                showToast("SVG images are not supported. Please select a different format.")
                return@let
            }

            logD("viewAllProfile: $uri")
            viewModel.insertUpload(uri.toString())
            contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
            ?: showToast("You did not select an Image")


    }
    /**
     * Carousel order; the middle slot's label comes from imageLabels at the same index, so the two
     * lists must keep the same length and order.
     */
    private val images by lazy {
        listOf(R.drawable.ic_fav_profile, R.drawable.ic_drawings_profile, R.drawable.ic_time_profile)
    }
    /**
     * Bound to the main looper so the rotation callback can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    /**
     * Carousel offset, kept in the range 0 until images.size by the modulo in the runnable, and
     * preserved across pause and resume.
     */
    private var currentPosition = 0
    // The collector of the count shown under the middle image; each rotation replaces it.
    private var countJob: Job? = null
    private lateinit var imageLabels: List<String>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("profile_screen", "profile_screen_open")
        imageLabels = listOf(
            getString(R.string.favourite_profile),
            getString(R.string.drawings_profile),
            getString(R.string.spent_time_profile)
        )
        // moveToLanguage disables this row to stop repeat taps, and it is enabled again here when
        // the view is set up.
        binding.languageContainer.isEnabled = true

            binding.txvViewAllProfile.setOnClickListener {
                firebaseAnalytics("profile_screen", "profile_screen->view_all_clicked")
                findNavController().navigate(R.id.idViewAllProfileFragment)
            }
        // The first lambda handles the upload tile and the second previews a tapped entity. Both
        // clear the open-ad flag before leaving the screen, and onResume sets it back.
        uploadAdapter = UploadImagesAdapter(
            ProfileAdapter.PROFILE_ADAPTER,
            { isSmall->
                //fetch Images
                firebaseAnalytics("profile_screen", "profile_screen->upload_clicked")
                Ads.enableOpenAd = false
                openPicker.launch(arrayOf("image/*"))
            },
            {
                firebaseAnalytics("profile_screen", "profile_screen->uploaded_img__item_clicked")
                Ads.enableOpenAd = false
                logD("PreviewImage: entity-> $it")
                showImagePreview(it, requireContext())
            }
        )
        recyclerView.adapter = uploadAdapter
        // Collected in the view lifecycle scope so the collector stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllUploadImages().collect { imageList ->
                logD("imageListProfile: $imageList")
                val newList = if (imageList.isNotEmpty()) {
                    logD("imageListProfile: if")
                    binding.rvUploadImages.beVisible()
                    binding.txvViewAllProfile.beVisible()
                    binding.uploadObjectContainer.beGone()

                    // An extra entity is always placed before the stored uploads, so three uploads
                    // give the adapter four items.
                    listOf(UploadImageEntity(uri = "")) + imageList
                } else {
                    logD("imageListProfile: else")
                    binding.uploadObjectContainer.beVisible()
                    binding.rvUploadImages.beGone()
                    binding.txvViewAllProfile.beGone()
                    // With no stored uploads the adapter still receives that single leading
                    // entity, so its list is never empty.
                    listOf(UploadImageEntity(uri = ""))

                }
                uploadAdapter.submitList(newList)
                // Must run after the visibility changes above, because it reads the upload
                // container's visibility to choose the anchor.
                updateConstraintsBasedOnVisibility()
            }
        }
        if (isAlreadyPurchased(requireActivity())) {
            binding.toolBarProfile.icPremiumToolBar.beGone()
        }
        binding.toolBarProfile.icPremiumToolBar.setOnClickListener {
            findNavController().navigate(R.id.idPremiumFragment)
        }
        // Any of the three ad callbacks leads to the language screen, while the try-again action
        // does nothing.
        binding.languageContainer.setOnClickListener {
            requireActivity().showFullScreenAds(
                Ads.val_inner_interstitial, this,
                tryAgainAction = {},
                dismissedFullScreenContent = {
                    moveToLanguage()
                }, showFullScreenContent = {
                    moveToLanguage()
                },
                dismissedFullScreenLoadedAd = {
                    moveToLanguage()
                }
            )
        }
        binding.rateUsContainer.setOnClickListener {
            requireActivity().rateUsDialog()
        }
        binding.shareContainer.setOnClickListener {
            requireActivity().shareApp()
        }
        binding.privacyContainer.setOnClickListener {
            requireActivity().privacyPolicy()
        }
        binding.exitContainer.setOnClickListener {
            firebaseAnalytics("profile_screen", "profile_screen->exit_clicked")
            requireActivity().exitDialog()
        }
        binding.uploadObjectContainer.setOnClickListener {
            Ads.enableOpenAd = false
            openPicker.launch(arrayOf("image/*"))
        }

    }
    /**
     * Guards delayed work so nothing runs once the fragment is no longer added or has been
     * detached.
     */
    private fun isFragmentVisible(doWork: () -> Unit) {
        if (isAdded && !isDetached) {
            doWork()
        }
    }


       /**
        * Places txvMoreAction directly under whichever is showing, the upload list or the
        * empty-state upload container. The LayoutTransition animates the move.
        */
       internal fun updateConstraintsBasedOnVisibility() {
           val constraintLayout: ConstraintLayout = binding.innerConstraint
           val constraintSet = ConstraintSet()
           constraintSet.clone(constraintLayout)

           if (binding.uploadObjectContainer.visibility == View.GONE) {
               constraintSet.connect(R.id.txvMoreAction, ConstraintSet.TOP, R.id.rvUploadImages, ConstraintSet.BOTTOM)
           } else {
               constraintSet.connect(R.id.txvMoreAction, ConstraintSet.TOP, R.id.uploadObjectContainer, ConstraintSet.BOTTOM)
           }
           constraintLayout.layoutTransition = LayoutTransition()
           constraintSet.applyTo(constraintLayout)
       }

    /**
     * With currentPosition 0 the slots show icons 0, 1 and 2 with the drawings label in the
     * middle. After one tick, position 1 gives icons 1, 2 and 0 with the spent-time label. The two
     * side images are grayscaled, and the middle one stays in color.
     */
    private fun updateImages() {
        binding.Image1.setImageResource(images[currentPosition % images.size])
        binding.Image2.setImageResource(images[(currentPosition + 1) % images.size])
        binding.Image3.setImageResource(images[(currentPosition + 2) % images.size])
        applyGrayscale(binding.Image1)
        applyGrayscale(binding.Image3)
        binding.txvImage2Heading.text = imageLabels[(currentPosition + 1) % images.size]
        // Only one collector may write the count; otherwise an older flow could overwrite the
        // value from the newly chosen one.
        countJob?.cancel()
        // The heading just set is matched against the same string resources used to build
        // imageLabels, which picks the count source.
        when (binding.txvImage2Heading.text) {
            getString(R.string.favourite_profile) -> {
                        countJob = viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.getAllFavImages().collect {
                                binding.txvImage2Count.text = it.size.toString()
                            }
                        }
            }
            getString(R.string.drawings_profile) -> {

                        countJob = viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.getDrawingCount().collect {
                                binding.txvImage2Count.text = it.toString()
                            }
                        }
            }
            getString(R.string.spent_time_profile) -> {
                        countJob = viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.getTimeSpent().collect {
                                logD("TimeTracking: profileTotal-> $it")
                                // The value is treated as milliseconds. For example, 3,725,000
                                // becomes 3725 seconds, giving 1h, 125 / 60 = 2m and 3725 % 60 =
                                // 5s, shown as "1h 2m 5s".
                                val totalHours = it / 1000 / 3600
                                val totalMinutes = (it / 1000 % 3600) / 60
                                val totalSeconds = (it / 1000) % 60

                                val formattedProfile = "${totalHours}h ${totalMinutes}m ${totalSeconds}s"
                                logD("TimeTracking: formattedProfile-> $formattedProfile")
                                binding.txvImage2Count.text = formattedProfile
                            }
                        }
            }

            else -> {
                binding.txvImage2Count.text = ""
            }
        }
    }

    private fun applyGrayscale(imageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)  // 0 means grayscale, 1 means full color
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Any earlier runnable is removed first so repeated onResume calls never leave two loops
     * rotating at double speed. The runnable reposts itself every 5000 ms until cancelHandler
     * removes it.
     */
    private fun startImageShiftingWithAnimation() {
        cancelHandler()
        runnable = object : Runnable {
            override fun run() {
                currentPosition = (currentPosition + 1) % images.size
                updateImages()
                handler.postDelayed(this, 5000)
            }
        }
        handler.postDelayed(runnable!!, 5000)
    }

    private fun cancelHandler() {
        runnable?.let {
            handler.removeCallbacks(it)
        }
        runnable = null
    }

    override fun onResume() {
        super.onResume()
        // Drawn immediately so the carousel and count are filled before the first 5-second tick.
        updateImages()
        startImageShiftingWithAnimation()
        Ads.enableOpenAd = true
    }

    override fun onPause() {
        super.onPause()
        // Stops the rotation while the screen is hidden. currentPosition is kept, so rotation
        // resumes where it left off.
        cancelHandler()
    }

    /**
     * These listener overrides only defer to the interface's default behavior.
     */
    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
    }

    override fun adFailed() {
        super.adFailed()
    }

    override fun adLoaded() {
        super.adLoaded()
    }
    /**
     * Disables the row first so further taps are ignored, then waits 150 ms and navigates only if
     * the fragment is still attached.
     */
    private fun moveToLanguage() {
        binding.languageContainer.isEnabled = false

        Handler(Looper.getMainLooper())
            .postDelayed({
                isFragmentVisible {
                    findNavController().navigate(R.id.idLanguageFragment)
                }
            }, 150)
    }
}
