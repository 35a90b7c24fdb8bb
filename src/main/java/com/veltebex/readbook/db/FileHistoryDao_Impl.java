/*
 * Keeps a history of opened files in the FileHistoryItem table through Room. The constructor
 * builds insert, delete and update adapters on the shared database. The three suspend write
 * methods each run one adapter inside a transaction via CoroutinesRoom.execute. getAll and getItem
 * are blocking reads that share the same row-to-object mapping. getAll lists every entry by
 * accessTime, newest first, while getItem fetches the latest entry for one path and file length.
 * Delete and update match rows by id only.
 */
package com.veltebex.readbook.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class FileHistoryDao_Impl implements FileHistoryDao {
  /**
   * The adapters and both queries all run against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds six columns; the id passes through nullif, so id 0 is stored as NULL and the database
   * picks a key.
   */
  private final EntityInsertionAdapter<FileHistoryItem> __insertionAdapterOfFileHistoryItem;

  private final EntityDeletionOrUpdateAdapter<FileHistoryItem> __deletionAdapterOfFileHistoryItem;

  private final EntityDeletionOrUpdateAdapter<FileHistoryItem> __updateAdapterOfFileHistoryItem;

  public FileHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileHistoryItem = new EntityInsertionAdapter<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict, such as a reused id, throw instead of overwriting the
        // existing row.
        return "INSERT OR ABORT INTO `FileHistoryItem` (`filePath`,`fileLength`,`accessTime`,`position`,`progress`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FileHistoryItem entity) {
        // A null path is bound as SQL NULL, while the numeric fields are always bound as longs.
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getFileLength());
        statement.bindLong(3, entity.getAccessTime());
        statement.bindLong(4, entity.getPosition());
        statement.bindLong(5, entity.getProgress());
        // Example: id 0 becomes NULL and gets a new key; id 7 is inserted as 7 and aborts if row 7
        // already exists.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__deletionAdapterOfFileHistoryItem = new EntityDeletionOrUpdateAdapter<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; an id that does not exist removes nothing and raises no error.
        return "DELETE FROM `FileHistoryItem` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FileHistoryItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFileHistoryItem = new EntityDeletionOrUpdateAdapter<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Sets all six columns, including id, on the row whose id equals the entity's id.
        return "UPDATE OR ABORT `FileHistoryItem` SET `filePath` = ?,`fileLength` = ?,`accessTime` = ?,`position` = ?,`progress` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FileHistoryItem entity) {
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getFileLength());
        statement.bindLong(3, entity.getAccessTime());
        statement.bindLong(4, entity.getPosition());
        statement.bindLong(5, entity.getProgress());
        statement.bindLong(6, entity.getId());
        // Parameter 7 is the WHERE id and parameter 6 the new id; both get the same value, so the
        // key stays unchanged.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  /**
   * The list is empty because no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FileHistoryItem item, final Continuation<? super Unit> continuation) {
    // true requests a transaction; Object is returned because a suspend call may yield Unit or a
    // suspension marker.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction is in finally, so it runs even when the write throws. The commit mark is set only after the
        // write succeeds.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFileHistoryItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FileHistoryItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped, so deleting a missing item passes
          // silently.
          __deletionAdapterOfFileHistoryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FileHistoryItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An item whose id matches no row likewise updates nothing and raises no error.
          __updateAdapterOfFileHistoryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<FileHistoryItem> getAll() {
    // Rows are sorted by accessTime descending, so the most recently accessed files come first.
    final String _sql = "SELECT * FROM FileHistoryItem ORDER BY accessTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These reads block their thread; the check throws if one is called from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false selects the live cursor instead of a copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized from the row count; an empty table gives an empty list, not null.
      final List<FileHistoryItem> _result = new ArrayList<FileHistoryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileHistoryItem _item;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpFileLength;
        _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
        final long _tmpAccessTime;
        _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        // The id is not a constructor argument, so it is read and set separately.
        _item = new FileHistoryItem(_tmpFilePath, _tmpFileLength, _tmpAccessTime, _tmpPosition, _tmpProgress);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released here, so neither leaks when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistoryItem> getItem(final String path, final long fileLength) {
    // When the same file has several entries, accessTime desc with LIMIT 1 keeps only the latest
    // access.
    final String _sql = "SELECT * FROM FileHistoryItem WHERE filePath=? AND fileLength=? ORDER BY accessTime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path is bound as NULL, and filePath=NULL is never true in SQL, so a null path always
    // gives an empty list.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 2;
    // The length must match as well, so the same path with a changed size, for example 1000
    // against 1024 bytes, finds no entry.
    _statement.bindLong(_argIndex, fileLength);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Uses the same mapping as getAll, applied to the single-row result.
      final List<FileHistoryItem> _result = new ArrayList<FileHistoryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileHistoryItem _item;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpFileLength;
        _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
        final long _tmpAccessTime;
        _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item = new FileHistoryItem(_tmpFilePath, _tmpFileLength, _tmpAccessTime, _tmpPosition, _tmpProgress);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns the two-argument query to Room's pool.
      _statement.release();
    }
  }
}
