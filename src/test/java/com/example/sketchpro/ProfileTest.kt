/*
 * Robolectric tests for the Profile screen: its rotating stats, album uploads through the document
 * picker, rate us, share, privacy, language, exit, and the Album screen's selection and deletion.
 * Each test enters Profile through HomeTest's toHome and the bottom bar, and uses the shared
 * rowAt, at, back, seedFavs and resetAppState helpers. A small ContentProvider registered under
 * test.photos answers the MIME-type lookups for picked URIs. State is seeded straight into the
 * DataStore and the Room database before launch, and read back through fresh Room instances
 * afterwards.
 */
package com.example.sketchpro

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.database.SketchDatabase
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.fragment.camera.CameraViewModel
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 14 and 15: Profile (stats, album uploads, rate us, exit) and the Album screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The documents the picker hands back: their type follows the name. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        // The type depends only on the path's extension, so c.svg reports image/svg+xml and every
        // other name reports image/png. The SVG-rejection path depends on this.
        override fun getType(uri: Uri) = if (uri.path!!.endsWith(".svg")) "image/svg+xml" else "image/png"
        // Queries return no cursor, and insert, delete and update change nothing. Only getType
        // matters to the tests.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun photo(name: String) = Uri.parse("content://test.photos/$name")

    @Before
    fun photos() {
        resetAppState()
        // Registers the provider under the authority that photo() builds URIs with, so the app's
        // type lookups reach Photos.
        Robolectric.setupContentProvider(Photos::class.java, "test.photos")
    }

    @After
    fun tearDown() = resetAppState()

    @Test
    fun profileStatsUploadsRatingAndExit() {
        // Two favourites are seeded, so the favourites stat later reads "2".
        seedFavs(Uri.parse("file:///android_asset/Anatomy/anatomy_1.png"), Uri.parse("file:///android_asset/Cars/cars_1.png"))
        runBlocking(Dispatchers.IO) {
            // 3,725,000 ms is 3725 s, which is 3600 + 120 + 5 seconds, shown later as "1h 2m 5s".
            CameraViewModel(DataStoreManager(app)).run { saveDrawingCount(7); saveTimeSpent(3_725_000L) }
        }
        val activity = toProfile()
        val heading = activity.findViewById<TextView>(R.id.txvImage2Heading)
        val count = activity.findViewById<TextView>(R.id.txvImage2Count)
        assertEquals(app.getString(R.string.drawings_profile), heading.text)
        assertEquals("7", count.text)
        // Each idle(5) moves the heading one step: drawings, then time spent, then favourites.
        AppHost.idle(5)
        assertEquals(app.getString(R.string.spent_time_profile), heading.text)
        assertEquals("1h 2m 5s", count.text)
        AppHost.idle(5)
        assertEquals(app.getString(R.string.favourite_profile), heading.text)
        assertEquals("2", count.text)
        // Each turn replaces the count's collector, so the live favourites ones do not pile up.
        val profile = AppHost.screen(activity)
        // Counts the child jobs in the fragment view's lifecycle scope, which include the count
        // collectors each turn launches.
        val collectors = { profile.viewLifecycleOwner.lifecycleScope.coroutineContext.job.children.count() }
        val favouritesShown = collectors()
        // Fifteen more units are three more turns, which land on favourites again. An equal job
        // count shows the old collectors were cancelled.
        AppHost.idle(15)
        assertEquals(app.getString(R.string.favourite_profile), heading.text)
        assertEquals(favouritesShown, collectors())

        // My album: the first photo through the empty-state card, the next through the add tile (newest first).
        activity.findViewById<View>(R.id.uploadObjectContainer).performClick()
        pick(activity, photo("a.png"))
        val list = activity.findViewById<RecyclerView>(R.id.rvUploadImages)
        // One upload gives two items, so the list holds one entry beyond the stored photos, and
        // the empty-state card hides.
        AppHost.idleUntil { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.uploadObjectContainer).visibility)
        rowAt(list, 0).findViewById<View>(R.id.uploadImageContainer).performClick()
        pick(activity, photo("b.png"))
        AppHost.idleUntil { list.adapter!!.itemCount == 3 }
        // The newer upload b.png comes first in the stored order.
        assertEquals(listOf(photo("b.png"), photo("a.png")).map { it.toString() }, uploads().map { it.uri })
        rowAt(list, 0).findViewById<View>(R.id.uploadImageContainer).performClick()
        pick(activity, photo("c.svg"))
        assertEquals("SVG images are not supported. Please select a different format.", ShadowToast.getTextOfLatestToast())
        // The SVG pick shows the toast and stores nothing, so the table still holds two rows.
        assertEquals(2, uploads().size)
        rowAt(list, 1).findViewById<View>(R.id.icItemImage).performClick()
        // No activity in Robolectric handles the view intent, so clicking a photo shows the
        // fallback toast.
        assertEquals("No app to view the image", ShadowToast.getTextOfLatestToast())

        // Rate us: no stars → toast; five stars → the store page.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.rateUsContainer).performClick()
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<View>(R.id.btnRateUs).performClick()
        assertEquals("Please select rating.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        rate.findViewById<View>(R.id.btnRateUs).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)
        // The rating dialog is dismissed so it does not cover the clicks that follow.
        rate.dismiss()
        activity.findViewById<View>(R.id.shareContainer).performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.privacyContainer).performClick()
        assertEquals("No browser available to open the web page.", ShadowToast.getTextOfLatestToast())

        // Language opens after the interstitial flow, and back returns here.
        activity.findViewById<View>(R.id.languageContainer).performClick()
        at(activity, R.id.idLanguageFragment)
        back(activity, R.id.idProfileFragment)

        // Exit: cancel keeps the app, exit finishes it.
        activity.findViewById<View>(R.id.exitContainer).performClick()
        // Cancel must close the dialog without finishing the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExitCancel).performClick()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.exitContainer).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExitDone).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun albumSelectAndDelete() {
        runBlocking {
            val db = Room.databaseBuilder(app, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME).build()
            // Two uploads are stored directly before launch, so the Album screen loads them from
            // the database.
            db.uploadImageDao().insertUploadImage(UploadImageEntity(photo("a.png").toString()))
            db.uploadImageDao().insertUploadImage(UploadImageEntity(photo("b.png").toString()))
            db.close()
        }
        val activity = toProfile()
        activity.findViewById<View>(R.id.txvViewAllProfile).performClick()
        at(activity, R.id.idViewAllProfileFragment)
        val grid = activity.findViewById<RecyclerView>(R.id.rvViewAll)
        // The grid holds one entry beyond the stored uploads, as the Profile list does.
        AppHost.idleUntil { grid.adapter!!.itemCount == 3 }
        val select = activity.findViewById<TextView>(R.id.selectOrCancel)
        assertEquals(app.getString(R.string.select_or_cancel), select.text)
        select.performClick()
        assertEquals(app.getString(R.string.cancel_dialog), select.text)
        val delete = activity.findViewById<View>(R.id.btnDeleteImage)
        // In select mode with nothing chosen, Delete only shows a toast and no dialog.
        delete.performClick()
        assertEquals("Select the images to delete", ShadowToast.getTextOfLatestToast())

        // After the deletion only a.png remains, so the row clicked here held b.png.
        rowAt(grid, 1).findViewById<View>(R.id.icItemImage).performClick()
        AppHost.idle()
        delete.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        confirm.findViewById<View>(R.id.delete).performClick()
        AppHost.idleUntil { grid.adapter!!.itemCount == 2 }
        assertEquals(listOf(photo("a.png").toString()), uploads().map { it.uri })
        // Once the deletion finishes, the Delete button is hidden again.
        assertEquals(View.GONE, delete.visibility)
    }

    private fun toProfile(): MainActivity {
        val activity = toHome()
        activity.findViewById<View>(R.id.idProfileFragment).performClick()
        at(activity, R.id.idProfileFragment)
        return activity
    }

    /** Answers the document picker the screen has just opened with [uri]. */
    private fun pick(activity: MainActivity, uri: Uri) {
        // Consumes the picker request the last click started and checks it is an OPEN_DOCUMENT
        // request, then answers it with the given URI.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        AppHost.idle()
    }

    private fun uploads(): List<UploadImageEntity> = runBlocking(Dispatchers.IO) {
        val db = Room.databaseBuilder(app, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME).build()
        // Reads the first emission of the uploads flow as a snapshot, newest first, then closes
        // this instance.
        db.uploadImageDao().getUploadImages().first().also { db.close() }
    }
}
