/*
 * Runs the home screen of a drawing app. It builds its view binding by hand, logs an analytics
 * event and uploads the advertising ID. It records the first launch and may show a rate-us dialog,
 * then loads banner, app-open, native and interstitial ads when remote config flags allow. Menu
 * clicks go to action objects from utils, told apart by small integer indexes, while back presses,
 * permission results and activity results change the screen through state shared as top-level
 * variables in utils: countCallback, rateUsDialogShown, NEXT_STEP, activityCheck and
 * isGalleryOrCameraLaunched. onCreate must assign binding, interstitialAdClass and
 * utils.sharedPreferences before any back press, permission result or layout update reads them.
 */
package com.example.canvasapplication.activities

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import ar.artprojector.trace.drawing.paint.sketch.R
import com.example.canvasapplication.app.ApplicationClass
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import ads.AppOpenAdManager
import ads.AppOpenLoadCallback
import ads.BannerAdHelper
import ads.InterstitialAdHelper
import ads.NativeAdHelper
import base.BaseActivity
import config.RemoteConfigLoader
import databinding.ActivityStartBinding
import dialogbinding.DialogueExitBinding
import listeners.ButtonClickAction
import listeners.NativeAdFailedCallback
import listeners.NativeAdLoadedCallback
import listeners.OptionClickAction
import listeners.ViewClickAction
import utils.DialogConfirmAction
import utils.DialogDismissAction
import utils.NEXT_STEP
import utils.RateUsDialog
import utils.activityCheck
import utils.appOpenAd
import utils.countCallback
import utils.dialogOpened
import utils.isGalleryOrCameraLaunched
import utils.isOnline
import utils.nativeAd
import utils.rateUsDialogShown
import utils.sharedPreferences
import utils.startBackgroundProcessing
import utils.startBackgroundProcessing2
import utils.startBackgroundProcessing3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most of the screen's state lives in the top-level utils variables rather than in this class, so
 * other classes that import them can read and change it too.
 */
class StartActivity : BaseActivity() {
    /**
     * Only onRequestPermissionsResult compares against this value. It is the same number as the
     * gallery code in onActivityResult, but the two arrive through separate callbacks.
     */
    private val permissionRequestCode = 100
    private lateinit var binding: ActivityStartBinding
    /**
     * Assigned only inside the remote config callback, when the appopenOverall flag is 1;
     * otherwise it stays null.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Assigned in onCreate before the remote config load, and read by the back press handler and
     * InterstitialShowCoroutine.
     */
    private lateinit var interstitialAdClass: InterstitialAdHelper
    // SharedPreferences Name
    private val preferencesName = "app_prefs_dialogue"
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // Key for checking app open status
    private val openedBeforeKey = "has_opened_before"
    /**
     * Only RESULT_OK results are passed on. The flag is set to true first and set back to false
     * when the result is cancelled or carries no image.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // Mark the launch as successful before starting the coroutine
            isGalleryOrCameraLaunched = true

            // Launch a CoroutineScope in the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // A plain object whose run is not a suspend function, so it simply executes on the
                // main dispatcher.
                val coroutine = ActivityResultCoroutine(
                    requestCode = requestCode,
                    data = data,
                    context = this@StartActivity
                )
                coroutine.run()
            }
        } else {
            // The user canceled or an error occurred
            isGalleryOrCameraLaunched = false
        }
    }
    /**
     * Handles request codes 100 and 101 and ignores any other code, which leaves
     * isGalleryOrCameraLaunched at true.
     */
    private class ActivityResultCoroutine(
        private val requestCode: Int,
        private val data: Intent?,
        private val context: Context
    ) {
        fun run() {
            when (requestCode) {
                // Gallery result: the picked URI is passed to CameraActivity as a string under
                // "extra_image_uri".
                100 -> {
                    // Handle the result from the gallery
                    val selectedImageUri: Uri? = data?.data
                    if (selectedImageUri != null) {
                        // Create an Intent to start CameraActivity
                        val cameraActivityIntent = Intent(context, CameraActivity::class.java)

                        // Pass the selected image URI to CameraActivity
                        cameraActivityIntent.putExtra("extra_image_uri", selectedImageUri.toString())

                        // Start CameraActivity
                        context.startActivity(cameraActivityIntent)
                    } else {
                        isGalleryOrCameraLaunched = false
                    }
                }
                // Camera result: a Bitmap is read from the "data" extra. The safe cast gives null
                // for any other type, and that leads to the else branch.
                101 -> {
                    // Handle the result from the camera
                    val imageBitmap = data?.extras?.get("data") as? Bitmap

                    if (imageBitmap != null) {
                        //  intent to start CameraActivity
                        val cameraActivityIntent = Intent(context, CameraActivity::class.java)

                        // Bitmap is Parcelable, so it can go into the intent directly.
                        cameraActivityIntent.putExtra("extra_image_bitmap", imageBitmap)

                        // Start CameraActivity
                        context.startActivity(cameraActivityIntent)
                        imageBitmap.recycle()
                    } else {
                        isGalleryOrCameraLaunched = false
                    }
                }
            }
        }
    }
    /**
     * super is not called, so the default back behaviour never runs and closing the screen is left
     * entirely to BackPressedCoroutine.
     */
    override fun onBackPressed() {
        CoroutineScope(Dispatchers.Main).launch {
            BackPressedCoroutine()
        }
    }

