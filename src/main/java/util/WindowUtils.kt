package util

import app.ui.controls.DelayedMainAction
import com.veltebex.readbook.ui.main.MainActivity

object WindowUtils {
    /** Offers the help dialog until it has been used once (DelayedMainAction kind 2). */
    @JvmStatic
    fun showHelp(activity: MainActivity) = DelayedMainAction(activity, 2).run()
}
