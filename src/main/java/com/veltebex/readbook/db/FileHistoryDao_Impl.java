package com.veltebex.readbook.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jd.d_2;

import n7.b_2;

import q8.j1_2;

import t1.b0_2;
import t1.e_2;
import t1.f_2;
import t1.x_2;

import x1.h_2;

import y5.a_2;

public final class FileHistoryDao_Impl implements FileHistoryDao {
  private final x_2 __db;

  private final f_2<FileHistoryItem> __insertionAdapterOfFileHistoryItem;

  private final e_2<FileHistoryItem> __deletionAdapterOfFileHistoryItem;

  private final e_2<FileHistoryItem> __updateAdapterOfFileHistoryItem;

  public FileHistoryDao_Impl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileHistoryItem = new f_2<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // nullif passes an id of 0 to SQLite as NULL instead of 0. OR ABORT makes a constraint
        // conflict fail this statement and undo its changes.
        return "INSERT OR ABORT INTO `FileHistoryItem` (`filePath`,`fileLength`,`accessTime`,`position`,`progress`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final h_2 statement,
          final FileHistoryItem entity) {
        // Only filePath can be NULL. All other fields are bound as numbers.
        if (entity.getFilePath() == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.getFilePath());
        }
        statement.O(2, entity.getFileLength());
        statement.O(3, entity.getAccessTime());
        statement.O(4, entity.getPosition());
        statement.O(5, entity.getProgress());
        // The id is bound last to fill the nullif(?, 0) slot. Parameter order must follow the
        // column list in the query.
        statement.O(6, entity.getId());
      }
    };
    this.__deletionAdapterOfFileHistoryItem = new e_2<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so other fields are ignored and an id with no row deletes nothing.
        return "DELETE FROM `FileHistoryItem` WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement,
          final FileHistoryItem entity) {
        statement.O(1, entity.getId());
      }
    };
    this.__updateAdapterOfFileHistoryItem = new e_2<FileHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound to SET (parameter 6) and WHERE (parameter 7), so a row's id never
        // changes. If no row has that id, nothing is updated.
        return "UPDATE OR ABORT `FileHistoryItem` SET `filePath` = ?,`fileLength` = ?,`accessTime` = ?,`position` = ?,`progress` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement,
          final FileHistoryItem entity) {
        if (entity.getFilePath() == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.getFilePath());
        }
        statement.O(2, entity.getFileLength());
        statement.O(3, entity.getAccessTime());
        statement.O(4, entity.getPosition());
        statement.O(5, entity.getProgress());
        statement.O(6, entity.getId());
        statement.O(7, entity.getId());
      }
    };
  }

  /**
   * Empty because every column is text or a primitive number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FileHistoryItem item, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        // k is in finally, so it runs even when the write throws. n is reached only after the
        // write succeeds.
        __db.c();
        try {
          __insertionAdapterOfFileHistoryItem.insert(item);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FileHistoryItem item, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        __db.c();
        try {
          __deletionAdapterOfFileHistoryItem.handle(item);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FileHistoryItem item, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        __db.c();
        try {
          __updateAdapterOfFileHistoryItem.handle(item);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public List<FileHistoryItem> getAll() {
    // Most recent accessTime comes first, and ties have no guaranteed order.
    final String _sql = "SELECT * FROM FileHistoryItem ORDER BY accessTime desc";
    final b0_2 _statement = b0_2.c(0, _sql);
    __db.b();
    final Cursor _cursor = b_2.u(__db, _statement);
    try {
      // Column positions are looked up by name once, so the loop does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfFilePath = a_2.j(_cursor, "filePath");
      final int _cursorIndexOfFileLength = a_2.j(_cursor, "fileLength");
      final int _cursorIndexOfAccessTime = a_2.j(_cursor, "accessTime");
      final int _cursorIndexOfPosition = a_2.j(_cursor, "position");
      final int _cursorIndexOfProgress = a_2.j(_cursor, "progress");
      final int _cursorIndexOfId = a_2.j(_cursor, "id");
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
        // The constructor takes no id, so it is set from the row afterwards.
        _item = new FileHistoryItem(_tmpFilePath, _tmpFileLength, _tmpAccessTime, _tmpPosition, _tmpProgress);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is always closed.
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public List<FileHistoryItem> getItem(final String path, final long fileLength) {
    // LIMIT 1 keeps only the newest accessTime for this path and length. A null path binds NULL,
    // and in SQL filePath = NULL never matches, so a null path always gives an empty list.
    final String _sql = "SELECT * FROM FileHistoryItem WHERE filePath=? AND fileLength=? ORDER BY accessTime desc LIMIT 1";
    // The 2 equals the number of ? placeholders in the query.
    final b0_2 _statement = b0_2.c(2, _sql);
    int _argIndex = 1;
    if (path == null) {
      _statement.C(_argIndex);
    } else {
      _statement.t(_argIndex, path);
    }
    // The path must stay at parameter 1 and the length at 2, following the order of ? in the
    // query.
    _argIndex = 2;
    _statement.O(_argIndex, fileLength);
    __db.b();
    final Cursor _cursor = b_2.u(__db, _statement);
    try {
      final int _cursorIndexOfFilePath = a_2.j(_cursor, "filePath");
      final int _cursorIndexOfFileLength = a_2.j(_cursor, "fileLength");
      final int _cursorIndexOfAccessTime = a_2.j(_cursor, "accessTime");
      final int _cursorIndexOfPosition = a_2.j(_cursor, "position");
      final int _cursorIndexOfProgress = a_2.j(_cursor, "progress");
      final int _cursorIndexOfId = a_2.j(_cursor, "id");
      // If nothing matches, the result is an empty list, never null, and it never holds more than
      // one item.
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
      _statement.d();
    }
  }
}
