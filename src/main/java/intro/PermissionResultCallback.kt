package intro

import android.app.Activity
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.AppLogger
import com.veltebex.readbook.ui.IntroActivity

/**
 * Results that IntroActivity's launchers receive: kind 1 is the return from the all-files-access
 * settings screen (granted goes on to the notice step, else the start ends); kind 0 is the end of
 * the in-app update flow.
 */
class PermissionResultCallback(private val activity: IntroActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                activity.checkRemoteConfig()
            } else {
                activity.finish()
            }
            else -> if (result.resultCode != Activity.RESULT_OK) {
                AppLogger.logWarn("AppUpdateMgr update flow ended with " + result.resultCode)
            }
        }
    }
}
