package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

/**
 * Forwards a dialog click to the one stored callback. kind only chooses the label passed to
 * Intrinsics.checkNotNullParameter, and the clicked button index i is not read.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 listener;

    public DialogClickListener(kotlin.jvm.functions.Function0 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(listener, "$positiveListener");
                listener.invoke();
            }
            default -> {
                Intrinsics.checkNotNullParameter(listener, "$negativeListener");
                listener.invoke();
            }
        }
    }
}
