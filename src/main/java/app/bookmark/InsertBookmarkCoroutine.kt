/*
 * Inserts the given bookmark through the database's bookmark DAO, switching no dispatcher itself.
 */
package app.bookmark

import com.veltebex.readbook.db.BookmarkItem
import app.util.AppLogger

suspend fun insertBookmark(item: BookmarkItem){
    AppLogger.getDatabase().bookmarkDao().insert(item)
}
