/*
 * Serves two click roles for MainActivity, chosen by kind. Kind 0 toggles the control regions,
 * hiding them when isControlsVisible is true and otherwise showing them. Any other kind logs an
 * open_file_explorer feature click and starts FileOpenActivity through the activity's
 * fileOpenLauncher, so the result comes back to that launcher.
 */
package app.ui.controls;

import android.content.Intent;
import android.view.View;

import com.veltebex.readbook.ui.fileopen.FileOpenActivity;
import com.veltebex.readbook.ui.main.MainActivity;

import app.services.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;

    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The choice follows the activity's isControlsVisible flag, not the clicked view's
                // own state.
                if (mainActivity.isControlsVisible) {
                    mainActivity.hideControlRegions();
                    return;
                } else {
                    mainActivity.showControlRegions(true);
                    return;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The event is logged before the launch, so it is recorded even if the launch does
                // not go ahead.
                AnalyticsLogger.logClickFeature("open_file_explorer");
                Intent intent = new Intent(mainActivity2, FileOpenActivity.class);
                mainActivity2.fileOpenLauncher.launch(intent);
                return;
        }
    }
}
