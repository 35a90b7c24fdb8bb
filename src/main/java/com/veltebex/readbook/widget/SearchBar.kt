/*
 * Provides the in-text search bar: a keyword field with search, previous, next and close buttons.
 * The constructor inflates and binds the layout, throwing on any missing child. It then registers
 * an editor-action listener and single-click listeners with codes 0 to 3. performSearch trims the
 * keyword and acts according to which button it is given. It either starts a fresh search through
 * the main text view's TextTool or steps through the searcher's sorted results, calling searchFrom
 * when no cached match lies in that direction. A success hides the keyboard, and a failure shows a
 * toast. The hosting context must be MainActivity.
 */
package com.veltebex.readbook.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import callback.MainCallback as MainListener
import common.setOnSingleClickListener
import com.veltebex.readbook.R
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.data.SearchedItem
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.databinding.ViewSearchBarBinding
import app.tts.TextTool
import common.UiUtils
import androidx.viewbinding.ViewBindings
import java.util.SortedMap

class SearchBar : LinearLayout {

    val binding: ViewSearchBarBinding
    /**
     * Set in the constructor right after the binding. performSearch uses it for the activity cast
     * and hideKeyboard for the input method service, and reading it earlier throws.
     */
    lateinit var mContext: Context

    companion object {
        /**
         * Flags value 0 for hideSoftInputFromWindow, meaning no extra hiding conditions.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The attribute set is non-null, so this view can be built only where an attribute set is
     * supplied, as in XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val root = LayoutInflater.from(getContext()).inflate(R.layout.view_search_bar, this, false)
        addView(root)

        // Reports the first view missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A missing id throws through missingView, so the binding never holds an absent child.
        val editSearch = ViewBindings.findChildViewById(root, R.id.editSearch) as EditText?
            ?: missingView(R.id.editSearch)
        val ivClose = ViewBindings.findChildViewById(root, R.id.ivClose) as ImageView?
            ?: missingView(R.id.ivClose)
        val ivSearch = ViewBindings.findChildViewById(root, R.id.ivSearch) as ImageView?
            ?: missingView(R.id.ivSearch)
        val ivSearchNext = ViewBindings.findChildViewById(root, R.id.ivSearchNext) as ImageView?
            ?: missingView(R.id.ivSearchNext)
        val ivSearchPrev = ViewBindings.findChildViewById(root, R.id.ivSearchPrev) as ImageView?
            ?: missingView(R.id.ivSearchPrev)

        binding = ViewSearchBarBinding(root as LinearLayout, editSearch, ivClose, ivSearch, ivSearchNext, ivSearchPrev)
        this.mContext = context

        (binding.editSearch as EditText).setOnEditorActionListener(SearchEditorActionListener(this))
        (binding.ivSearch as ImageView).setOnSingleClickListener(SearchBarClickLambda(this, 0))
        (binding.ivSearchPrev as ImageView).setOnSingleClickListener(SearchBarClickLambda(this, 1))
        (binding.ivSearchNext as ImageView).setOnSingleClickListener(SearchBarClickLambda(this, 2))
        (binding.ivClose as ImageView).setOnSingleClickListener(SearchBarClickLambda(this, 3))
    }

    /**
     * The view argument chooses the action by comparison with the binding's buttons. Callers must
     * pass one of those instances, and anything else ends as not found.
     */
    fun performSearch(view: ImageView) {
        val editSearch = binding.editSearch as EditText
        // The trimmed text is written back with the cursor at its end, so the field shows exactly
        // what is searched. For example, "  abc " becomes "abc" with the cursor at 3.
        val keyword = editSearch.text.toString().trim().apply {
            editSearch.setText(this)
            editSearch.setSelection(this.length)
        }

        // Blank input stops here with a toast, before any search state is touched.
        if (keyword.isBlank()) {
            UiUtils.showToastResId(R.string.alertMustInputKeyword)
            return
        }

        val activity = mContext as MainListener
        // Each branch of the when assigns the final value.
        var isSearched = true
        when (view) {
            binding.ivSearch as ImageView -> {
                val mainBinding = (activity as MainActivity).binding
                val textTool = (mainBinding.textView as CustomTextView).textTool
                // The search restarts from scratch in the forward direction. A missing TextTool
                // counts as not found.
                isSearched = textTool?.search(keyword, true) ?: false
            }
            binding.ivSearchPrev as ImageView -> {
                val mainBinding = (activity as MainActivity).binding
                val textTool = (mainBinding.textView as CustomTextView).textTool
                if (textTool != null) {
                    // The searcher holds the last keyword, the index of the selected match and
                    // results, a map sorted by match index with SearchedItem values.
                    val searcher = textTool.searcher
                    if (!keyword.isBlank()) {
                        // If the keyword is not the searcher's, TextTool.search runs again from
                        // scratch in the backward direction.
                        if ((searcher.keyword as String?) != keyword) {
                            isSearched = (searcher.textTool as TextTool).search(keyword, false)
                        } else {
                            // Only keys below currentIndex minus the keyword length plus one count.
                            // For example, 100 with "abc" gives headMap(98), i.e. keys 0..97, so a
                            // match that ends where the current one begins counts.
                            val from = searcher.currentIndex - keyword.length + 1
                            val submap = (searcher.results as SortedMap<Int, *>).headMap(from)
                            // No cached match lies before the bound, so searchFrom continues
                            // backward from that same bound, and its result decides success.
                            if (submap.isEmpty()) {
                                isSearched = searcher.searchFrom(from, keyword, false)
                            } else {
                                // The largest qualifying key becomes currentIndex, which moves one
                                // match backward.
                                searcher.currentIndex = submap.lastKey()
                                // The item stored under the new index is passed to select.
                                searcher.select(submap[searcher.currentIndex] as SearchedItem)
                            }
                        }
                    } else {
                        isSearched = false
                    }
                } else {
                    isSearched = false
                }
            }
            binding.ivSearchNext as ImageView -> {
                val mainBinding = (activity as MainActivity).binding
                val textTool = (mainBinding.textView as CustomTextView).textTool
                if (textTool != null) {
                    val searcher = textTool.searcher
                    if (!keyword.isBlank()) {
                        // If the keyword is not the searcher's, TextTool.search runs again from
                        // scratch in the forward direction.
                        if ((searcher.keyword as String?) != keyword) {
                            isSearched = (searcher.textTool as TextTool).search(keyword, true)
                        } else {
                            // Only keys at or after currentIndex plus the keyword length count. For
                            // example, 100 with "abc" gives tailMap(103), so matches overlapping
                            // the current one are skipped.
                            val from = keyword.length + searcher.currentIndex
                            val submap = (searcher.results as SortedMap<Int, *>).tailMap(from)
                            if (submap.isEmpty()) {
                                // No cached match lies at or after the bound, so searchFrom
                                // continues forward from there, and its result decides success.
                                isSearched = searcher.searchFrom(from, keyword, true)
                            } else {
                                // The smallest qualifying key becomes currentIndex, which moves one
                                // match forward.
                                searcher.currentIndex = submap.firstKey()
                                // The item stored under the new index is passed to select.
                                searcher.select(submap[searcher.currentIndex] as SearchedItem)
                            }
                        }
                    } else {
                        isSearched = false
                    }
                } else {
                    isSearched = false
                }
            }
            else -> {
                // Any other view is treated as not found.
                isSearched = false
            }
        }

        // The keyboard closes only on success. On failure it stays open and the toast is shown.
        if (isSearched) {
            hideKeyboard()
        } else {
            UiUtils.showToastResId(R.string.alertSearchNotFound)
        }
    }

    /** Empties the keyword field; MainActivity.closeSearchBar clears the searcher's results. */
    fun reset() {
        (binding.editSearch as EditText).setText("")
    }

    /**
     * Uses the search field's window token, so it has effect only while the bar is attached to a
     * window.
     */
    fun hideKeyboard() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((binding.editSearch as EditText).windowToken, DEFAULT_FLAGS)
    }
}
