/*
 * Radio-group listener that makes the bookmark activity rebuild its list on every change. It
 * passes neither the group nor the checked id, so updateList gets no selection from here.
 */
package app.bookmark;

import android.widget.RadioGroup;

import com.veltebex.readbook.ui.bookmark.BookmarkActivity;

public final class BookmarkFilterListener implements RadioGroup.OnCheckedChangeListener {
    public final BookmarkActivity activity;

    public BookmarkFilterListener(BookmarkActivity bookmarkActivity) {
        this.activity = bookmarkActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Refresh the shown bookmarks whenever the checked option changes
        this.activity.updateList();
    }
}
