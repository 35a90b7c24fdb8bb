/*
 * Shared button callback for BaseDialog subclasses: mode 0 closes the dialog and calls
 * confirmListener, and any other mode closes it and calls cancelListener, each with the dialog as
 * argument. It serves OK in the message and yes/no dialogs (mode 0) and Cancel in the yes/no
 * dialog (mode 1). invoke is the Function1 entry point and returns Unit.
 */
package ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import base.BaseDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class YesNoButtonClickListener extends Lambda implements Function1 {
    public final int mode;
    public final BaseDialog owner;

    public YesNoButtonClickListener(BaseDialog owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        BaseDialog owner = this.owner;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The dialog is closed before the listener runs; a null listener makes the
                    // click only close it.
                    owner.dismissDialog(false, false);
                    Function1 listener = owner.confirmListener;
                    if (listener != null) {
                        listener.invoke(owner);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    owner.dismissDialog(false, false);
                    Function1 listener = owner.cancelListener;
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
