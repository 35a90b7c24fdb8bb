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

/**
 * Bookmark input dialog. The binding is set in onCreateView, and every later access throws if it
 * is still null.
 */
public final class BookmarkAddDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    public DialogBookmarkAddBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogBookmarkAddBinding inputDialogBinding = this.binding;
        if (inputDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object[] objArr = new Object[1];
        BaseBundle bundle2 = getArguments();
        // Without arguments the position shows 0; a Bundle without BUNDLE_POSITION also gives 0
        // from getInt.
        objArr[0] = bundle2 != null ? Integer.valueOf(bundle2.getInt("BUNDLE_POSITION")) : Integer.valueOf(0);
        inputDialogBinding.tvBookmarkPosition.setText(requireContext().getResources().getString(R.string.bookmarkDialogPosition, objArr));
        BaseBundle bundle3 = getArguments();
        if (bundle3 != null) {
            // A missing or null BUNDLE_MESSAGE leaves the edit box as inflated.
            String string = bundle3.getString("BUNDLE_MESSAGE");
            if (string != null) {
                DialogBookmarkAddBinding inputDialogBinding2 = this.binding;
                if (inputDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // EDITABLE keeps the prefilled text changeable by the user.
                inputDialogBinding2.editContent.setText(string, TextView.BufferType.EDITABLE);
            }
        }
        DialogBookmarkAddBinding inputDialogBinding3 = this.binding;
        if (inputDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = inputDialogBinding3.btnOk;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnOk");
        // Type 0 makes this the ok handler; the cancel button below gets type 1.
        SingleClickKt.setOnSingleClickListener(button, new YesNoButtonClickListener(this, 0));
        DialogBookmarkAddBinding inputDialogBinding4 = this.binding;
        if (inputDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button2 = inputDialogBinding4.btnCancel;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnCancel");
        SingleClickKt.setOnSingleClickListener(button2, new YesNoButtonClickListener(this, 1));
        DialogBookmarkAddBinding inputDialogBinding5 = this.binding;
        if (inputDialogBinding5 != null) {
            // Focus is requested last, after both button handlers are attached.
            inputDialogBinding5.editContent.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_bookmark_add, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first required
        // view not found. For example, a layout without editContent reports editContent even
        // though both buttons were found.
        int missingId = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (button != null) {
            missingId = R.id.btnOk;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnOk);
            if (button2 != null) {
                missingId = R.id.editContent;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.editContent);
                if (editText != null) {
                    missingId = R.id.layoutTitle;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layoutTitle);
                    if (relativeLayout != null) {
                        missingId = R.id.tvBookmarkPosition;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBookmarkPosition);
                        if (textView != null) {
                            missingId = R.id.tvTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                            if (textView2 != null) {
                                // The layout root must be a LinearLayout, otherwise this cast
                                // throws.
                                LinearLayout root = (LinearLayout) inflate;
                                this.binding = new DialogBookmarkAddBinding(root, button, button2, editText, relativeLayout, textView, textView2);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
