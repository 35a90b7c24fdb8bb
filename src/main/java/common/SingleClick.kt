package common

import android.view.View

/**
 * Sets a click listener that ignores a click within 300 ms of the last one (DebouncedClickListener).
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(listener))
}
