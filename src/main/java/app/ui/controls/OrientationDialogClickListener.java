package app.ui.controls;

import android.content.DialogInterface;

import com.veltebex.readbook.data.CustomOrientation;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;
import com.veltebex.readbook.ui.IntroActivity;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.veltebex.readbook.ui.main.MainActivityCallback;

/**
 * One listener serves three uses, chosen by kind: 0 records a row tap, 1 applies the choice on OK,
 * and any other value treats owner as IntroActivity.
 */
public final class OrientationDialogClickListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final int kind;

    public OrientationDialogClickListener(int kind, Object owner) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
        case 0: {
            OrientationDialogFragment this$0 = (OrientationDialogFragment) owner;
            int i2 = OrientationDialogFragment.$stable;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Only remembers the tapped row. Nothing is applied or saved until OK is pressed.
            this$0.selectedIndex = i;
        }
        break;
        case 1: {
            OrientationDialogFragment this$0 = (OrientationDialogFragment) owner;
            int i2 = OrientationDialogFragment.$stable;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            MainActivityCallback listener$app_release = this$0.listener;
            if (listener$app_release == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            int i3 = this$0.selectedIndex;
            // Row index maps to orientation in list order: 0 portrait, 1 landscape, 2 reverse
            // landscape, 3 sensor.
            CustomOrientation newOrientation = i3 != 0 ? i3 != 1 ? i3 != 2 ? i3 != 3 ? null : CustomOrientation.SENSOR : CustomOrientation.REVERSE_LANDSCAPE : CustomOrientation.LANDSCAPE : CustomOrientation.PORTRAIT;
            MainActivity mainActivity = (MainActivity) listener$app_release;
            // Any other index leaves the orientation unchanged.
            if (newOrientation == null) {
                break;
            }
            Intrinsics.checkNotNullParameter(newOrientation, "newOrientation");
            // These values are the platform's screen orientation constants for each
            // CustomOrientation.
            switch (newOrientation) {
                case PORTRAIT:
                    mainActivity.setRequestedOrientation(1);
                    break;
                case LANDSCAPE:
                    mainActivity.setRequestedOrientation(0);
                    break;
                case REVERSE_LANDSCAPE:
                    mainActivity.setRequestedOrientation(8);
                    break;
                case SENSOR:
                    mainActivity.setRequestedOrientation(4);
                    break;
                default:
                    break;
            }
            // Saved by enum name, which OrientationDialogFragment reads back with valueOf.
            ControlSettingMgr.INSTANCE.getData().setOrientation(newOrientation.name());
        }
        break;
        default: {
            IntroActivity this$02 = (IntroActivity) owner;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            this$02.gotoMain();
        }
        break;
        }
    }
}
