package com.veltebex.readbook.mgr;

import ac.n0_2;

import android.content.Context;

import com.veltebex.readbook.db.BookmarkDao;
import com.veltebex.readbook.db.BookmarkDao_Impl;
import com.veltebex.readbook.db.FileHistoryDao;
import com.veltebex.readbook.db.FileHistoryDao_Impl;

import storage.OpenDelegate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.a0_2;
import t1.c_2;
import t1.m_2;

import u1.a_2;

import x1.e_2;

/**
 * Each DAO getter builds its DAO on first use and returns that same object on every later call.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int stable;

    /**
     * volatile so a reader outside the lock sees a fully constructed DAO once the field is
     * non-null.
     */
    public volatile FileHistoryDao_Impl fileHistoryDao;

    public volatile BookmarkDao_Impl bookmarkDao;

    static {
        stable = 0;
    }

    @Override // t1.x_2
    public final m_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Names the two tables, FileHistoryItem and BookmarkItem; both maps passed alongside them
        // are empty.
        return new m_2(this, hashMap, hashMap2, "FileHistoryItem", "BookmarkItem");
    }

    @Override // t1.x_2
    public final e_2 e(c_2 configuration) {
        a0_2 _roomOpenDelegate = new a0_2(configuration, new OpenDelegate(this, 1, 1), "cbc9f427c9e23c930a2520b349543719", "5c2fc1f0af5928b765b8e8d3cb89e953");
        Context context = configuration.a;
        n0_2.L("context", context);
        x1.c_2 helperConfiguration = new x1.c_2(context, configuration.b, _roomOpenDelegate, false);
        return configuration.c.b(helperConfiguration);
    }

    @Override // t1.x_2
    public final List f(LinkedHashMap linkedHashMap) {
        // Always returns an empty list, whatever map is passed in.
        return Arrays.asList(new a_2[0]);
    }

    @Override // t1.x_2
    public final Set h() {
        return new HashSet();
    }

    @Override // t1.x_2
    public final Map i() {
        // Maps each DAO interface to the converters its implementation asks for.
        HashMap hashMap = new HashMap();
        hashMap.put(FileHistoryDao.class, FileHistoryDao_Impl.getRequiredConverters());
        hashMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.veltebex.readbook.mgr.AppDatabase
    public final BookmarkDao bookmarkDao() {
        BookmarkDao_Impl dao;
        if (this.bookmarkDao != null) {
            dao = this.bookmarkDao;
        } else {
            // Checked again under the lock so two threads that both saw null still create only one
            // DAO.
            synchronized (this) {
                if (this.bookmarkDao == null) {
                    this.bookmarkDao = new BookmarkDao_Impl(this);
                }
                dao = this.bookmarkDao;
            }
        }
        return dao;
    }

    @Override // com.veltebex.readbook.mgr.AppDatabase
    public final FileHistoryDao fileHistoryDao() {
        FileHistoryDao_Impl dao;
        if (this.fileHistoryDao != null) {
            dao = this.fileHistoryDao;
        } else {
            synchronized (this) {
                if (this.fileHistoryDao == null) {
                    this.fileHistoryDao = new FileHistoryDao_Impl(this);
                }
                dao = this.fileHistoryDao;
            }
        }
        return dao;
    }
}
