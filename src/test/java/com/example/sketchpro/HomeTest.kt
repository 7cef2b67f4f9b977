/*
 * Robolectric tests that start the app from Splash, reach Home, and check the Drawing tab, View
 * all, Favourites and the favourites table in Room. The file-level helpers are shared with
 * ProfileTest. `resetAppState` clears the DataStore and the billing rows. `toHome` seeds them and
 * taps Start. `rowAt` and `at` wait for a RecyclerView holder or a navigation destination before
 * the test reads views. `favs` and `seedFavs` open their own Room instance on the app's database
 * file and close it afterwards, so they see what the app wrote.
 */
package com.example.sketchpro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.ads.subscription.localdb.BillingDbInstance
import com.example.sketchpro.ads.subscription.localdb.SkuDetailsModel
import com.example.sketchpro.database.SketchDatabase
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.childAdapterImages
import com.example.sketchpro.utils.dataStore
import com.example.sketchpro.utils.isAlreadyPurchased
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 4, 5 and 6: Home (Drawing tab), View all and Favourites, run from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Putting both annotations on one method makes the reset run as setup and as teardown, so a
     * test starts clean even if the one before it failed halfway.
     */
    @Before @After
    fun freshState() = resetAppState()

    private val anatomy: List<Uri> by lazy { app.assets.list("Anatomy")!!.map { Uri.parse("file:///android_asset/Anatomy/$it") } }

    @Test
    fun homeRowsHeartViewAllTutorialAiDialogGalleryAndColouring() {
        val activity = toHome()
        val nav = AppHost.nav(activity)
        val rows = activity.findViewById<RecyclerView>(R.id.rvCategoriesOuter)
        // The outer list holds one row per category, and the test expects 13 rows.
        assertEquals(13, rows.adapter!!.itemCount)
        // The PRO icon stays hidden because toHome stored a billing row that makes the app count
        // as purchased.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icPremiumToolBar).visibility)
        val row0 = rowAt(rows, 0)
        assertEquals(app.getString(R.string.anatomy), row0.findViewById<TextView>(R.id.txvCategoryTitle).text)
        assertEquals(anatomy.size, row0.findViewById<RecyclerView>(R.id.rvCategoriesInner).adapter!!.itemCount)
        // Row 2 has no view holder until it is scrolled into view. Scrolling back keeps row 0 laid
        // out for the heart helpers that follow.
        rows.scrollToPosition(2); AppHost.idle()
        assertEquals(app.getString(R.string.objects), rowAt(rows, 2).findViewById<TextView>(R.id.txvCategoryTitle).text)
        rows.scrollToPosition(0); AppHost.idle()

        // The heart stores the favourite; the row is redrawn from the database with the heart on; again removes it.
        heartStoresThenRemoves(anatomy[0]) { homeHeart(rows) }

        rowAt(rows, 0).findViewById<View>(R.id.txvViewAll).performClick()
        at(activity, R.id.idViewAllFragment)
        // View all receives the category's asset folder name as its argument, not the translated
        // title.
        assertEquals("Anatomy", nav.currentBackStackEntry!!.arguments!!.getString("assetFolder"))
        back(activity, R.id.idDrawingFragment)

        // Clearing the shared list first means the later assertNotNull proves this click filled
        // it.
        childAdapterImages = null
        image(rows).performClick()
        at(activity, R.id.idTutorialFragment)
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("isFromGallery"))
        assertNotNull(childAdapterImages)
        back(activity, R.id.idDrawingFragment)

        // The dialog closes when a card is chosen, so each pass clicks the container again to
        // reopen it. The blur overlay must appear with the dialog and be gone after navigation.
        for ((card, screen) in listOf(R.id.cardPrompt to R.id.idCreateSketchFragment, R.id.cardSketch to R.id.idUploadImageFragment)) {
            activity.findViewById<View>(R.id.generateImageContainer).performClick()
            AppHost.idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertNotNull(blur(activity))
            dialog.findViewById<View>(card).performClick()
            at(activity, screen)
            assertFalse(dialog.isShowing)
            assertNull(blur(activity))
            back(activity, R.id.idDrawingFragment)
        }

        // Gallery: the picker is GetContent for images; a picked image goes to Tutorial, no pick shows the toast.
        val picked = Uri.parse("content://media/external/images/media/7")
        activity.findViewById<View>(R.id.uploadImageContainer).performClick()
        // nextStartedActivityForResult consumes the started intent, so the second pick needs a
        // fresh click to start a new request.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // A cancelled result with no data must show the toast and stay on Home.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        AppHost.idle()
        assertEquals("You did not select an Image", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.uploadImageContainer).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        at(activity, R.id.idTutorialFragment)
        // The picked URI travels to Tutorial as a string argument, flagged as coming from the
        // gallery.
        assertEquals(picked.toString(), nav.currentBackStackEntry!!.arguments!!.getString("drawingImage"))
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isFromGallery"))
        back(activity, R.id.idDrawingFragment)

        activity.findViewById<View>(R.id.coloringContainer).performClick()
        at(activity, R.id.idColoringCategoriesFragment)
    }

    @Test
    fun viewAllGridHeartAndTutorial() {
        val activity = toHome()
        rowAt(activity.findViewById(R.id.rvCategoriesOuter), 0).findViewById<View>(R.id.txvViewAll).performClick()
        at(activity, R.id.idViewAllFragment)
        assertEquals(app.getString(R.string.anatomy), activity.findViewById<TextView>(R.id.txvTitleCategoryViewAll).text)
        val grid = activity.findViewById<RecyclerView>(R.id.viewAllRv)
        assertEquals(anatomy.size, grid.adapter!!.itemCount)

        heartStoresThenRemoves(anatomy[1]) { gridHeart(grid) }

        childAdapterImages = null
        rowAt(grid, 0).findViewById<View>(R.id.icViewAll).performClick()
        at(activity, R.id.idTutorialFragment)
        assertNotNull(childAdapterImages)
        back(activity, R.id.idDrawingFragment)
    }

    @Test
    fun favouritesListRemoveAndPlaceholder() {
        val activity = toHome()
        val nav = AppHost.nav(activity)
        val rows = activity.findViewById<RecyclerView>(R.id.rvCategoriesOuter)
        // Hearts items 0 and 1 of the Anatomy row. Each wait requires the table to hold i + 1 rows
        // and a rebound, selected heart at that position.
        for (i in 0..1) {
            val shown = homeHeart(rows, i)
            shown.performClick()
            AppHost.idleUntil { favs().size == i + 1 && homeHeart(rows, i).let { it !== shown && it.isSelected } }
        }
        // The bottom-bar item shares its id with the Favourites destination.
        activity.findViewById<View>(R.id.idFavoriteFragment).performClick()
        at(activity, R.id.idFavoriteFragment)
        val grid = activity.findViewById<RecyclerView>(R.id.rvFavorites)
        AppHost.idleUntil { grid.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txvPlaceholder).visibility)

        childAdapterImages = null
        rowAt(grid, 0).findViewById<View>(R.id.icFavoriteItem).performClick()
        at(activity, R.id.idTutorialFragment)
        // Opening from Favourites sets the from_fav argument, which the Home path does not check.
        assertNotNull(nav.currentBackStackEntry!!.arguments!!.getString("from_fav"))
        assertNotNull(childAdapterImages)
        back(activity, R.id.idFavoriteFragment)

        // The list is looked up again after coming back from Tutorial, rather than reusing the
        // earlier reference.
        val list = activity.findViewById<RecyclerView>(R.id.rvFavorites)
        rowAt(list, 0).findViewById<View>(R.id.icFavoriteIcon).performClick()
        AppHost.idleUntil { favs().size == 1 && list.adapter!!.itemCount == 1 }
        rowAt(list, 0).findViewById<View>(R.id.icFavoriteIcon).performClick()
        // When the last favourite is removed, both the text and the icon placeholder show.
        AppHost.idleUntil { favs().isEmpty() && list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txvPlaceholder).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.icPlaceholder).visibility)
    }

    @Test
    fun favouriteRowsAreKeyedByImage() = runBlocking {
        // The database is built under the app's own name, so it opens the same file the app and
        // the helpers use.
        val db = Room.databaseBuilder(app, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME).build()
        val dao = db.sketchDao()
        dao.insertImages(SketchEntity(anatomy[0], "", "", "", true))
        // The same URI is inserted twice, yet only one row is expected back, so the test holds the
        // image URI as the row's identity.
        dao.insertImages(SketchEntity(anatomy[0], "", "", "", true))
        dao.insertImages(SketchEntity(anatomy[1], "", "", "", true))
        assertEquals(listOf(anatomy[0], anatomy[1]), dao.getAllFav().first().map { it.imagesUri })
        dao.deleteFavImage(anatomy[0])
        assertEquals(listOf(anatomy[1]), dao.getAllFav().first().map { it.imagesUri })
        db.close()
    }
}

