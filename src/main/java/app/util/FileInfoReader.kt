package app.util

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
}
