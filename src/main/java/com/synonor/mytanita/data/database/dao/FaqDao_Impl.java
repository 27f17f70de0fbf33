/*
 * Stores FAQ rows in SQLite through Room and reads them back, either all of them or filtered by a
 * text search. The constructor builds three adapters once over the shared database: a REPLACE
 * insert, a delete by id and a full-row update. Every write method pairs one adapter with a
 * transaction. The suspend variants run that work through CoroutinesRoom and resume the given
 * Continuation. The Sync variants block the caller and first check that they are not inside a
 * suspending Room transaction. Reads acquire a pooled RoomSQLiteQuery, map each cursor row to a
 * FaqDB, and release both the cursor and the query in a finally block.
 */
package com.synonor.mytanita.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.persistance.FaqDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the FaqDB table; FAQs keep the server's id, so a synced FAQ replaces its stored row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqDao_Impl implements FaqDao {
  // The database that every adapter, query and transaction in this class goes through; each write
  // begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Writes whole FaqDB rows with the REPLACE statement built below; for a list, one compiled
  // statement is bound and run again for each element.
  private final EntityInsertionAdapter<FaqDB> __insertionAdapterOfFaqDB;

  // Deletes by id only; the question and answer of the passed FaqDB are never read.
  private final EntityDeletionOrUpdateAdapter<FaqDB> __deletionAdapterOfFaqDB;

  // Rewrites every column of the row whose id matches; a FaqDB whose id has no row changes nothing
  // and raises no error.
  private final EntityDeletionOrUpdateAdapter<FaqDB> __updateAdapterOfFaqDB;

  public FaqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaqDB = new EntityInsertionAdapter<FaqDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores.
        return "INSERT OR REPLACE INTO `FaqDB` (`id`,`question`,`answer`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqDB value) {
        // The id is bound as given, with no nullif as MeasurementDB's insert uses, so a FaqDB
        // always lands on, or replaces, the row carrying its own id; an id of 0 is stored as 0.
        stmt.bindLong(1, value.getId());
        // A null question or answer is stored as SQL NULL, and getFaqs and searchFaqs turn it back
        // into null.
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    this.__deletionAdapterOfFaqDB = new EntityDeletionOrUpdateAdapter<FaqDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FaqDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFaqDB = new EntityDeletionOrUpdateAdapter<FaqDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes only this statement on a constraint failure, but the exception skips
        // setTransactionSuccessful in the caller, so a whole updateMultiple batch is rolled back.
        return "UPDATE OR ABORT `FaqDB` SET `id` = ?,`question` = ?,`answer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        // The id is bound twice, as the new value (1) and as the WHERE key (4), so an update can
        // never move a row to a different id.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  // Suspends while Room runs the whole list in one transaction: if any row throws, none of the
  // list is kept. An empty list opens and commits an empty transaction.
  @Override
  public Object insertMultiple(final List<? extends FaqDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFaqDB.insert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends FaqDB> models) {
    // Throws when called from within a suspending Room transaction, so the blocking methods here
    // must run outside one; insertSync and updateSync keep the same rule.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaqDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final FaqDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFaqDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final FaqDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaqDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid that SQLite reports for the row just written.
  @Override
  public Object insertAndReturnId(final FaqDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFaqDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final FaqDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFaqDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id in one transaction; models whose id has no row are passed over silently, and the
  // removed-row count that handleMultiple returns is dropped.
  @Override
  public Object deleteMultiple(final List<? extends FaqDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFaqDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FaqDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFaqDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each FaqDB updates the row with its own id; the list commits together or not at all.
  @Override
  public Object updateMultiple(final List<? extends FaqDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFaqDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FaqDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFaqDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking form of update, under the same thread rule as the other Sync methods.
  @Override
  public void updateSync(final FaqDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFaqDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same adapter and the same single transaction as updateMultiple, so the two behave alike.
  @Override
  public Object updateAll(final List<? extends FaqDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFaqDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every stored FAQ. The query has no ORDER BY, so the rows come in no set order. An
  // empty table yields an empty list, never null.
  @Override
  public Object getFaqs(Continuation<? super List<FaqDB>> continuation) {
    final String _sql = "SELECT * FROM FaqDB";
    // Taken from Room's pool with no arguments to bind; the finally block below releases it after
    // its one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine fires this signal, which can stop the query while it is
    // still running; the false flag below runs the read without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FaqDB>>() {
      @Override
      public List<FaqDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column throws instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // Sized to the row count, so the list never has to grow while it is filled.
          final List<FaqDB> _result = new ArrayList<FaqDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaqDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            // FaqDB takes id, question, answer in this order, matching the bind order of the
            // insert.
            _item = new FaqDB(_tmpId,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are freed even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The query text is bound to both placeholders, so it is matched against the question and the
  // answer.
  @Override
  public Object searchFaqs(final String query, Continuation<? super List<FaqDB>> continuation) {
    // The input is not escaped, so a % or _ in it acts as a wildcard. SQLite's LIKE ignores ASCII
    // case, so "wifi" also finds "WiFi". An empty query becomes '%%' and matches every row with a
    // non-null question or answer. A row whose question and answer are both NULL never matches.
    // NULL questions sort first under ASC.
    final String _sql = "SELECT * FROM FaqDB WHERE question LIKE '%' || ? || '%' OR answer LIKE '%' || ? || '%' ORDER BY question ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL, and '%' || NULL || '%' is NULL, so LIKE is never true and the
    // result is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FaqDB>>() {
      @Override
      public List<FaqDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final List<FaqDB> _result = new ArrayList<FaqDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaqDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item = new FaqDB(_tmpId,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed: each column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
