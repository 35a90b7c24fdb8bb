package intro

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import base.BaseDialog
import com.veltebex.readbook.ui.IntroActivity

/**
 * The all-files-access request dialog of IntroActivity: kind 2 (OK) opens the system settings
 * screen for this app, whose answer PermissionResultCallback kind 1 checks; kind 3 (Cancel) closes
 * the app's start.
 */
class DialogClickListener(private val activity: IntroActivity, private val kind: Int) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        when (kind) {
            2 -> activity.permissionLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
            else -> activity.finish()
        }
    }
}
