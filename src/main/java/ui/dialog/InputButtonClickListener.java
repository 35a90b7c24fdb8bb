package ui.dialog;

import runtime.Intrinsics;

import android.view.View;

import callbacks.DialogCallback;
import callbacks.InputCallback;

import functions.FunctionLambda;

import types.Unit;

/**
 * Click handler for the input dialog's buttons. Mode 0 confirms with the typed text; any other
 * mode cancels.
 */
public final class InputButtonClickListener extends FunctionLambda implements DialogCallback {
    public final int mode;
    public final InputDialogFragment owner;

    public InputButtonClickListener(InputDialogFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        InputDialogFragment owner = this.owner;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter("it", view);
                    // The dialog is dismissed before the callback on both paths, so a null
                    // listener still closes it.
                    owner.dismissDialog(false, false);
                    InputCallback listener = owner.listener;
                    if (listener != null) {
                        bindings.InputDialogBinding inputBinding = owner.binding;
                        // binding is set only by onCreateView; reaching here without it ends in an
                        // exception.
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listener.onInputConfirmed(owner, inputBinding.editContent.getText().toString());
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter("it", view);
                    // The cancel path passes only the dialog, never the text.
                    owner.dismissDialog(false, false);
                    DialogCallback listener = owner.cancelListener;
                    if (listener != null) {
                        listener.invoke(owner);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        // Both modes go to onClick, where the mode is checked. A non-View argument fails the cast.
        switch (mode) {
            case 0:
                onClick((View) o);
                return unit;
            default:
                onClick((View) o);
                return unit;
        }
    }
}
