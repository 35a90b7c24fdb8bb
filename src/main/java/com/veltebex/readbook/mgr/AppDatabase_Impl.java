/*
 * Concrete Room database with two tables, FileHistoryItem and BookmarkItem, at schema version 1.
 * Room calls createOpenHelper when the database is opened; its delegate creates, drops and
 * validates the tables and forwards lifecycle events to registered callbacks. onOpen also starts
 * the invalidation tracker built by createInvalidationTracker. Each DAO accessor builds its
 * implementation once under the instance lock and caches it in a volatile field, so callers share
 * one DAO per table.
 */
package com.veltebex.readbook.mgr;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.veltebex.readbook.db.BookmarkDao;
import com.veltebex.readbook.db.BookmarkDao_Impl;
import com.veltebex.readbook.db.FileHistoryDao;
import com.veltebex.readbook.db.FileHistoryDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int stable;

    /**
     * Written only under the lock in fileHistoryDao(); volatile so the unlocked fast-path read
     * sees a fully constructed DAO.
     */
    public volatile FileHistoryDao_Impl fileHistoryDao;

    public volatile BookmarkDao_Impl bookmarkDao;

    static {
        stable = 0;
    }

    /**
     * Tracks both entity tables; the two empty maps mean no shadow tables and no views, so
     * observers are keyed only by the two table names.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "FileHistoryItem", "BookmarkItem");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version; the first hash literal must equal the one
        // written into room_master_table in createAllTables, since RoomOpenHelper compares them
        // when it opens the file.
        RoomOpenHelper _roomOpenDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The column sets here must stay in step with onValidateSchema; both tables use an
                // autoincrement id and no column is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileHistoryItem` (`filePath` TEXT NOT NULL, `fileLength` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItem` (`filePath` TEXT NOT NULL, `fileLength` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room's bookkeeping table holds a single row keyed by id 42 with the identity
                // hash; INSERT OR REPLACE keeps it to one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbc9f427c9e23c930a2520b349543719')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the entity tables and leaves room_master_table; callbacks hear of the
                // destructive migration after the drops.
                db.execSQL("DROP TABLE IF EXISTS `FileHistoryItem`");
                db.execSQL("DROP TABLE IF EXISTS `BookmarkItem`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection first, then starts change tracking on it, then notifies
                // callbacks, so callbacks run with tracking active.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // FileHistoryItem is checked first and its failure returned at once, so if both
                // tables mismatch only FileHistoryItem is reported.
                RoomOpenHelper.ValidationResult result = validateTable(db, "FileHistoryItem",
                        "filePath", "TEXT", "fileLength", "INTEGER", "accessTime", "INTEGER",
                        "position", "INTEGER", "progress", "INTEGER", "id", "INTEGER");
                if (!result.isValid) {
                    return result;
                }
                return validateTable(db, "BookmarkItem",
                        "filePath", "TEXT", "fileLength", "INTEGER", "name", "TEXT", "position", "INTEGER",
                        "progress", "INTEGER", "createTime", "INTEGER", "id", "INTEGER");
            }
        }, "cbc9f427c9e23c930a2520b349543719", "5c2fc1f0af5928b765b8e8d3cb89e953");
        // Builds the SupportSQLite configuration from Room's context, file name and this delegate,
        // then creates the helper through the configured factory.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_roomOpenDelegate).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Compares a table as SQLite holds it with the entity's columns (name, type pairs); every column
     * is NOT NULL and id is the primary key.
     */
    private static RoomOpenHelper.ValidationResult validateTable(SupportSQLiteDatabase db, String table, String... columns) {
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
        for (int i = 0; i < columns.length; i += 2) {
            // Columns come in name, type pairs, so an odd count would throw at columns[i + 1];
            // only the column named id gets primary key position 1. Example: ("name", "TEXT")
            // becomes a NOT NULL TEXT column with position 0.
            int primaryKeyPosition = columns[i].equals("id") ? 1 : 0;
            expectedColumns.put(columns[i], new TableInfo.Column(columns[i], columns[i + 1], true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo(table, expectedColumns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
        // Reads the table's live schema and compares it with the expected TableInfo; on mismatch
        // the message lists both for diagnosis.
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(com.veltebex.readbook.db." + table + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public final void clearAllTables() {
        // Unless main-thread queries are allowed, this throws on the main thread, because the
        // deletes and VACUUM block on disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `FileHistoryItem`");
            db.execSQL("DELETE FROM `BookmarkItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete: the full WAL checkpoint moves pending pages into
            // the main file before VACUUM compacts it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds an outer one that endTransaction left open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares, so Room can
     * check that required type converters were supplied.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(FileHistoryDao.class, FileHistoryDao_Impl.getRequiredConverters());
        hashMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking: the unlocked read serves every call after the first, and the second
     * null check inside the lock stops two threads from each building a DAO.
     */
    @Override // com.veltebex.readbook.mgr.AppDatabase
    public final BookmarkDao bookmarkDao() {
        BookmarkDao_Impl dao;
        if (this.bookmarkDao != null) {
            dao = this.bookmarkDao;
        } else {
            synchronized (this) {
                if (this.bookmarkDao == null) {
                    this.bookmarkDao = new BookmarkDao_Impl(this);
                }
                dao = this.bookmarkDao;
            }
        }
        return dao;
    }

    /**
     * Same pattern as bookmarkDao, caching into fileHistoryDao.
     */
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
