/*
 * Covers the recent-file history end to end on Robolectric: reading a book in MainActivity makes
 * the reader save a FileHistoryItem with its position and progress, the side menu starts
 * RecentFileHistoryActivity for a result, and that list shows the saved rows newest first with
 * delete, strike-through and reopen behaviour. A tapped row's result is handed back to
 * MainActivity through receiveResult, which then opens the book. Saves land off the main thread,
 * so the tests poll the database with TestHost.waitUntil instead of asserting at once. Each test
 * writes three 300-line books to external storage first and clears the shared app state
 * afterwards.
 */
package com.veltebex.readbook.history

import android.content.Intent
import android.graphics.Paint
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bookmark.ItemAdapter
import app.util.AppLogger
import com.veltebex.readbook.R
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.TestHost.row
import com.veltebex.readbook.TestHost.tap
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import state.CurrentFile
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val root: File = Environment.getExternalStorageDirectory()
    private val books = listOf("a.txt", "b.txt", "c.txt").map { File(root, it) }

    @Before
    fun books() {
        TestHost.grantStorageAccess(app)
        // Each line carries the book's name, so the three files differ in content.
        books.forEach { book -> book.writeText((0 until 300).joinToString("\n") { "${book.name} line $it" }) }
    }

    @After
    fun forget() = TestHost.forgetAppState()

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the DAO query on the IO dispatcher and blocks the test until it returns.
     */
    private fun stored(): List<FileHistoryItem> = runBlocking(Dispatchers.IO) { AppLogger.getDatabase().fileHistoryDao().getAll() }

    /** Opens the book, turns to page, and lets the reader's once-a-second save write the position. */
    private fun read(main: MainActivity, book: File, page: Int): FileHistoryItem {
        TestHost.openBook(main, book.path)
        main.moveByEvent(MoveEvent.PAGE, page)
        // Captured right after the page move, so the poll below knows which position to wait for.
        val position = main.binding.textView.textTool!!.getCurrentPosition()
        // Moves the main looper's clock past one second so the save loop fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // The row may not be written yet when the looper returns, so this polls until a row for
        // the book holds exactly that position.
        TestHost.waitUntil("${book.name}'s position saved") { stored().any { it.filePath == book.path && it.position == position } }
        return stored().first { it.filePath == book.path }
    }

    /** The side menu's file history, with the intent MainActivity started it by. */
    private fun openHistory(main: MainActivity): Pair<RecentFileHistoryActivity, Intent> {
        tap(main.binding.scrollView.sideMenuFileHistory)
        // The list is built from the very intent MainActivity started it with, so its result can
        // be handed back to that same request.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(RecentFileHistoryActivity::class.java, started).setup().get()
        // The adapter is set only once the list has loaded.
        TestHost.waitUntil("the history") { list.binding.list.adapter != null }
        return list to started
    }

    private fun shown(list: RecentFileHistoryActivity) =
        (list.binding.list.adapter as ItemAdapter).items.map { File((it as FileHistoryItem).filePath).name }


    @Test
    fun threeBooksListNewestFirstWithTheirProgressAndTheOpenOneKeepsItsRow() {
        val main = startMain()
        val progress = ArrayList<Int>()
        for ((i, book) in books.withIndex()) {
            // Pages 3, 8 and 13.
            progress.add(read(main, book, 3 + 5 * i).progress)
            // Access times are stored in seconds.
            if (i < 2) Thread.sleep(1100)
        }
        // Progress grows with the page read and is above 0 even for page 3.
        assertTrue(progress[0] in 1 until progress[1] && progress[1] < progress[2])

        val (list, _) = openHistory(main)
        assertEquals(listOf("c.txt", "b.txt", "a.txt"), shown(list))
        assertTrue(list.binding.tvDesc.text.startsWith("3"))
        for (i in 0..2) {
            val row = row(list.binding.list, i)
            // The list is newest first, so row i shows the book read at index 2 - i.
            assertEquals(progress[2 - i], row.findViewById<ProgressBar>(R.id.progressRead).progress)
            assertTrue(row.findViewById<TextView>(R.id.tvFileSize).text.endsWith("KB"))
            assertEquals(root.path, row.findViewById<TextView>(R.id.tvSubtitle).text.toString())
            assertTrue(row.findViewById<TextView>(R.id.tvTime).text.contains("second"))
            // The open book (c.txt) can't be deleted from here.
            assertEquals(if (i == 0) View.INVISIBLE else View.VISIBLE, row.findViewById<View>(R.id.ivDelete).visibility)
        }
        // Row 0 is the book already open in the reader.
        tap(row(list.binding.list, 0))
        assertEquals(app.getString(R.string.strAlertAlreadyOpened), ShadowToast.getTextOfLatestToast())
        // No banner in the first seven days.
        assertEquals(0, list.binding.adContainer.childCount)
        tap(list.binding.ivClose)
        assertTrue(list.isFinishing)
    }

    @Test
    fun deleteAfterYesRemovesTheRow() {
        val main = startMain()
        read(main, books[0], 2)
        Thread.sleep(1100)
        read(main, books[1], 2)
        val (list, _) = openHistory(main)
        // The later read is listed first.
        assertEquals(listOf("b.txt", "a.txt"), shown(list))

        tap(row(list.binding.list, 1).findViewById(R.id.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // No is the negative button; after it both rows must still be stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, stored().size)

        tap(row(list.binding.list, 1).findViewById(R.id.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Yes is the positive button; the list reloads asynchronously, so this waits for a.txt to
        // drop out, then checks its row left the database too.
        TestHost.waitUntil("the list without a.txt") { shown(list) == listOf("b.txt") }
        assertEquals(listOf(books[1].path), stored().map { it.filePath })
    }

    @Test
    fun aTappedRowOpensItsBookAtTheSavedPage() {
        val main = startMain()
        // The row saved on page 9 is kept to compare its position after reopening.
        val saved = read(main, books[0], 9)
        Thread.sleep(1100)
        read(main, books[1], 2)
        val (list, started) = openHistory(main)
        assertEquals("a.txt", shown(list)[1])
        // Row 1 is a.txt, the one read first.
        tap(row(list.binding.list, 1))
        assertTrue(list.isFinishing)
        // Hands the list's result to MainActivity as if the system had returned it.
        shadowOf(main).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        TestHost.waitUntil("a.txt to open") {
            // Both must hold: the current file has switched and the loading overlay is gone, so
            // the text is laid out.
            CurrentFile.historyItem?.filePath == books[0].path && main.binding.layoutProgress.visibility != View.VISIBLE
        }
        // Reopening restores the exact saved char position, which lands on page 9.
        assertEquals(saved.position, main.binding.textView.textTool!!.getCurrentPosition())
        assertEquals(9, main.binding.textView.pageInfo!!.first)

        // A book whose file goes after the list was shown can't be opened: the reader says so.
        val (again, started2) = openHistory(main)
        assertEquals("b.txt", shown(again)[1])
        // Deleted after the list loaded, so its row still shows and can be tapped.
        books[1].delete()
        tap(row(again.binding.list, 1))
        shadowOf(main).receiveResult(started2, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        assertEquals(app.getString(R.string.strAlertCannotOpen), ShadowToast.getTextOfLatestToast())
        // The failed open leaves a.txt as the current book.
        assertEquals(books[0].path, CurrentFile.historyItem!!.filePath)
    }

    @Test
    fun thePositionIsSavedOnLeavingAndRestoredOnTheNextStart() {
        val main = startMain()
        TestHost.openBook(main, books[0].path)
        main.moveByEvent(MoveEvent.PAGE, 7)
        val position = main.binding.textView.textTool!!.getCurrentPosition()
        main.finish()
        // Leaving the activity must bring the position into the single stored row.
        TestHost.waitUntil("the position saved") { stored().single().position == position }

        // Clears the in-memory current book, so the next start has to find the last book from what
        // was stored.
        CurrentFile.historyItem = null
        val next = startMain()
        // textTool stays null until a book is laid out; the overlay check waits for loading to
        // end.
        TestHost.waitUntil("the last book to open") { next.binding.textView.textTool != null && next.binding.layoutProgress.visibility != View.VISIBLE }
        assertEquals(books[0].path, CurrentFile.historyItem!!.filePath)
        assertEquals(7, next.binding.textView.pageInfo!!.first)
    }

    @Test
    fun aChangedOrMissingFileIsStruckThrough() {
        val main = startMain()
        read(main, books[0], 2)
        read(main, books[1], 2)
        read(main, books[2], 2)
        // Appending changes the file's length from the stored one.
        books[0].appendText("\none more line")
        books[1].delete()
        val (list, _) = openHistory(main)
        // Keyed by name rather than row index: the three reads have no pause between them, so
        // their access times may match and the row order is not fixed.
        val struck = (0..2).associate { i ->
            shown(list)[i] to (row(list.binding.list, i).findViewById<TextView>(R.id.tvTitle).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        }
        assertEquals(mapOf("a.txt" to true, "b.txt" to true, "c.txt" to false), struck)
        // A struck-through row can't be opened.
        tap(row(list.binding.list, shown(list).indexOf("a.txt")))
        // The list stays open, so no result was sent.
        assertFalse(list.isFinishing)

        // a.txt's row, as the list recycles it for the open c.txt and back: neither c.txt's strike
        // nor its "already open" tap stays.
        val adapter = list.binding.list.adapter as ItemAdapter
        val holder = list.binding.list.getChildViewHolder(row(list.binding.list, shown(list).indexOf("a.txt")))
        // Binding a.txt's holder to c.txt's position must clear the strike it had for a.txt.
        adapter.onBindViewHolder(holder, shown(list).indexOf("c.txt"))
        assertEquals(0, holder.itemView.findViewById<TextView>(R.id.tvTitle).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        adapter.onBindViewHolder(holder, shown(list).indexOf("a.txt"))
        // Counted before the tap, so any toast the tap shows would raise the count.
        val toasts = ShadowToast.shownToastCount()
        tap(holder.itemView)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
