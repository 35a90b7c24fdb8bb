@file:JvmName("n4_2")

package common

import android.view.View

/**
 * Sets a click listener that ignores a click within 300 ms of the last one (DebouncedClickListener).
 * The recovered Java code calls it as n4_2.l(view, listener).
 */
@JvmName("l")
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(listener))
}
