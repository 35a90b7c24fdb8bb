/*
 * Drives the bookmark feature under Robolectric: MainActivity opens books from shared storage,
 * adds bookmarks through BookmarkAddDialog, and starts BookmarkActivity from the side menu. A tap
 * in the list only sets the list's result, so each test passes that result back to MainActivity
 * with receiveResult, as the system would. Every test starts with storage access granted and two
 * fresh 300-line books, and forgetAppState afterwards clears storage, database and the static
 * singletons, which would otherwise carry over to the next test. The DAO is used directly both to
 * check what the UI stored and to seed lists without going through the add dialog.
 */
package com.veltebex.readbook.bookmark

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bookmark.BookmarkAddDialog
import app.bookmark.ItemAdapter
import app.util.AppLogger
import com.veltebex.readbook.R
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.TestHost.row
import com.veltebex.readbook.TestHost.tap
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.ui.bookmark.BookmarkActivity
import com.veltebex.readbook.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {

    private val app = RuntimeEnvironment.getApplication()
    private val root: File = Environment.getExternalStorageDirectory()
    private lateinit var one: File
    private lateinit var two: File

    private fun book(name: String, word: String) =
        File(root, name).apply { writeText((0 until 300).joinToString("\n") { "$word line $it" }) }

    @Before
    fun books() {
        TestHost.grantStorageAccess(app)
        one = book("one.txt", "one")
        two = book("two.txt", "two")
    }

    @After
    fun forget() = TestHost.forgetAppState()

    /**
     * Builds MainActivity directly, not through the launcher screen's handover that
     * TestHost.startApp follows.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the DAO calls on Dispatchers.IO and blocks until they finish.
     */
    private fun stored(): List<BookmarkItem> = runBlocking(Dispatchers.IO) { AppLogger.getDatabase().bookmarkDao().getAll() }

    private fun store(vararg items: BookmarkItem) = runBlocking(Dispatchers.IO) { items.forEach { AppLogger.getDatabase().bookmarkDao().insert(it) } }

    /** The side menu's bookmark list, with the intent MainActivity started it by. */
    private fun openList(main: MainActivity): Pair<BookmarkActivity, Intent> {
        // The side menu item must start the list for a result. Its intent is kept so the list's
        // result can be delivered back to MainActivity under the same request.
        tap(main.binding.scrollView.sideMenuBookmarkList)
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(BookmarkActivity::class.java, started).setup().get()
        // Bookmarks load in the background, and the adapter is set only once they are there.
        TestHost.waitUntil("the bookmarks") { list.binding.list.adapter != null }
        return list to started
    }

    /**
     * The list's adapter items are cast to BookmarkItem and mapped to their names, in shown order.
     */
    private fun shown(list: BookmarkActivity) = (list.binding.list.adapter as ItemAdapter).items.map { (it as BookmarkItem).name }


    /** Taps the add icon (or the side menu's item), names the bookmark and confirms. */
    private fun addBookmark(main: MainActivity, name: String, add: View): BookmarkItem {
        tap(add)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<BookmarkAddDialog>().single()
        val tool = main.binding.textView.textTool!!
        // The dialog is prefilled from the line at the top of the view. With positiveScrollY 450
        // and lineHeight 30 the index is 15, and in a 300-line book that gives a progress of 15 *
        // 100 / 300 = 5.
        val index = main.binding.textView.positiveScrollY / tool.lineHeight
        assertEquals(tool.lineText(index), dialog.binding.editContent.text.toString())
        assertEquals(app.getString(R.string.bookmarkDialogPosition, tool.lineOffsets[index]), dialog.binding.tvBookmarkPosition.text.toString())
        dialog.binding.editContent.setText(name)
        tap(dialog.binding.btnOk)
        assertEquals(app.getString(R.string.bookmarkAddComplete), ShadowToast.getTextOfLatestToast())
        // The toast is asserted straight after the tap, but the row may only reach the database
        // later, so the test polls.
        TestHost.waitUntil("bookmark $name") { stored().any { it.name == name } }
        val item = stored().first { it.name == name }
        assertEquals(tool.lineOffsets[index], item.position)
        // Progress is the percent of the text's lines before the bookmark.
        assertEquals(index * 100 / tool.lineCount, item.progress)
        return item
    }

    @Test
    fun bookmarksOfTwoBooksListUnderAllAndTheOpenOneUnderCurrentFile() {
        val main = startMain()
        TestHost.openBook(main, one.path)
        main.moveByEvent(MoveEvent.PAGE, 3)
        val first = addBookmark(main, "first", main.binding.ivBookmarkAdd)
        assertTrue(first.progress > 0)
        assertEquals(one.length(), first.fileLength)
        // Times are stored in seconds: the second bookmark is a second newer.
        Thread.sleep(1100)
        TestHost.openBook(main, two.path)
        main.moveByEvent(MoveEvent.PAGE, 2)
        // The second bookmark goes through the side menu's add item, to cover that path as well as
        // the icon.
        addBookmark(main, "second", main.binding.scrollView.sideMenuBookmarkAdd)

        val (list, _) = openList(main)
        // The list shows the newest first, so the row at position 1 is the older bookmark of
        // one.txt.
        assertEquals(listOf("second", "first"), shown(list))
        // The description starts with the count of listed bookmarks.
        assertTrue(list.binding.tvDesc.text.startsWith("2"))
        val firstRow = row(list.binding.list, 1)
        assertEquals("one.txt", firstRow.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("first", firstRow.findViewById<TextView>(R.id.tvSubtitle2).text.toString())
        assertEquals("${first.progress}%", firstRow.findViewById<TextView>(R.id.tvPercent).text.toString())

        // Current file narrows the list to the open book, two.txt, and All file brings both back.
        list.binding.radioCurrentFile.performClick()
        assertEquals(listOf("second"), shown(list))
        list.binding.radioAllFile.performClick()
        assertEquals(listOf("second", "first"), shown(list))
        tap(list.binding.ivClose)
        assertTrue(list.isFinishing)
    }

    @Test
    fun withoutAPathBookTheAddGivesItsMessage() {
        val main = startMain()
        // With no book open, the add icon shows a message and no dialog.
        tap(main.binding.ivBookmarkAdd)
        assertEquals(app.getString(R.string.strNoneOpenedFile), ShadowToast.getTextOfLatestToast())

        val uri = Uri.parse("content://books/shared.txt")
        // The resolver serves this text for the content URI, so the book opens with uriItem set
        // and no file path.
        shadowOf(app.contentResolver).registerInputStream(uri, "shared text".byteInputStream())
        main.openFromUri(uri)
        TestHost.waitUntil("the shared book") { CurrentFile.uriItem != null && main.binding.textView.textTool != null }
        tap(main.binding.ivBookmarkAdd)
        assertEquals(app.getString(R.string.strAlertUriFile), ShadowToast.getTextOfLatestToast())
        // A URI book cannot be bookmarked: only the message appears, and no dialog is added.
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<BookmarkAddDialog>().isEmpty())
    }

    @Test
    fun deleteRemovesABookmarkAfterYesAndNoneAfterNo() {
        // The last values 100L and 200L put "newer" first in the list.
        store(BookmarkItem(one.path, one.length(), "older", 10, 1, 100L), BookmarkItem(two.path, two.length(), "newer", 20, 2, 200L))
        val (list, _) = openList(startMain())
        assertEquals(listOf("newer", "older"), shown(list))

        tap(row(list.binding.list, 0).findViewById(R.id.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // After No the looper is run, and both rows must still be stored.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, stored().size)

        tap(row(list.binding.list, 0).findViewById(R.id.ivDelete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After Yes the row goes both from the list and from the database.
        TestHost.waitUntil("the list without the deleted bookmark") { shown(list) == listOf("older") }
        assertEquals(listOf("older"), stored().map { it.name })
    }

    @Test
    fun aBookmarkOfAnotherBookOpensThatBookAtItsPosition() {
        val main = startMain()
        TestHost.openBook(main, one.path)
        val lines = one.readLines()
        val deep = lines.take(200).sumOf { it.length + 1 }
        val near = lines.take(40).sumOf { it.length + 1 }
        // "in one" is newer, so "in two" is the row at position 1.
        store(BookmarkItem(two.path, two.length(), "in two", deep, 66, 100L), BookmarkItem(one.path, one.length(), "in one", near, 13, 200L))

        val (list, started) = openList(main)
        assertEquals(listOf("in one", "in two"), shown(list))
        // The tap finishes the list. Its result then makes MainActivity open two.txt at the stored
        // offset, and the pending bookmark is cleared once it has been applied.
        tap(row(list.binding.list, 1))
        assertTrue(list.isFinishing)
        shadowOf(main).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        TestHost.waitUntil("two.txt at the bookmark") {
            CurrentFile.historyItem?.filePath == two.path && main.binding.layoutProgress.visibility != View.VISIBLE
        }
        assertEquals(deep, main.binding.textView.textTool!!.getCurrentPosition())
        assertNull(main.pendingBookmark)

        // A bookmark of the open book moves within it.
        val (again, started2) = openList(main)
        // This offset, 230 (10 lines of 11 plus 10 of 12), is stored for two.txt, which is the
        // open book by now.
        val other = one.readLines().take(20).sumOf { it.length + 1 }
        store(BookmarkItem(two.path, two.length(), "also in two", other, 6, 300L))
        // The bookmark was stored after the list opened, so it is loaded again.
        again.viewModel.loadBookmarks()
        TestHost.waitUntil("the new bookmark") { shown(again).size == 3 }
        tap(row(again.binding.list, 0))
        shadowOf(main).receiveResult(started2, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        // Running the looper is enough here, because no file is loaded.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(other, main.binding.textView.textTool!!.getCurrentPosition())
    }

    @Test
    fun aBookmarkWhoseFileIsGoneGivesTheMessage() {
        val gone = book("gone.txt", "gone")
        store(BookmarkItem(gone.path, gone.length(), "gone soon", 30, 10, 100L))
        val main = startMain()
        val (list, started) = openList(main)
        val title = row(list.binding.list, 0).findViewById<TextView>(R.id.tvTitle)
        // The file still exists when the list is shown, so its title is not struck through.
        assertEquals(0, title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        // The file goes while the list is open; the tapped bookmark can't be shown.
        gone.delete()
        tap(row(list.binding.list, 0))
        // The result names a file that no longer exists, so MainActivity shows the message and
        // opens no book.
        shadowOf(main).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals(app.getString(R.string.strAlertCannotBookmark), ShadowToast.getTextOfLatestToast())
        assertNull(CurrentFile.historyItem)

        // Listed again, its title is struck through and a tap does nothing.
        val (relisted, _) = openList(main)
        val row = row(relisted.binding.list, 0)
        assertTrue(row.findViewById<TextView>(R.id.tvTitle).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        tap(row)
        assertFalse(relisted.isFinishing)
    }

    @Test
    fun aRowBoundAgainToAnotherBookmarkKeepsNoStrikeOrTapOfTheOldOne() {
        val gone = book("gone.txt", "gone")
        // The gone bookmark is newer, so it is the row at position 0.
        store(BookmarkItem(one.path, one.length(), "here", 30, 10, 100L), BookmarkItem(gone.path, gone.length(), "gone", 30, 10, 200L))
        gone.delete()
        val (list, _) = openList(startMain())
        assertEquals(listOf("gone", "here"), shown(list))
        val adapter = list.binding.list.adapter as ItemAdapter
        // The gone bookmark's row, as the list recycles it for the other one and back.
        val holder = list.binding.list.getChildViewHolder(row(list.binding.list, 0))
        // When the row is bound to the bookmark whose file exists, the strike must be cleared.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(0, holder.itemView.findViewById<TextView>(R.id.tvTitle).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        // Bound back to the gone bookmark, its tap must still not finish the list.
        adapter.onBindViewHolder(holder, 0)
        tap(holder.itemView)
        assertFalse(list.isFinishing)
    }
}
