/*
 * Stores and reads error codes, each with a Chinese and an English message, in the
 * error_code_message table through Room. The constructor prepares an insert adapter, an update
 * adapter and two shared delete statements once. Each suspend method wraps its work in a Callable
 * that CoroutinesRoom.execute runs, resuming the given continuation with the result. Each write
 * runs in a transaction that commits only if the statement returns normally. Both reads map at
 * most one row to an ErrorCode, or return null.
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

import com.cydara.mytvsuper.atv.model.ErrorCode;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorCodeDao_Impl implements ErrorCodeDao {
  // Shared by every adapter and statement built in the constructor, and used to open the
  // transaction around each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ErrorCode> __insertionAdapterOfErrorCode;

  private final EntityDeletionOrUpdateAdapter<ErrorCode> __updateAdapterOfErrorCode;

  // Deletes one row by error code. Shared statements are reused between acquire and release
  // instead of being compiled for each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurveyHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ErrorCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorCode = new EntityInsertionAdapter<ErrorCode>(__db) {
      @Override
      public String createQuery() {
        // Replaces an existing row on a uniqueness conflict, so calling insertErrorCode for a code
        // already stored refreshes its messages instead of throwing.
        return "INSERT OR REPLACE INTO `error_code_message` (`error_code`,`error_message_zh`,`error_message_en`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorCode value) {
        // Placeholders 1 to 3 follow the column list: code, Chinese message, English message. Each
        // null field is bound as SQL NULL, so either message may be absent.
        if (value.getErrorCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getErrorCode());
        }
        if (value.getErrorMessageZh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorMessageZh());
        }
        if (value.getErrorMessageEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorMessageEn());
        }
      }
    };
    this.__updateAdapterOfErrorCode = new EntityDeletionOrUpdateAdapter<ErrorCode>(__db) {
      @Override
      public String createQuery() {
        // The code appears in both SET and WHERE, so the row keeps its code and only the two
        // messages change. A conflict aborts the statement, and the enclosing transaction rolls
        // back.
        return "UPDATE OR ABORT `error_code_message` SET `error_code` = ?,`error_message_zh` = ?,`error_message_en` = ? WHERE `error_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorCode value) {
        if (value.getErrorCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getErrorCode());
        }
        if (value.getErrorMessageZh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorMessageZh());
        }
        if (value.getErrorMessageEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorMessageEn());
        }
        // If the code is null, WHERE error_code = NULL is never true and no row is updated.
        if (value.getErrorCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorCode());
        }
      }
    };
    this.__preparedStmtOfDeleteSurveyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM error_code_message WHERE error_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM error_code_message";
        return _query;
      }
    };
  }

  @Override
  public Object insertErrorCode(final ErrorCode errorCode, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit happens only when insert returns. Any exception skips
        // setTransactionSuccessful, and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfErrorCode.insert(errorCode);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateErrorMessage(final ErrorCode errorCode, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected row count from handle is discarded, so updating a code that is not stored
          // does nothing and reports nothing.
          __updateAdapterOfErrorCode.handle(errorCode);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSurveyHistory(final String errorCode, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The error code is bound before the transaction opens. A null code deletes nothing,
        // because NULL equals no value in SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurveyHistory.acquire();
        int _argIndex = 1;
        if (errorCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, errorCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so the shared statement is handed back
          // even if the delete throws.
          __preparedStmtOfDeleteSurveyHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Empties the whole table in a single statement inside a transaction.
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
  public Object getAllErrorMessage(Continuation<? super ErrorCode> continuation) {
    // The query has no WHERE or ORDER BY, and only the cursor's first row becomes the result.
    // Which stored code comes back is therefore not fixed by the query, and an empty table yields
    // null.
    final String _sql = "SELECT * FROM error_code_message";
    // Zero arguments, so nothing is bound before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ErrorCode>() {
      @Override
      public ErrorCode call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
          final int _cursorIndexOfErrorMessageZh = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message_zh");
          final int _cursorIndexOfErrorMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message_en");
          final ErrorCode _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCode;
            // Each column is checked for NULL before getString, so absent values reach the
            // ErrorCode as null.
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            final String _tmpMessageZh;
            if (_cursor.isNull(_cursorIndexOfErrorMessageZh)) {
              _tmpMessageZh = null;
            } else {
              _tmpMessageZh = _cursor.getString(_cursorIndexOfErrorMessageZh);
            }
            final String _tmpMessageEn;
            if (_cursor.isNull(_cursorIndexOfErrorMessageEn)) {
              _tmpMessageEn = null;
            } else {
              _tmpMessageEn = _cursor.getString(_cursorIndexOfErrorMessageEn);
            }
            // Arguments follow the constructor order: code, Chinese message, English message.
            // Swapping the last two would put each message in the other language's field.
            _result = new ErrorCode(_tmpCode,_tmpMessageZh,_tmpMessageEn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including exceptions
          // from a column lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getErrorMessage(final String errorCode, Continuation<? super ErrorCode> continuation) {
    // Bound on the calling thread before execute runs the Callable; the query is released only in
    // the Callable's finally block.
    final String _sql = "SELECT * FROM error_code_message WHERE error_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (errorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, errorCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ErrorCode>() {
      @Override
      public ErrorCode call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
          final int _cursorIndexOfErrorMessageZh = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message_zh");
          final int _cursorIndexOfErrorMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message_en");
          final ErrorCode _result;
          // At most one row is mapped. With no stored match the method resolves to null, so asking
          // for a code never inserted returns null rather than throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            final String _tmpMessageZh;
            if (_cursor.isNull(_cursorIndexOfErrorMessageZh)) {
              _tmpMessageZh = null;
            } else {
              _tmpMessageZh = _cursor.getString(_cursorIndexOfErrorMessageZh);
            }
            final String _tmpMessageEn;
            if (_cursor.isNull(_cursorIndexOfErrorMessageEn)) {
              _tmpMessageEn = null;
            } else {
              _tmpMessageEn = _cursor.getString(_cursorIndexOfErrorMessageEn);
            }
            _result = new ErrorCode(_tmpCode,_tmpMessageZh,_tmpMessageEn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are required, since every column is read and written as a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
