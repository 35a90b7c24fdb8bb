/*
 * Callback on a BookmarkActivity whose type picks the input. Type 0 takes a clicked View and
 * closes the activity; any other type takes a bookmark list, stores it on the activity and redraws
 * it.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.veltebex.readbook.ui.bookmark.BookmarkActivity;

import pd.l_2;

import java.util.List;

public final class BookmarkActivityCallback extends qd.h_2 implements l_2 {
    public final int type;
    public final BookmarkActivity activity;

    public BookmarkActivityCallback(BookmarkActivity bookmarkActivity, int type) {
        super(1);
        this.type = type;
        this.activity = bookmarkActivity;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.activity.finish();
                return gd.h_2.a;
            default:
                List list = (List) obj;
                // A null list is ignored, so the activity keeps the list it already had and is not
                // refreshed.
                if (list != null) {
                    this.activity.bookmarkList = list;
                    this.activity.refreshList();
                }
                return gd.h_2.a;
        }
    }
}
