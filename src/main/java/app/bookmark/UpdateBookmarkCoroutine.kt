/*
 * Updates the given bookmark through the database's bookmark DAO, switching no dispatcher itself.
 */
package app.bookmark

import com.veltebex.readbook.db.BookmarkItem
import app.util.AppLogger

suspend fun updateBookmark(item: BookmarkItem){
    AppLogger.getDatabase().bookmarkDao().update(item)
}