// ---- helpers, shared with ProfileTest ----

private val app get() = ApplicationProvider.getApplicationContext<App>()

/** Past first run and paid (a billing row that cannot be bought again), Splash Start leads to Home. */
internal fun toHome(): MainActivity {
    // These writes finish before launch, so Splash reads a past-first-run, paid state when it
    // starts.
    runBlocking(Dispatchers.IO) {
        DataStoreManager(app).saveData("first_time_lang_selected", false)
        DataStoreManager(app).saveData("onBoarding_done", true)
        // The first argument is canPurchase. As PremiumTest shows, a row that cannot be bought
        // again marks the app as purchased.
        BillingDbInstance.getInstance(app).skuDetailsDao().insert(
            SkuDetailsModel(false, "sku_weekly_sub_trace", "subs", null, null, null, null, null, null, null)
        )
    }
    val activity = AppHost.launch().get()
    val start = activity.findViewById<TextView>(R.id.BtnSplash)
    // Waits with a limit of 60 instead of the default. Start must be clicked only after the
    // purchase flag is set and the button shows its label, or Splash may route elsewhere.
    AppHost.idleUntil(60) { isAlreadyPurchased(activity) && start.text == activity.getString(R.string.start_splash_btn) }
    start.performClick()
    at(activity, R.id.idDrawingFragment)
    return activity
}

