/*
 * Checks under Robolectric that the app's stored state survives: the ETC settings' unique id, the
 * control settings and their reset, and the database's history and bookmark tables. Each test
 * reads back what was actually written, either the raw SharedPreferences entry or a fresh DAO
 * query, not just the in-memory objects. The application has already been created before a test
 * runs, so settings made at start are visible from the first line.
 */
package com.veltebex.readbook

import android.content.Context
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.setting.ControlSettingMgr
import com.veltebex.readbook.mgr.setting.ETCSettingMgr
import app.util.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    /**
     * Opens the same named private preferences file the setting managers write, so a test sees the
     * stored form.
     */
    private fun prefs(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun appStoresItsUniqueIdOnceAndKeepsItOnTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as MainApp
        val id = ETCSettingMgr.INSTANCE.data.uniqueId
        // The id must exist and sit inside the stored JSON string; the "" default makes a missing
        // key fail the contains check.
        assertFalse(id.isNullOrBlank())
        assertTrue(prefs("NAME_ETC_SETTING").getString("KEY_ETC_SETTING", "")!!.contains(id!!))

        // A second onCreate stands for the next start, and the id must come back unchanged, not be
        // replaced.
        app.onCreate()
        assertEquals(id, ETCSettingMgr.INSTANCE.data.uniqueId)
    }

    @Test
    fun settingsAreStoredAndResetRestoresTheDefaults() {
        val settings = ControlSettingMgr.INSTANCE
        settings.data.useVolumeKey = false
        settings.data.orientation = "LANDSCAPE"
        // The stored JSON is parsed with the app's own Gson into SettingData, so its field names
        // match what the manager wrote.
        val stored = app.services.GsonHolder.getGson().fromJson(
            prefs("NAME_CONTROL_SETTING").getString("KEY_CONTROL_SETTING", null),
            ControlSettingMgr.SettingData::class.java
        )
        assertFalse(stored.useVolumeKey)
        assertEquals("LANDSCAPE", stored.orientation)

        // After reset the in-memory data holds the defaults, and the stored key is removed, not
        // rewritten with those defaults.
        settings.reset()
        assertTrue(settings.data.useVolumeKey)
        assertEquals("PORTRAIT", settings.data.orientation)
        assertFalse(prefs("NAME_CONTROL_SETTING").contains("KEY_CONTROL_SETTING"))
    }

    @Test
    fun databaseKeepsHistoryAndBookmarks() = runBlocking(Dispatchers.IO) {
        val db = AppLogger.getDatabase()
        val history = db.fileHistoryDao()
        // Both a.txt rows share the path but differ in the second value, which getItem also
        // matches on; the b.txt row leaves the last two arguments to their defaults.
        history.insert(FileHistoryItem("/books/a.txt", 100L, 10L, 5, 50))
        history.insert(FileHistoryItem("/books/a.txt", 200L, 20L, 7, 70))
        history.insert(FileHistoryItem("/books/b.txt", 100L, 30L))

        // single() fails on zero or several rows, so the a.txt row with 100L must not match a
        // lookup for 200L.
        val found = history.getItem("/books/a.txt", 200L).single()
        assertEquals(7, found.position)
        // b.txt has the largest third value and was inserted last, and getAll must list it first.
        assertEquals(listOf("/books/b.txt", "/books/a.txt", "/books/a.txt"), history.getAll().map { it.filePath })

        found.position = 9
        history.update(found)
        assertEquals(9, history.getItem("/books/a.txt", 200L).single().position)
        history.delete(found)
        assertTrue(history.getItem("/books/a.txt", 200L).isEmpty())
        assertEquals(2, history.getAll().size)

        val bookmarks = db.bookmarkDao()
        bookmarks.insert(BookmarkItem("/books/a.txt", 100L, "first", 3, 10, 1L))
        bookmarks.insert(BookmarkItem("/books/a.txt", 100L, "second", 8, 40, 2L))
        val all = bookmarks.getAll()
        // The newer bookmark, with the larger last value, comes first.
        assertEquals(listOf("second", "first"), all.map { it.name })
        val second = all.first()
        second.name = "renamed"
        bookmarks.update(second)
        bookmarks.delete(all.last())
        val left = bookmarks.getAll().single()
        assertEquals("renamed", left.name)
        // The row read back has an id above zero, assigned when it was inserted.
        assertTrue(left.id > 0)
    }
}