    /**
     * With countCallback at INITIAL_STATE (0), the exit or rate-us dialog is shown. With any other
     * value, the back interstitial runs first and then updateLayoutForState.
     */
    private fun BackPressedCoroutine() {
        if (countCallback == INITIAL_STATE) {
            dialogOpened = true

            // Reads the "app_prefs" file that onCreate stored in utils.sharedPreferences.
            rateUsDialogShown = sharedPreferences?.getBoolean("rate_us_dialog_shown", false)
            // true means the user has already seen the rate-us dialog, so a plain exit dialog is
            // built here; false shows the rate-us dialog again.
            if (rateUsDialogShown!!) {
                // Dialog has been shown before, close drawer and show the exit dialog
                binding.drawerLayout.closeDrawers()
                Log.d("appdebug1234", "onBackPressed: ")
                val rateUsDialog = RateUsDialog(this)
                val dialogContext = rateUsDialog.context
                rateUsDialog.dialog = Dialog(dialogContext)
                // Inflated with no parent because the view becomes the dialog's content view.
                val view = LayoutInflater.from(dialogContext).inflate(R.layout.dialogue_exit, null, false)

                // Looks up a view the exit dialog layout must contain
                fun <T : View> requireView(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

                val ivBar = requireView<ImageView>(R.id.ivBar)
                val tvBar = requireView<TextView>(R.id.tvBar)
                val tvNo = requireView<MaterialButton>(R.id.tvNo)
                val tvYes = requireView<MaterialButton>(R.id.tvYes)
                // The root of dialogue_exit must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                rateUsDialog.exitBinding = DialogueExitBinding(layout, ivBar, tvBar, tvNo, tvYes)
                val dialog = rateUsDialog.dialog
                if (dialog != null) {
                    dialog.setContentView(layout)
                    dialog.setCancelable(true)
                    // A ColorDrawable with value 0 is fully transparent, so only the layout's own
                    // background is visible.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    val exitBinding = rateUsDialog.exitBinding
                    if (exitBinding != null) {
                        // The No button dismisses the dialog with action index 0, and the Yes
                        // button runs the confirm action with index 1 on the RateUsDialog.
                        startBackgroundProcessing(DialogDismissAction(0, dialog), exitBinding.tvNo)
                        startBackgroundProcessing(DialogConfirmAction(1, rateUsDialog), exitBinding.tvYes)
                        dialog.show()
                        // Stretches the dialog window to full width, with its height wrapping the
                        // content.
                        dialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }

            } else {
               RateUsDialog(this).show()

            }
        } else {
            // After the back interstitial, updateLayoutForState runs. When countCallback is 1, it
            // resets the value to 0, so the next back press takes the dialog branch.
            interstitialAdClass.showBackInterstitial(this) {
                updateLayoutForState(this)
            }
        }
    }

    /**
     * Builds the UI, starts background uploads, decides whether to show the rate-us dialog, sets
     * up ads from remote config and wires click handlers, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then passed to setContentView as the whole content.
        val rootView = layoutInflater.inflate(R.layout.activity_start, null, false)

        // Looks up a view the layout must contain
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val adFrame = requireView<FrameLayout>(R.id.adFrame)
        val adView = requireView<FrameLayout>(R.id.adView)
        val constraintCamera = requireView<ConstraintLayout>(R.id.constraintCamera)
        val constraintDrawObjects = requireView<ConstraintLayout>(R.id.constraintDrawObjects)
        val constraintGallery = requireView<ConstraintLayout>(R.id.constraintGallery)
        val constraintLanguage = requireView<ConstraintLayout>(R.id.constraintLanguage)
        // Views looked up without keeping the result are only checked for existence; the call
        // throws if one is missing.
        requireView<ConstraintLayout>(R.id.constraintLicence)
        val constraintPicture = requireView<ConstraintLayout>(R.id.constraintPicture)
        val constraintPrivacyPolicy = requireView<ConstraintLayout>(R.id.constraintPrivacyPolicy)
        val constraintRateus = requireView<ConstraintLayout>(R.id.constraintRateus)
        val constraintShareapp = requireView<ConstraintLayout>(R.id.constraintShareapp)
        requireView<ConstraintLayout>(R.id.constraintSubscription)
        val constraintText = requireView<ConstraintLayout>(R.id.constraintText)
        val constraintUpdate = requireView<ConstraintLayout>(R.id.constraintUpdate)
        // The layout's root must be a DrawerLayout. It is passed to the binding twice, as the root
        // and as drawerLayout.
        val drawerLayout = rootView as DrawerLayout
        requireView<ImageView>(R.id.imgArrow)
        requireView<ImageView>(R.id.img_camera)
        requireView<ImageView>(R.id.img_draw_object)
        requireView<ImageView>(R.id.img_gallery)
        requireView<ImageView>(R.id.img_picture)
        requireView<ImageView>(R.id.img_text)
        requireView<ImageView>(R.id.ivArrow)
        requireView<ImageView>(R.id.ivLanguage)
        requireView<ImageView>(R.id.ivLicence)
        requireView<ImageView>(R.id.ivPrivacyPolicy)
        requireView<ImageView>(R.id.ivRateus)
        requireView<ImageView>(R.id.ivShareapp)
        requireView<ImageView>(R.id.ivSubscription)
        requireView<ImageView>(R.id.ivUpdate)
        val materialDrawer = requireView<MaterialCardView>(R.id.materialDrawer)
        val materialDrawerBack = requireView<ImageView>(R.id.materialDrawerBack)
        requireView<MaterialCardView>(R.id.materialInformation)
        requireView<MaterialCardView>(R.id.materialPremium)
        val materialRateus = requireView<MaterialCardView>(R.id.materialRateus)
        requireView<CardView>(R.id.smallAdCard)
        requireView<ConstraintLayout>(R.id.title)
        requireView<TextView>(R.id.title1)
        requireView<ConstraintLayout>(R.id.toolbar)
        requireView<TextView>(R.id.tvDrawObjects)
        requireView<TextView>(R.id.tvPicture)
        requireView<TextView>(R.id.tvText)
        requireView<TextView>(R.id.tvTrancenSketch)
        // Arguments are positional, so their order must match the ActivityStartBinding
        // constructor.
        binding = ActivityStartBinding(
            drawerLayout, adFrame, adView, constraintCamera,
            constraintDrawObjects, constraintGallery, constraintLanguage, constraintPicture,
            constraintPrivacyPolicy, constraintRateus, constraintShareapp, constraintText,
            constraintUpdate, drawerLayout, materialDrawer, materialDrawerBack, materialRateus
        )
        setContentView(drawerLayout)
        // Fetch the advertising ID and upload it to Firebase
        AsyncTask.execute {
            try {
                // A null ID skips the upload.
                val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this).id
                if (advertisingId != null) {
                    saveAdvertisingId(advertisingId)
                }
            } catch (e: Exception) {
                // Any failure is only printed and never reaches the UI.
                e.printStackTrace()
            }
        }

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Track custom event
        val params = Bundle().apply {
            // The parameter key and the event name are both "home_screen".
            putString("home_screen", "home")
        }
        firebaseAnalytics.logEvent("home_screen", params)


        // Sets the shared top-level preferences that back press, onResume and updateLayoutForState
        // read through rateUsDialogShown.
        utils.sharedPreferences =
            getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        // Check if the app has been opened before
        val sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val hasOpenedBefore = sharedPreferences.getBoolean(openedBeforeKey, false)

        // On the first launch only the flag is written. From the second launch on, the rate-us
        // dialog appears whenever rate_us_dialog_shown is still false. Example: launch 1 stores
        // true and shows nothing; launch 2 reads true, finds the rating flag false and shows the
        // dialog.
        if (hasOpenedBefore) {
            // The app has been opened before
            rateUsDialogShown = utils.sharedPreferences?.getBoolean("rate_us_dialog_shown", false)
            Log.d("appdebug123", "onResume: $rateUsDialogShown")
            // now again check condtion
            if (rateUsDialogShown == false) {
                RateUsDialog(this).show()
            }
        } else {
            // The app is opened for the first time
            sharedPreferences.edit().putBoolean(openedBeforeKey, true).apply()

        }


      // Created before the config loads, so the config callback and back presses both use the same
      // helper.
      interstitialAdClass = InterstitialAdHelper()

        // The online check runs once for all ad types, and each ad type then needs its own config
        // value equal to 1.
        RemoteConfigLoader.load(this) { config ->
            if (isOnline(this@StartActivity)) {
                if(config.bannerHome.value==1){
                    val bannerHome = getString(R.string.bannerHome)
                    BannerAdHelper.loadBanner(this, bannerHome,binding.adView)
                }

                // Double-checked locking on the AppOpenAdManager companion, so that only one
                // manager is created even if several callers race.
                if (config.appopenOverall.value == 1) {
                    val application = applicationContext as Application
                    var manager = AppOpenAdManager.instance
                    if (manager == null) {
                        synchronized(AppOpenAdManager) {
                            manager = AppOpenAdManager.instance
                            if (manager == null) {
                                // The application context must be ApplicationClass, or this cast
                                // throws.
                                manager = AppOpenAdManager(application as ApplicationClass)
                                AppOpenAdManager.instance = manager
                            }
                        }
                    }
                    appOpenAdManager = manager
                    val adManager = appOpenAdManager!!
                    // Load an app open ad only when none is cached
                    if (appOpenAd == null) {
                        val loadCallback = AppOpenLoadCallback()
                        val adRequest = AdRequest.Builder().build()
                        val adContext = adManager.context
                        AppOpenAd.load(
                            adContext.applicationContext,
                            adContext.getString(R.string.appopenOverall),
                            adRequest,
                            loadCallback
                        )
                    }
                }

       // A cached native ad is shown right away; otherwise a new one is requested with the loaded
       // and failed callbacks. adFrame is made visible in both cases before any ad arrives.
       if(config.mainNative.value==1){
                    val loadedNativeAd = nativeAd
                    if (loadedNativeAd != null) {
                        binding.adFrame.visibility=View.VISIBLE
                        NativeAdHelper.showNativeAd(this, binding.adFrame, loadedNativeAd)
                        Log.d("hello123", "nativead is showing ")
                    } else {
                        binding.adFrame.visibility=View.VISIBLE
                        val nativeAdUnit = getString(R.string.mainNative)
                        NativeAdHelper.loadNativeAd(
                            this,
                            nativeAdUnit,
                            NativeAdLoadedCallback(this),
                            NativeAdFailedCallback
                        )
                    }
                }


                // Preloads the category interstitial into the same helper that is used later to
                // show interstitials.
                if (config.interCatagory.value == 1) {
                    val catagoryAdd = getString(R.string.interCatagory)
                    interstitialAdClass.loadInterstitial(this, catagoryAdd)
                }
            }
        }


       // Reads the rating flag again after the first-launch block above, so later handlers start
       // from the stored value.
       rateUsDialogShown = utils.sharedPreferences?.getBoolean("rate_us_dialog_shown", false)

        // Configure common click actions
        startBackgroundProcessing(ViewClickAction(this, binding, 0), binding.constraintPicture)
        startBackgroundProcessing(ButtonClickAction(this, 0), binding.constraintGallery)
        startBackgroundProcessing(OptionClickAction(this, 0), binding.materialDrawerBack)
        startBackgroundProcessing(ButtonClickAction(this, 1), binding.constraintCamera)
        startBackgroundProcessing(OptionClickAction(this, 1), binding.constraintText)
        startBackgroundProcessing(ButtonClickAction(this, 2), binding.constraintDrawObjects)
        startBackgroundProcessing(ViewClickAction(this, binding, 1), binding.materialDrawer)
        startBackgroundProcessing(ButtonClickAction(this, 3), binding.materialRateus)

    }

    /**
     * Acts only on this screen's request code and checks only the first grant result. A denial, or
     * an empty result after a cancelled request, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                if (NEXT_STEP == "picture") {
                    countCallback = 1
                    startBackgroundProcessing2(binding.constraintGallery)
                    startBackgroundProcessing2(binding.constraintCamera)
                    startBackgroundProcessing2(binding.constraintDrawObjects)
                    startBackgroundProcessing2(binding.materialDrawerBack)

                    startBackgroundProcessing3(binding.constraintPicture)

                    startBackgroundProcessing3(binding.constraintText)

                    startBackgroundProcessing3(binding.materialDrawer)
                } else if (NEXT_STEP == "text") {
                    val intent = Intent(this, PictureActivity::class.java)

                    startActivity(intent)
                 }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from CameraActivity may prompt for a rating. activityCheck is cleared so that
        // one return shows the dialog at most once.
        if (activityCheck == "CameraActivity") {
            rateUsDialogShown =
                sharedPreferences?.getBoolean("rate_us_dialog_shown", false)
            Log.d("appdebug123", "onResume: $rateUsDialogShown")
            // now again check condtion
            if (rateUsDialogShown == false) {
                RateUsDialog(this).show()
            }
            activityCheck = null
        }
        // Refreshed on every resume so that the back press branches see the latest stored value.
        rateUsDialogShown = sharedPreferences?.getBoolean("rate_us_dialog_shown", false)
    }

    /**
     * Nested in StartActivity, so it can read the private interstitialAdClass. It shows the
     * regular interstitial and then updates the layout.
     */
    class InterstitialShowCoroutine(
        private val activity: StartActivity
    ){
        fun run() {
            activity.interstitialAdClass.showInterstitial(activity) {
                updateLayoutForState(activity)
            }
        }
    }

    companion object {
        /**
         * Compared against countCallback to choose between the dialog branch and the interstitial
         * branch on back press.
         */
        const val INITIAL_STATE = 0

        @JvmStatic
        fun updateLayoutForState(
            context: StartActivity
        ) {
            // Companion functions may read the activity's private binding, which must already be
            // set by onCreate.
            val binding = context.binding
            if (countCallback == 1) {
                binding.constraintGallery.visibility = View.GONE
                binding.constraintCamera.visibility = View.GONE
                binding.constraintDrawObjects.visibility = View.GONE
                binding.constraintPicture.visibility = View.VISIBLE
                binding.materialDrawerBack.visibility = View.GONE
                binding.constraintText.visibility = View.VISIBLE
                binding.materialDrawer.visibility = View.VISIBLE
                countCallback = 0

            } else {

                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawers()
                } else if (!context.isFinishing && !context.isDestroyed) {

                    // Only checked while the activity is neither finishing nor destroyed. Once a
                    // rating has been shown, finishAffinity closes this activity and the ones
                    // below it in the same task.
                    if (!rateUsDialogShown!!) {


                        val rateUsDialog = RateUsDialog(context)
                        rateUsDialog.show()


                    } else {
                        binding.drawerLayout.closeDrawers()
                        context.finishAffinity()

                    }

                }
            }
        }


        /**
         * Writes the ID as both the key and the value under "advertising_ids", so repeated uploads
         * overwrite one node per ID. A failure is silently ignored.
         */
        @JvmStatic
        fun saveAdvertisingId(advertisingId: String) {
            // Store the advertising ID under its own key in the Realtime Database
            FirebaseDatabase.getInstance().getReference("advertising_ids")
                .child(advertisingId)
                .setValue(advertisingId)
                .addOnSuccessListener {
                    Log.d("Firebase", "Advertising ID uploaded/updated successfully")
                }
                .addOnFailureListener { }
        }
    }
}
