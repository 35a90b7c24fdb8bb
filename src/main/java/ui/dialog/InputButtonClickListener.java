/*
 * Acts as the button callback for InputDialogFragment, which creates it with mode 0 for OK and 1
 * for Cancel. Mode 0 closes the dialog and passes the owner plus the typed text to listener; any
 * other mode closes it and passes the owner to cancelListener. invoke is the Function1 entry point
 * and always returns Unit.
 */
package ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InputButtonClickListener extends Lambda implements Function1 {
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
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The dialog is dismissed first, so the listener runs after it is closed; the
                    // text is still read from the binding afterwards.
                    owner.dismissDialog(false, false);
                    Function2 listener = owner.listener;
                    if (listener != null) {
                        com.veltebex.readbook.databinding.DialogInputStringBinding inputBinding = owner.binding;
                        // A null binding means onCreateView never ran; this throws rather than
                        // reporting empty text.
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listener.invoke(owner, inputBinding.editContent.getText().toString());
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    owner.dismissDialog(false, false);
                    Function1 listener = owner.cancelListener;
                    // With no listener set, a click only closes the dialog.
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
