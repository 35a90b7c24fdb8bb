package ui.dialog;

import runtime.Intrinsics;

import android.content.Context;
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

import com.google.android.gms.internal.measurement.n4_2;

import tasks.DelayedAction;

import files.FileInfoReader;

import callbacks.InputCallback;

import text.StringExt;

import base.BaseDialog;

import views.ViewBinder;

/**
 * Dialog asking for one line of text. Title, message and starting value come from the arguments
 * keys BUNDLE_TITLE, BUNDLE_MESSAGE and BUNDLE_INPUT_VALUE. With no arguments, all three count as
 * missing.
 */
public final class InputDialogFragment extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Receives the confirmed text. When it is null, OK only closes the dialog.
     */
    public InputCallback listener;
    /**
     * Assigned in onCreateView; any access before that throws an uninitialized-property exception.
     */
    public bindings.InputDialogBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        BaseBundle args = this.arguments;
        String title;
        if (args != null) {
            title = args.getString("BUNDLE_TITLE");
        } else {
            title = null;
        }
        // A missing or blank title hides the whole title bar instead of showing an empty one.
        if ((title != null && !StringExt.isBlank(title) ? 0 : 1) != 0) {
            bindings.InputDialogBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.layoutTitle.setVisibility(View.GONE);
        } else {
            bindings.InputDialogBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvTitle.setText(title);
        }
        BaseBundle args1 = this.arguments;
        String message;
        if (args1 != null) {
            message = args1.getString("BUNDLE_MESSAGE");
        } else {
            message = null;
        }
        // A missing or blank message hides the content text.
        if ((message != null && !StringExt.isBlank(message) ? 0 : 1) != 0) {
            bindings.InputDialogBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvContent.setVisibility(View.GONE);
        } else {
            bindings.InputDialogBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvContent.setText(message);
        }
        BaseBundle args2 = this.arguments;
        String inputValue;
        if (args2 != null) {
            inputValue = args2.getString("BUNDLE_INPUT_VALUE");
        } else {
            inputValue = null;
        }
        // Only a non-blank starting value is put in the box and selected. Otherwise the box is
        // left as inflated, with no selection set.
        if ((inputValue != null && !StringExt.isBlank(inputValue) ? 0 : 1) == 0) {
            bindings.InputDialogBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.editContent.setText(inputValue, TextView.BufferType.EDITABLE);
            String extension = FileInfoReader.getExtension(inputValue);
            if (!StringExt.isBlank(extension)) {
                bindings.InputDialogBinding inputBinding1 = binding;
                if (inputBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Preselect the name part, leaving the dot and extension unselected
                int selectionEnd = inputValue.length() - extension.length() - 1;
                // For "notes.txt" with extension "txt": 9 - 3 - 1 = 5, selecting "notes". The
                // extra 1 is the dot before the extension.
                inputBinding1.editContent.setSelection(0, selectionEnd);
            } else {
                bindings.InputDialogBinding inputBinding1 = binding;
                if (inputBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no extension, the whole value is selected, so typing replaces it.
                inputBinding1.editContent.setSelection(0, inputValue.length());
            }
        }
        bindings.InputDialogBinding inputBinding = binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = inputBinding.btnOk;
        Intrinsics.checkNotNullExpressionValue("binding.btnOk", btnOk);
        // Mode 0 makes OK deliver the text to listener. The cancel button below uses mode 1;
        // swapping them swaps the callbacks.
        n4_2.l(btnOk, new InputButtonClickListener(this, 0));
        bindings.InputDialogBinding inputBinding1 = binding;
        if (inputBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnCancel = inputBinding1.btnCancel;
        Intrinsics.checkNotNullExpressionValue("binding.btnCancel", btnCancel);
        n4_2.l(btnCancel, new InputButtonClickListener(this, 1));
        bindings.InputDialogBinding inputBinding3 = binding;
        if (inputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus goes to the text box first. The delayed action is posted after it.
        inputBinding3.editContent.requestFocus();
        Context context = getContext();
        // getContext() is null when the fragment is not attached. In that case the delayed action
        // is skipped.
        if (context != null) {
            bindings.InputDialogBinding inputBinding4 = binding;
            if (inputBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DelayedAction delayedAction = new DelayedAction(context, 23, this);
            // Runs on the UI thread 200 ms later and keeps the context and this dialog referenced
            // until then.
            inputBinding4.editContent.postDelayed(delayedAction, 200L);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(com.veltebex.readbook.R.layout.dialog_input_string, container, false);
        int id = com.veltebex.readbook.R.id.btnCancel;
        Button btnCancel = (Button) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.btnCancel);
        if (btnCancel != null) {
            id = com.veltebex.readbook.R.id.btnOk;
            Button btnOk = (Button) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.btnOk);
            if (btnOk != null) {
                id = com.veltebex.readbook.R.id.editContent;
                EditText editContent = (EditText) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.editContent);
                if (editContent != null) {
                    id = com.veltebex.readbook.R.id.layoutTitle;
                    RelativeLayout layoutTitle = (RelativeLayout) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.layoutTitle);
                    if (layoutTitle != null) {
                        id = com.veltebex.readbook.R.id.tvContent;
                        TextView tvContent = (TextView) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.tvContent);
                        if (tvContent != null) {
                            id = com.veltebex.readbook.R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.tvTitle);
                            if (tvTitle != null) {
                                LinearLayout root;
                                binding = new bindings.InputDialogBinding(root = (LinearLayout) view, btnCancel, btnOk, editContent, layoutTitle, tvContent,
                                        tvTitle, 1);
                                Intrinsics.checkNotNullExpressionValue("binding.root", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
