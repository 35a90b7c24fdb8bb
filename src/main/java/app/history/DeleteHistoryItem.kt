/*
 * Deletes the given file history row through the shared database's DAO when invoked from a
 * coroutine.
 */
package app.history

import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.AppDatabase

internal class DeleteHistoryItem(private val item: FileHistoryItem) {
    suspend operator fun invoke() {
        (AppDatabase.lazyInstance.value as AppDatabase).fileHistoryDao().delete(item)
    }
}
