/*
 * Top-level helpers shared across the app cover view visibility and click throttling, toasts,
 * loading category images from assets, writing bitmaps and URIs into the cache directory, and
 * intents for dialogs, mail, store pages and web pages. Both showToast overloads share one toast
 * field, so each new message cancels the one still on screen. preloadAllCategories builds each
 * category model from getAllCategoryImagesUri, which only lists asset file names and turns them
 * into URIs without opening them. saveBitmapToCache and deleteCachedSketch share one fixed cache
 * file name, so each save replaces the last one and deletion removes whichever was written most
 * recently. The rate-us dialog sends ratings up to four stars to sendFeedback and higher ratings
 * to rateApp.
 */
package com.example.sketchpro.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.example.sketchpro.R
import com.example.sketchpro.ads.billing.PurchasePrefs
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.databinding.ExitDialogBinding
import com.example.sketchpro.databinding.RateUsDialogBinding
import com.example.sketchpro.ui.fragment.drawing.model.CategoryParentModel
import com.example.sketchpro.ui.fragment.drawing.model.CategoryStringLocalize
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Process-wide mutable slot for a callback that takes a status flag; nothing in this file assigns
 * or calls it, so any reader must handle null.
 */
var splashNativeConfig: ((status: Boolean) -> Unit)? = null
var childAdapterImages: Drawable? = null

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

fun View.beInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Turns clicks off at once and re-enables them 2500 ms later on the calling thread's looper; on a
 * thread with no looper nothing is posted, so the view stays unclickable.
 */
fun disableMultiClick(view: View) {
    view.isClickable = false
    Looper.myLooper()?.let { looper ->
        Handler(looper).postDelayed({ view.isClickable = true }, 2500L)
    }
}

fun logD(message: String) {
}

/**
 * Shared by both showToast overloads, so a new message cancels the previous toast instead of
 * queueing behind it.
 */
private var toast: Toast? = null
fun Fragment.showToast(message: String) {
    // A fragment that is not attached has no activity to use as a context, so the call returns
    // without showing anything.
    val activity = activity ?: return
    toast?.cancel()
    toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
    toast?.show()
}

fun closeKeyboard(activity: Activity) {
    val currentFocusedView = activity.currentFocus
    // Only a focused view supplies a window token to hide the keyboard from; with no focus the
    // call is skipped.
    if (currentFocusedView != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    }
}

fun Context.showToast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast?.show()
}


/**
 * Asks the media scanner to index the file so gallery apps can list it; the completion callback
 * ignores the result.
 */
fun refreshGallery(context: Context, filePath: String) {
    MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { _, _ -> }
}

/**
 * This function returns the localized names of all categories
 */
fun Context.catList(): List<CategoryStringLocalize> {
    // The array order is kept in the returned list, and every category model receives this whole
    // list.
    val categoryParentModelList = arrayOf(
        CategoryStringLocalize(getString(R.string.anatomy)),
        CategoryStringLocalize(""),
        CategoryStringLocalize(getString(R.string.objects)),
        CategoryStringLocalize(getString(R.string.people)),
        CategoryStringLocalize(getString(R.string.cute)),
        CategoryStringLocalize(getString(R.string.animal)),
        CategoryStringLocalize(getString(R.string.anime)),
        CategoryStringLocalize(getString(R.string.food)),
        CategoryStringLocalize(getString(R.string.nature)),
        CategoryStringLocalize(getString(R.string.aesthetic)),
        CategoryStringLocalize(getString(R.string.cars)),
        CategoryStringLocalize(getString(R.string.architecture)),
        CategoryStringLocalize(getString(R.string.for_kids)),
    )
    return categoryParentModelList.toList()
}

/**
 * Each name becomes one model; the same name is the asset folder scanned for image URIs, and
 * catList is rebuilt for every category.
 */
fun preloadAllCategories(context: Context, categories: List<String>): List<CategoryParentModel> {
    return categories.map { category ->
        CategoryParentModel(
            categoryParentTitle = category,
            titleStringResource = context.catList(),
            imageUris = getAllCategoryImagesUri(context, category)
        )
    }
}

fun getAllCategoryImagesUri(context: Context, folderName: String): List<Uri> {
    val assetManager = context.assets
    // Get the list of image file names
    val fileNames = assetManager.list(folderName)
    return fileNames?.map { fileName ->
        Uri.parse("file:///android_asset/$folderName/$fileName")
    } ?: listOf() // Return empty list if null
}

/**
 * This function returns all images from the given assets folder
 */