/** The DataStore and the billing database outlive a test in this JVM: each test starts and ends at first run, unpaid. */
internal fun resetAppState() = runBlocking(Dispatchers.IO) {
    // Clears every preference key, including the first-run and onboarding flags that toHome sets.
    app.dataStore.edit { it.clear() }
    BillingDbInstance.getInstance(app).skuDetailsDao().deleteAll()
}

/**
 * Closing the instance after the inserts leaves the file to the app's own database object.
 */
internal fun seedFavs(vararg uris: Uri) = runBlocking {
    val db = Room.databaseBuilder(app, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME).build()
    uris.forEach { db.sketchDao().insertImages(SketchEntity(it, "", "", "", true)) }
    db.close()
}

internal fun favs(): List<SketchEntity> = runBlocking(Dispatchers.IO) {
    val db = Room.databaseBuilder(app, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME).build()
    // Reads only the first emission of the favourites flow, a snapshot, then closes the instance.
    db.sketchDao().getAllFav().first().also { db.close() }
}

internal fun rowAt(list: RecyclerView, position: Int): View {
    // RecyclerView creates holders only during a layout pass. The `!!` below runs only after the
    // wait has seen a non-null holder.
    AppHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Always reads from row 0, the Anatomy row, so image i maps to anatomy[i].
 */
private fun homeHeart(rows: RecyclerView, image: Int = 0): View = rowAt(rowAt(rows, 0).findViewById(R.id.rvCategoriesInner), image).findViewById<View>(R.id.icFavChild)

/**
 * Position 1 of the grid matches anatomy[1] in viewAllGridHeartAndTutorial.
 */
private fun gridHeart(grid: RecyclerView): View = rowAt(grid, 1).findViewById<View>(R.id.icFavViewAll)

/** A click on the [heart] stores [uri] as the only favourite and the redrawn heart is on; a second click removes it. */
private fun heartStoresThenRemoves(uri: Uri, heart: () -> View) {
    var shown = heart()
    shown.performClick()
    // `it !== shown` requires a new view object. This proves the row was redrawn from the
    // database, not just toggled in place.
    AppHost.idleUntil { favs().map { it.imagesUri } == listOf(uri) && heart().let { it !== shown && it.isSelected } }
    shown = heart()
    shown.performClick()
    // The second click uses the freshly bound heart, and the wait expects an empty table with an
    // unselected heart rebound again.
    AppHost.idleUntil { favs().isEmpty() && heart().let { it !== shown && !it.isSelected } }
}

private fun image(rows: RecyclerView) = rowAt(rowAt(rows, 0).findViewById(R.id.rvCategoriesInner), 0)

/** The blurred copy of the screen that Blurry lays over the activity's root. */
private fun blur(activity: MainActivity): View? = activity.findViewById<View>(android.R.id.content).findViewWithTag("Blurry")

internal fun back(activity: MainActivity, to: Int) {
    // Back goes through the dispatcher, so any callback MainActivity registers handles it the way
    // a real back press would.
    activity.onBackPressedDispatcher.onBackPressed()
    at(activity, to)
}

/** Waits until the app shows destination [id] and its fragment's view is in place. */
internal fun at(activity: MainActivity, id: Int) {
    AppHost.idleUntil { AppHost.nav(activity).currentDestination?.id == id }
    // The destination changes before the fragment transaction runs. The extra idle lets the new
    // fragment's view exist before findViewById.
    AppHost.idle()
}
