package filelist

import android.view.View
import com.veltebex.readbook.data.FileInfo

/**
 * Row events of the file browser's list (FileOpenAdapter): a tap on a row and a tap on its
 * more-menu icon.
 */
interface FileOpenCallback {
    fun onFileClicked(view: View, info: FileInfo)

    fun showFileMenu(view: View, info: FileInfo)
}
