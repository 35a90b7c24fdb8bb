/*
 * Checks the text engine behind CustomTextView on a measured and laid-out view: how text breaks
 * into lines by width, how lines group into pages by height, how a char position maps to its line
 * and page, how taps and nextPage move the scroll and stop at both ends, and how search records
 * and selects its hits. Each test builds its view through reader(), which also routes the view's
 * handler messages into messages, so a test can check what the view posted once the main looper is
 * idled.
 */
package com.veltebex.readbook.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.UISettingMgr
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Robolectric's Paint measures one px per char, so a width of 10 px holds 10 chars.
@RunWith(RobolectricTestRunner::class)
class TextEngineTest {

    /**
     * Collects the what code of every message the view's handler receives, in order; the handler
     * returns true, so each message counts as consumed.
     */
    private val messages = ArrayList<Int>()

    /**
     * Sets the shared settings first, margin 0 so the whole width holds text and animation off so
     * a page turn moves the scroll at once, then sizes the view exactly and loads the text;
     * assertTrue(loaded) relies on loadText calling back with a null error before it returns.
     */
    private fun reader(text: String, width: Int = 10, height: Int = 1000): CustomTextView {
        UISettingMgr.INSTANCE.data.horizontalMargin = 0
        ControlSettingMgr.INSTANCE.data.showPageChangeAnimation = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CustomTextView(activity, null)
        view.mainHandler = Handler(Looper.getMainLooper()) { messages.add(it.what); true }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        var loaded = false
        view.loadText(text) { error -> loaded = error == null }
        assertTrue(loaded)
        return view
    }

    /**
     * A tap: down and up at the same point 50 ms apart, fed straight to onTouchEvent.
     */
    private fun tap(view: View, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, y, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, y, 0))
    }

    @Test
    fun textIsBrokenToTheWidthAndPagedByTheHeight() {
        val view = reader("0123456789abcdefghijklmno\n\nxyz")
        val tool = view.textTool!!
        // Width 10 breaks the first run at 10 and 20; "klmno" and its newline end at 25, the empty
        // line starts at 26 and "xyz" at 27.
        assertArrayEquals(intArrayOf(0, 10, 20, 26, 27), tool.lineOffsets)
        assertEquals(5, tool.lineCount)
        assertEquals("abcdefghij", tool.lineText(1))

        // A margin listener's new height: two whole lines per page.
        tool.viewHeightOffset = tool.lineHeight * 2 + 1
        // recalculate reads viewHeightOffset, so it must run after the new height is set.
        tool.recalculate()
        assertEquals(2, tool.linesPerPage)
        // Five lines at two per page round up to three pages.
        assertEquals(3, tool.totalPages)
        // Scrolling forward is negative: the last page begins two page heights up, -(totalPages -
        // 1) * pageHeight.
        assertEquals(-2 * tool.pageHeight, view.customScrollMax)
        view.draw(Canvas(Bitmap.createBitmap(10, 1000, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        // Drawing posts the message, and it arrives only after the looper is idled.
        assertEquals(listOf(100), messages)
    }

    @Test
    fun charPositionAndPageRoundTrip() {
        val view = reader((0 until 100).joinToString("\n") { "line $it" }, width = 100)
        val tool = view.textTool!!
        val position = tool.lineOffsets[57] + 3
        tool.moveToPosition(position)
        assertEquals(tool.lineOffsets[57], tool.getCurrentPosition())
        assertEquals(57 / tool.linesPerPage + 1, view.pageInfo!!.first)
        assertEquals(57, tool.getLineOfPosition(tool.getCurrentPosition()))
    }

    @Test
    fun tapsTurnPagesForwardBelowAndBackAboveAndStopAtTheEnds() {
        val view = reader((0 until 100).joinToString("\n") { "line $it" }, width = 100, height = 400)
        val tool = view.textTool!!
        // 390 of 400 px is near the bottom, which turns forward one page.
        tap(view, 390f)
        assertEquals(-tool.pageHeight, view.customScrollY)
        assertEquals(2, view.pageInfo!!.first)
        tap(view, 10f)
        // The first top tap goes back to page 1; the second finds no page before it and leaves the
        // scroll at 0.
        tap(view, 10f)
        assertEquals(0, view.customScrollY)
        // Two calls more than there are pages, to show the scroll stops at customScrollMax.
        repeat(tool.totalPages + 2) { view.nextPage() }
        assertEquals(view.customScrollMax, view.customScrollY)
        assertEquals(tool.totalPages, view.pageInfo!!.first)

        // A tap in the middle posts a message code of its own to the handler, delivered once the
        // looper idles.
        tap(view, 200f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(101), messages)
    }

    @Test
    fun searchFindsTheHitsInOrderAndShowsTheLineOfEach() {
        val text = (0 until 100).joinToString("\n") { if (it == 3 || it == 60 || it == 61) "a key $it" else "line $it" }
        val view = reader(text, width = 100, height = 400)
        val tool = view.textTool!!
        val searcher = tool.searcher

        assertTrue(tool.search("key", true))
        val hits = listOf(text.indexOf("key 3"), text.indexOf("key 60"), text.indexOf("key 61"))
        // results is keyed by the char offset of each hit, in ascending order.
        assertEquals(hits, searcher.results.keys.toList())
        assertEquals(hits[0], searcher.currentIndex)
        assertEquals(3, searcher.results[hits[0]]!!.lineNumber)
        // "a " stands before "key" on the line, two chars at one px each.
        assertEquals(2f, searcher.results[hits[0]]!!.leftStringWidth)

        // The next hit, as the search bar steps: off screen, so its line moves to the top.
        searcher.currentIndex = searcher.results.tailMap(searcher.currentIndex + 3).firstKey()
        searcher.select(searcher.results[searcher.currentIndex]!!)
        assertEquals(60 * tool.lineHeight, view.positiveScrollY)
        // Searching past the last hit finds nothing; it does not wrap to the first.
        assertTrue(!searcher.searchFrom(hits[2] + 3, "key", true))
    }
}
