package app.ui.controls

import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.databinding.ActivityMainBinding
import com.veltebex.readbook.databinding.SideMenuBinding
import com.veltebex.readbook.widget.sidemenu.MenuValueView

// The names these handlers use for views of the main screen's bindings.

/** The reader view: ActivityMainBinding.textView. */
internal val ActivityMainBinding.reader: CustomTextView
    get() = textView

/** The side menu's value rows: SideMenuBinding.sideMenuTextSize and the others. */
internal val SideMenuBinding.textSizeSlider: MenuValueView
    get() = sideMenuTextSize
internal val SideMenuBinding.lineSpacingSlider: MenuValueView
    get() = sideMenuLineSpacing
internal val SideMenuBinding.horizontalMarginSlider: MenuValueView
    get() = sideMenuHorizontalMargin
internal val SideMenuBinding.topMarginSlider: MenuValueView
    get() = sideMenuTopMargin
internal val SideMenuBinding.bottomMarginSlider: MenuValueView
    get() = sideMenuBottomMargin

/** A value row's label "value / max": MenuValueView.setValueText. */
internal fun MenuValueView.setValue(value: Int, max: Int) = setValueText(value, max)