@Throws(IOException::class)
fun getAllCategoryImages(context: Context, folderName: String): ArrayList<Drawable> {
    val assetManager = context.assets
    val fileNames = assetManager.list(folderName)
    val listDrawables = ArrayList<Drawable>()
    // Each file is decoded on its own; a file that throws is logged and skipped so the rest still
    // load, and a null decode result is left out of the list.
    fileNames?.forEach { fileName ->
        try {
            val inputStream = assetManager.open("$folderName/$fileName")
            val drawable = Drawable.createFromStream(inputStream, null)
            if (drawable != null) {
                listDrawables.add(drawable)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return listDrawables
}

/**
 * This function returns only one image from the given assets folder
 */
fun getAllCategoryImagesSingle(context: Context, folderName: String, fileName: String): Drawable? {
    val assetManager = context.assets
    var drawable: Drawable? = null
    // If opening or decoding throws, the result is whatever drawable was decoded before the error,
    // otherwise null.
    return try {
        val inputStream = assetManager.open("$folderName/$fileName")
        drawable = Drawable.createFromStream(inputStream, null)
        inputStream.close()
        drawable
    } catch (e: Exception) {
        e.printStackTrace()
        drawable
    }
}

/**
 * PNG is lossless, so the quality value 100 has no effect; the whole encoded image is held in
 * memory.
 */
fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    ByteArrayOutputStream().apply {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
        return toByteArray()
    }
}

/**
 * Saves a Bitmap image to the cache directory and returns a URI.
 */
fun Context.saveBitmapToCacheAndGetUri(bitmap: Bitmap): Uri? {
    // The millisecond timestamp gives each call its own cache file, so an earlier shared URI keeps
    // pointing at its own image.
    val cachePath = File(cacheDir, "sketchPro_image_${System.currentTimeMillis()}.jpg")
    FileOutputStream(cachePath).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
    }

    return if (cachePath.exists()) {
        // The authority must match a FileProvider registered under the package name plus this
        // suffix, with the cache directory among its shared paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(
            this@saveBitmapToCacheAndGetUri,
            "${packageName}.sketchProvider",
            cachePath
        )
    } else {
        null
    }
}

/**
 * Converts a URI to a File object by copying its contents into a temporary cache file.
 */
fun Uri.toFile(context: Context): File {
    // openInputStream may return null; the copy is then skipped and an empty temp file is still
    // returned.
    val inputStream: InputStream? = context.contentResolver.openInputStream(this)
    val tempFile = File(context.cacheDir, "temp_image_${System.currentTimeMillis()}.jpg")
    FileOutputStream(tempFile).use { output ->
        inputStream?.use { it.copyTo(output) }
    }
    return tempFile
}

fun showImagePreview(image: UploadImageEntity, context: Context) {
    try {
        val imageUri = Uri.parse(image.uri)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(imageUri, "image/*")
            // The read grant lets the viewer app open a content URI that it could not otherwise
            // access.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The activity is started only when some app handles ACTION_VIEW for an image type, so no
        // ActivityNotFoundException arises on that path.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            context.showToast("No app to view the image")
        }
    } catch (e: SecurityException) {
        // A SecurityException here means the stored URI can no longer be read by this app.
        context.showToast("No permission to access the file. Maybe the image is deleted from gallery")
        logD("SecurityException--> ${e.message}")
        e.printStackTrace()
    } catch (e: Exception) {
        context.showToast("An error occurred while trying to open the image.")
        logD("Exception--> ${e.message}")
        e.printStackTrace()
    }
}

fun Context.exitDialog() {
    val dialog = Dialog(this)
    val exitDialogBinding = ExitDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(true)
    dialog.setContentView(exitDialogBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    exitDialogBinding.btnExitCancel.setOnClickListener { dialog.dismiss() }

    exitDialogBinding.btnExitDone.setOnClickListener {
        dialog.dismiss()
        // Only an Activity can end its task; finishAffinity finishes this activity and those below
        // it in the task that share its affinity, and a plain Context just closes the dialog.
        if (this is Activity) this.finishAffinity()
    }
    dialog.show()
}

fun Context.rateUsDialog() {
    val dialog = Dialog(this)
    val rateUsDialogBinding = RateUsDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(true)
    dialog.setContentView(rateUsDialogBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    rateUsDialogBinding.btnRateCancel.setOnClickListener { dialog.dismiss() }

    rateUsDialogBinding.btnRateUs.setOnClickListener {
        val rating = rateUsDialogBinding.ratingBar.rating
        // Examples: 0 stars shows a prompt and keeps the dialog open, 3.5 opens feedback mail, and
        // 4.5 or 5 opens the store page; neither of the last two paths dismisses the dialog.
        when {
            rating == 0f -> {
                showToast("Please select rating.")
                return@setOnClickListener
            }

            rating > 0 && rating <= 4 -> sendFeedback(this)
            else -> rateApp(this)
        }
    }

    rateUsDialogBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
        when (rating) {
            0.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_default_reaction)
            1.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_1_star_reaction)
            2.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_2_star_reaction)
            3.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_3_star_reaction)
            4.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_4_star_reaction)
            5.0f -> rateUsDialogBinding.icEmojiReaction.setImageResource(R.drawable.ic_5_star_reaction)
        }
        when {
            // The label uses the same threshold as the click handler, so the button text matches
            // where a tap will go.
            rating > 0 && rating <= 4 -> rateUsDialogBinding.btnRateUs.text = getString(R.string.feedback)
            else -> rateUsDialogBinding.btnRateUs.text = getString(R.string.rate_us)
        }
    }
    dialog.show()
}

