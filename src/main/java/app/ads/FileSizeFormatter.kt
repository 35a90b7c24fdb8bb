package app.ads

import android.content.Context
import java.util.Locale

/**
 * File sizes for the lists: bytes, KB, MB or GB with one decimal above bytes.
 */
object FileSizeFormatter {
    @JvmStatic
    fun format(size: Long): String = when {
        size < 1024L -> "$size B"
        size < 1024L * 1024 -> String.format(Locale.US, "%.1f KB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.1f GB", size / (1024.0 * 1024 * 1024))
    }

    /**
     * The root folder of the SD card, or "" when there is none: the app's own folders past the first
     * lie on removable volumes, under "<volume root>/Android/".
     */
    @JvmStatic
    fun getSdcardPath(context: Context): String {
        val dir = context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null } ?: return ""
        return dir.absolutePath.substringBefore("/Android/")
    }
}
