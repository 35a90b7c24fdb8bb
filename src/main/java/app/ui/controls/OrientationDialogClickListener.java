/*
 * A dialog button listener whose role is picked by kind, with owner cast to match. Kind 0 records
 * the tapped row in the orientation fragment, kind 1 applies that stored row when OK is pressed,
 * and any other kind moves the intro activity on to the main screen. Kinds 0 and 1 share state
 * only through the fragment's selectedIndex.
 */
package app.ui.controls;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.veltebex.readbook.data.CustomOrientation;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;
import com.veltebex.readbook.ui.IntroActivity;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.veltebex.readbook.ui.main.MainActivityCallback;

public final class OrientationDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Its runtime type must match kind: OrientationDialogFragment for 0 and 1, IntroActivity
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public OrientationDialogClickListener(int kind, Object owner) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
        case 0: {
            OrientationDialogFragment fragment = (OrientationDialogFragment) owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // For a single-choice list, which is the position of the tapped row.
            fragment.selectedIndex = which;
        }
        break;
        case 1: {
            OrientationDialogFragment fragment = (OrientationDialogFragment) owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            MainActivityCallback listener = fragment.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            int index = fragment.selectedIndex;
            // Maps the row index to an orientation: 0 portrait, 1 landscape, 2 reverse landscape,
            // 3 sensor, anything else null. For example, index 2 yields REVERSE_LANDSCAPE.
            CustomOrientation newOrientation = index != 0 ? index != 1 ? index != 2 ? index != 3 ? null : CustomOrientation.SENSOR : CustomOrientation.REVERSE_LANDSCAPE : CustomOrientation.LANDSCAPE : CustomOrientation.PORTRAIT;
            // The listener is cast to MainActivity, so a host that implements the callback without
            // being MainActivity throws here.
            MainActivity mainActivity = (MainActivity) listener;
            // Any other index leaves the orientation unchanged.
            if (newOrientation == null) {
                break;
            }
            Intrinsics.checkNotNullParameter(newOrientation, "newOrientation");
            switch (newOrientation) {
                case PORTRAIT:
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case LANDSCAPE:
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case REVERSE_LANDSCAPE:
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case SENSOR:
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    break;
                default:
                    break;
            }
            // The enum name is stored so that OrientationDialogFragment can restore the checked
            // row later with valueOf and ordinal.
            ControlSettingMgr.INSTANCE.getData().setOrientation(newOrientation.name());
        }
        break;
        default: {
            IntroActivity introActivity = (IntroActivity) owner;
            Intrinsics.checkNotNullParameter(introActivity, "this$0");
            // The button index is ignored; any click of this kind goes on to the main screen.
            introActivity.gotoMain();
        }
        break;
        }
    }
}
