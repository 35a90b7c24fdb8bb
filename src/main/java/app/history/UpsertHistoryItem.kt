/*
 * Finds or creates the history row for a path and size, stamps its access time in seconds, and
 * hands the row back through the shared reference.
 */
package app.history

import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.mgr.AppDatabase
import kotlin.jvm.internal.Ref

internal class UpsertHistoryItem(private val filePath: String, private val fileSize: Long, private val result: Ref.ObjectRef<FileHistoryItem?>) {
    suspend operator fun invoke() {
        val fileHistoryDao = (AppDatabase.lazyInstance.value as AppDatabase).fileHistoryDao()

        // Touch the access time of a known entry, otherwise store a new one and read it back.
        val existing = fileHistoryDao.getItem(filePath, fileSize)
        if (existing.isNotEmpty()) {
            // Milliseconds are divided down to whole seconds, so 12345 ms becomes 12.
            existing[0].accessTime = System.currentTimeMillis() / 1000
            fileHistoryDao.update(existing[0])
            result.element = existing[0]
        } else {
            val newItem = FileHistoryItem(filePath, fileSize, System.currentTimeMillis() / 1000)
            fileHistoryDao.insert(newItem)
            // The row is read back after the insert so the caller gets the stored copy. If that
            // read finds nothing, result stays unset.
            val items = fileHistoryDao.getItem(filePath, fileSize)
            if (!items.isNullOrEmpty()) {
                result.element = items.first()
            }
        }
    }
}
