/*
 * Writes the given item's current fields over its stored history row, using the database held by
 * the lazy holder.
 */
package app.history

import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.AppDatabase

internal class UpdateHistoryItem(private val item: FileHistoryItem) {
    suspend operator fun invoke() {
        val lazyInstance = AppDatabase.lazyInstance
        val fileHistoryDao = (lazyInstance.value as AppDatabase).fileHistoryDao()
        fileHistoryDao.update(item)
    }
}
