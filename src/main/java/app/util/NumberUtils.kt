package app.util

import android.util.TypedValue

object NumberUtils {
    /** dp to whole pixels with the app's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppLogger.getAppContext().resources.displayMetrics).toInt()
}
