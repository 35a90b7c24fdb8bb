package intro

import com.veltebex.readbook.ui.IntroActivity

/**
 * Hands the answer of IntroActivity.checkAppUpdate (is an immediate update available?) to its
 * caller while the screen is still there.
 */
class UpdateCheckCallback(private val activity: IntroActivity, private val onResult: (Any?) -> Any?) : (Boolean) -> Unit {
    override fun invoke(updateAvailable: Boolean) {
        if (!activity.isFinishing) {
            onResult(updateAvailable)
        }
    }
}
