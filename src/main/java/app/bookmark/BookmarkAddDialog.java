/*
 * Dialog for adding a bookmark. onCreateView inflates the layout and fills binding. onViewCreated
 * then shows the position and any preset text from the arguments, wires the ok and cancel buttons
 * through single-click listeners and focuses the text field. The binding is state shared by the
 * two methods, so onViewCreated depends on onCreateView having run first and having found every
 * view.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltebex.readbook.databinding.DialogBookmarkAddBinding;

import common.SingleClickKt;
import com.veltebex.readbook.R;

import base.BaseDialog;

import ui.dialog.YesNoButtonClickListener;

import androidx.viewbinding.ViewBindings;

public final class BookmarkAddDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView and null until then. Each read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public DialogBookmarkAddBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogBookmarkAddBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object[] formatArgs = new Object[1];
        BaseBundle arguments = getArguments();
        // Without arguments the position shown is 0, and getInt also yields 0 when the
        // BUNDLE_POSITION key is missing. With position 5, formatArgs holds 5 for the
        // bookmarkDialogPosition string's placeholder.
        formatArgs[0] = arguments != null ? Integer.valueOf(arguments.getInt("BUNDLE_POSITION")) : Integer.valueOf(0);
        dialogBinding.tvBookmarkPosition.setText(requireContext().getResources().getString(R.string.bookmarkDialogPosition, formatArgs));
        BaseBundle arguments2 = getArguments();
        if (arguments2 != null) {
            String message = arguments2.getString("BUNDLE_MESSAGE");
            // A missing arguments bundle or a missing message leaves the text field as inflated,
            // with no preset text.
            if (message != null) {
                DialogBookmarkAddBinding dialogBinding2 = this.binding;
                if (dialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // EDITABLE stores the text as an editable buffer, so the user can change the
                // preset message.
                dialogBinding2.editContent.setText(message, TextView.BufferType.EDITABLE);
            }
        }
        DialogBookmarkAddBinding dialogBinding3 = this.binding;
        if (dialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = dialogBinding3.btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        // Ok gets listener type 0 and cancel gets type 1. Both go through setOnSingleClickListener
        // rather than a plain click listener.
        SingleClickKt.setOnSingleClickListener(btnOk, new YesNoButtonClickListener(this, 0));
        DialogBookmarkAddBinding dialogBinding4 = this.binding;
        if (dialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnCancel = dialogBinding4.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        SingleClickKt.setOnSingleClickListener(btnCancel, new YesNoButtonClickListener(this, 1));
        DialogBookmarkAddBinding dialogBinding5 = this.binding;
        if (dialogBinding5 != null) {
            // Focus is requested last, after the text is set, so the dialog opens with the text
            // field focused.
            dialogBinding5.editContent.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with viewGroup for layout parameters but is not attached to it.
        // Every child is then looked up by id before the binding is built.
        View view = layoutInflater.inflate(R.layout.dialog_bookmark_add, viewGroup, false);
        // missingId is advanced just before each lookup, so a failed lookup names its view. For
        // example, if btnCancel is found but btnOk is not, the checks stop with missingId equal to
        // R.id.btnOk, and the exception reports that resource name.
        int missingId = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
            if (btnOk != null) {
                missingId = R.id.editContent;
                EditText editContent = (EditText) ViewBindings.findChildViewById(view, R.id.editContent);
                if (editContent != null) {
                    missingId = R.id.layoutTitle;
                    RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutTitle);
                    if (layoutTitle != null) {
                        missingId = R.id.tvBookmarkPosition;
                        TextView tvBookmarkPosition = (TextView) ViewBindings.findChildViewById(view, R.id.tvBookmarkPosition);
                        if (tvBookmarkPosition != null) {
                            missingId = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The layout root must be a LinearLayout; otherwise the cast
                                // throws ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new DialogBookmarkAddBinding(root, btnCancel, btnOk, editContent, layoutTitle, tvBookmarkPosition, tvTitle);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup returned null; binding stays unset in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
