package common

import android.view.View

/**
 * Sets a click listener that ignores a click within 300 ms of the last one (DebouncedClickListener).
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(listener))
}

/**
 * setOnSingleClickListener as the recovered code calls it: n4_2.l(view, listener).
 */
object n4_2 {
    @JvmStatic
    fun l(view: View, listener: (View) -> Unit) = view.setOnSingleClickListener(listener)
}
