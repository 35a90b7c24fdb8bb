package sort

import com.veltebex.readbook.data.FileInfo

/**
 * Orders of the file browser's list (FileOpenActivity), ascending 5 to 7 and descending 8 to 10:
 * 5/8 name with case (the tie-breaker of the NAME sort), 6/9 modified time, 7/10 size.
 */
class FileSortComparator(private val kind: Int) : Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int = when (kind) {
        5 -> a.name.compareTo(b.name)
        6 -> compareValues(a.modifiedTime, b.modifiedTime)
        7 -> compareValues(a.size, b.size)
        8 -> b.name.compareTo(a.name)
        9 -> compareValues(b.modifiedTime, a.modifiedTime)
        else -> compareValues(b.size, a.size)
    }
}
