/*
 * Button handler for a BookmarkAddDialog: type 0 serves the ok button and any other type serves
 * the cancel button. Both call O(false, false) on the dialog first. Each then passes the dialog
 * itself to the matching callback, so the callback can read what the dialog holds.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import pd.l_2;

public final class BookmarkDialogButtonHandler extends qd.h_2 implements l_2 {
    public final int type;
    public final BookmarkAddDialog dialog;

    public BookmarkDialogButtonHandler(BookmarkAddDialog bookmarkAddDialog, int type) {
        super(1);
        this.type = type;
        this.dialog = bookmarkAddDialog;
    }

    // Dismisses the dialog, then runs the ok (type 0) or cancel callback
    @Override
    public final Object c(Object obj) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.dialog.O(false, false);
                l_2 callback = this.dialog.okCallback;
                // Either callback may be unset. A null one is skipped, and the click then only
                // runs O.
                if (callback != null) {
                    callback.c(this.dialog);
                }
                return gd.h_2.a;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.dialog.O(false, false);
                l_2 callback = this.dialog.cancelCallback;
                if (callback != null) {
                    callback.c(this.dialog);
                }
                return gd.h_2.a;
            }
        }
    }
}
