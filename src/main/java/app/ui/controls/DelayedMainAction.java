/*
 * Runs one of four deferred MainActivity tasks, chosen by the kind given at construction. Kind 0
 * hides the control regions if a fade is still pending. Kind 1 shows a notification message
 * dialog. Kind 2 shows the help dialog while its first use is not yet recorded. Any other kind
 * saves the reading position and posts savePositionRunnable on the activity's mainHandler after
 * savePositionDelayMillis.
 */
package app.ui.controls;

import android.os.Bundle;

import com.veltebex.readbook.R;
import com.veltebex.readbook.mgr.setting.ETCSettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import base.BaseDialog;
import ui.dialog.MessageDialogFragment;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedMainAction implements Runnable {
    /**
     * Values other than 0, 1 and 2 all fall to the default save-position branch.
     */
    public final int kind;

    public final MainActivity activity;

    public DelayedMainAction(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The flag is cleared before hiding, so a later copy of this runnable does
                // nothing; if the flag was already cleared, the fade is skipped.
                if (mainActivity.isControlsFadePending) {
                    mainActivity.isControlsFadePending = false;
                    mainActivity.hideControlRegions();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Integer titleResId = Integer.valueOf(R.string.strNotification);
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                Bundle bundle = new Bundle();
                // titleResId is a fixed non-null resource here, so the title is always put.
                if (titleResId != null) {
                    // Both strings are resolved through the application context before the
                    // fragment is shown, so the bundle holds plain text under BUNDLE_TITLE and
                    // BUNDLE_MESSAGE, not resource ids.
                    bundle.putString("BUNDLE_TITLE", AppLogger.getAppContext().getString(titleResId.intValue()));
                }
                bundle.putString("BUNDLE_MESSAGE", AppLogger.getAppContext().getString(R.string.strTempNotiMsg1));
                messageDialogFragment.setArguments(bundle);
                messageDialogFragment.show(mainActivity2);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                // The help dialog appears only while getHelp1Used is false; this branch never sets
                // that flag itself.
                if (!ETCSettingMgr.INSTANCE.getData().getHelp1Used()) {
                    BaseDialog baseDialog = new HelpDialogFragment();
                    baseDialog.prepare();
                    baseDialog.show(mainActivity3);
                    return;
                }
                return;
            default:
                MainActivity mainActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                // The position is saved only while TTS is not visible; savePositionRunnable is posted in
                // both cases.
                if (!mainActivity4.isTtsVisible) {
                    mainActivity4.saveCurrentPosition();
                }
                Runnable runnable = (Runnable) mainActivity4.savePositionRunnable.getValue();
                mainActivity4.mainHandler.postDelayed(runnable, mainActivity4.savePositionDelayMillis);
                return;
        }
    }
}
