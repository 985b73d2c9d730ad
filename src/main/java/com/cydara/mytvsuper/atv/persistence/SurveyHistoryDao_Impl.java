/*
 * Stores and reads SurveyHistory rows in the survey_history table of a Room database, and exposes
 * each operation as a suspending call run through CoroutinesRoom.execute. Writes use adapters and
 * shared statements built once in the constructor and reused on later calls. Each write opens its
 * own transaction, and that transaction commits only if the statement finishes without throwing.
 * Reads bind their argument, run the query, and map only the first row into a SurveyHistory, or
 * return null when the cursor is empty. Booleans are written as 1 or 0 and read back with any
 * nonzero value meaning true.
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

import com.cydara.mytvsuper.atv.model.SurveyHistory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SurveyHistoryDao_Impl implements SurveyHistoryDao {
  /**
   * Database that every adapter and statement below is bound to; its beginTransaction and
   * endTransaction calls wrap each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyHistory> __insertionAdapterOfSurveyHistory;

  private final EntityDeletionOrUpdateAdapter<SurveyHistory> __updateAdapterOfSurveyHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSurveyHistory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSurveyHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SurveyHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique or primary key column is deleted and
    // replaced, so the insert does not fail.
    this.__insertionAdapterOfSurveyHistory = new EntityInsertionAdapter<SurveyHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `survey_history` (`survey_id`,`survey_type`,`date_time`,`frequency_cap`,`is_answered`,`user_cancel_times`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyHistory value) {
        stmt.bindLong(1, value.getSurveyId());
        if (value.getSurveyType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyType());
        }
        stmt.bindLong(3, value.getDateTime());
        final int _tmp;
        // frequencyCap is written as 1 for true and 0 for false, and the read paths turn any
        // nonzero value back into true.
        _tmp = value.getFrequencyCap() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getUserCancelTimes());
      }
    };
    // UPDATE OR ABORT matches rows by survey_id, so an entity whose id has no row changes nothing
    // and raises no error. A constraint violation aborts the statement and throws.
    this.__updateAdapterOfSurveyHistory = new EntityDeletionOrUpdateAdapter<SurveyHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `survey_history` SET `survey_id` = ?,`survey_type` = ?,`date_time` = ?,`frequency_cap` = ?,`is_answered` = ?,`user_cancel_times` = ? WHERE `survey_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyHistory value) {
        stmt.bindLong(1, value.getSurveyId());
        if (value.getSurveyType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyType());
        }
        stmt.bindLong(3, value.getDateTime());
        final int _tmp;
        _tmp = value.getFrequencyCap() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getUserCancelTimes());
        // Parameter 7 fills the WHERE key with the same id that parameter 1 sets, so this update
        // cannot change a row's survey_id.
        stmt.bindLong(7, value.getSurveyId());
      }
    };
    // A shared statement is compiled once and handed out by acquire. Each use must call release so
    // that later calls can reuse it.
    this.__preparedStmtOfDeleteSurveyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_history WHERE survey_id = ?";
        return _query;
      }
    };
    // Uses the same SQL as the delete statement, but is kept as a separate shared statement that
    // removeSurveyHistory acquires and releases.
    this.__preparedStmtOfRemoveSurveyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_history WHERE survey_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_history";
        return _query;
      }
    };
  }

  @Override
  public Object insertSurveyHistory(final SurveyHistory surveyHistory,
      final Continuation<? super Unit> continuation) {
    // The Callable opens its own transaction, so the insert is kept only if
    // setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSurveyHistory.insert(surveyHistory);
          // If insert throws, this line is skipped and endTransaction in finally rolls the insert
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSurveyHistory(final SurveyHistory surveyHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for one entity; matching zero rows is not an error.
          __updateAdapterOfSurveyHistory.handle(surveyHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSurveyHistory(final int surveyId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before binding. Index 1 is the single placeholder in the WHERE
        // clause. Deleting an id that has no row is a no-op.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurveyHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, surveyId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs in finally after the transaction ends, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfDeleteSurveyHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeSurveyHistory(final int surveyId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same steps and SQL as deleteSurveyHistory, but it uses its own shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSurveyHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, surveyId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveSurveyHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound; it removes every row in the
        // table.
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
  public Object getSurveyHistory(final int surveyId,
      final Continuation<? super SurveyHistory> continuation) {
    // The query is acquired and bound before the coroutine runs and is released inside the
    // Callable. The cancellation signal lets Room cancel the query when the calling coroutine is
    // cancelled, and the false flag runs the read outside a transaction.
    final String _sql = "SELECT * FROM survey_history WHERE survey_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SurveyHistory>() {
      @Override
      public SurveyHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if a column is absent. A table
          // missing any of the six columns therefore fails here instead of reading the wrong
          // values.
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_type");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfFrequencyCap = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency_cap");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_answered");
          final int _cursorIndexOfUserCancelTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cancel_times");
          final SurveyHistory _result;
          // Only the first row is read. A cursor with no rows makes the result null.
          if(_cursor.moveToFirst()) {
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final boolean _tmpFrequencyCap;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFrequencyCap);
            // For example, a stored 1 gives true, 0 gives false and 2 also gives true.
            _tmpFrequencyCap = _tmp != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_1 != 0;
            final int _tmpUserCancelTimes;
            _tmpUserCancelTimes = _cursor.getInt(_cursorIndexOfUserCancelTimes);
            _result = new SurveyHistory(_tmpSurveyId,_tmpSurveyType,_tmpDateTime,_tmpFrequencyCap,_tmpIsAnswered,_tmpUserCancelTimes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLatestSurveyHistory(final Continuation<? super SurveyHistory> continuation) {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, or null when the table
    // is empty.
    final String _sql = "SELECT * FROM survey_history LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SurveyHistory>() {
      @Override
      public SurveyHistory call() throws Exception {
        // The mapping below is the same as in getSurveyHistory: columns by name, null-checked
        // survey_type, and nonzero read as true.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_type");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfFrequencyCap = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency_cap");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_answered");
          final int _cursorIndexOfUserCancelTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cancel_times");
          final SurveyHistory _result;
          if (_cursor.moveToFirst()) {
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final boolean _tmpFrequencyCap;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFrequencyCap);
            _tmpFrequencyCap = _tmp != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_1 != 0;
            final int _tmpUserCancelTimes;
            _tmpUserCancelTimes = _cursor.getInt(_cursorIndexOfUserCancelTimes);
            _result = new SurveyHistory(_tmpSurveyId,_tmpSurveyType,_tmpDateTime,_tmpFrequencyCap,_tmpIsAnswered,_tmpUserCancelTimes);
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

  /**
   * No type converters are listed, because every column maps straight to an int, long, boolean or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
