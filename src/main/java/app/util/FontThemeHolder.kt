package app.util

import androidx.recyclerview.widget.RecyclerView
import app.bookmark.ItemAdapter
import com.veltebex.readbook.databinding.ItemMenuFontThemeBinding

/**
 * Row of the side menu's colour-theme grid (ItemAdapter's font-theme list).
 */
class FontThemeHolder(val adapter: ItemAdapter, val binding: ItemMenuFontThemeBinding) :
    RecyclerView.ViewHolder(binding.root)
