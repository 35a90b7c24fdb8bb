package app.util

import java.io.File

/**
 * File-name and file helpers of the reader.
 */
object FileInfoReader {

    /** The extension after the last dot of a file name, or "" when there is none. */
    @JvmStatic
    fun getExtension(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot < 0) "" else fileName.substring(dot + 1)
    }

    /** The title shown for a book opened by path: its file name. */
    @JvmStatic
    fun readTitle(path: String): String = File(path).name

    /** The folder and the file name of a path, e.g. "/books/a.txt" gives ("/books", "a.txt"). */
    @JvmStatic
    fun readInfo(path: String): Pair<String, String> {
        val file = File(path)
        return Pair(file.parent ?: "", file.name)
    }
}
