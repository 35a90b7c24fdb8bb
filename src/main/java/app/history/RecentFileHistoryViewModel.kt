package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppLogger
import com.veltebex.readbook.db.FileHistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentFileHistoryViewModel : ViewModel() {
    var lastSavedItem: FileHistoryItem? = null

    val historyItems: MutableLiveData<List<FileHistoryItem>> = MutableLiveData()

    /**
     * Returns at once; the reload runs later on the IO dispatcher.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            historyItems.postValue(AppLogger.getDatabase().fileHistoryDao().getAll())
        }
    }

    suspend fun loadItem(filePath: String, fileSize: Long): FileHistoryItem? {
        val result = Ref.ObjectRef<FileHistoryItem?>()
        // Joining makes loadItem wait for the upsert, so result is filled, or still null, when it
        // is read.
        val job = viewModelScope.launch(Dispatchers.IO) {
            UpsertHistoryItem(filePath, fileSize, result).invoke()
        }
        job.join()
        return result.element
    }

    /**
     * Writes the item's position and progress back to its history row (UpdateHistoryItem; its
     * twin SaveHistoryItem is left out of the build). MainActivity calls it on the IO dispatcher.
     */
    suspend fun updateHistory(item: FileHistoryItem) {
        UpdateHistoryItem(item).invoke()
    }
}
