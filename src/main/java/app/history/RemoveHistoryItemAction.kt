/*
 * Deletes a history row on the view model's IO scope, then reloads the list.
 */
package app.history

import androidx.lifecycle.viewModelScope
import com.veltebex.readbook.db.FileHistoryItem
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RemoveHistoryItemAction(private val activity: RecentFileHistoryActivity, private val item: FileHistoryItem) {
    suspend operator fun invoke() {
        val job = activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteHistoryItem(item).invoke()
        }
        // Joining first makes refresh read the table only after the row is gone.
        job.join()

        activity.viewModel.refresh()
    }
}
