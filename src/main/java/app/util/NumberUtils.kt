package app.util

import android.util.TypedValue
import java.text.NumberFormat

object NumberUtils {
    /** dp to whole pixels with the app's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppLogger.getAppContext().resources.displayMetrics).toInt()

    /** A count with the locale's digit grouping, e.g. 1234567 gives "1,234,567". */
    @JvmStatic
    fun formatNumber(number: Int): String = NumberFormat.getNumberInstance().format(number)
}
