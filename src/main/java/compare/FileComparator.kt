package compare

import app.util.FileInfoReader
import com.veltebex.readbook.data.FileInfo

/**
 * Orders of the file browser's list (FileOpenActivity): 6 name ascending, 7 name descending,
 * 8 extension ascending, 9 extension descending. Names and extensions compare without regard to
 * case, so the NAME sort breaks ties between names that differ only in case (FileSortComparator).
 */
class FileComparator(private val kind: Int) : Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int = when (kind) {
        6 -> a.name.compareTo(b.name, ignoreCase = true)
        7 -> b.name.compareTo(a.name, ignoreCase = true)
        8 -> FileInfoReader.getExtension(a.name).compareTo(FileInfoReader.getExtension(b.name), ignoreCase = true)
        else -> FileInfoReader.getExtension(b.name).compareTo(FileInfoReader.getExtension(a.name), ignoreCase = true)
    }
}
