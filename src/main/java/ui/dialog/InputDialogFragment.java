/*
 * Shows a dialog with an optional title, an optional message and an editable text field, then
 * reports either the entered text or a cancel. onCreateView inflates dialog_input_string and fills
 * binding; onViewCreated must run after it. It reads BUNDLE_TITLE, BUNDLE_MESSAGE and
 * BUNDLE_INPUT_VALUE from the arguments, fills or hides the matching views, preselects the input
 * and wires the buttons to InputButtonClickListener. OK passes the dialog and the field's text to
 * listener, and Cancel calls cancelListener; both close the dialog first. Focus goes to the text
 * field, and the soft keyboard is requested after a short delay.
 */
package ui.dialog;

import kotlin.jvm.internal.Intrinsics;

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

import common.SingleClickKt;

import android.view.inputmethod.InputMethodManager;

import com.veltebex.readbook.databinding.DialogInputStringBinding;

import app.util.FileInfoReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import base.BaseDialog;

import androidx.viewbinding.ViewBindings;

public final class InputDialogFragment extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Called on OK with this dialog and the current text of editContent; it may stay null, in
     * which case OK only closes the dialog.
     */
    public Function2<BaseDialog, String, Unit> listener;
    /**
     * Set only by onCreateView once all six child views are found; every use checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public DialogInputStringBinding binding;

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
        // The conditional yields 1 when the title is absent or blank (only whitespace), so the
        // whole title row is hidden instead of showing an empty bar.
        if ((title != null && !StringsKt.isBlank(title) ? 0 : 1) != 0) {
            DialogInputStringBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.layoutTitle.setVisibility(View.GONE);
        } else {
            DialogInputStringBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvTitle.setText(title);
        }
        BaseBundle args1 = getArguments();
        String message;
        if (args1 != null) {
            message = args1.getString("BUNDLE_MESSAGE");
        } else {
            message = null;
        }
        // Same test for the message: a missing or blank message hides tvContent; otherwise the
        // message is shown as given.
        if ((message != null && !StringsKt.isBlank(message) ? 0 : 1) != 0) {
            DialogInputStringBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvContent.setVisibility(View.GONE);
        } else {
            DialogInputStringBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.tvContent.setText(message);
        }
        BaseBundle args2 = getArguments();
        String inputValue;
        if (args2 != null) {
            inputValue = args2.getString("BUNDLE_INPUT_VALUE");
        } else {
            inputValue = null;
        }
        // Here the test is inverted: only a non-blank starting value is put into the field;
        // otherwise the field stays empty with no selection set.
        if ((inputValue != null && !StringsKt.isBlank(inputValue) ? 0 : 1) == 0) {
            DialogInputStringBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding.editContent.setText(inputValue, TextView.BufferType.EDITABLE);
            // The extension decides how much of the value is preselected, so typing replaces the
            // name while the suffix is kept.
            String extension = FileInfoReader.getExtension(inputValue);
            if (!StringsKt.isBlank(extension)) {
                DialogInputStringBinding inputBinding1 = binding;
                if (inputBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Preselect the name part, leaving the dot and extension unselected
                int selectionEnd = inputValue.length() - extension.length() - 1;
                // For "notes.txt" the length is 9 and the extension "txt" has 3 characters, so
                // selectionEnd is 9 - 3 - 1 = 5 and the selection covers "notes".
                inputBinding1.editContent.setSelection(0, selectionEnd);
            } else {
                DialogInputStringBinding inputBinding1 = binding;
                if (inputBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Without an extension the whole value is selected, e.g. 0 to 6 for "report".
                inputBinding1.editContent.setSelection(0, inputValue.length());
            }
        }
        DialogInputStringBinding inputBinding = binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnOk = inputBinding.btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        // Mode 0 makes the listener confirm: close the dialog, then pass the text to listener.
        SingleClickKt.setOnSingleClickListener(btnOk, new InputButtonClickListener(this, 0));
        DialogInputStringBinding inputBinding1 = binding;
        if (inputBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnCancel = inputBinding1.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        // Mode 1 takes the cancel path: close the dialog, then call cancelListener.
        SingleClickKt.setOnSingleClickListener(btnCancel, new InputButtonClickListener(this, 1));
        DialogInputStringBinding inputBinding3 = binding;
        if (inputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus is given to the field first so the keyboard request below targets a focused view.
        inputBinding3.editContent.requestFocus();
        Context context = getContext();
        // Without a context (fragment not attached) the keyboard is not requested, but focus is
        // still set.
        if (context != null) {
            DialogInputStringBinding inputBinding4 = binding;
            if (inputBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Runnable delayedAction = () -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputBinding4.editContent, 0);
            // The keyboard request is posted on the field's queue and runs 200 ms later, not
            // immediately; the lambda captures the context and binding as they are now.
            inputBinding4.editContent.postDelayed(delayedAction, 200L);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.veltebex.readbook.R.layout.dialog_input_string, container, false);
        int id = com.veltebex.readbook.R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.btnCancel);
        if (btnCancel != null) {
            id = com.veltebex.readbook.R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.btnOk);
            if (btnOk != null) {
                id = com.veltebex.readbook.R.id.editContent;
                EditText editContent = (EditText) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.editContent);
                if (editContent != null) {
                    id = com.veltebex.readbook.R.id.layoutTitle;
                    RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.layoutTitle);
                    if (layoutTitle != null) {
                        id = com.veltebex.readbook.R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.tvContent);
                        if (tvContent != null) {
                            id = com.veltebex.readbook.R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, com.veltebex.readbook.R.id.tvTitle);
                            if (tvTitle != null) {
                                LinearLayout root;
                                // binding is assigned only here, after every lookup has succeeded,
                                // and its root is the inflated LinearLayout itself.
                                binding = new DialogInputStringBinding(root = (LinearLayout) view, btnCancel, btnOk, editContent, layoutTitle, tvContent,
                                        tvTitle);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null, e.g. tvContent if the first four were
        // found, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
