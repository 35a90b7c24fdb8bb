/*
 * Builds an AlertDialog whose checked row comes from the saved orientation setting. Its Cancel
 * button uses a listener that does nothing, so pressing it only closes the dialog. The host
 * reference is captured in onAttach, which the fragment lifecycle runs before onCreateDialog.
 */
package app.ui.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.main.MainActivityCallback;
import com.veltebex.readbook.data.CustomOrientation;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single-choice orientation dialog. Row taps land in selectedIndex, and OK applies that index
 * through the host, which must implement MainActivityCallback.
 */
public final class OrientationDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Assigned in onAttach and read by the kind-1 listener, which throws if it was never set.
     */
    public MainActivityCallback listener;
    /**
     * The row currently chosen; written by onCreateDialog and then by the kind-0 listener on each
     * tap.
     */
    public int selectedIndex;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The stored name must be an exact CustomOrientation constant, or valueOf throws
            // IllegalArgumentException. Its ordinal becomes the checked row, while the OK listener
            // maps rows back as 0 portrait through 3 sensor, so the two orders must agree for the
            // setting to round-trip.
            int checkedIndex = CustomOrientation.valueOf(ControlSettingMgr.INSTANCE.getData().getOrientation()).ordinal();
            // Pressing OK without picking keeps the orientation shown as checked.
            this.selectedIndex = checkedIndex;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog);
            builder.setTitle(R.string.changeOrientationTitle);
            // Kind 0 only records taps; a single-choice row does not close the dialog, so a button
            // must still be pressed.
            OrientationDialogClickListener orientationDialogClickListener = new OrientationDialogClickListener(0, this);
            builder.setSingleChoiceItems(R.array.orientation, checkedIndex, orientationDialogClickListener);
            DialogCancelClickListener dialogCancelClickListener = new DialogCancelClickListener(0);
            builder.setNegativeButton(android.R.string.cancel, dialogCancelClickListener);
            // Kind 1 reads selectedIndex when OK is pressed and applies it to the host activity.
            OrientationDialogClickListener orientationDialogClickListener2 = new OrientationDialogClickListener(1, this);
            builder.setPositiveButton(android.R.string.ok, orientationDialogClickListener2);
            dialog = builder.create();
        } else {
            dialog = null;
        }
        if (dialog != null) {
            return dialog;
        }
        // Thrown when the fragment has no activity, such as after it is detached.
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // MainActivityCallback.
        this.listener = (MainActivityCallback) context;
    }
}
