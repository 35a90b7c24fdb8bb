package app.bookmark;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.v0_2;

import yd.e0_2;

public final class BookmarkViewModel extends v0_2 {
    /**
     * Filled by LoadBookmarksCoroutine, and it holds no list until the first load completes.
     */
    public final d0_2 bookmarks = new d0_2();

    // Loads all bookmarks in a coroutine and publishes them to bookmarks
    public final void loadBookmarks() {
        nb.a_2.y(je.p_2.l(this), e0_2.b, new LoadBookmarksCoroutine(this, null), 2);
    }
}
