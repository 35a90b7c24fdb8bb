package com.veltebex.readbook.db

interface BookmarkDao {

    /**
     * Writes suspend, while getAll returns its list directly.
     */
    suspend fun insert(bookmarkItem: BookmarkItem)

    suspend fun delete(bookmarkItem: BookmarkItem)

    suspend fun update(bookmarkItem: BookmarkItem)

    fun getAll(): List<BookmarkItem>
}
