/*
 * Runs the colouring screen: it parses an SVG asset named in the fragment arguments into
 * CustomSVGView, lets the user pick colours from a snapping horizontal carousel, and saves or
 * shares the coloured picture. Colour choices reach the canvas only by invoking the companion's
 * selectColorCallBack, which the carousel snap listener, the eraser and paint toggles and the
 * palette dialog all call. The Done path runs from an interstitial to the shared save dialog, then
 * a storage permission check, a second interstitial and a gallery write, and ends by navigating to
 * the drawing screen. The binding is created once per fragment instance, so a recreated view
 * reuses the same RecyclerView, and onDestroyView must detach what onViewCreated attaches again.
 */
package com.example.sketchpro.ui.fragment.coloring

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.AdsBanners
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.databinding.ColorPalettesDialogBinding
import com.example.sketchpro.databinding.FragmentColoringBinding
import com.example.sketchpro.databinding.SaveImageDialogBinding
import com.example.sketchpro.ui.fragment.coloring.adapter.PaletteAdapter
import com.example.sketchpro.ui.fragment.coloring.adapter.PickColorAdapter
import com.example.sketchpro.ui.fragment.coloring.helper.CarouselLayoutManager
import com.example.sketchpro.ui.fragment.coloring.helper.CustomSVGView
import com.example.sketchpro.ui.fragment.coloring.helper.SVGPathParser
import com.example.sketchpro.ui.helper.Constants
import com.example.sketchpro.utils.disableMultiClick
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.saveBitmapToCacheAndGetUri
import com.example.sketchpro.utils.showToast
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream

/**
 * Colouring screen fragment with Hilt injection; it also passes itself as the AdsListener to both
 * full-screen ad calls.
 */
@AndroidEntryPoint(Fragment::class)
class ColoringFragment : Hilt_ColoringFragment(), AdsListener {

    /**
     * Inflated on first access and then kept for the fragment instance, so onCreateView returns
     * the same root view each time the view is recreated.
     */
    private val binding by lazy { FragmentColoringBinding.inflate(layoutInflater) }

    /**
     * The single save dialog, created in onViewCreated and refilled with a new content view on
     * each saveImageDialog call; the gallery save dismisses it.
     */
    private lateinit var dialog: Dialog
    private lateinit var customSVGView: CustomSVGView

    private lateinit var pickColorAdapter: PickColorAdapter
    private lateinit var vibrator: Vibrator
    /**
     * Adapter positions are read modulo colorList.size, so a start near the middle of the Int
     * range leaves room to step both ways. Int.MAX_VALUE / 2 is 1073741823; with a 10-colour
     * palette that maps to index 3. It changes only when a snap settles.
     */
    private var currentPosition = Int.MAX_VALUE / 2 // Start in the middle
    lateinit var carouselLayoutManager: CarouselLayoutManager
    private lateinit var snapHelper: LinearSnapHelper

    private val recyclerView: RecyclerView by lazy { binding.rvColoring }

    private lateinit var colorList: List<Int>

    /**
     * Set only when a carousel snap settles, so it stays 0 until the user first scrolls.
     */
    private var selectedColor = 0
    /**
     * The colour the paint button restores after erasing; it is set only at start-up and when a
     * snap settles.
     */
    private var beforeEraseColor = 0