fun rateApp(context: Context) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            data = "https://play.google.com/store/apps/details?id=com.example.demoapp".toUri()
            context.startActivity(this)
        }
    } catch (_: Exception) {
        try {
            val url = "https://play.google.com/store/apps/details?id=com.example.demoapp"
            context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (_: Exception) {
        }
    }
}

fun sendFeedback(context: Context) {
    try {
        // ACTION_SENDTO with a bare mailto: URI narrows matching apps to email clients; the
        // recipient, subject and body travel as extras.
        Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_sketch))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.issues_facing))
            context.startActivity(this)
        }
    } catch (_: Exception) {
        context.showToast("No App found for feedBack")
    }
}

fun feedBackApiResult(context: Activity, title: String, message: String, emailId: String) {
    try {
        Intent(Intent.ACTION_SENDTO).apply {
            // NEW_TASK starts the mail app in its own task rather than stacking it on this
            // activity's task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        context.showToast("No App found for feedBack")
    }
}

fun Context.shareApp() {
    // A plain-text share intent whose body carries the store link; the user picks which app
    // receives it.
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "Check out the App at: https://play.google.com/store/apps/details?id=com.example.demoapp"
        )
        putExtra(Intent.EXTRA_SUBJECT, "Sketch and Trace")
        type = "text/plain"
    }
    startActivity(sendIntent)
}

fun Context.privacyPolicy() {
    try {
        val policyUri = Uri.parse("https://company.example/privacy-policy.html")
        val websiteIntent = Intent(Intent.ACTION_VIEW, policyUri)
        val chooserIntent = Intent.createChooser(websiteIntent, "Open with")
        // The check runs on the bare view intent, because a chooser wrapper resolves to the system
        // chooser even when no browser exists.
        if (websiteIntent.resolveActivity(packageManager) != null) {
            startActivity(chooserIntent)
        } else {
            showToast("No browser available to open the web page.")
        }
    } catch (_: Exception) {
        showToast("Unable to open privacy policy.")
    }
}

fun Context.howToUnsubscribe() {
    try {
        val uri = Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
    // Fixed name: each call overwrites the previous sketch, and the returned absolute path points
    // at the same file that deleteCachedSketch removes.
    val file = File(context.cacheDir, "api_sketch_temp.png")
    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    }
    return file.absolutePath
}

fun deleteCachedSketch(context: Context) {
    val file = File(context.cacheDir, "api_sketch_temp.png")
    if (file.exists()) {
        file.delete()
    }
}

/**
 * Example: 3.14159.format(2) builds the pattern %.2f and returns 3.14 under the default locale, so
 * the decimal separator may be a comma.
 */
fun Double.format(digits: Int): String = "%.${digits}f".format(this)


fun Context.termAndCondition() {
    try {
        val termsIntent = Intent(Intent.ACTION_VIEW)
            .setData("https://company.example/terms-and-conditions.html".toUri())
        startActivity(termsIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        showToast("No browser found")
    }
}

/**
 * By default, new screens slide in from the right and the slide reverses on back; passing other
 * animation resource ids overrides any of the four.
 */
fun NavController.navigateWithAnimation(
    destinationId: Int,
    args: Bundle? = null,
    enterAnim: Int = R.anim.slide_in_right,
    exitAnim: Int = R.anim.slide_out_left,
    popEnterAnim: Int = R.anim.slide_in_left,
    popExitAnim: Int = R.anim.slide_out_right
) {
    val navOptions = navOptions {
        anim {
            enter = enterAnim
            exit = exitAnim
            popEnter = popEnterAnim
            popExit = popExitAnim
        }
    }

    navigate(destinationId, args, navOptions)
}

/**
 * The delegate gives one DataStore per process for this file name; a corrupt file is replaced with
 * empty preferences instead of failing every read.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "sketchPro_preferences",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

fun isAlreadyPurchased(context: Context): Boolean{
    // Reads the flag stored under key inApp; what a missing key returns depends on
    // PurchasePrefs.getBoolean.
    return PurchasePrefs(context).getBoolean("inApp")
}
