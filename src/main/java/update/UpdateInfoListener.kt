package update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import intro.UpdateCheckCallback

/**
 * Receives Play's AppUpdateInfo. Kind 4 (first = the manager, second = the launcher) resumes an
 * immediate update that is already in progress; kind 3 (first = UpdateCheckCallback) tells whether
 * an immediate update is available.
 */
class UpdateInfoListener(private val first: Any, private val kind: Int, private val second: Any) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (kind) {
            4 -> if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                @Suppress("UNCHECKED_CAST")
                (first as AppUpdateManager).startUpdateFlowForResult(
                    info, second as ActivityResultLauncher<IntentSenderRequest>,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
            else -> (first as UpdateCheckCallback).invoke(
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            )
        }
    }
}
