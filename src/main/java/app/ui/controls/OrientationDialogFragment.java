package app.ui.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.tn0;
import com.veltebex.readbook.R;
import com.veltebex.readbook.data.CustomOrientation;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

import ac.Intrinsics;
import f.AppDialog;
import f.DialogParams;

/**
 * Single-choice orientation dialog. Row taps land in selectedIndex, and OK applies that index
 * through the host, which must implement OrientationChangeListener.
 */
public final class OrientationDialogFragment extends DialogFragment {

    public static final int $stable;

    static {
        $stable = 0;
    }

    public OrientationChangeListener listener;
    public int selectedIndex;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Throws IllegalArgumentException if the stored name matches no CustomOrientation
            // constant. The ordinal doubles as the list row, so enum order must match
            // R.array.orientation.
            int i3 = CustomOrientation.valueOf(ControlSettingMgr.INSTANCE.getData().getOrientation()).ordinal();
            // Pressing OK without picking keeps the orientation shown as checked.
            this.selectedIndex = i3;
            tn0 builder = new tn0(activity, R.style.AlertDialog);
            ((DialogParams) builder.v).title = ((DialogParams) builder.v).context.getText(R.string.changeOrientationTitle);
            OrientationDialogClickListener orientationDialogClickListener = new OrientationDialogClickListener(0, this);
            DialogParams params = (DialogParams) builder.v;
            params.items = params.context.getResources().getTextArray(R.array.orientation);
            DialogParams params2 = (DialogParams) builder.v;
            params2.itemClickListener = orientationDialogClickListener;
            params2.checkedItem = i3;
            params2.isSingleChoice = true;
            DialogCancelClickListener dialogCancelClickListener = new DialogCancelClickListener(0);
            DialogParams params3 = (DialogParams) builder.v;
            params3.negativeText = params3.context.getText(android.R.string.cancel);
            ((DialogParams) builder.v).negativeListener = dialogCancelClickListener;
            // The OK handler casts the listener to MainActivity, so only that host can apply a
            // choice.
            OrientationDialogClickListener orientationDialogClickListener2 = new OrientationDialogClickListener(1, this);
            DialogParams params4 = (DialogParams) builder.v;
            params4.positiveText = params4.context.getText(android.R.string.ok);
            DialogParams params5 = (DialogParams) builder.v;
            params5.positiveListener = orientationDialogClickListener2;
            dialog = builder.m();
        } else {
            dialog = null;
        }
        if (dialog != null) {
            return dialog;
        }
        // Reached only when the fragment has no activity.
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // OrientationChangeListener.
        this.listener = (OrientationChangeListener) context;
    }
}
