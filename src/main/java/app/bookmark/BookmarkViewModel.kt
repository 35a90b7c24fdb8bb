package app.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppLogger
import com.veltebex.readbook.R
import com.veltebex.readbook.db.BookmarkItem
import common.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.CurrentFile

/**
 * Bookmarks of all files. The Kotlin form of BookmarkViewModel.java and its LoadBookmarksCoroutine
 * (both left out of the build); addBookmark is AddBookmarkAction's body.
 */
class BookmarkViewModel : ViewModel() {
    /** Filled by loadBookmarks, newest first; it holds no list until the first load completes. */
    val bookmarks: MutableLiveData<List<BookmarkItem>> = MutableLiveData()

    /** Loads all bookmarks on the IO dispatcher and publishes them to bookmarks. */
    fun loadBookmarks() {
        viewModelScope.launch(Dispatchers.IO) {
            val all = AppLogger.getDatabase().bookmarkDao().getAll()
            bookmarks.postValue(all)
            AppLogger.logDebug("getAll res:$all")
        }
    }

    /**
     * Stores a bookmark of the open file at position (text index) with progress (percent) and the
     * given title. With no open file nothing is stored and no toast is shown.
     */
    fun addBookmark(position: Int, progress: Int, title: String) {
        val fileHistoryItem = CurrentFile.historyItem ?: return
        // Time is stored in whole seconds.
        val bookmarkItem = BookmarkItem(fileHistoryItem.filePath, fileHistoryItem.fileLength, title, position, progress, System.currentTimeMillis() / 1000)
        viewModelScope.launch(Dispatchers.IO) { insertBookmark(bookmarkItem) }
        // The toast appears right after the insert is launched, before the insert has finished.
        UiUtils.showToastResId(R.string.bookmarkAddComplete)
    }
}
