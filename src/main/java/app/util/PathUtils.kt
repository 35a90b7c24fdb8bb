package app.util

/**
 * Path helpers of the bookmark and history lists.
 */
object PathUtils {

    /** Splits a file path at its last '/' into (folder, file name); a path without '/' has folder "". */
    @JvmStatic
    fun split(path: String): Pair<String, String> {
        val slash = path.lastIndexOf('/')
        return if (slash < 0) Pair("", path) else Pair(path.substring(0, slash), path.substring(slash + 1))
    }
}
