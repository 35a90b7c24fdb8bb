/*
 * Drives the whole reader through MainActivity on Robolectric: opening books from an intent, a
 * path or a content URI, restoring the last book and page on the next start, laying out again on
 * rotation, page turns by keys, taps, navigator buttons, seek bar and drag, and the messages shown
 * for files that cannot be opened. Loading is asynchronous, so shown() waits for a new TextTool
 * with the loading overlay hidden; drawFrame() then draws the window and idles the main looper,
 * and page() reads the "page / total" label after such a frame. ControlSettingMgr is a shared
 * singleton the tests change, so it is reset before each test.
 */
package com.veltebex.readbook.reader

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.tts.TextTool
import app.util.AppLogger
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.data.FileHash
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.UserHistoryMgr
import com.veltebex.readbook.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import state.CurrentFile
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    /**
     * A getter, so the application is looked up on every use rather than once when the test object
     * is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.grantStorageAccess(app)
        // Settings changed by an earlier test would otherwise carry over.
        ControlSettingMgr.INSTANCE.reset()
    }

    private fun book(name: String, lines: Int = 400) =
        File(app.filesDir, name).apply { writeText((1..lines).joinToString("\n") { "line $it of $name" }) }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent? = null) = TestHost.startApp(intent) as ActivityController<MainActivity>

    /** "Open with" of this app for a text file. */
    private fun view(file: File) = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")

    private fun openWith(file: File) = start(view(file)).get()

    /** Waits until the screen shows a newly laid out book with the loading overlay gone. */
    private fun shown(main: MainActivity, before: TextTool? = null): TextTool {
        TestHost.waitUntil("the book") {
            val tool = main.binding.textView.textTool
            // The identity check skips the TextTool already shown, so after a reopen or rotation
            // only a newly laid out one passes.
            tool != null && tool !== before && main.binding.layoutProgress.visibility != View.VISIBLE
        }
        drawFrame(main)
        return main.binding.textView.textTool!!
    }

    /** Draws one frame of the window, as the display does, and delivers what drawing posts. */
    private fun drawFrame(main: MainActivity) {
        val root = main.window.decorView
        // Draws into a bitmap the size of the window.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page label after the screen is drawn again. */
    private fun page(main: MainActivity): String {
        drawFrame(main)
        return main.binding.tvMainPageInfo.text.toString()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The first y is a down, the last an up and any between are moves, all at the horizontal
     * centre; two equal ys make a tap, and stepMillis sets the speed of a drag.
     */
    private fun touch(view: View, vararg ys: Float, stepMillis: Long = 50) {
        val time = SystemClock.uptimeMillis()
        ys.forEachIndexed { i, y ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == ys.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * stepMillis, action, view.width / 2f, y, 0))
        }
        // Lets timers started by the gesture run.
        idle(500)
    }

    /** Opens a file by path (as the file browser and the history do) and waits until it shows. */
    private fun open(main: MainActivity, file: File): TextTool {
        val before = main.binding.textView.textTool
        main.openFromFilePath(file.path)
        return shown(main, before)
    }

    /**
     * Returns whether the activity handled the key.
     */
    private fun key(main: MainActivity, code: Int) = main.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

    @Test
    fun openWithShowsTheHandedInBookInsteadOfTheLastOneAndRecordsIt() {
        // last.txt becomes the last opened book before the handed-in one arrives.
        val earlier = start(view(book("last.txt")))
        shown(earlier.get())
        // Destroying the first activity makes the next start a fresh launch.
        earlier.pause().stop().destroy()

        val handed = book("handed.txt", 100)
        val main = openWith(handed)
        val tool = shown(main)
        assertEquals("handed.txt", main.binding.tvMainTitle.text.toString())
        assertEquals("line 1 of handed.txt", tool.lineText(0).trim())
        assertEquals("1 / ${tool.totalPages}", main.binding.tvMainPageInfo.text.toString())
        assertEquals(handed.path, CurrentFile.historyItem!!.filePath)
        // The latest opened file is identified by its path and length.
        assertEquals(FileHash(handed.path, handed.length()), UserHistoryMgr.INSTANCE.latestOpenedFile.first)
        val rows = runBlocking(Dispatchers.IO) { AppLogger.getDatabase().fileHistoryDao().getItem(handed.path, handed.length()) }
        // Exactly one history row for this path and length.
        assertEquals(1, rows.size)
    }

    @Test
    fun theLastBookReopensAtTheNextStartOnThePageWhereItWasLeft() {
        val file = book("novel.txt")
        val first = start(view(book("other.txt")))
        shown(first.get())
        val tool = open(first.get(), file)
        first.get().moveByEvent(MoveEvent.PAGE, 5)
        // The save loop stores the position every second.
        idle(1500)
        // Polls until the stored row for the file's path and length holds the current position.
        TestHost.waitUntil("the position saved") {
            runBlocking(Dispatchers.IO) { AppLogger.getDatabase().fileHistoryDao().getItem(file.path, file.length()) }[0].position ==
                tool.getCurrentPosition()
        }
        first.pause().stop().destroy()

        // No intent this time, so the app must choose the book itself.
        val main = start().get()
        val reopened = shown(main)
        assertEquals("novel.txt", main.binding.tvMainTitle.text.toString())
        // The book reopens on page 5, counted from 1.
        assertEquals("5 / ${reopened.totalPages}", page(main))
    }

    @Test
    fun aRotationLaysTheBookOutAgainOnThePageBeingRead() {
        val controller = start(view(book("novel.txt")))
        val main = controller.get()
        val tool = shown(main)
        main.moveByEvent(MoveEvent.PAGE, 5)
        val position = tool.getCurrentPosition()
        // Turning to landscape lays the book out again, giving a new TextTool.
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Waiting for a TextTool other than tool, the position must still be the one read before
        // turning.
        assertEquals(position, shown(main, tool).getCurrentPosition())
    }

    @Test
    fun aBookFromAContentUriReopensAtItsSavedPosition() {
        // The URI only needs to match the stream registered on the next line.
        val uri = Uri.parse("content://com.example.files/document/42")
        val text = (1..300).joinToString("\n") { "shared line $it" }
        // The shadow content resolver serves these bytes for the URI.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        val first = start(view(book("other.txt")))
        val before = shown(first.get())
        first.get().openFromUri(uri)
        val tool = shown(first.get(), before)
        // The provider gives no display name.
        assertEquals("Unknown", first.get().binding.tvMainTitle.text.toString())
        // A URI book is tracked in CurrentFile.uriItem.
        assertEquals(uri.toString(), CurrentFile.uriItem!!.uriString)
        first.get().moveByEvent(MoveEvent.PAGE, 3)
        idle(1500)
        // After the save loop's second has passed, the URI book's position is held in
        // UserHistoryMgr.fileUriItemPosition.
        assertEquals(tool.getCurrentPosition(), UserHistoryMgr.INSTANCE.fileUriItemPosition)
        first.pause().stop().destroy()

        val main = start().get()
        shown(main)
        // The same screen size lays out the same pages, so the first run's totalPages still
        // applies.
        assertEquals("3 / ${tool.totalPages}", page(main))
    }

    @Test
    fun tapZonesAndVolumeKeysTurnPagesOnlyWhenTheirSettingIsOnAndTheCentreTogglesTheControls() {
        val main = openWith(book("keys.txt"))
        val total = shown(main).totalPages
        val view = main.binding.textView
        // Volume down turns forward, volume up back.
        assertTrue(key(main, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals("2 / $total", page(main))
        assertTrue(key(main, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals("1 / $total", page(main))
        ControlSettingMgr.INSTANCE.data.useVolumeKey = false
        // With the setting off the key is not handled, so onKeyDown returns false and the page
        // stays.
        assertFalse(key(main, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals("1 / $total", page(main))

        ControlSettingMgr.INSTANCE.data.pagingByTouching = false
        // A tap low in the view, which turns forward when touch paging is on.
        touch(view, view.height * 0.9f, view.height * 0.9f)
        assertEquals("1 / $total", page(main))

        // The controls shown with the book hide after two seconds; a centre tap brings them back.
        idle(2500)
        assertFalse(main.isControlsVisible)
        touch(view, view.height * 0.5f, view.height * 0.5f)
        assertTrue(main.isControlsVisible)
        // Shown controls rest in place, with no translation.
        assertEquals(0f, main.binding.layoutUpperLayer.translationY)
        touch(view, view.height * 0.5f, view.height * 0.5f)
        assertFalse(main.isControlsVisible)
    }

    @Test
    fun navigatorButtonsAndTheSeekBarWithUndoTurnPagesAndThePageLabelFollows() {
        val main = openWith(book("nav.txt", 800))
        val total = shown(main).totalPages
        val nav = main.binding.layoutPageNavigator.binding
        // Progress is the page index from 0, so the last of total pages is total - 1.
        assertEquals(total - 1, nav.seekbar.max)
        assertEquals("$total", nav.tvLast.text.toString())

        nav.ivNext.performClick()
        assertEquals("2 / $total", page(main))
        nav.ivNext10.performClick()
        // From page 2, ten forward is page 12, which is progress 11.
        assertEquals("12 / $total", page(main))
        assertEquals(11, nav.seekbar.progress)
        nav.ivPrev.performClick()
        assertEquals("11 / $total", page(main))
        nav.ivPrev10.performClick()
        // From page 11, ten back is page 1.
        assertEquals("1 / $total", page(main))

        // A touch in the middle of the seek bar, then undo.
        val bar = nav.seekbar
        // A tap at the bar's centre jumps to a page about halfway through.
        touch(bar, bar.height / 2f, bar.height / 2f)
        assertTrue(bar.progress > 1)
        assertEquals("${bar.progress + 1} / $total", page(main))
        // The jump can be undone.
        assertTrue(nav.layoutSeekbarUndo.isEnabled)
        nav.layoutSeekbarUndo.performClick()
        // Undo returns to the page held before the jump and then disables itself.
        assertEquals("1 / $total", page(main))
        assertFalse(nav.layoutSeekbarUndo.isEnabled)
    }

    @Test
    fun withThePageAnimationOnTheNavigatorSlidesToThePage() {
        ControlSettingMgr.INSTANCE.data.showPageChangeAnimation = true
        val main = openWith(book("slide.txt", 800))
        val total = shown(main).totalPages
        val nav = main.binding.layoutPageNavigator.binding
        nav.ivNext.performClick()
        // Lets the slide finish before the label is read.
        idle(300)
        assertEquals("2 / $total", page(main))
        nav.ivNext10.performClick()
        idle(300)
        assertEquals("12 / $total", page(main))
        nav.ivPrev10.performClick()
        idle(300)
        // From page 12, ten back is page 2.
        assertEquals("2 / $total", page(main))
    }

    @Test
    fun aDragScrollsTheTextAndAFlingCarriesOnOnlyWhenScrollingIsOn() {
        val main = openWith(book("scroll.txt"))
        shown(main)
        val view = main.binding.textView
        // An upward drag over three tenths of the view, quick enough to fling at its end.
        val drag = listOf(0.8f, 0.7f, 0.6f, 0.5f, 0.5f).map { (view.height * it).toInt().toFloat() }.toFloatArray()
        touch(view, *drag, stepMillis = 10)
        // The text must follow the finger exactly over three tenths; moving up scrolls forward,
        // which is negative.
        val dragged = -(drag[0] - drag[3]).toInt()
        assertEquals(dragged, view.customScrollY)
        // A second lets the fling run on.
        idle(1000)
        drawFrame(main)
        // The fling carried the scroll further forward than the drag alone.
        assertTrue(view.customScrollY < dragged)

        // With scrolling off, the same drag must leave the scroll where it was.
        ControlSettingMgr.INSTANCE.data.useScroll = false
        val before = view.customScrollY
        touch(view, *drag, stepMillis = 10)
        drawFrame(main)
        assertEquals(before, view.customScrollY)
    }

    @Test
    fun emptyMissingAndUnreadableFilesGiveTheAppsMessagesWithoutACrash() {
        val main = openWith(book("kept.txt"))
        val tool = shown(main)
        // No file of this name exists in filesDir.
        main.openFromFilePath(File(app.filesDir, "gone.txt").path)
        TestHost.waitUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The file cannot be opened.", ShadowToast.getTextOfLatestToast())
        // A folder can't be read as text.
        main.openFromFilePath(app.filesDir.path)
        // The folder shows a second message.
        assertEquals(2, ShadowToast.shownToastCount())
        // No stream is registered for this URI, so reading it fails.
        main.openFromUri(Uri.parse("content://com.example.files/document/none"))
        assertEquals("Failed to load the file.", ShadowToast.getTextOfLatestToast())
        assertEquals("kept.txt", main.binding.tvMainTitle.text.toString())
        // The failed opens keep the same TextTool and book on screen.
        assertTrue(tool === main.binding.textView.textTool)

        // An empty file opens as one empty page.
        val empty = File(app.filesDir, "empty.txt").apply { writeText("") }
        open(main, empty)
        assertEquals("empty.txt", main.binding.tvMainTitle.text.toString())
        // One empty page, labelled 1 of 1.
        assertEquals("1 / 1", page(main))
    }
}
