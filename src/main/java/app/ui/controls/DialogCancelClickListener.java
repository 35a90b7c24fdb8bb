/*
 * A dialog button listener that returns without acting for every kind value. A negative button
 * using it just lets the dialog close.
 */
package app.ui.controls;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches return immediately, so the value of kind has no effect.
        switch (kind) {
            case 0: {
                return;
            }
            default:
                return;
        }
    }
}
