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

public final class BookmarkDao_Impl implements BookmarkDao {
  private final x_2 __db;

  private final f_2<BookmarkItem> __insertionAdapterOfBookmarkItem;

  private final e_2<BookmarkItem> __deletionAdapterOfBookmarkItem;

  private final e_2<BookmarkItem> __updateAdapterOfBookmarkItem;

  public BookmarkDao_Impl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkItem = new f_2<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // nullif passes an id of 0 to SQLite as NULL instead of 0. OR ABORT makes a constraint
        // conflict fail this statement and undo its changes.
        return "INSERT OR ABORT INTO `BookmarkItem` (`filePath`,`fileLength`,`name`,`position`,`progress`,`createTime`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final h_2 statement,
          final BookmarkItem entity) {
        // Nullable text fields bind NULL explicitly, and numeric fields are bound as they are.
        if (entity.getFilePath() == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.getFilePath());
        }
        statement.O(2, entity.getFileLength());
        if (entity.getName() == null) {
          statement.C(3);
        } else {
          statement.t(3, entity.getName());
        }
        statement.O(4, entity.getPosition());
        statement.O(5, entity.getProgress());
        statement.O(6, entity.getCreateTime());
        statement.O(7, entity.getId());
      }
    };
    this.__deletionAdapterOfBookmarkItem = new e_2<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so other fields are ignored and an id with no row deletes nothing.
        return "DELETE FROM `BookmarkItem` WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement,
          final BookmarkItem entity) {
        statement.O(1, entity.getId());
      }
    };
    this.__updateAdapterOfBookmarkItem = new e_2<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // The id goes to both parameter 7 (SET) and parameter 8 (WHERE) with the same value, so a
        // row's id never changes. If no row has that id, nothing is updated.
        return "UPDATE OR ABORT `BookmarkItem` SET `filePath` = ?,`fileLength` = ?,`name` = ?,`position` = ?,`progress` = ?,`createTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement,
          final BookmarkItem entity) {
        if (entity.getFilePath() == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.getFilePath());
        }
        statement.O(2, entity.getFileLength());
        if (entity.getName() == null) {
          statement.C(3);
        } else {
          statement.t(3, entity.getName());
        }
        statement.O(4, entity.getPosition());
        statement.O(5, entity.getProgress());
        statement.O(6, entity.getCreateTime());
        statement.O(7, entity.getId());
        statement.O(8, entity.getId());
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
  public Object insert(final BookmarkItem bookmarkItem, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        // k is in finally, so it runs even when the write throws. n is reached only after the
        // write succeeds.
        __db.c();
        try {
          __insertionAdapterOfBookmarkItem.insert(bookmarkItem);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BookmarkItem bookmarkItem, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        __db.c();
        try {
          __deletionAdapterOfBookmarkItem.handle(bookmarkItem);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BookmarkItem bookmarkItem, final d_2<? super gd.h_2> continuation) {
    return j1_2.d(__db, (Callable<gd.h_2>)new Callable<gd.h_2>() {
      @Override
      public gd.h_2 call() throws Exception {
        __db.c();
        try {
          __updateAdapterOfBookmarkItem.handle(bookmarkItem);
          __db.n();
          return gd.h_2.a;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public List<BookmarkItem> getAll() {
    // Newest createTime comes first, and rows with equal createTime have no guaranteed order.
    final String _sql = "SELECT * FROM BookmarkItem ORDER BY createTime desc";
    final b0_2 _statement = b0_2.c(0, _sql);
    __db.b();
    final Cursor _cursor = b_2.u(__db, _statement);
    try {
      // Column positions are looked up by name once, so the loop does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfFilePath = a_2.j(_cursor, "filePath");
      final int _cursorIndexOfFileLength = a_2.j(_cursor, "fileLength");
      final int _cursorIndexOfName = a_2.j(_cursor, "name");
      final int _cursorIndexOfPosition = a_2.j(_cursor, "position");
      final int _cursorIndexOfProgress = a_2.j(_cursor, "progress");
      final int _cursorIndexOfCreateTime = a_2.j(_cursor, "createTime");
      final int _cursorIndexOfId = a_2.j(_cursor, "id");
      // An empty table gives an empty list, never null.
      final List<BookmarkItem> _result = new ArrayList<BookmarkItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkItem _item;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpFileLength;
        _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // The constructor takes no id, so it is set from the row afterwards.
        _item = new BookmarkItem(_tmpFilePath, _tmpFileLength, _tmpName, _tmpPosition, _tmpProgress, _tmpCreateTime);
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
}
