/*
 * Declares the file-history store: suspending writes, and reads that return their lists directly.
 */
package com.veltebex.readbook.db

interface FileHistoryDao {

    suspend fun insert(item: FileHistoryItem)

    suspend fun delete(item: FileHistoryItem)

    suspend fun update(item: FileHistoryItem)

    fun getAll(): List<FileHistoryItem>

    /**
     * Matches on both path and file length; being a list, the result may be empty or hold several
     * items.
     */
    fun getItem(path: String, fileLength: Long): List<FileHistoryItem>
}
