/*
 * Stores and reads TargetDB rows in the targetdb SQLite table through Room. The constructor builds
 * three statement adapters that hold the INSERT, DELETE and UPDATE SQL and bind an entity's fields
 * to numbered placeholders. Each write method wraps one adapter call in a transaction on the
 * shared RoomDatabase: suspending variants hand that work to CoroutinesRoom.execute, while the
 * Sync variants run it on the calling thread after asserting they are not inside a suspending
 * transaction. Read methods acquire a RoomSQLiteQuery, bind their arguments, walk the cursor and
 * rebuild TargetDB objects column by column, then close the cursor and release the statement.
 * Booleans travel as 1 and 0, and indicatorId, indicatorAbbrv and identifier may hold NULL.
 */
package com.synonor.mytanita.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.domain.TargetSimple;
import com.synonor.mytanita.model.persistance.TargetDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TargetDao against one RoomDatabase. The three adapters are created once per instance
 * and reused by every write call, so each write runs the same SQL text with fresh bindings.
 */
@SuppressWarnings("unchecked")
public final class TargetDao_Impl implements TargetDao {
  /**
   * Database that every query, adapter and transaction in this class runs on; all three adapters
   * are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter shared by all insert methods. Its OR IGNORE clause means a conflicting row is
   * skipped rather than raising an exception.
   */
  private final EntityInsertionAdapter<TargetDB> __insertionAdapterOfTargetDB;

  /**
   * Delete adapter that matches rows on id alone, so only the model's id has to be right for a
   * delete to hit.
   */
  private final EntityDeletionOrUpdateAdapter<TargetDB> __deletionAdapterOfTargetDB;

