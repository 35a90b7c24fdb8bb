package app.bookmark

import androidx.lifecycle.Observer

/**
 * The Observer adapter that the Kotlin compiler makes for `liveData.observe(owner) { … }`: it hands
 * each value to the wrapped function (type only told the merged call sites apart).
 * CallbackWrapper.java is its compiled Java form and is left out of the build.
 */
class CallbackWrapper(val type: Int, val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
