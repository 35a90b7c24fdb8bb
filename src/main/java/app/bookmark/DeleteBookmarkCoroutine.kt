package app.bookmark

import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.mgr.AppDatabase
import app.util.AppLogger

/**
 * This switches no dispatcher; BookmarkRefreshCoroutine runs it on Dispatchers.IO.
 */
suspend fun DeleteBookmarkCoroutine(item: BookmarkItem){
    AppDatabase.lazyInstance
    AppLogger.getDatabase().bookmarkDao().delete(item)
}
