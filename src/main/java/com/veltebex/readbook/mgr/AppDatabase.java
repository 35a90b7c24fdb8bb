package com.veltebex.readbook.mgr;

import com.google.android.gms.internal.measurement.n0_2;
import com.veltebex.readbook.db.BookmarkDao;
import com.veltebex.readbook.db.FileHistoryDao;

import gd.f_2;

import app.services.ServiceProvider;

import t1.x_2;

/**
 * Declares the two DAOs; AppDatabase_Impl supplies them, each created once per database instance.
 */
public abstract class AppDatabase extends x_2 {
    // Lazily initialized shared instance
    public static final f_2 instance = n0_2.o(ServiceProvider.DATABASE);

    public abstract BookmarkDao bookmarkDao();

    public abstract FileHistoryDao fileHistoryDao();
}
