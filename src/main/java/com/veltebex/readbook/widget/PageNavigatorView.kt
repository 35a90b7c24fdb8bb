/*
 * Provides a navigation bar made of a seek bar, four previous/next buttons, search and read-text
 * buttons, an undo area and several labels. The constructor inflates the layout and looks up each
 * child, throwing with the id of the first one missing, then builds the view binding from those
 * children. Each button gets a PageNavigatorClickListener with its own integer code, and the seek
 * bar gets a PageSeekBarListener. All of these listeners hold this view, so they can reach
 * seeking, history, binding and sendMoveEvent. sendMoveEvent forwards a move to the hosting
 * MainActivity. setNavigationEnabled toggles the undo area, which starts disabled.
 */
package com.veltebex.readbook.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import callback.MainCallback as MainListener
import com.veltebex.readbook.databinding.ViewPageNavigatorBinding
import com.veltebex.readbook.R
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.ui.main.MainActivity
import androidx.viewbinding.ViewBindings
import java.util.Stack

class PageNavigatorView : LinearLayout {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Public mutable state that the listeners can read and set through the view they receive.
     */
    var seeking = false
    val binding: ViewPageNavigatorBinding
    /**
     * A stack of untyped entries, also public so the listeners can push and pop.
     */
    val history = Stack<Any>()

    /**
     * attrs may be null, and the default style attribute is always 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated without attaching, then added as the only child. The layout root must be a
        // LinearLayout because of the cast passed to the binding.
        val root = LayoutInflater.from(context).inflate(R.layout.view_page_navigator, this, false)
        addView(root)

        // Reports the first view missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup searches the inflated root's descendants by id. A null result calls
        // missingView, which throws, so a constructed view always has all thirteen children. A
        // view of the wrong type fails the cast instead.
        val ivNext = ViewBindings.findChildViewById(root, R.id.ivNext) as ImageView?
            ?: missingView(R.id.ivNext)
        val ivNext10 = ViewBindings.findChildViewById(root, R.id.ivNext10) as ImageView?
            ?: missingView(R.id.ivNext10)
        val ivPrev = ViewBindings.findChildViewById(root, R.id.ivPrev) as ImageView?
            ?: missingView(R.id.ivPrev)
        val ivPrev10 = ViewBindings.findChildViewById(root, R.id.ivPrev10) as ImageView?
            ?: missingView(R.id.ivPrev10)
        val ivReadText = ViewBindings.findChildViewById(root, R.id.ivReadText) as ImageView?
            ?: missingView(R.id.ivReadText)
        val ivSearch = ViewBindings.findChildViewById(root, R.id.ivSearch) as ImageView?
            ?: missingView(R.id.ivSearch)
        val ivSeekbarUndo = ViewBindings.findChildViewById(root, R.id.ivSeekbarUndo) as ImageView?
            ?: missingView(R.id.ivSeekbarUndo)
        val layoutSeekbarUndo = ViewBindings.findChildViewById(root, R.id.layoutSeekbarUndo) as LinearLayout?
            ?: missingView(R.id.layoutSeekbarUndo)
        val seekbar = ViewBindings.findChildViewById(root, R.id.seekbar) as SeekBar?
            ?: missingView(R.id.seekbar)
        val tvCurrent = ViewBindings.findChildViewById(root, R.id.tvCurrent) as TextView?
            ?: missingView(R.id.tvCurrent)
        val tvLast = ViewBindings.findChildViewById(root, R.id.tvLast) as TextView?
            ?: missingView(R.id.tvLast)
        val tvSeekbarUndo = ViewBindings.findChildViewById(root, R.id.tvSeekbarUndo) as TextView?
            ?: missingView(R.id.tvSeekbarUndo)
        val tvSlash = ViewBindings.findChildViewById(root, R.id.tvSlash) as TextView?
            ?: missingView(R.id.tvSlash)

        // Argument order must match the binding's constructor parameters.
        binding = ViewPageNavigatorBinding(
            root as LinearLayout, ivNext, ivNext10, ivPrev, ivPrev10,
            ivReadText, ivSearch, ivSeekbarUndo, layoutSeekbarUndo, seekbar, tvCurrent, tvLast,
            tvSeekbarUndo, tvSlash
        )

        // The codes 0 to 6 are the only thing that tells these shared listener objects apart, so
        // each button must keep its code.
        layoutSeekbarUndo.setOnClickListener(PageNavigatorClickListener(this, 0))
        seekbar.setOnSeekBarChangeListener(PageSeekBarListener(this))
        ivSearch.setOnClickListener(PageNavigatorClickListener(this, 1))
        ivReadText.setOnClickListener(PageNavigatorClickListener(this, 2))
        ivPrev10.setOnClickListener(PageNavigatorClickListener(this, 3))
        ivPrev.setOnClickListener(PageNavigatorClickListener(this, 4))
        ivNext.setOnClickListener(PageNavigatorClickListener(this, 5))
        ivNext10.setOnClickListener(PageNavigatorClickListener(this, 6))
        // The undo area therefore starts disabled at 25% opacity until setNavigationEnabled(true)
        // is called.
        setNavigationEnabled(false)
    }

    /**
     * Both casts need the view's context to be MainActivity itself. Any other host context throws
     * ClassCastException here.
     */
    fun sendMoveEvent(event: MoveEvent, amount: Int) {
        val activity = context as MainListener
        (activity as MainActivity).moveByEvent(event, amount)
    }

    /**
     * Only the undo area changes. Enabled gives full opacity and disabled gives 0.25, so a
     * disabled undo stays visible but faded. The other buttons keep their state.
     */
    fun setNavigationEnabled(state: Boolean) {
        (binding.layoutSeekbarUndo as LinearLayout).isEnabled = state
        if (state == true) {
            (binding.layoutSeekbarUndo as LinearLayout).alpha = 1.0f
        } else {
            (binding.layoutSeekbarUndo as LinearLayout).alpha = 0.25f
        }
    }

}
