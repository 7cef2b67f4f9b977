/*
 * Two tests drive MainActivity from launch through Home into the colouring screens. A third builds
 * SVGPathParser shapes and a CustomSVGView directly from an inline SVG. tap converts viewBox
 * coordinates to view pixels and sends a down and up pair. centreColour and cardColour read
 * carousel items. Constants' selected colour is global state: the screens write it and the tests
 * both set it and assert on it.
 */
package com.example.sketchpro

import android.Manifest
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.fragment.coloring.helper.CustomSVGView
import com.example.sketchpro.ui.fragment.coloring.helper.SVGPathParser
import com.example.sketchpro.ui.helper.Constants
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/** Job 11: the colouring categories and the colouring canvas, run from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ColoringTest {
    /**
     * Resolved on each access, not stored.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The asset path expected for the first thumbnail of the first category.
     */
    private val cat = "ColoringAnimal/cat.svg"

    /** Notifications were allowed before: Home asks for them otherwise, each time it opens. */
    @Before
    fun notificationsAllowed() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Categories list the SVG folders; in the cat (five white regions) the carousel's centre
     *  colour fills a tapped region and the progress follows; arrows move the centre colour;
     *  undo / redo / reset; a palette from the dialog replaces the carousel's colours. */
    @Test
    fun categoriesThenColourRegions() {
        val activity = toHome()
        activity.findViewById<View>(R.id.coloringContainer).performClick()
        at(activity, R.id.idColoringCategoriesFragment)
        val rows = activity.findViewById<RecyclerView>(R.id.rvColoringParent)
        // Five category rows are expected.
        assertEquals(5, rows.adapter!!.itemCount)
        val row = rowAt(rows, 0)
        assertEquals(app.getString(R.string.animal_coloring), row.findViewById<TextView>(R.id.txvColoringCategoryTitle).text)
        val thumbs = row.findViewById<RecyclerView>(R.id.rvColoringCategoriesChild)
        // Compared against the real asset folder, so adding or removing an asset needs no change
        // here.
        assertEquals(app.assets.list("ColoringAnimal")!!.size, thumbs.adapter!!.itemCount)
        val thumb = rowAt(thumbs, 0).findViewById<ImageView>(R.id.icColoringItem)
        // Thumbnails load asynchronously, so the click waits until a drawable is set.
        AppHost.idleUntil { thumb.drawable != null }
        thumb.performClick()
        at(activity, R.id.idColoringFragment)
        // The chosen picture reaches the colouring screen as the colorImageName argument.
        assertEquals(cat, AppHost.nav(activity).currentBackStackEntry!!.arguments!!.getString("colorImageName"))

        val canvas = activity.findViewById<CustomSVGView>(R.id.ColoringImage)
        val percent = activity.findViewById<TextView>(R.id.progressPercentage)
        val carousel = activity.findViewById<RecyclerView>(R.id.rvColoring)
        val palette = Constants.allPaletteList[0]
        assertEquals("0%", percent.text)
        activity.findViewById<View>(R.id.icColoringDone).performClick()
        // With nothing filled, Done refuses with a toast instead of opening the save dialog.
        assertEquals("Please add colors before saving. ", ShadowToast.getTextOfLatestToast())

        // The carousel starts centred on palette index 4, the same as Constants' initial colour.
        assertEquals(palette[4], centreColour(carousel))
        assertEquals(palette[4], Constants.getSelectedColor())
        // One step forward moves the centre to index 5 and writes it into Constants too.
        activity.findViewById<View>(R.id.moveForward).performClick()
        AppHost.idle()
        assertEquals(palette[5], centreColour(carousel))
        assertEquals(palette[5], Constants.getSelectedColor())

        // The cat has five fillable regions, so each fill adds 100 / 5 = 20 percent.
        tap(canvas, 100f, 70f)
        assertEquals("20%", percent.text)
        assertEquals(20, activity.findViewById<ProgressBar>(R.id.progressColoring).progress)
        tap(canvas, 100f, 150f)
        assertEquals("40%", percent.text)
        activity.findViewById<View>(R.id.icUndo).performClick()
        assertEquals("20%", percent.text)
        activity.findViewById<View>(R.id.icRedo).performClick()
        assertEquals("40%", percent.text)
        // Reset clears the fills back to 0%.
        activity.findViewById<View>(R.id.icReset).performClick()
        assertEquals("0%", percent.text)
        // An undo right after reset leaves 0%, so reset is not itself undone back to 40%.
        activity.findViewById<View>(R.id.icUndo).performClick()
        assertEquals("0%", percent.text)

        activity.findViewById<View>(R.id.colorPalettes).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val palettes = dialog.findViewById<RecyclerView>(R.id.rvPalettes)
        AppHost.idle()
        // Palette index 1 is chosen, then the dialog is closed with its back icon.
        rowAt(palettes, 1).findViewById<View>(R.id.cardPalettes).performClick()
        dialog.findViewById<View>(R.id.icBackColorPalettes).performClick()
        AppHost.idle()
        assertFalse(dialog.isShowing)
        assertEquals(Constants.allPaletteList[1][4], centreColour(carousel))
        assertEquals(Constants.allPaletteList[1][4], Constants.getSelectedColor())
        // Every visible card must come from the chosen palette, not only the centre one.
        assertTrue((0 until carousel.childCount).all { cardColour(carousel.getChildAt(it)) in Constants.allPaletteList[1] })
    }

    /** Done with a coloured region opens the save dialog; Save writes a JPEG of the preview, with
     *  the region's colour, to Pictures/sketchPro_coloring and returns Home. Pixels need native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveWritesTheColouredPicture() {
        val activity = toColouring()
        tap(activity.findViewById(R.id.ColoringImage), 100f, 70f)
        val done = activity.findViewById<View>(R.id.icColoringDone)
        done.performClick()
        AppHost.idle()
        // Closing the save dialog leaves Done usable.
        ShadowDialog.getLatestDialog().cancel()
        AppHost.idle()
        assertTrue(done.isEnabled)
        done.performClick()
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val preview = dialog.findViewById<ImageView>(R.id.icImageSave)
        // The preview image is set asynchronously.
        AppHost.idleUntil { preview.drawable != null }
        val resolver = shadowOf(activity.contentResolver)
        val jpeg = ByteArrayOutputStream()
        // Robolectric's resolver answers the first insert with id 1.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg)
        dialog.findViewById<View>(R.id.btnSaveImage).performClick()
        at(activity, R.id.idDrawingFragment)
        assertTrue(ShadowToast.showedToast("Image saved to sketchPro_coloring folder"))
        // The last insert's ContentValues carry the MIME type and the gallery folder.
        val values = resolver.insertStatements.last().contentValues
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/sketchPro_coloring", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val saved = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
        // The saved JPEG must match the preview view's pixel size.
        assertEquals(preview.width, saved.width)
        assertEquals(preview.height, saved.height)
        val fill = Constants.allPaletteList[0][4]
        val pixels = IntArray(saved.width * saved.height).also { saved.getPixels(it, 0, saved.width, 0, 0, saved.width, saved.height) }
        // JPEG is lossy, so a pixel counts when red, green and blue (shifts 16, 8 and 0) each lie
        // within 24 of the fill colour.
        val filled = pixels.count { p -> listOf(16, 8, 0).all { abs((p shr it and 0xFF) - (fill shr it and 0xFF)) < 24 } }
        // At least 1/200 of the picture must match; e.g. a 400 x 400 save needs more than 800
        // filled pixels.
        assertTrue("$filled of ${pixels.size} pixels have the fill colour", filled > pixels.size / 200)
    }

    /** The rules the canvas rests on: which shapes are regions (fill other than black, inherited
     *  from groups, style="" over attributes, defs skipped), what a tap fills (topmost shape; line
     *  art on top blocks), the eraser, and the undo / redo history. */
    @Test
    fun regionsAndHistory() {
        // The defs rect must not become a shape. The group gives #fff to both of its rects, but
        // the second overrides it with style fill:none. A small black square lies over the circle.
        val svg = """<svg viewBox="0 0 100 100"><defs><rect width="100" height="100" fill="red"/></defs>
            <g fill="#fff"><rect x="0" y="0" width="50" height="50"/><rect x="50" y="0" width="50" height="50" style="fill:none"/></g>
            <rect x="0" y="50" width="50" height="50" fill="black"/><circle cx="75" cy="75" r="20" fill="rgb(255,255,255)"/>
            <rect x="70" y="70" width="10" height="10" fill="#000"/></svg>"""
        val shapes = SVGPathParser().parseSVGToPathAttributes(svg)
        // Five shapes in document order; the defs rect is absent and fill:none gives null.
        assertEquals(listOf(Color.WHITE, null, Color.BLACK, Color.WHITE, Color.BLACK), shapes.map { it.fillColor })
        // The 100 x 100 layout with no padding equals the viewBox, so taps map one to one.
        val view = CustomSVGView(app).apply { layout(0, 0, 100, 100) }
        view.setPaths(shapes)
        // -1 marks that no progress callback has arrived yet.
        var progress = -1
        view.setOnProgressUpdateListener { progress = it }
        Constants.setSelectedColor(Color.RED)
        tap(view, 75f, 25f, 100f) // fill none: no region
        tap(view, 25f, 75f, 100f) // black: line art
        tap(view, 75f, 75f, 100f) // black square on top of the circle
        assertFalse(view.hasColorsAdded())
        // Filling the white square gives 50%, since only the square and the circle count as
        // regions.
        tap(view, 25f, 25f, 100f)
        tap(view, 25f, 25f, 100f) // same colour again: no new step
        // (60, 75) is 15 from the circle's centre, inside its radius 20, but left of the black
        // square at x 70 to 80, so the circle fills.
        tap(view, 60f, 75f, 100f)
        assertEquals(100, progress)
        view.undo()
        assertEquals(50, progress)
        view.redo()
        assertEquals(100, progress)
        view.undo()
        Constants.setSelectedColor(Color.WHITE) // the eraser
        // After the undo only the square was filled (50%); erasing it brings progress to 0.
        tap(view, 25f, 25f, 100f)
        assertEquals(0, progress)
        view.redo() // the new step dropped the redo history
        assertEquals(0, progress)
        // The erase step is undone, so the square returns (50%).
        view.undo()
        assertEquals(50, progress)
        view.undo()
        assertEquals(0, progress)
        // This undo is already at the start, so it changes nothing, and the redo brings back the
        // square fill.
        view.undo()
        view.redo()
        assertEquals(50, progress)
        view.resetImage()
        // Reset cleared the history, so redo has nothing to restore.
        view.redo()
        assertEquals(0, progress)
        assertFalse(view.hasColorsAdded())
    }

    /**
     * Same route as the first test: the first thumbnail of the first category, stopping on the
     * colouring screen.
     */
    private fun toColouring(): MainActivity {
        val activity = toHome()
        activity.findViewById<View>(R.id.coloringContainer).performClick()
        at(activity, R.id.idColoringCategoriesFragment)
        val row = rowAt(activity.findViewById(R.id.rvColoringParent), 0)
        rowAt(row.findViewById(R.id.rvColoringCategoriesChild), 0).findViewById<View>(R.id.icColoringItem).performClick()
        at(activity, R.id.idColoringFragment)
        return activity
    }

    /** Taps the canvas at the point (x, y) of the picture's [size] x [size] viewBox. */
    private fun tap(view: CustomSVGView, x: Float, y: Float, size: Float = 200f) {
        // The viewBox is mapped uniformly scaled and centred into the padded content box. E.g. box
        // 200 into 400 x 300 content gives scale 1.5 and an x offset of (400 - 300) / 2 = 50, so
        // (100, 70) becomes (200, 105).
        val box = RectF(0f, 0f, size, size)
        val target = RectF(view.paddingLeft.toFloat(), view.paddingTop.toFloat(), (view.width - view.paddingRight).toFloat(), (view.height - view.paddingBottom).toFloat())
        val p = floatArrayOf(x, y)
        Matrix().apply { setRectToRect(box, target, Matrix.ScaleToFit.CENTER) }.mapPoints(p)
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same time and point form a tap with no movement.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(t, t, action, p[0], p[1], 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** The colour of the carousel item nearest the carousel's centre. */
    private fun centreColour(carousel: RecyclerView): Int {
        val centre = carousel.width / 2f
        // The child whose horizontal midpoint lies closest to the carousel's midpoint; the !!
        // fails the test if no item is laid out.
        val item = (0 until carousel.childCount).map { carousel.getChildAt(it) }.minByOrNull { abs((it.left + it.right) / 2f - centre) }!!
        return cardColour(item)
    }

    /**
     * Reads the default colour of the card's background ColorStateList.
     */
    private fun cardColour(item: View) = item.findViewById<MaterialCardView>(R.id.itemCircleColors).cardBackgroundColor.defaultColor
}
