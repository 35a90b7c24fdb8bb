/*
 * Applies a top-margin step chosen in the side menu, mirroring the bottom-margin listener. The
 * step is saved, its pixel value becomes the text view's top margin, and the text tool gets the
 * height it keeps and recalculates. Finally the top-margin value label is refreshed.
 */
package app.ui.controls

import androidx.constraintlayout.widget.ConstraintLayout
import app.util.NumberUtils
import com.veltebex.readbook.mgr.setting.UISettingMgr
import com.veltebex.readbook.ui.main.MainActivity

class TopMarginListener(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.binding.scrollView.let { activity.hideSideMenuExcept(it.sideMenuTopMarginCard) }
        if (value !in 0..10) return
        UISettingMgr.data.topMargin = value
        val marginPx = NumberUtils.dpToPx(value * 10)
        val layoutParams = activity.binding.textView.layoutParams as ConstraintLayout.LayoutParams
        // For a 1000 px view whose top margin grows from 100 to 150, the offset is 1000 - 50 =
        // 950.
        val originalTopMargin = layoutParams.topMargin
        // Height the reader keeps once the margin change takes effect
        val viewHeightOffset = (activity.binding.textView.height - (marginPx - originalTopMargin))
        layoutParams.setMargins(layoutParams.leftMargin, marginPx, layoutParams.rightMargin, layoutParams.bottomMargin)
        activity.binding.textView.layoutParams = layoutParams
        activity.binding.textView.textTool?.let { it.viewHeightOffset = viewHeightOffset; it.recalculate() }
        activity.binding.scrollView.sideMenuTopMargin.let { it.setValueText(value, 10) }
    }
}
