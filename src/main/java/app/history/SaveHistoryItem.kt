/*
 * Writes an existing file history row back to the database through the DAO's update call.
 */
package app.history

import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.AppDatabase

internal class SaveHistoryItem(private val item: FileHistoryItem) {
    suspend operator fun invoke() {
        val lazyInstance = AppDatabase.lazyInstance
        val dao = lazyInstance.fileHistoryDao()
        dao.update(item)
    }
}
