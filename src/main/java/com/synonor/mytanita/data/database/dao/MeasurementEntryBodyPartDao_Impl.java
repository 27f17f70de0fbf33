/*
 * Maps rows of the MeasurementEntryBodyPartDB table to and from MeasurementEntryBodyPartDB objects
 * on top of Room. Three adapters are built once in the constructor against the shared
 * RoomDatabase. They hold the insert, delete and update SQL and bind an object's ten fields to its
 * placeholders. Every write method wraps one adapter call in a transaction, either inside a
 * coroutine through CoroutinesRoom or directly on the calling thread in the Sync variants. The
 * read methods run a SELECT, look up each column index by name once, and build one object per
 * cursor row, turning the 0/1 integer columns back into booleans.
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

import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the MeasurementEntryBodyPartDB table: the per body part values of a measurement
 * entry, linked by measurementEntryId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementEntryBodyPartDao_Impl implements MeasurementEntryBodyPartDao {
  // The one database every adapter and query runs against, so a write committed by one method is
  // seen by the reads of another.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that all six insert methods share.
  private final EntityInsertionAdapter<MeasurementEntryBodyPartDB> __insertionAdapterOfMeasurementEntryBodyPartDB;

  // Deletes by primary key only; no field but id is bound, so an object with stale values and the
  // right id still removes the row.
  private final EntityDeletionOrUpdateAdapter<MeasurementEntryBodyPartDB> __deletionAdapterOfMeasurementEntryBodyPartDB;

  // Rewrites every column of the row whose id matches; all update methods go through it.
  private final EntityDeletionOrUpdateAdapter<MeasurementEntryBodyPartDB> __updateAdapterOfMeasurementEntryBodyPartDB;

  public MeasurementEntryBodyPartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter takes its SQL from createQuery and its values from bind, and is reused for
    // every call on this DAO.
    this.__insertionAdapterOfMeasurementEntryBodyPartDB = new EntityInsertionAdapter<MeasurementEntryBodyPartDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores. nullif(?, 0) lets SQLite give a row
        // passed with id 0 a new id.
        return "INSERT OR REPLACE INTO `MeasurementEntryBodyPartDB` (`id`,`judgement`,`value`,`bodyPartId`,`bodyPartAbbrv`,`measurementEntryId`,`identifier`,`serverId`,`syncedToServer`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryBodyPartDB value) {
        // Bind indexes must follow the column list in createQuery, from 1 for id to 10 for
        // deleted; an id of 0 reaches nullif and becomes NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getJudgement());
        // The value is bound as a double, and the reads below take it back with getFloat.
        stmt.bindDouble(3, value.getValue());
        stmt.bindLong(4, value.getBodyPartId());
        // bodyPartAbbrv and identifier are the only nullable columns; a null from the getter is
        // stored as SQL NULL instead of being passed to bindString.
        if (value.getBodyPartAbbrv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBodyPartAbbrv());
        }
        stmt.bindLong(6, value.getMeasurementEntryId());
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        stmt.bindLong(8, value.getServerId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads turn any
        // non-zero value back into true.
        _tmp = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfMeasurementEntryBodyPartDB = new EntityDeletionOrUpdateAdapter<MeasurementEntryBodyPartDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MeasurementEntryBodyPartDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryBodyPartDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMeasurementEntryBodyPartDB = new EntityDeletionOrUpdateAdapter<MeasurementEntryBodyPartDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement; the calling method
        // then never reaches setTransactionSuccessful, so its whole batch is rolled back.
        return "UPDATE OR ABORT `MeasurementEntryBodyPartDB` SET `id` = ?,`judgement` = ?,`value` = ?,`bodyPartId` = ?,`bodyPartAbbrv` = ?,`measurementEntryId` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryBodyPartDB value) {
        // Indexes 1 to 10 are bound exactly as in the insert adapter; only index 11 is added.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getJudgement());
        stmt.bindDouble(3, value.getValue());
        stmt.bindLong(4, value.getBodyPartId());
        if (value.getBodyPartAbbrv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBodyPartAbbrv());
        }
        stmt.bindLong(6, value.getMeasurementEntryId());
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        stmt.bindLong(8, value.getServerId());
        final int _tmp;
        _tmp = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The WHERE id gets the same getId as the SET id at index 1, so the row is found by its
        // own id and keeps it: an object with id 7 binds 7 to both, and an id that matches no row
        // updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public Object insertMultiple(final List<? extends MeasurementEntryBodyPartDB> models, Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable on its transaction executor; the suspend function
    // returns what execute returns and is resumed through the continuation once the block ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows go in one transaction: if the third of five fails, endTransaction in finally
        // runs without the success mark, so the first two are rolled back as well. An empty list
        // commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementEntryBodyPartDB.insert(models);
          // Must come after the adapter call and before endTransaction; without it, endTransaction
          // rolls the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends MeasurementEntryBodyPartDB> models) {
    // Throws when this blocking call is made from inside a suspending Room transaction, where this
    // thread may not hold that transaction's connection. The work runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntryBodyPartDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same path as insertMultiple for one object, with the same replace of a row that already has
  // this id.
  @Override
  public Object insert(final MeasurementEntryBodyPartDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementEntryBodyPartDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking twin of insert, under the same transaction rules as insertMultipleSync.
  @Override
  public void insertSync(final MeasurementEntryBodyPartDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntryBodyPartDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAndReturnId(final MeasurementEntryBodyPartDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The result is the row id SQLite reports for the new row: an object with id 0 gets the
          // id SQLite picks, and one with id 5 replaces any row 5 and yields 5.
          long _result = __insertionAdapterOfMeasurementEntryBodyPartDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking twin of insertAndReturnId; if the commit in endTransaction throws, the caller gets
  // the exception and not the id.
  @Override
  public long insertAndReturnIdSync(final MeasurementEntryBodyPartDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMeasurementEntryBodyPartDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMultiple(final List<? extends MeasurementEntryBodyPartDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per object; an id with no row is skipped without
          // error, and all the deletes commit or roll back together.
          __deletionAdapterOfMeasurementEntryBodyPartDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the single row with this object's id; a missing row leaves the table unchanged.
  @Override
  public Object delete(final MeasurementEntryBodyPartDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMeasurementEntryBodyPartDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each object updates its own row by id, all inside one shared transaction.
  @Override
  public Object updateMultiple(final List<? extends MeasurementEntryBodyPartDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementEntryBodyPartDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-object form of updateMultiple, under the same OR ABORT rule.
  @Override
  public Object update(final MeasurementEntryBodyPartDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementEntryBodyPartDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking form of update: the caller's thread runs the UPDATE and waits for the commit.
  @Override
  public void updateSync(final MeasurementEntryBodyPartDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeasurementEntryBodyPartDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same SQL, adapter and transaction as updateMultiple; the two differ only in name.
  @Override
  public Object updateAll(final List<? extends MeasurementEntryBodyPartDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementEntryBodyPartDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every row, rows with deleted set included, since the query has no filter; an empty
  // table gives an empty list, never null.
  @Override
  public Object getAll(Continuation<? super List<MeasurementEntryBodyPartDB>> continuation) {
    final String _sql = "SELECT * FROM MeasurementEntryBodyPartDB";
    // The statement comes from Room's shared pool and goes back to it through release in the
    // finally below, so it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MeasurementEntryBodyPartDB>>() {
      @Override
      public List<MeasurementEntryBodyPartDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop, so the reads do not depend on the
          // column order of SELECT *; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJudgement = CursorUtil.getColumnIndexOrThrow(_cursor, "judgement");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfBodyPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartId");
          final int _cursorIndexOfBodyPartAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartAbbrv");
          final int _cursorIndexOfMeasurementEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementEntryId");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized from getCount so the list does not grow while it is filled; zero rows give an
          // empty list.
          final List<MeasurementEntryBodyPartDB> _result = new ArrayList<MeasurementEntryBodyPartDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementEntryBodyPartDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpJudgement;
            _tmpJudgement = _cursor.getInt(_cursorIndexOfJudgement);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpBodyPartId;
            _tmpBodyPartId = _cursor.getInt(_cursorIndexOfBodyPartId);
            final String _tmpBodyPartAbbrv;
            // Checked before reading, so a NULL column becomes a Java null in the object.
            if (_cursor.isNull(_cursorIndexOfBodyPartAbbrv)) {
              _tmpBodyPartAbbrv = null;
            } else {
              _tmpBodyPartAbbrv = _cursor.getString(_cursorIndexOfBodyPartAbbrv);
            }
            final int _tmpMeasurementEntryId;
            _tmpMeasurementEntryId = _cursor.getInt(_cursorIndexOfMeasurementEntryId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
            // Reverses the 1/0 mapping of the insert adapter: 1 gives true and 0 gives false.
            _tmpSyncedToServer = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Arguments follow the column order from id to deleted; two int fields swapped here
            // would still compile and silently mix their values.
            _item = new MeasurementEntryBodyPartDB(_tmpId,_tmpJudgement,_tmpValue,_tmpBodyPartId,_tmpBodyPartAbbrv,_tmpMeasurementEntryId,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and then hands the statement back to the pool, on the normal path
          // and on an exception alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of all body part rows for one measurement entry, deleted ones included; it runs
  // on the caller's thread and returns an empty list when the entry has none.
  @Override
  public List<MeasurementEntryBodyPartDB> getBodyPartByEntryId(final int entryId) {
    final String _sql = "SELECT * FROM MeasurementEntryBodyPartDB WHERE measurementEntryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryId);
    // Same guard as the Sync writes: a blocking read inside a suspending transaction throws here
    // instead of waiting on another connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJudgement = CursorUtil.getColumnIndexOrThrow(_cursor, "judgement");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfBodyPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartId");
      final int _cursorIndexOfBodyPartAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartAbbrv");
      final int _cursorIndexOfMeasurementEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementEntryId");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Rows are mapped exactly as in getAll; only the WHERE filter differs.
      final List<MeasurementEntryBodyPartDB> _result = new ArrayList<MeasurementEntryBodyPartDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementEntryBodyPartDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpJudgement;
        _tmpJudgement = _cursor.getInt(_cursorIndexOfJudgement);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final int _tmpBodyPartId;
        _tmpBodyPartId = _cursor.getInt(_cursorIndexOfBodyPartId);
        final String _tmpBodyPartAbbrv;
        if (_cursor.isNull(_cursorIndexOfBodyPartAbbrv)) {
          _tmpBodyPartAbbrv = null;
        } else {
          _tmpBodyPartAbbrv = _cursor.getString(_cursorIndexOfBodyPartAbbrv);
        }
        final int _tmpMeasurementEntryId;
        _tmpMeasurementEntryId = _cursor.getInt(_cursorIndexOfMeasurementEntryId);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _item = new MeasurementEntryBodyPartDB(_tmpId,_tmpJudgement,_tmpValue,_tmpBodyPartId,_tmpBodyPartAbbrv,_tmpMeasurementEntryId,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeasurementEntryBodyPartDB getBodyPartByEntryAndBodyPartId(final int measurementEntryId,
      final int bodyPartId) {
    // LIMIT 1 stops at the first match; with no ORDER BY, if two rows share both ids the query
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM MeasurementEntryBodyPartDB WHERE measurementEntryId = ? AND bodyPartId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, measurementEntryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bodyPartId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJudgement = CursorUtil.getColumnIndexOrThrow(_cursor, "judgement");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfBodyPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartId");
      final int _cursorIndexOfBodyPartAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPartAbbrv");
      final int _cursorIndexOfMeasurementEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementEntryId");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final MeasurementEntryBodyPartDB _result;
      // moveToFirst is false when nothing matches, and the method then returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpJudgement;
        _tmpJudgement = _cursor.getInt(_cursorIndexOfJudgement);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final int _tmpBodyPartId;
        _tmpBodyPartId = _cursor.getInt(_cursorIndexOfBodyPartId);
        final String _tmpBodyPartAbbrv;
        if (_cursor.isNull(_cursorIndexOfBodyPartAbbrv)) {
          _tmpBodyPartAbbrv = null;
        } else {
          _tmpBodyPartAbbrv = _cursor.getString(_cursorIndexOfBodyPartAbbrv);
        }
        final int _tmpMeasurementEntryId;
        _tmpMeasurementEntryId = _cursor.getInt(_cursorIndexOfMeasurementEntryId);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result = new MeasurementEntryBodyPartDB(_tmpId,_tmpJudgement,_tmpValue,_tmpBodyPartId,_tmpBodyPartAbbrv,_tmpMeasurementEntryId,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int, float, String or boolean that Room handles itself,
  // so no TypeConverter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
