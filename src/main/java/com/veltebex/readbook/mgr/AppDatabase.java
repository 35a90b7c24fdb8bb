/*
 * Room database that exposes a bookmark DAO and a file-history DAO; the shared instance is created
 * on first access to lazyInstance through the ServiceProvider.DATABASE function.
 */
package com.veltebex.readbook.mgr;

import kotlin.LazyKt;
import com.veltebex.readbook.db.BookmarkDao;
import com.veltebex.readbook.db.FileHistoryDao;

import kotlin.Lazy;

import app.services.ServiceProvider;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    // Lazily initialized shared instance
    public static final Lazy lazyInstance = LazyKt.lazy(ServiceProvider.DATABASE);

    public abstract BookmarkDao bookmarkDao();

    public abstract FileHistoryDao fileHistoryDao();
}
