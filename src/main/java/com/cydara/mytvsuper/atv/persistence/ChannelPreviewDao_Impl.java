/*
 * Implements the channel preview DAO on Room, keeping rows of network code, timestamp and preview
 * count in the channel_preview table. The constructor prepares every write once, as adapters and
 * shared statements held in fields. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the Callable finishes and then resumes
 * the continuation with its result. Every write runs inside its own transaction, so a failure
 * rolls it back. The single read maps at most one row to a ChannelPreview, or returns null.
 */
package com.cydara.mytvsuper.atv.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydara.mytvsuper.atv.model.ChannelPreview;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPreviewDao_Impl implements ChannelPreviewDao {
  // Every adapter and statement below is bound to this database, which also supplies the
  // transaction wrapped around each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelPreview> __insertionAdapterOfChannelPreview;

  private final EntityDeletionOrUpdateAdapter<ChannelPreview> __deletionAdapterOfChannelPreview;

  private final EntityDeletionOrUpdateAdapter<ChannelPreview> __updateAdapterOfChannelPreview;

  // These two are shared statements rather than adapters because they take loose arguments, or
  // none, instead of a ChannelPreview. Each is reused across calls between acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChannelPreviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelPreview = new EntityInsertionAdapter<ChannelPreview>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and writes this one, so
        // inserting a preview that already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `channel_preview` (`network_code`,`timestamp`,`preview_count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelPreview value) {
        // Placeholder numbers follow the column list: 1 is the network code, 2 the timestamp and 3
        // the preview count. A null code is bound as SQL NULL rather than passed to bindString.
        if (value.getNetworkCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNetworkCode());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getPreviewCount());
      }
    };
    this.__deletionAdapterOfChannelPreview = new EntityDeletionOrUpdateAdapter<ChannelPreview>(__db) {
      @Override
      public String createQuery() {
        // A preview whose network code is null binds NULL here, and since NULL never compares
        // equal in SQL, it deletes no row.
        return "DELETE FROM `channel_preview` WHERE `network_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelPreview value) {
        if (value.getNetworkCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNetworkCode());
        }
      }
    };
    this.__updateAdapterOfChannelPreview = new EntityDeletionOrUpdateAdapter<ChannelPreview>(__db) {
      @Override
      public String createQuery() {
        // The network code fills both the SET and the WHERE placeholder, so the row is rewritten
        // under its current code and this statement cannot change a row's code. On a constraint
        // conflict, OR ABORT raises an error; the transaction is then never marked successful and
        // rolls back.
        return "UPDATE OR ABORT `channel_preview` SET `network_code` = ?,`timestamp` = ?,`preview_count` = ? WHERE `network_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelPreview value) {
        if (value.getNetworkCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNetworkCode());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getPreviewCount());
        // Placeholder 4 is the WHERE clause. A null code again matches nothing, so the update
        // changes zero rows.
        if (value.getNetworkCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNetworkCode());
        }
      }
    };
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channel_preview SET timestamp = ? WHERE network_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel_preview";
        return _query;
      }
    };
  }

  @Override
  public Object insertChannelPreview(final ChannelPreview channelPreview,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally, so endTransaction
        // in finally commits on success and rolls back on any exception.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelPreview.insert(channelPreview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChannelPreview(final ChannelPreview[] channelPreview,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per array element within one transaction, so all the deletions
          // commit together or none do. An empty array commits an empty transaction.
          __deletionAdapterOfChannelPreview.handleMultiple(channelPreview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateChannelPreview(final ChannelPreview channelPreview,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected row count from handle is dropped, so a preview with no matching row is
          // ignored without notice.
          __updateAdapterOfChannelPreview.handle(channelPreview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTimestamp(final String networkCode, final long timestamp,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Values are bound before the transaction begins, and their order follows the query: the
        // timestamp goes first and the code second. For example, updateTimestamp("X", 100) binds
        // 100 to placeholder 1 and "X" to placeholder 2.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        if (networkCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, networkCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement goes back
          // for reuse even when execution throws.
          __preparedStmtOfUpdateTimestamp.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clears the whole table in one statement; the number of deleted rows is not returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelPreview(final String networkCode,
      Continuation<? super ChannelPreview> continuation) {
    // The query is built and bound on the calling thread before execute runs. The pooled
    // RoomSQLiteQuery is therefore released by the Callable once the cursor is done.
    final String _sql = "SELECT * FROM channel_preview WHERE network_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (networkCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, networkCode);
    }
    // Passed along with the Callable so that cancelling the calling coroutine can cancel the query
    // while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelPreview>() {
      @Override
      public ChannelPreview call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "network_code");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPreviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_count");
          final ChannelPreview _result;
          // Only the first row is read. With no match, including a null code, which matches
          // nothing, the caller receives null.
          if(_cursor.moveToFirst()) {
            final String _tmpNetworkCode;
            if (_cursor.isNull(_cursorIndexOfNetworkCode)) {
              _tmpNetworkCode = null;
            } else {
              _tmpNetworkCode = _cursor.getString(_cursorIndexOfNetworkCode);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpPreviewCount;
            _tmpPreviewCount = _cursor.getInt(_cursorIndexOfPreviewCount);
            _result = new ChannelPreview(_tmpNetworkCode,_tmpTimestamp,_tmpPreviewCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every exit, including when a column
          // lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters, since its three columns map directly to
  // String, long and int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