    /**
     * On API 29 and later the array is empty, so allPermissionsGranted returns true at once and
     * the permission request is never reached.
     */
    private val requiredPermissions = if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) // Only for API <= 28
    } else {
        arrayOf() // No permissions required for API 29+
    }

    /**
     * Ignores the given inflater and container and returns the lazily inflated root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Wires the screen in order: analytics, SVG loading and the Done button, then the carousel
     * adapter, layout manager, snapping and colour listener, and finally the tool buttons,
     * progress listener and banner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics("coloring_screen", "coloring_screen_open")
        firebaseAnalytics("drawing_started", "start")

        dialog = Dialog(requireActivity())

        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        binding.apply {

            icColoringDone.isEnabled = true

            customSVGView = ColoringImage

            // If the argument is missing, the file is never read and the Done button gets no
            // listener; a name with no matching asset makes the asset read throw instead.
            val colorImageName = arguments?.getString("colorImageName")
            val assetSVG = colorImageName?.let { loadSVGFromAssets(it) }
            val paths = assetSVG?.let { SVGPathParser().parseSVGToPathAttributes(it) }
            if (paths != null){
                customSVGView.setPaths(paths)

                // Call this method when the user clicks the "Done" button
                icColoringDone.setOnClickListener {
                    firebaseAnalytics("coloring_screen", "coloring_screen->done_btn_clicked")
                    // Show full screen ads before saving
                    if (customSVGView.hasColorsAdded()) {
                        showFullScreenAds(requireActivity(), Ads.val_inner_interstitial, listener = this@ColoringFragment,
                            fullScreenAdShow = {
                                logD("fullscreen_ads fullScreenAdShow")
                            },
                            adDismiss = { saveImageDialog() },
                            adNotAvailable = { saveImageDialog() },
                            adNotLoadYet = { saveImageDialog() }
                        )
                    } else {
                        showToast("Please add colors before saving. ")
                    }
                }
            }

        }

        // Starts with the first palette; index 4 is used as the centred colour here and on palette
        // change, so each palette needs at least five colours.
        colorList = Constants.allPaletteList[0]

        pickColorAdapter = PickColorAdapter(colorList)
        recyclerView.adapter = pickColorAdapter

        // Set up the CarouselLayoutManager
        carouselLayoutManager = CarouselLayoutManager(requireActivity())

        // Add ViewTreeObserver to wait for layout to be ready
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on the first layout pass, when the RecyclerView has a width and at least one
            // child. Example: width 1080 and child width 200 give offset 540 - 100 = 440, so item
            // 4's left edge sits at 440 and the item is centred.
            override fun onGlobalLayout() {
                // Remove the observer to avoid multiple calls
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Calculate the screen width and add item decorations; a recreated view reuses
                // this list, which keeps the decoration it already has.
                val screenWidth = recyclerView.width
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(CenterItemDecoration(screenWidth))
                }

                val offset = recyclerView.width / 2 - recyclerView.getChildAt(0).width / 2

                carouselLayoutManager.scrollToPositionWithOffset(4, offset)
            }
        })

        // Set after the layout listener is registered, so the listener sees children placed by
        // this manager.
        recyclerView.layoutManager = carouselLayoutManager
        // Attach SnapHelper to RecyclerView for snapping effect
        snapHelper = LinearSnapHelper()

        // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, so this
        // check skips attaching when one is still set.
        if (recyclerView.onFlingListener == null) {
            snapHelper.attachToRecyclerView(recyclerView)
        }

        // Set the initial selected color to the center item's color
        Constants.setSelectedColor(colorList[4])
        beforeEraseColor = colorList[4]

        // Scroll listener to update the selected color based on snapped item
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Acts only once scrolling is idle, and the vibration fires on every idle state even
            // when no snap view is found.
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Check if scrolling has stopped (snapping has finished)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Get the current snapped position
                    val centerView = snapHelper.findSnapView(carouselLayoutManager)
                    if (centerView != null) {
                        // Get the position of the snapped item
                        currentPosition = rv.getChildAdapterPosition(centerView)

                        // Bound the position to avoid index out of bounds errors
                        val boundedPosition = currentPosition % colorList.size
                        // Example: snapped adapter position 13 with a 10-colour palette gives
                        // index 3.
                        selectedColor = colorList[boundedPosition]
                        beforeEraseColor = selectedColor

                        //Call callback here
                        selectColorCallBack?.invoke(selectedColor)
                        // Snapping to a colour while erasing switches the tools back to paint mode
                        // so the icons match the colour just sent.
                        if (binding.icEraser.isSelected) {
                            binding.icPaint.isSelected = true
                            binding.icEraser.isSelected = false
                            fadeAnimation(binding.icPaint, binding.icEraser)
                        }
                    }
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }
        })

        binding.apply {
            // Move forward using the center item's position and size
            moveForward.setOnClickListener {
                // Scrolls by one item; the snap listener above then picks the centred item's colour.
                binding.rvColoring.smoothScrollBy(binding.rvColoring.getChildAt(0).width, 0)
                }

            // Move backward using the center item's position and size
            moveBackward.setOnClickListener {
                binding.rvColoring.smoothScrollBy(-binding.rvColoring.getChildAt(0).width, 0)
                }

            // Back arrow
            icBackPressColor.setOnClickListener {
                // Leaves the screen without saving; the drawing is not kept.
                findNavController().popBackStack()
            }

            // Set the default selected color to paint
            icPaint.isSelected = true

            // Eraser icon
            icEraser.setOnClickListener {
                // Sends white to the canvas and leaves beforeEraseColor unchanged, so the paint
                // button can restore the previous colour.
                if (!icEraser.isSelected) {
                    firebaseAnalytics("tool_used", "tool=eraser")
                    selectColorCallBack?.invoke(Color.WHITE)
                    icEraser.isSelected = true
                    icPaint.isSelected = false
                    fadeAnimation(icEraser, icPaint)
                }
            }

            // Paint icon
            icPaint.setOnClickListener {
                if (!icPaint.isSelected) {
                    // Resends the stored colour, because the canvas was last given white by the
                    // eraser.
                    selectColorCallBack?.invoke(beforeEraseColor)
                    icPaint.isSelected = true
                    icEraser.isSelected = false
                    fadeAnimation(icPaint, icEraser)
                }
            }

            // Color palettes
            colorPalettes.setOnClickListener {
                colorPalettesDialog()
            }

            // Reset icon
            icReset.setOnClickListener {
                firebaseAnalytics("canvas_cleared", "canvas_cleared=true")
                customSVGView.resetImage()
            }

            // Undo icon
            icUndo.setOnClickListener {
                firebaseAnalytics("undo_action", "undo=true")
                customSVGView.undo()
            }

            // Redo icon
            icRedo.setOnClickListener {
                firebaseAnalytics("redo_action", "redo=true")
                customSVGView.redo()
            }

            // Mirrors the canvas's progress value in the label and bar; the completion event is
            // logged every time exactly 100 is reported.
            customSVGView.setOnProgressUpdateListener { progress ->
                progressPercentage.text = "$progress%"
                progressColoring.progress = progress
                if (progress == 100){
                    firebaseAnalytics("drawing_completed", "drawing_completed=true")
                }
            }

            // Loads the banner only while the fragment is still attached, since it uses
            // requireActivity().
            if (isAdded && !isDetached) {
                AdsBanners.loadCollapsibleBanner(requireActivity(), adCollapsible, Ads.val_coloring_screen_collapsible_banner, getString(R.string.coloring_screen_collapsible_banner), adSpace)
            }

        }
    }

    /**
     * Reads the whole asset as UTF-8 text; use closes the reader even if reading fails, and a
     * missing asset throws IOException.
     */
    private fun loadSVGFromAssets(fileName: String): String {
        return requireActivity().assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. Only entries named in requiredPermissions count; any
     * denial of one opens the explanation dialog.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var allPermissionsGranted = true
        permissions.entries.forEach {
            val permissionName = it.key
            val isGranted = it.value
            if (requiredPermissions.contains(permissionName) && !isGranted) {
                allPermissionsGranted = false
            }
        }
        if (allPermissionsGranted) {
            // All Permissions are granted. You can now proceed to save your image.
            showToast( "Permission Granted. Now you can save your image")
        }
        if (!allPermissionsGranted) {
            showPermissionExplanationDialog()
        }
    }

    /**
     * Inside apply the Activity is the dialog's context; the dialog is built only while the
     * fragment is attached and cannot be dismissed by back or an outside touch.
     */
    private fun showPermissionExplanationDialog() {
        logD(message = "PermissionDialog: called")
        activity?.apply {
            isFragmentVisible {
                AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("We need these permissions to use the storage to save image. Please allow them in settings.")
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .setPositiveButton("Go to Settings") { _, _ ->
                        openAppSettings()
                    }
                    .show()
            }
        }
    }

    /**
     * Asks for everything in requiredPermissions; the result arrives in activityResultLauncher's
     * callback.
     */
    private fun requestPermission(){
        activityResultLauncher.launch(requiredPermissions)
    }

    /**
     * Returns true for an empty array; the analytics event is sent for each permission checked,
     * before its result is known.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in requiredPermissions) {
            firebaseAnalytics("permission_granted", "permission_type=storage")
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Runs the block only while the fragment is attached and not detached; otherwise the work is
     * dropped without notice.
     */
    private fun isFragmentVisible(doWork: () -> Unit) {
        if (isAdded && !isDetached) {
            doWork()
        }
    }

    /**
     * Opens this app's system details page, where the user can grant storage access by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Defers building the dialog by 150 ms and re-checks attachment because the fragment may have
     * left the screen by then, for example after an ad.
     */
    private fun saveImageDialog(){
        // Blocks a second save dialog from repeated taps. Closing the dialog sets it back to true.
        binding.icColoringDone.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded || isDetached) return@postDelayed

            val drawingBinding = SaveImageDialogBinding.inflate(LayoutInflater.from(requireActivity()))
            dialog.setCancelable(true)
            // Re-enables Done however the dialog closes, whether by back, outside touch or a
            // successful save.
            dialog.setOnDismissListener { binding.icColoringDone.isEnabled = true }
            dialog.setContentView(drawingBinding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The preview is drawn from the vector paths; saveColorImage later captures this
            // ImageView's pixels, so the saved file has the preview's on-screen size.
            Glide.with(requireActivity())
                .load(customSVGView.getBitmapFromPaths())
                .into(drawingBinding.icImageSave)

            // On API 29 and later requiredPermissions is empty, so this always goes straight to
            // the ad and then the save.
            drawingBinding.btnSaveImage.setOnClickListener {
                disableMultiClick(it)

                if (!allPermissionsGranted()) {
                    requestPermission()
                } else {
                    activity?.apply {
                        showFullScreenAds(
                            this,
                            Ads.val_inner_interstitial,
                            this@ColoringFragment,
                            fullScreenAdShow = {
                                logD(message = "fullscreen_ads fullScreenAdShow")
                            },
                            adDismiss = {
                                saveColorImage(drawingBinding.icImageSave)
                            },
                            adNotAvailable = {
                                saveColorImage(drawingBinding.icImageSave)
                            },
                            adNotLoadYet = {
                                saveColorImage(drawingBinding.icImageSave)
                            }
                        )
                    }
                }

            }

            drawingBinding.btnShareImage.setOnClickListener {
                // Writes the rendered bitmap to the cache through the helper and shares the
                // returned URI, which can be null.
                val imageUri: Uri? = requireContext().saveBitmapToCacheAndGetUri(customSVGView.getBitmapFromPaths())

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    type = "image/*"
                }

                // Share the saved image
                startActivity(Intent.createChooser(sendIntent, "Share Image"))

                firebaseAnalytics("image_shared", "image_shared=true")

            }

            // Load native ads after drawing the image
            showNativeAdsOneVideo(requireActivity(), drawingBinding.nativeAdsFrame, drawingBinding.adsText, Ads.val_save_coloring_screen_native, getString(R.string.save_coloring_screen_native), R.layout.native_ads_video_medium)

            dialog.show()
        }, 150)

    }

    // Function to save the image to the gallery
    private fun saveColorImage(image: ShapeableImageView) {
        // Get the Bitmap from the ImageView

        val bitmap = getBitmapFromView(image)
        // Save the image
        saveBitmapToGallery(requireActivity(), bitmap, "sketchPro_color_${System.currentTimeMillis()}")
        firebaseAnalytics("image_saved", "image_saved=true")
    }

    /**
     * Builds a new dialog on each call. Choosing a palette replaces colorList, pushes its colour
     * at index 4, and queues a one-shot layout listener before updateColors so the relayout that
     * follows re-centres item 4. The dialog stays open after a choice.
     */
    private fun colorPalettesDialog(){

        val paletteDialog = Dialog(requireActivity())
        val colorPalettesDialogBinding = ColorPalettesDialogBinding.inflate(LayoutInflater.from(requireActivity()))

        paletteDialog.setCancelable(true)
        paletteDialog.setContentView(colorPalettesDialogBinding.root)
        paletteDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        paletteDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        colorPalettesDialogBinding.apply {
            rvPalettes.adapter = PaletteAdapter(requireActivity(), Constants.allPaletteList, selectPaletteListCallBack = { newPaletteList ->
                // Callback when a palette is selected, directly update ColorPalette
                colorList = newPaletteList // Update the color list
                selectColorCallBack?.invoke(colorList[4])

                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Remove the observer to avoid multiple calls
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val screenWidth = recyclerView.width // Get the RecyclerView width
                        val childWidth = recyclerView.getChildAt(0).width // Width of one item
                        val offset = screenWidth / 2 - childWidth / 2 // Calculate centering offset

                        // Scroll to the center item with the calculated offset
                        carouselLayoutManager.scrollToPositionWithOffset(4, offset)
                    }
                })

                pickColorAdapter.updateColors(colorList) // Update the RecyclerView with new list
            })

            // dialog back icon
            icBackColorPalettes.setOnClickListener {
                paletteDialog.dismiss()
            }

            paletteDialog.show()
        }
    }

    // Helper function to get Bitmap from View
    private fun getBitmapFromView(view: View): Bitmap {
        // The view must be laid out with a nonzero size, because Bitmap.createBitmap rejects a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * On API 29 and later it inserts a JPEG at quality 100 into Pictures/sketchPro_coloring
     * through MediaStore. The toast, dismissal and navigation run only inside the stream block, so
     * a null insert URI or stream ends the call with nothing shown. Older versions write a file
     * into a folder at the external storage root and then ask the media scanner to index it.
     */
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // For Android 10 (API 29) and above
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/sketchPro_coloring")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                context.contentResolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    showToast( "Image saved to sketchPro_coloring folder")

                    // Closing the dialog also re-enables the Done button through its dismiss
                    // listener.
                    dialog.dismiss()
                    AdsBanners.destroyCollapsibleAd()
                    findNavController().navigate(R.id.idDrawingFragment)
                }
            }
        } else {
            // For Android 9 (API 28) and below

            val directory = File(Environment.getExternalStorageDirectory().toString(), "sketchPro_coloring")

            // mkdirs creates any missing parent folders; its result is not checked, and a failed
            // create makes the file write below throw.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, "$fileName.jpg")

            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

            showToast( "Image saved to sketchPro_coloring folder")

            dialog.dismiss()
            AdsBanners.destroyCollapsibleAd()
            findNavController().navigate(R.id.idDrawingFragment)

            //Notify the gallery that a new image has been added
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            mediaScanIntent.data = contentUri
            // Uses the Context passed in rather than the fragment, which has already navigated
            // away.
            context.sendBroadcast(mediaScanIntent)
        }
    }

    /**
     * Cross-fades the two tool icons over 300 ms, leaving the selected one fully opaque and the
     * other at half opacity.
     */
    private fun fadeAnimation(selectedView: View, unselectedView: View) {
        val fadeIn = ObjectAnimator.ofFloat(selectedView, "alpha", 0.5f, 1f)
        val fadeOut = ObjectAnimator.ofFloat(unselectedView, "alpha", 1f, 0.5f)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(fadeIn, fadeOut)
        animatorSet.start()
    }

    // Custom ItemDecoration to center the first and last items
    inner class CenterItemDecoration(private val recyclerViewWidth: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val totalItems = parent.adapter?.itemCount ?: 0

            // Only apply extra padding to the first and last items
            if (totalItems > 0) {
                // Uses the declared layout width rather than the measured width, since offsets are
                // asked for before the item is measured.
                val itemWidth = view.layoutParams.width
                val padding = ((recyclerViewWidth - itemWidth) / 2 * 0.85).toInt()

                // Add padding to the left of the first item
                if (position == 0) {
                    outRect.left = padding
                }

                // Add padding to the right of the last item
                if (position == totalItems - 1) {
                    outRect.right = padding
                }
            }
        }
    }

    /**
     * Holds the only route from this screen's colour controls to the drawing view.
     */
    companion object {
        /**
         * Shared by every instance and kept past the fragment's lifetime. This class only invokes
         * it; CustomSVGView assigns it when inflated, so colour changes reach the canvas.
         */
        var selectColorCallBack: ((Int) -> Unit)? = null
    }

    override fun onResume() {
        super.onResume()
        // Sets the flag again each time the fragment resumes.
        Ads.enableOpenAd = true
    }

    /**
     * Runs when the view is destroyed but the fragment and its binding remain, so a later
     * onViewCreated rebuilds on the same views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdsBanners.destroyCollapsibleAd()
        // Clears the snap helper's fling listener so the check in onViewCreated can attach it
        // again, and the colour scroll listener, which onViewCreated adds again.
        snapHelper.attachToRecyclerView(null)
        binding.rvColoring.clearOnScrollListeners()
    }

}
