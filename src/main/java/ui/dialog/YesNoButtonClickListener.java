package ui.dialog;

import runtime.Intrinsics;

import android.view.View;

import callbacks.DialogCallback;

import functions.FunctionLambda;

import types.Unit;

/**
 * Click handler for the yes/no dialog. Mode 0 calls confirmListener; any other mode calls
 * cancelListener.
 */
public final class YesNoButtonClickListener extends FunctionLambda implements DialogCallback {
    public final int mode;
    public final YesNoDialogFragment owner;

    public YesNoButtonClickListener(YesNoDialogFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        YesNoDialogFragment owner = this.owner;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter("it", view);
                    // Dismissal comes before the callback on both paths, so a null listener still
                    // closes the dialog.
                    owner.dismissDialog(false, false);
                    DialogCallback listener = owner.confirmListener;
                    if (listener != null) {
                        listener.invoke(owner);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter("it", view);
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
        // Both modes go to onClick, where the mode is checked. This always returns Unit.INSTANCE,
        // and a non-View argument fails the cast.
        Unit unit = Unit.INSTANCE;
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
