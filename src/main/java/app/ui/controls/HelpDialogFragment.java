/*
 * A help dialog that fills the display width. onCreateView makes the window background
 * transparent, inflates the layout, resolves six child views and stores them in the binding field.
 * onViewCreated then wires the close icon and the OK button to the same click handler, and onStart
 * sizes the window. Because the binding is written only in onCreateView, onViewCreated depends on
 * it having run, and a missing child view throws before any binding exists.
 */
package app.ui.controls;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltebex.readbook.databinding.DialogHelpBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.veltebex.readbook.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import base.BaseDialog;

public final class HelpDialogFragment extends BaseDialog {

    /**
     * Assigned in onCreateView; read in onViewCreated, where a null value throws.
     */
    public DialogHelpBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // throwUninitializedPropertyAccessException always throws; the throw null after it exists
        // only to end the branch for the compiler.
        DialogHelpBinding helpBinding = this.binding;
        if (helpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivClose = helpBinding.ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        // The close icon also gets HelpOkClick, so closing marks help as used exactly as the OK
        // button does.
        common.SingleClickKt.setOnSingleClickListener(ivClose, new HelpOkClick(this));
        DialogHelpBinding helpBinding2 = this.binding;
        if (helpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = helpBinding2.btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        common.SingleClickKt.setOnSingleClickListener(btnOk, new HelpOkClick(this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        Point point;
        super.onStart();
        // With no default display the size falls back to 0 by 0, which would give the window zero
        // width.
        Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
        if (defaultDisplay != null) {
            point = new Point();
            defaultDisplay.getSize(point);
        } else {
            point = new Point(0, 0);
        }
        // Only the width is taken from the display and the height is MATCH_PARENT. For example, a
        // display 1080 pixels wide gives a window 1080 wide and full height.
        int width = point.x;
        // If the dialog or its window does not exist yet, the resize is skipped without error.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The window background is cleared before inflating, so only what the layout itself draws
        // is visible around the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The view is inflated without attaching it to the parent; the fragment framework attaches
        // the returned root.
        View view = layoutInflater.inflate(R.layout.dialog_help, viewGroup, false);
        // id always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int id = R.id.btnOk;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
                id = R.id.layoutHelp;
                ConstraintLayout layoutHelp = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHelp);
                if (layoutHelp != null) {
                    id = R.id.lottieSwipeRight;
                    LottieAnimationView lottieSwipeRight = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieSwipeRight);
                    if (lottieSwipeRight != null) {
                        id = R.id.lottieTouchCenter;
                        LottieAnimationView lottieTouchCenter = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieTouchCenter);
                        if (lottieTouchCenter != null) {
                            id = R.id.tvFinger1;
                            TextView tvFinger1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFinger1);
                            if (tvFinger1 != null) {
                                // Stores the binding and returns its root in one expression; the
                                // root is the inflated view cast to RelativeLayout.
                                RelativeLayout root = (this.binding = new DialogHelpBinding((RelativeLayout) view, btnOk, ivClose, layoutHelp, lottieSwipeRight, lottieTouchCenter, tvFinger1)).getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup failed. For example, if btnOk is found but ivClose is not,
        // id still holds R.id.ivClose, so the resource name in the message is the close icon's.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
