/*
 * Shows a confirmation dialog with an optional title, a message, and OK and Cancel buttons.
 * onCreateView inflates dialog_message_yesno and fills binding. onViewCreated then reads
 * BUNDLE_TITLE and BUNDLE_MESSAGE from the arguments and wires OK to confirmListener and Cancel to
 * cancelListener through YesNoButtonClickListener in modes 0 and 1. Both buttons close the dialog
 * before calling their listener, and either listener may be absent.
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

import androidx.viewbinding.ViewBindings;

import com.veltebex.readbook.databinding.DialogMessageYesnoBinding;

import kotlin.text.StringsKt;

import base.BaseDialog;

public final class YesNoDialogFragment extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in onCreateView from dialog_message_yesno, and assigned only there.
     */
    public DialogMessageYesnoBinding binding;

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
        // The conditional is 1 for a missing or blank title, in which case the title row is hidden
        // rather than left empty.
        if ((title != null && !StringsKt.isBlank(title) ? 0 : 1) != 0) {
            DialogMessageYesnoBinding yesNoBinding = binding;
            if (yesNoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            yesNoBinding.layoutTitle.setVisibility(View.GONE);
        } else {
            DialogMessageYesnoBinding yesNoBinding = binding;
            if (yesNoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            yesNoBinding.tvTitle.setText(title);
        }
        BaseBundle args1 = getArguments();
        // The message is only tested for null, so a blank message is still shown and an absent one
        // leaves tvContent with its layout text.
        if (args1 != null) {
            String message = args1.getString("BUNDLE_MESSAGE");
            if (message != null) {
                DialogMessageYesnoBinding yesNoBinding = binding;
                if (yesNoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                yesNoBinding.tvContent.setText(message);
            }
        }
        DialogMessageYesnoBinding yesNoBinding = binding;
        if (yesNoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = yesNoBinding.btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        // Mode 0: close the dialog, then call confirmListener with this dialog.
        SingleClickKt.setOnSingleClickListener(btnOk, new YesNoButtonClickListener(this, 0));
        DialogMessageYesnoBinding yesNoBinding1 = binding;
        if (yesNoBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnCancel = yesNoBinding1.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        // Mode 1: close the dialog, then call cancelListener with this dialog.
        SingleClickKt.setOnSingleClickListener(btnCancel, new YesNoButtonClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.veltebex.readbook.R.layout.dialog_message_yesno, container, false);
        int id = com.veltebex.readbook.R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.btnCancel);
        if (btnCancel != null) {
            id = com.veltebex.readbook.R.id.btnOk;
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
                            // binding is assigned only here, once all five views exist; the
                            // returned root is the inflated LinearLayout.
                            LinearLayout root = (binding = new DialogMessageYesnoBinding((LinearLayout) view, btnCancel, btnOk, layoutTitle, tvContent,
                                    tvTitle)).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null, e.g. btnOk if btnCancel was found but
        // btnOk was not; its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