  /**
   * Update adapter that rewrites all thirteen columns of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<TargetDB> __updateAdapterOfTargetDB;

  public TargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetDB = new EntityInsertionAdapter<TargetDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model whose id is still 0 does not store a
        // literal 0 key; any other id is stored as given. OR IGNORE makes a row that breaks a
        // constraint, such as one whose id already exists, get skipped silently while the rest of
        // a batch still goes in.
        return "INSERT OR IGNORE INTO `TargetDB` (`id`,`value`,`targetDone`,`indicatorId`,`indicatorAbbrv`,`userProfileId`,`targetLower`,`startValue`,`dateUpdated`,`identifier`,`serverId`,`syncedToServer`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetDB value) {
        // Placeholder positions 1 to 13 must follow the column list in createQuery in the same
        // order; changing one side without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getValue());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers below turn any non-zero
        // value back into true.
        _tmp = value.getTargetDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // indicatorId, indicatorAbbrv and identifier are nullable fields, so a null value binds
        // SQL NULL instead of failing when it would be unboxed for bindLong or passed to
        // bindString.
        if (value.getIndicatorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIndicatorId());
        }
        if (value.getIndicatorAbbrv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIndicatorAbbrv());
        }
        stmt.bindLong(6, value.getUserProfileId());
        stmt.bindDouble(7, value.getTargetLower());
        stmt.bindDouble(8, value.getStartValue());
        stmt.bindLong(9, value.getDateUpdated());
        if (value.getIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdentifier());
        }
        // serverId is bound as a plain number; the read queries further down split rows on whether
        // it is 0 or not.
        stmt.bindLong(11, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
    this.__deletionAdapterOfTargetDB = new EntityDeletionOrUpdateAdapter<TargetDB>(__db) {
      @Override
      public String createQuery() {
        // A model whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `TargetDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTargetDB = new EntityDeletionOrUpdateAdapter<TargetDB>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an update that would break a constraint instead of throwing. The SET
        // list writes id as well, but it is bound from the same getter as the WHERE placeholder,
        // so the row's key stays the same.
        return "UPDATE OR IGNORE `TargetDB` SET `id` = ?,`value` = ?,`targetDone` = ?,`indicatorId` = ?,`indicatorAbbrv` = ?,`userProfileId` = ?,`targetLower` = ?,`startValue` = ?,`dateUpdated` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetDB value) {
        // Positions 1 to 13 mirror the insert binding exactly; only position 14, used by the WHERE
        // clause, is extra.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getValue());
        final int _tmp;
        _tmp = value.getTargetDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getIndicatorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIndicatorId());
        }
        if (value.getIndicatorAbbrv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIndicatorAbbrv());
        }
        stmt.bindLong(6, value.getUserProfileId());
        stmt.bindDouble(7, value.getTargetLower());
        stmt.bindDouble(8, value.getStartValue());
        stmt.bindLong(9, value.getDateUpdated());
        if (value.getIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdentifier());
        }
        stmt.bindLong(11, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // The 14th placeholder picks the row to change; a model whose id is not in the table
        // updates nothing.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public Object insertMultiple(final List<? extends TargetDB> models,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room's coroutine executor to treat this as a write transaction. The
    // explicit begin and end below make the whole list one transaction, so an exception part way
    // rolls back every row this call inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTargetDB.insert(models);
          // Marking success before endTransaction is what commits the work; if insert throws, this
          // line is skipped and endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the result the Kotlin suspend signature expects for a call with no
          // value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends TargetDB> models) {
    // Blocking variant: this check guards against running blocking database work from inside a
    // suspending transaction, then the insert runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction; rows skipped by OR IGNORE do not abort the
      // others.
      __insertionAdapterOfTargetDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final TargetDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-model insert; a model that conflicts with an existing row is skipped without
          // error.
          __insertionAdapterOfTargetDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final TargetDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTargetDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAndReturnId(final TargetDB model, Continuation<? super Long> continuation) {
    // Same transaction pattern as insert, but the callable returns the row id so the suspend call
    // can hand it back as a Long.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id of the new row, or -1 when OR IGNORE skipped it; for example,
          // inserting a model whose id already exists returns -1.
          long _result = __insertionAdapterOfTargetDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final TargetDB model) {
    // Blocking twin of insertAndReturnId with the same return values, run on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTargetDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is ended after
      // success has been marked.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMultiple(final List<? extends TargetDB> models,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per model in list order, all inside this one
          // transaction; its returned count of affected rows is not used here.
          __deletionAdapterOfTargetDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final TargetDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the single row whose id equals the model's id.
          __deletionAdapterOfTargetDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMultiple(final List<? extends TargetDB> models,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per model inside one transaction, so either all updates commit
          // or, on an exception, none do.
          __updateAdapterOfTargetDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TargetDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the single row keyed by the model's id; no matching row means no change and no
          // error.
          __updateAdapterOfTargetDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateSync(final TargetDB model) {
    // Blocking update on the calling thread, guarded against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTargetDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same body as updateMultiple: every model is updated by id inside one transaction.
   */
  @Override
  public Object updateAll(final List<? extends TargetDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTargetDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<TargetDB>> getTargetsForProfileId(final int id) {
    // Only targets of this profile with targetDone equal to 0 are returned; finished targets are
    // left out.
    final String _sql = "SELECT * FROM targetdb WHERE userProfileId=? AND targetDone = 0";
    // One argument slot is reserved; this statement is owned by the LiveData below and lives as
    // long as it does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData runs the callable when it is observed and again whenever Room reports a write
    // to targetdb, so writes through the methods above refresh observers. The false flag means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"targetdb"}, false, new Callable<List<TargetDB>>() {
      @Override
      public List<TargetDB> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why it is released only in
        // finalize rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns returned
          // by SELECT * does not matter; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTargetDone = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDone");
          final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
          final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final int _cursorIndexOfTargetLower = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLower");
          final int _cursorIndexOfStartValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startValue");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count up front; an empty result gives an empty list, never null.
          final List<TargetDB> _result = new ArrayList<TargetDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TargetDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final boolean _tmpTargetDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTargetDone);
            // Any non-zero stored value counts as true, so 1 gives true and 0 gives false.
            _tmpTargetDone = _tmp != 0;
            final Integer _tmpIndicatorId;
            // The isNull check is needed because reading a NULL column as an int would not give a
            // null Integer.
            if (_cursor.isNull(_cursorIndexOfIndicatorId)) {
              _tmpIndicatorId = null;
            } else {
              _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
            }
            final String _tmpIndicatorAbbrv;
            if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
              _tmpIndicatorAbbrv = null;
            } else {
              _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
            }
            final int _tmpUserProfileId;
            _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
            final float _tmpTargetLower;
            _tmpTargetLower = _cursor.getFloat(_cursorIndexOfTargetLower);
            final float _tmpStartValue;
            _tmpStartValue = _cursor.getFloat(_cursorIndexOfStartValue);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_1 != 0;
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            // Arguments must follow the TargetDB constructor's parameter order; the column values
            // are matched by position, not name.
            _item = new TargetDB(_tmpId,_tmpValue,_tmpTargetDone,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpUserProfileId,_tmpTargetLower,_tmpStartValue,_tmpDateUpdated,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, since every re-run needs
        // its bound argument.
        _statement.release();
      }
    });
  }

  @Override
  public List<TargetDB> getTargetListForProfileId(final int id) {
    // Same query as getTargetsForProfileId, but it runs once on the caller's thread and returns a
    // snapshot list that does not update.
    final String _sql = "SELECT * FROM targetdb WHERE userProfileId=? AND targetDone = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The guard runs after binding but before the query, so a call from inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTargetDone = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDone");
      final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
      final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
      final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
      final int _cursorIndexOfTargetLower = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLower");
      final int _cursorIndexOfStartValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startValue");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // An empty list comes back when the profile has no unfinished targets.
      final List<TargetDB> _result = new ArrayList<TargetDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpTargetDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTargetDone);
        _tmpTargetDone = _tmp != 0;
        final Integer _tmpIndicatorId;
        if (_cursor.isNull(_cursorIndexOfIndicatorId)) {
          _tmpIndicatorId = null;
        } else {
          _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
        }
        final String _tmpIndicatorAbbrv;
        if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
          _tmpIndicatorAbbrv = null;
        } else {
          _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
        }
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
        final float _tmpTargetLower;
        _tmpTargetLower = _cursor.getFloat(_cursorIndexOfTargetLower);
        final float _tmpStartValue;
        _tmpStartValue = _cursor.getFloat(_cursorIndexOfStartValue);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item = new TargetDB(_tmpId,_tmpValue,_tmpTargetDone,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpUserProfileId,_tmpTargetLower,_tmpStartValue,_tmpDateUpdated,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws.
      _statement.release();
    }
  }

  @Override
  public List<TargetDB> getUnsentTargets() {
    // Selects every row whose serverId is 0 and syncedToServer is 0, regardless of profile,
    // targetDone or deleted.
    final String _sql = "SELECT * FROM targetdb WHERE serverId = 0 AND syncedToServer = 0 AND serverId = 0";
    // No arguments are bound, so zero slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTargetDone = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDone");
      final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
      final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
      final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
      final int _cursorIndexOfTargetLower = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLower");
      final int _cursorIndexOfStartValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startValue");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Each matching row becomes one TargetDB in cursor order; no match gives an empty list.
      final List<TargetDB> _result = new ArrayList<TargetDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpTargetDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTargetDone);
        _tmpTargetDone = _tmp != 0;
        final Integer _tmpIndicatorId;
        if (_cursor.isNull(_cursorIndexOfIndicatorId)) {
          _tmpIndicatorId = null;
        } else {
          _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
        }
        final String _tmpIndicatorAbbrv;
        if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
          _tmpIndicatorAbbrv = null;
        } else {
          _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
        }
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
        final float _tmpTargetLower;
        _tmpTargetLower = _cursor.getFloat(_cursorIndexOfTargetLower);
        final float _tmpStartValue;
        _tmpStartValue = _cursor.getFloat(_cursorIndexOfStartValue);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item = new TargetDB(_tmpId,_tmpValue,_tmpTargetDone,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpUserProfileId,_tmpTargetLower,_tmpStartValue,_tmpDateUpdated,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TargetDB getTargetByIdentifier(final String uuid) {
    // Looks up a row by its identifier column.
    final String _sql = "SELECT * FROM targetdb WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and identifier = NULL is never true in SQL, so the method then
    // returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTargetDone = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDone");
      final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
      final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
      final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
      final int _cursorIndexOfTargetLower = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLower");
      final int _cursorIndexOfStartValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startValue");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final TargetDB _result;
      // Only the first row is mapped; if several rows share the identifier, which one comes first
      // is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpTargetDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTargetDone);
        _tmpTargetDone = _tmp != 0;
        final Integer _tmpIndicatorId;
        if (_cursor.isNull(_cursorIndexOfIndicatorId)) {
          _tmpIndicatorId = null;
        } else {
          _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
        }
        final String _tmpIndicatorAbbrv;
        if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
          _tmpIndicatorAbbrv = null;
        } else {
          _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
        }
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
        final float _tmpTargetLower;
        _tmpTargetLower = _cursor.getFloat(_cursorIndexOfTargetLower);
        final float _tmpStartValue;
        _tmpStartValue = _cursor.getFloat(_cursorIndexOfStartValue);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _result = new TargetDB(_tmpId,_tmpValue,_tmpTargetDone,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpUserProfileId,_tmpTargetLower,_tmpStartValue,_tmpDateUpdated,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TargetDB> getNotSyncedTargets() {
    // Unlike getUnsentTargets, this picks rows that already have a non-zero serverId but still
    // have syncedToServer 0, and leaves out rows flagged deleted.
    final String _sql = "SELECT * FROM targetdb WHERE syncedToServer = 0 AND deleted = 0 AND serverId != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTargetDone = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDone");
      final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
      final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
      final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
      final int _cursorIndexOfTargetLower = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLower");
      final int _cursorIndexOfStartValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startValue");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // An empty list comes back when no row meets all three conditions.
      final List<TargetDB> _result = new ArrayList<TargetDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpTargetDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTargetDone);
        _tmpTargetDone = _tmp != 0;
        final Integer _tmpIndicatorId;
        if (_cursor.isNull(_cursorIndexOfIndicatorId)) {
          _tmpIndicatorId = null;
        } else {
          _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
        }
        final String _tmpIndicatorAbbrv;
        if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
          _tmpIndicatorAbbrv = null;
        } else {
          _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
        }
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
        final float _tmpTargetLower;
        _tmpTargetLower = _cursor.getFloat(_cursorIndexOfTargetLower);
        final float _tmpStartValue;
        _tmpStartValue = _cursor.getFloat(_cursorIndexOfStartValue);
        final long _tmpDateUpdated;
        _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_1 != 0;
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item = new TargetDB(_tmpId,_tmpValue,_tmpTargetDone,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpUserProfileId,_tmpTargetLower,_tmpStartValue,_tmpDateUpdated,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TargetSimple getTargetSimpleByServerId(final int serverId) {
    // Only id and indicatorId are fetched and mapped into a TargetSimple; the other columns are
    // not read.
    final String _sql = "SELECT id, indicatorId FROM targetdb WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TargetSimple _result;
      // The first matching row is used; no match gives null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // The two columns are read by position 0 and 1 in SELECT order, so reordering the SELECT
        // list would swap them. Both go into boxed Integers so a NULL column stays null.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final Integer _tmpIndicatorId;
        if (_cursor.isNull(1)) {
          _tmpIndicatorId = null;
        } else {
          _tmpIndicatorId = _cursor.getInt(1);
        }
        _result = new TargetSimple(_tmpId,_tmpIndicatorId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getTargetValueForIndicatorIdAndProfileId(final int indicatorId, final int profileId) {
    // Returns the value of an unfinished target matching both the indicator and the profile.
    final String _sql = "SELECT value FROM targetdb WHERE indicatorId = ? AND userProfileId = ? AND targetDone = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    // Arguments are bound in placeholder order: indicatorId to slot 1, profileId to slot 2.
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      // The first row's value is returned; with no unfinished target for that pair the result is
      // null. If several rows match, which one is first is not fixed, as there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        final float _tmp;
        _tmp = _cursor.getFloat(0);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getNotSynchedCount(Continuation<? super Integer> continuation) {
    // Counts rows meeting either condition; for example, a row with serverId 5 and syncedToServer
    // 0 counts, and so does one with serverId 0 and syncedToServer 1.
    final String _sql = "SELECT count(id) FROM targetdb WHERE serverId = 0 OR syncedToServer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the count runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY always yields one row, and count never returns NULL, so
          // when nothing matches the result is 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after its single run, so every call acquires a fresh one.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteByServerIds(final List<Integer> deletedServerIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built at run time because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM targetdb WHERE serverId in (");
    final int _inputSize = deletedServerIds.size();
    // Adds one placeholder per list element; for three ids the text becomes DELETE FROM targetdb
    // WHERE serverId in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled only after the text is complete, and compiled per call since its
    // shape changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound from position 1 in list order; a null entry binds NULL, which matches no
    // row.
    for (Integer _item : deletedServerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The single DELETE runs inside a transaction, so either every matching row is removed or, on
    // an exception, none are.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned; ids with no matching row are ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column maps to a primitive, a boxed number or a String, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
