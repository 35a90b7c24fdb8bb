/*
 * Shows a dialog with an optional title, a message and a single OK button. onCreateView inflates
 * dialog_message and sets binding, and onViewCreated needs that binding. onViewCreated reads
 * BUNDLE_TITLE and BUNDLE_MESSAGE from the arguments and attaches a YesNoButtonClickListener in
 * confirm mode to OK. This layout offers no button that leads to cancelListener.
 */
package ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.SingleClickKt;


import kotlin.text.StringsKt;

import base.BaseDialog;

import androidx.viewbinding.ViewBindings;

import com.veltebex.readbook.databinding.DialogMessageBinding;

public final class MessageDialogFragment extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView after all four required views are found; each access throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public DialogMessageBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BaseBundle args = getArguments();
        String title;
        if (args != null) {
            title = args.getString("BUNDLE_TITLE");
        } else {
            title = null;
        }
        // Yields 1 for a missing or blank title, which hides the title row.
        if ((title != null && !StringsKt.isBlank(title) ? 0 : 1) != 0) {
            DialogMessageBinding messageBinding = binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            messageBinding.layoutTitle.setVisibility(View.GONE);
        } else {
            DialogMessageBinding messageBinding = binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            messageBinding.tvTitle.setText(title);
        }
        BaseBundle args1 = getArguments();
        // Unlike the title, the message is only checked for null: a blank message is still set,
        // and with no message tvContent keeps its layout text and stays visible.
        if (args1 != null) {
            String message = args1.getString("BUNDLE_MESSAGE");
            if (message != null) {
                DialogMessageBinding messageBinding = binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                messageBinding.tvContent.setText(message);
            }
        }
        DialogMessageBinding messageBinding = binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = messageBinding.btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        // OK is the only button: it closes the dialog and calls confirmListener.
        SingleClickKt.setOnSingleClickListener(btnOk, new YesNoButtonClickListener(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.veltebex.readbook.R.layout.dialog_message, container, false);
        int id = com.veltebex.readbook.R.id.btnOk;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.btnOk);
        if (btnOk != null) {
            id = com.veltebex.readbook.R.id.layoutTitle;
            RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.layoutTitle);
            if (layoutTitle != null) {
                id = com.veltebex.readbook.R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.tvContent);
                if (tvContent != null) {
                    id = com.veltebex.readbook.R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.tvTitle);
                    if (tvTitle != null) {
                        // binding is assigned inside this expression, and its root, the inflated
                        // LinearLayout, is returned as the dialog's view.
                        LinearLayout root = (LinearLayout) (binding = new DialogMessageBinding((LinearLayout) view, btnOk, layoutTitle, tvContent,
                                tvTitle)).getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any lookup returned null; id is the id of that view, e.g. layoutTitle if
        // only btnOk was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
