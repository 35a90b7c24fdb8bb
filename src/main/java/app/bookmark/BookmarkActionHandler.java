/*
 * Handles a click for one bookmark item of a BookmarkActivity, with type choosing the action: type
 * 0 returns the item to the activity's caller and closes the activity, and every other type opens
 * a dialog for the same activity and item. The c entry point casts its argument to View and
 * forwards it to handle.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import callback.BookmarkItemCallback;
import callback.DialogCallbacks;

import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.ui.bookmark.BookmarkActivity;

import dialog.DialogHelper;
import pd.l_2;

public final class BookmarkActionHandler extends qd.h_2 implements l_2 {
    public final int type;
    public final BookmarkActivity activity;
    public final BookmarkItem item;

    public BookmarkActionHandler(BookmarkActivity bookmarkActivity, BookmarkItem bookmarkItem, int type) {
        super(1);
        this.type = type;
        this.activity = bookmarkActivity;
        this.item = bookmarkItem;
    }

    public final void handle(View view) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Hand the chosen bookmark back to the caller
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_ITEM", this.item);
                // Result code -1 is Activity.RESULT_OK, so the caller sees a success result
                // carrying the item under BUNDLE_ITEM. The result is set before finish so that it
                // is in place when the activity closes.
                this.activity.setResult(-1, intent);
                this.activity.finish();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                DialogHelper.show(this.activity, new BookmarkItemCallback(1, this.activity, this.item), DialogCallbacks.DEFAULT);
                return;
        }
    }

    @Override
    public final Object c(Object obj) {
        handle((View) obj);
        return gd.h_2.a;
    }
}
