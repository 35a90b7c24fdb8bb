package com.veltebex.readbook.search

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

// A book of 300 lines with the word on lines 5, 100 and 200.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val text = (1..300).joinToString("\n") { if (it == 5 || it == 100 || it == 200) "a needle on line $it" else "line $it" }
    private fun hit(line: Int) = text.indexOf("needle on line $line\n")

    private lateinit var main: MainActivity
    private val bar get() = main.binding.layoutSearchBar
    private val searcher get() = main.binding.textView.textTool!!.searcher

    /** The reader with the book on page 2, past the first hit. */
    private fun reader(): MainActivity {
        TestHost.grantStorageAccess(app)
        val file = File(app.filesDir, "haystack.txt").apply { writeText(text) }
        main = TestHost.startApp(Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(file))).get() as MainActivity
        // The book counts as ready once a textTool exists and the progress layout is no longer
        // visible.
        TestHost.waitUntil("the book") { main.binding.textView.textTool != null && main.binding.layoutProgress.visibility != View.VISIBLE }
        main.moveByEvent(MoveEvent.PAGE, 2)
        return main
    }

    /** A tap, after the double-tap guard's time has passed. */
    private fun tap(view: View) {
        // 500 ms of looper time outlasts the double-tap guard, so taps made back to back all
        // register.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(word: String, icon: View = bar.binding.ivSearch) {
        bar.binding.editSearch.setText(word)
        tap(icon)
    }

    /** The line of the hit shown, after checking that it is on the page on screen. */
    private fun lineShown(): Int {
        val tool = main.binding.textView.textTool!!
        val line = tool.getLineOfPosition(searcher.currentIndex)
        val top = main.binding.textView.positiveScrollY / tool.lineHeight
        assertTrue("line $line on the page from $top", line >= top && line < top + tool.linesPerPage)
        // Returns book lines counted from 1, as the assertions use them.
        return line + 1
    }

    /** What the reader draws with the search paint: the word and the line it is drawn on. */
    private fun highlights(): List<Pair<String, Int>> {
        val view = main.binding.textView
        val tool = view.textTool!!
        val drawn = ArrayList<Pair<String, Int>>()
        // Draws into a throwaway bitmap canvas that records only the drawText calls made with the
        // searcher's highlightPaint, which is compared by identity.
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                if (paint === tool.searcher.highlightPaint) {
                    // y minus startY plus the scroll offset gives the baseline's position in the
                    // content. Dividing that by lineHeight gives the zero-based line, and adding
                    // one gives the book line.
                    drawn.add(text.substring(start, end) to ((y - tool.startY).toInt() + view.positiveScrollY) / tool.lineHeight + 1)
                }
            }
        })
        return drawn
    }

    @Test
    fun searchFromTheNavigatorLandsOnTheFirstHitAfterThePageHighlightsItAndHidesTheKeyboard() {
        reader()
        tap(main.binding.layoutPageNavigator.binding.ivSearch)
        assertEquals(View.VISIBLE, bar.visibility)
        val keyboard = app.getSystemService(InputMethodManager::class.java)
        bar.binding.editSearch.requestFocus()
        // The keyboard is shown first, so the last assertion proves that searching hid it.
        keyboard.showSoftInput(bar.binding.editSearch, 0)

        search("needle")
        assertEquals(hit(100), searcher.currentIndex)
        assertEquals(100, lineShown())
        assertEquals(listOf("needle" to 100), highlights())
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun nextAndPreviousWalkTheHitsAndStopAtBothEnds() {
        reader()
        tap(main.binding.scrollView.sideMenuSearch)
        bar.binding.editSearch.setText("needle")
        // The IME search action starts the search the same way the search icon does.
        bar.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(100, lineShown())

        search("needle", bar.binding.ivSearchNext)
        assertEquals(200, lineShown())
        search("needle", bar.binding.ivSearchNext)
        assertEquals("No match found.", ShadowToast.getTextOfLatestToast())
        assertEquals(200, lineShown())

        search("needle", bar.binding.ivSearchPrev)
        assertEquals(100, lineShown())
        // The hit before the page the search started on is found going back.
        search("needle", bar.binding.ivSearchPrev)
        assertEquals(5, lineShown())
        assertEquals(listOf(hit(5), hit(100), hit(200)), searcher.results.keys.toList())
        search("needle", bar.binding.ivSearchPrev)
        // The toast count covers the whole test: one from the forward end and one from this
        // backward end.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(5, lineShown())
        assertEquals(listOf("needle" to 5), highlights())
    }

    @Test
    fun aMissingWordAndAnEmptyWordGiveTheirMessages() {
        reader()
        main.showSearchBar()
        search("thread")
        assertEquals("No match found.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Pair<String, Int>>(), highlights())
        // A blank word gets its own message, and the field is emptied.
        search("   ")
        assertEquals("Enter a word to search for.", ShadowToast.getTextOfLatestToast())
        assertEquals("", bar.binding.editSearch.text.toString())
    }

    @Test
    fun closeIconBackReadAloudAndAnotherBookEachClearTheSearch() {
        reader()
        // Each lambda is one way out of search: the close icon, back, the read-aloud icon, and
        // reopening the same file.
        val closers = listOf<() -> Unit>(
            { tap(bar.binding.ivClose) },
            { main.onBackPressed() },
            { tap(main.binding.layoutPageNavigator.binding.ivReadText) },
            { main.openFromFilePath(File(app.filesDir, "haystack.txt").path) },
        )
        for (close in closers) {
            main.showSearchBar()
            search("needle")
            assertEquals(1, highlights().size)
            // The searcher is kept from before the close, because reopening the book may build a
            // new textTool, and the old searcher must still be cleared.
            val before = searcher
            close()
            TestHost.waitUntil("the bar closed") { bar.visibility != View.VISIBLE }
            assertEquals("", bar.binding.editSearch.text.toString())
            assertNull(before.keyword)
            assertTrue(before.results.isEmpty())
            assertEquals(listOf<Pair<String, Int>>(), highlights())
            // The read-aloud route leaves the TTS panel open, so it is closed here to start the
            // next round from the reader.
            if (main.isTtsVisible) main.closeTts()
        }
    }
}
