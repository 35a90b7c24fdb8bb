package com.veltebex.readbook.db;

import java.util.List;

import jd.d_2;

public interface BookmarkDao {

    /**
     * Writes take a continuation and return Object, while getAll returns its list directly.
     */
    Object insert(BookmarkItem bookmarkItem,d_2<? super gd.h_2> continuation);

    Object delete(BookmarkItem bookmarkItem,d_2<? super gd.h_2> continuation);

    Object update(BookmarkItem bookmarkItem,d_2<? super gd.h_2> continuation);

    List<BookmarkItem> getAll();
}
