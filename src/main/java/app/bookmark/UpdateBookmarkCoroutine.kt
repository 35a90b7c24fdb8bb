package app.bookmark

import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.mgr.AppDatabase
import app.util.AppLogger

/**
 * This switches no dispatcher; the DAO update runs wherever the caller's coroutine runs.
 */
suspend fun UpdateBookmarkCoroutine(item: BookmarkItem){
    AppDatabase.lazyInstance
    AppLogger.getDatabase().bookmarkDao().update(item)
}
