package app.bookmark

import com.veltebex.readbook.db.BookmarkItem
import app.util.AppLogger

/**
 * This switches no dispatcher; removeBookmark runs it on Dispatchers.IO.
 */
suspend fun deleteBookmark(item: BookmarkItem){
    AppLogger.getDatabase().bookmarkDao().delete(item)
}
