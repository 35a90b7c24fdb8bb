package com.veltebex.readbook.db;

import java.util.List;

import jd.d_2;

public interface FileHistoryDao {

    Object insert(FileHistoryItem item,d_2<? super gd.h_2> continuation);

    Object delete(FileHistoryItem item,d_2<? super gd.h_2> continuation);

    Object update(FileHistoryItem item,d_2<? super gd.h_2> continuation);

    List<FileHistoryItem> getAll();

    /**
     * Matches on both path and length, and returns at most one item, the most recently accessed.
     */
    List<FileHistoryItem> getItem(String path,long fileLength);
}
