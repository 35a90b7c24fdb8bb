package state

import com.veltebex.readbook.data.FileUriItem
import com.veltebex.readbook.db.FileHistoryItem

/**
 * The book open in the reader: a history item for a file opened by path, or a URI item for one
 * opened from a content URI; at most one of the two is set.
 */
object CurrentFile {
    @JvmField
    var historyItem: FileHistoryItem? = null

    @JvmField
    var uriItem: FileUriItem? = null
}
