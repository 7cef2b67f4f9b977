/*
 * Builds the home screen: a list of drawing categories with favorites, plus entry cards that lead
 * to the tutorial, coloring, AI sketch, upload, premium and view-all screens. The shared `bundle`
 * carries navigation arguments. The gallery picker, child image clicks and "see all" all write
 * into it, and `goToNextScreen` or the view-all navigation then reads it. Coloring and image
 * clicks go through `showInterstitialAd`, and every ad outcome except the show event continues to
 * `goToNextScreen`. Favorites flow from the view model into `currentFavImages` and the parent
 * adapter, and the child adapter's static callbacks read that list to decide whether a tap adds or
 * removes a favorite. `populateRcv` must run before the favorites collector and the favorite
 * callback, because both use the lateinit `categoriesParentAdapter`.
 */
package com.example.sketchpro.ui.fragment.drawing

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.AdsBanners
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.loadFullScreenAds
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.databinding.AiSelectDialogBinding
import com.example.sketchpro.databinding.FragmentDrawingBinding
import com.example.sketchpro.ui.fragment.drawing.adapter.CategoriesChildAdapter
import com.example.sketchpro.ui.fragment.drawing.adapter.CategoriesParentAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.preloadAllCategories
import com.example.sketchpro.utils.childAdapterImages
import com.example.sketchpro.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DrawingFragment : Hilt_DrawingFragment(),AdsListener {
    /**
     * The lazy binding is created once per fragment instance, so every call to onCreateView
     * returns the same view tree, even after the view has been destroyed and recreated.
     */
    private val binding by lazy { FragmentDrawingBinding.inflate(layoutInflater) }
    private val viewModel: DrawingViewModel by viewModels()
    private val recycler by lazy { binding.rvCategoriesOuter }

    /**
     * Created in onViewCreated from the host activity and reused by every aiSelectDialog call,
     * which replaces its content each time.
     */
    private lateinit var dialog: Dialog
    lateinit var categoriesParentAdapter: CategoriesParentAdapter

    companion object{
        /**
         * Static, so it outlives any single fragment. aiSelectDialog calls it with true once the
         * dialog is showing and with false when the dialog is dismissed.
         */
        var blurCallBack : ((Boolean) -> Unit)? = null

    }
    /**
     * Assigned from each emission of allFavImages. The favorite toggle reads it, so a value must
     * exist before that callback runs.
     */
    lateinit var currentFavImages: List<Uri>
    /**
     * Keys build up across actions rather than being cleared. For example, after a "see all" tap,
     * assetFolder is still present when an image click later navigates to the tutorial with this
     * same bundle.
     */
    val bundle: Bundle = Bundle()
    /**
     * GetContent returns null when the user leaves the picker without choosing anything, which
     * leads to the toast branch.
     */
    private val openPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                firebaseAnalytics(
                    "image_selected",
                    "source=gallery",
                )
                bundle.apply {
                    putString("drawingImage", uri.toString())
                    putBoolean("isFromGallery", true)
                }
                // Gallery picks go straight to the tutorial without the interstitial that image
                // clicks show.
                goToNextScreen("tutorial")
            } else {
                showToast("You did not select an Image")
            }

        }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics(
            "home_screen",
            "home_screen_open",
        )

        // Ad loading is skipped if the fragment is no longer attached to its activity.
        if (isAdded && !isDetached) {
            binding.run {
                AdsBanners.loadCollapsibleBanner(requireActivity(), adCollapsible, Ads.val_home_screen_collapsible_banner,getString(R.string.home_screen_collapsible_banner),adSpace,"top")
                // inner inter

                loadFullScreenAds(
                    requireActivity(),
                    Ads.val_inner_interstitial,
                    getString(R.string.inner_interstitial)
                )


// one video native
                showNativeAdsOneVideo(
                    requireActivity(),
                    binding.drawingNativeLayout.nativeAdsFrame,
                    binding.drawingNativeLayout.adsText,
                    Ads.val_home_screen_native,
                    requireActivity().getString(R.string.home_screen_native),
                    R.layout.native_ads_video_medium
                )
            }
        }
            // All setup below runs only while an activity is attached, and the same activity is
            // passed to each helper.
            activity?.let { safeActivity ->
                dialog = Dialog(safeActivity)

                // populateRcv must come before the collector below, which calls updateFavorites on
                // the adapter it creates.
                requestNotificationPermission(safeActivity)
                populateRcv(safeActivity)
                childAdapterCompanionCallbacks(safeActivity)

                binding.apply {
                    coloringContainer.isEnabled = true
                    // hide premium icon
                    if(isAlreadyPurchased(requireContext())){
                        toolBarDrawing.icPremiumToolBar.beGone()
                    }
                    toolBarDrawing.icPremiumToolBar.setOnClickListener {
                        findNavController().navigate(R.id.idPremiumFragment)
                    }

                    generateImageContainer.setOnClickListener {
                        firebaseAnalytics(
                            "home_screen",
                            "home_screen->imageApiCard_clicked"
                        )
                        aiSelectDialog(safeActivity)
                    }
                    uploadImageContainer.setOnClickListener {
                        firebaseAnalytics(
                            "home_screen",
                            "home_screen->uploadImage_clicked"
                        )
                        // Suppresses the open-app ad while the external picker is in front.
                        // onResume turns it back on when the user returns.
                        Ads.enableOpenAd = false
                        openPicker.launch("image/*")
                    }
                    coloringContainer.setOnClickListener {
                        firebaseAnalytics(
                            "home_screen",
                            "home_screen->coloring_clicked"
                        )
                        showInterstitialAd(safeActivity, "coloring")
                    }
                    // The collector is tied to the view lifecycle, so it stops in onDestroyView.
                    // Each emission maps entities to their URIs and pushes the list to the parent
                    // adapter.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.allFavImages.collect { favImages ->
                            currentFavImages = favImages.map { it.imagesUri }.toMutableList()
                            categoriesParentAdapter.updateFavorites(currentFavImages)

                        }
                    }


                }

            }
        }

    /**
     * The callbacks are stored in the child adapter's companion, so they are reassigned each time
     * the view is created and capture the latest activity.
     */
    private fun childAdapterCompanionCallbacks(safeActivity: Activity) {
        // Toggles the favorite: a URI already in currentFavImages is deleted, otherwise a new
        // entity is inserted with empty label and folder fields. The list itself refreshes only
        // when the flow emits again.
        CategoriesChildAdapter.itemClickFav = { position, uri ->
            categoriesParentAdapter.notifyItemChanged(position)
            if (currentFavImages.contains(uri)) {
                viewModel.deleteFav(uri)
            } else {
                viewModel.addingFavImage(
                    SketchEntity(
                        imagesUri = uri,
                        label = "",
                        folderName = "",
                        localizeFolderName = "",
                        isFav = true
                    )
                )

            }

        }

        // The drawable is kept both in the shared childAdapterImages and as a string in the
        // bundle, with isFromGallery set to false so the tutorial can tell it apart from a gallery
        // pick.
        CategoriesChildAdapter.itemClick = { position, drawable ->
            firebaseAnalytics(
                "home_screen",
                "home_screen->image_clicked"
            )
            childAdapterImages = drawable
            bundle.apply {
                putString("drawingImage", drawable.toString())
                putBoolean("isFromGallery", false)
            }
            showInterstitialAd(safeActivity, "tutorial")
        }
    }

    // ------------------------------------ dialog ---------------------------------//

    private fun aiSelectDialog(safeActivity: Activity) {
        // A fresh layout is inflated for each open, so click listeners from earlier opens are not
        // carried over.
        val dialogBinding: AiSelectDialogBinding =
            AiSelectDialogBinding.inflate(LayoutInflater.from(safeActivity))

        dialog.apply {
            setCancelable(true)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogBinding.apply {
            cardPrompt.setOnClickListener {
                dialog.dismiss()
                findNavController().navigate(R.id.idCreateSketchFragment)
            }
            cardSketch.setOnClickListener {
                dialog.dismiss()
                findNavController().navigate(R.id.idUploadImageFragment)
            }
        }
        dialog.show()
        // The blur is applied only if show() actually displayed the dialog.
        if (dialog.isShowing) {
            blurCallBack?.invoke(true)
        }
        // Fires on every dismissal, including the card taps above, so the blur is always removed
        // before navigating.
        dialog.setOnDismissListener {
            blurCallBack?.invoke(false)
        }
    }


    // rcv populate
    private fun populateRcv(safeActivity: Activity) {
        // The "see all" lambda writes both folder names into the shared bundle and then navigates
        // with it.
        categoriesParentAdapter = CategoriesParentAdapter(safeActivity) { assetFolderName, localizeFolderName ->
            firebaseAnalytics(
                "home_screen",
                "home_screen->see_all_clicked"
            )
            bundle.apply {
                putString("assetFolder", assetFolderName)
                putString("localizeFolder", localizeFolderName)
            }
            findNavController().navigate(R.id.idViewAllFragment, bundle)
        }
        // The list order sets the order of the categories passed to preloadAllCategories.
        val folderOrder = listOf(
            "Anatomy", "", "Objects", "People", "Cute",
            "Animal", "Anime", "Food", "Nature", "Aesthetic",
            "Cars", "Architecture", "For Kids"
        )
        val categoriesList = preloadAllCategories(safeActivity, folderOrder)
        recycler.adapter = categoriesParentAdapter
        // The recycler's own size is declared as not changing with its content, which lets
        // submitList updates skip relayout of the container.
        recycler.setHasFixedSize(true)
        categoriesParentAdapter.submitList(categoriesList)
    }

    /**
     * Disabling the coloring card blocks repeat taps during the delay. Only onViewCreated enables
     * it again, when the view is next created.
     */
    private fun goToNextScreen(nextScreen: String) {
        binding.coloringContainer.isEnabled = false

        // After the 150 ms delay, the isAdded check stops navigation if the user has left the
        // screen in the meantime. A nextScreen value other than the two below does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {

                when (nextScreen) {
                    "tutorial" -> {
                        findNavController().navigate(R.id.idTutorialFragment, bundle)
                    }

                    "coloring" -> {
                        findNavController().navigate(R.id.idColoringCategoriesFragment)
                    }
                }
            }
        }, 150)
    }

    /**
     * Navigation happens whether the ad is dismissed, unavailable or not yet loaded. Only the show
     * event itself has no follow-up.
     */
    private fun showInterstitialAd(
        safeActivity: Activity,
        gotoNextScreen: String
    ) {
        showFullScreenAds(
            safeActivity,
            Ads.val_inner_interstitial,
            this,
            fullScreenAdShow = {

            },
            adDismiss = {
                goToNextScreen(gotoNextScreen)
            },
            adNotAvailable = {
                goToNextScreen(gotoNextScreen)
            },
            adNotLoadYet = {
                goToNextScreen(gotoNextScreen)
            })

    }

    /**
     * These listener overrides only forward to the interface defaults.
     */
    override fun adLoaded() {
        super.adLoaded()

    }

    override fun adFailed() {
        super.adFailed()

    }

    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
    }

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                showToast("Notification permission granted.")
            } else {
                showToast("Notification permission denied.")
            }
        }
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestNotificationPermission(safeActivity: Activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions just log.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // Check if the permission is already granted
                ContextCompat.checkSelfPermission(
                    safeActivity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                }

                // Request the permission
                else -> {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            logD("Notification permission not needed on this version.")
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-enables the open-app ad after the gallery picker disabled it.
        Ads.enableOpenAd = true

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the collapsible banner loaded in onViewCreated, which would otherwise keep a
        // reference to the destroyed view.
        AdsBanners.destroyCollapsibleAd()
    }

}
