package app.bookmark

import androidx.lifecycle.viewModelScope
import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.ui.bookmark.BookmarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun BookmarkActivity.removeBookmark(item:BookmarkItem){
    // delete on the IO dispatcher and wait for it before reloading the list
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        deleteBookmark(item)
    }.join()
    // This runs only after join returns, so the reloaded list no longer contains the deleted
    // bookmark.
    viewModel.loadBookmarks()
}
