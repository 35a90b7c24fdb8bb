package app.util

import android.view.View
import app.bookmark.ItemAdapter
import com.veltebex.readbook.ui.main.MainActivity

/**
 * A tap on a colour theme saves and applies its text and background colours in the reader.
 */
class FontThemeClickListener(private val adapter: ItemAdapter, private val textColor: Int, private val bgColor: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        (adapter.activity as MainActivity).saveColorTheme(textColor, bgColor)
    }
}
