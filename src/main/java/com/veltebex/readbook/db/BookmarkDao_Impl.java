/*
 * Persists reading bookmarks in the BookmarkItem table through Room. The constructor builds three
 * statement adapters on the shared database. insert, delete and update are suspend functions that
 * each run one adapter inside a transaction via CoroutinesRoom.execute. getAll is a blocking read
 * that maps cursor rows back into BookmarkItem objects, newest createTime first. Delete and update
 * find their row by id alone, so an item must keep the id it was read with.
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

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Every adapter and query here reads and writes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven columns; the id goes through nullif, so an item still holding id 0 is stored
   * with a NULL id and the database gives it a key.
   */
  private final EntityInsertionAdapter<BookmarkItem> __insertionAdapterOfBookmarkItem;

  private final EntityDeletionOrUpdateAdapter<BookmarkItem> __deletionAdapterOfBookmarkItem;

  private final EntityDeletionOrUpdateAdapter<BookmarkItem> __updateAdapterOfBookmarkItem;

  public BookmarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkItem = new EntityInsertionAdapter<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id already in use, throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `BookmarkItem` (`filePath`,`fileLength`,`name`,`position`,`progress`,`createTime`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookmarkItem entity) {
        // Text columns are nullable, so a null path or name is written as SQL NULL instead of
        // being passed to bindString.
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getFileLength());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getPosition());
        statement.bindLong(5, entity.getProgress());
        statement.bindLong(6, entity.getCreateTime());
        // Example: id 0 becomes NULL through nullif and a new key is assigned; id 12 is inserted
        // as 12 and aborts if row 12 already exists.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfBookmarkItem = new EntityDeletionOrUpdateAdapter<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; an id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `BookmarkItem` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookmarkItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBookmarkItem = new EntityDeletionOrUpdateAdapter<BookmarkItem>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, the id included, on the row whose current id equals the entity's
        // id.
        return "UPDATE OR ABORT `BookmarkItem` SET `filePath` = ?,`fileLength` = ?,`name` = ?,`position` = ?,`progress` = ?,`createTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookmarkItem entity) {
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getFileLength());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getPosition());
        statement.bindLong(5, entity.getProgress());
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getId());
        // Parameter 8 is the WHERE id and parameter 7 the new id; both take the same value, so the
        // key never changes here.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  /**
   * The list is empty because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final BookmarkItem bookmarkItem, final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable in a transaction; the method returns Object
    // because a suspend call may yield either Unit or a suspension marker.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction is in finally, so it runs even when the write throws. The commit mark is set only after the
        // write succeeds.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkItem.insert(bookmarkItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BookmarkItem bookmarkItem, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, and that count is dropped here.
          __deletionAdapterOfBookmarkItem.handle(bookmarkItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BookmarkItem bookmarkItem, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookmarkItem.handle(bookmarkItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<BookmarkItem> getAll() {
    // Rows are sorted by createTime descending, so the newest bookmarks come first.
    final String _sql = "SELECT * FROM BookmarkItem ORDER BY createTime desc";
    // The query has no bound arguments; the pooled query object must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll blocks its thread, and this check throws if it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor instead of a copied one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once before the loop, and the lookup throws if a column is
      // absent.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count; an empty table gives an empty list, never null.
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
        // The constructor takes no id, so the id is read separately and applied with setId
        // afterwards.
        _item = new BookmarkItem(_tmpFilePath, _tmpFileLength, _tmpName, _tmpPosition, _tmpProgress, _tmpCreateTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
