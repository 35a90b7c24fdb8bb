/*
 * Opens a file found in the reading history by its path and length. The found entry replaces any
 * URI-based current file and is recorded as the latest opened file. Its title goes into the main
 * title bar, and the search bar is hidden. The text is then handed to a DeferredActivityAction
 * with code 2, run through the progress display. If no entry is found, only a toast is shown.
 */
package app.ui.controls

import app.datastore.DeferredActivityAction
import state.CurrentFile as CurrentFileState
import app.util.FileInfoReader
import common.UiUtils
import com.veltebex.readbook.R
import com.veltebex.readbook.data.FileHash
import com.veltebex.readbook.mgr.setting.UserHistoryMgr
import com.veltebex.readbook.ui.main.MainActivity

class FileOpenTask(private val activity: MainActivity, private val filePath: String, private val fileLength: Long, private val text: String) {
    suspend fun run() {
        val item = activity.historyViewModel.loadItem(filePath, fileLength)
        if (item != null) {
            CurrentFileState.historyItem = item
            // Only one current source is kept, and the file-info menu checks the history item
            // before the URI item.
            CurrentFileState.uriItem = null
            UserHistoryMgr.INSTANCE.setLatestOpenedFile(FileHash(item.filePath, item.fileLength))
            val title = FileInfoReader.readTitle(item.filePath)
            activity.binding.tvMainTitle.text = title
            activity.hideSearchBarIfVisible()

            activity.showProgressThen(
                DeferredActivityAction(2, activity, text)
            )
        } else {
            UiUtils.showToastResId(R.string.strAlertCannotOpen)
        }
    }
}
