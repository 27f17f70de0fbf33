/*
 * Stores and reads measurement entries in SQLite through Room, and joins them with measurements
 * and body-part rows for charts and trend lists. Three statement adapters, built once in the
 * constructor, carry out inserts, deletes and updates. The query methods bind their placeholders
 * in the order they appear in the SQL, walk a cursor into model objects, and then close the cursor
 * and release the pooled statement. Suspending methods pass a Callable to CoroutinesRoom.execute,
 * while the ...Sync writes and two lookups run on the calling thread and share the same
 * RoomDatabase. getEntryById also attaches body-part rows through a private helper that loads them
 * in batches of at most 999 keys.
 */
package com.synonor.mytanita.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.domain.FilteredMeasurementsWithEntriesFullBodyForPeriod;
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb;
import com.synonor.mytanita.model.domain.MeasurementsWithEntriesForPeriod;
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB;
import com.synonor.mytanita.model.persistance.MeasurementEntryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements MeasurementEntryDao on top of one RoomDatabase. All fields are final and are set in
 * the constructor, so an instance holds no per-call state between methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementEntryDao_Impl implements MeasurementEntryDao {
  // Database shared by every adapter and query. Its begin, mark-successful and end transaction
  // calls bracket each write, so a batch that throws part way is rolled back as a whole.
  private final RoomDatabase __db;
  
  // Inserts whole MeasurementEntryDB rows, binding all ten columns. It backs every insert method
  // below.
  private final EntityInsertionAdapter<MeasurementEntryDB> __insertionAdapterOfMeasurementEntryDB;
  
  // Deletes rows using only each model's id. No other field of the model affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<MeasurementEntryDB> __deletionAdapterOfMeasurementEntryDB;
  
  // Rewrites every column of the row whose id matches the model's id. It is used by update,
  // updateSync, updateMultiple and updateAll.
  private final EntityDeletionOrUpdateAdapter<MeasurementEntryDB> __updateAdapterOfMeasurementEntryDB;
  
  // Only builds the three adapters; no SQL runs here. Room prepares each adapter's statement the
  // first time that adapter is used, so constructing the DAO costs nothing against the database.
  public MeasurementEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurementEntryDB = new EntityInsertionAdapter<MeasurementEntryDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. With an integer primary key, SQLite then
        // picks the next row id itself. OR IGNORE makes a row that breaks a constraint, such as a
        // duplicate id, get skipped silently instead of raising an error.
        return "INSERT OR IGNORE INTO `MeasurementEntryDB` (`id`,`value`,`syncedGoogleFit`,`measurementId`,`indicatorId`,`indicatorAbbrv`,`identifier`,`serverId`,`syncedToServer`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryDB value) {
        // An id of 0 is how a caller asks for a new key, because of the nullif in the SQL. Any
        // other id is stored as given, so inserting an existing id is ignored rather than
        // overwriting that row.
        stmt.bindLong(1, value.getId());
        // The value is bound as a double here but read back with getFloat in the queries, so it
        // comes back at float precision.
        stmt.bindDouble(2, value.getValue());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero integer back into true.
        _tmp = value.getSyncedGoogleFit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getMeasurementId());
        stmt.bindLong(5, value.getIndicatorId());
        // Nullable text columns take an explicit bindNull, because bindString does not accept a
        // null value.
        if (value.getIndicatorAbbrv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIndicatorAbbrv());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        // serverId is bound as a plain integer, with no nullif. A 0 here is stored as 0, and
        // getEntryByServerId can then match it.
        stmt.bindLong(8, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfMeasurementEntryDB = new EntityDeletionOrUpdateAdapter<MeasurementEntryDB>(__db) {
      @Override
      public String createQuery() {
        // The statement is run once per model. A model whose id matches no row changes nothing and
        // raises no error.
        return "DELETE FROM `MeasurementEntryDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMeasurementEntryDB = new EntityDeletionOrUpdateAdapter<MeasurementEntryDB>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all ten columns, and the WHERE clause finds the row by id. OR
        // IGNORE skips an update that would break a constraint, leaving that row unchanged without
        // an error.
        return "UPDATE OR IGNORE `MeasurementEntryDB` SET `id` = ?,`value` = ?,`syncedGoogleFit` = ?,`measurementId` = ?,`indicatorId` = ?,`indicatorAbbrv` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntryDB value) {
        // Positions 1 to 10 use the same column order and the same boolean and null handling as
        // the insert adapter. A column change must be made in both adapters and in all three
        // readers.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getValue());
        final int _tmp;
        _tmp = value.getSyncedGoogleFit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getMeasurementId());
        stmt.bindLong(5, value.getIndicatorId());
        if (value.getIndicatorAbbrv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIndicatorAbbrv());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        stmt.bindLong(8, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The eleventh placeholder is the WHERE key. It is taken from the same model as position
        // 1, so an update never moves a row to a different id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public Object insertMultiple(final List<? extends MeasurementEntryDB> models,
      Continuation<? super Unit> continuation) {
    // Passing true makes Room run the block on its transaction executor. The whole list is then
    // inserted inside one transaction, and the caller's coroutine suspends until that transaction
    // ends.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful has to come before endTransaction in the finally block. If the
        // insert throws first, the end call rolls back every row of the list.
        __db.beginTransaction();
        try {
          // Each model is inserted in turn with the shared OR IGNORE statement. Rows that conflict
          // are skipped and the rest are still written.
          __insertionAdapterOfMeasurementEntryDB.insert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends MeasurementEntryDB> models) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    // In that case the call could wait on the connection that the transaction already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models go in under one transaction, which is also faster than one commit per row on
      // SQLite.
      __insertionAdapterOfMeasurementEntryDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final MeasurementEntryDB model, Continuation<? super Unit> continuation) {
    // Same pattern as insertMultiple, but for one model. The coroutine resumes with Unit once the
    // transaction has ended.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementEntryDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final MeasurementEntryDB model) {
    // Blocking form of insert. The caller must be on a thread allowed to do database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntryDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAndReturnId(final MeasurementEntryDB model, Continuation<? super Long> continuation) {
    // Resumes the coroutine with the new row id. On Android the id is -1 when OR IGNORE skipped
    // the row, so callers can check for that value.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id comes from SQLite's last-inserted row id for this statement. With nullif, a
          // model with id 0 gets back the key the database chose, for example 42.
          long _result = __insertionAdapterOfMeasurementEntryDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final MeasurementEntryDB model) {
    // Blocking version of insertAndReturnId, with the same -1 result for an ignored row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMeasurementEntryDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMultiple(final List<? extends MeasurementEntryDB> models,
      Continuation<? super Unit> continuation) {
    // Deletes all listed models in one transaction, so either all of the deletions are kept or
    // none are.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns how many rows were affected, but the count is dropped and the
          // suspend function completes with Unit.
          __deletionAdapterOfMeasurementEntryDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final MeasurementEntryDB model, Continuation<? super Unit> continuation) {
    // Single-row delete by id, done in its own transaction on Room's transaction executor.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMeasurementEntryDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMultiple(final List<? extends MeasurementEntryDB> models,
      Continuation<? super Unit> continuation) {
    // Updates each listed model by id in one transaction. Models whose id matches no row are
    // passed over without error.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handleMultiple is not returned, so callers cannot tell
          // whether any row actually matched.
          __updateAdapterOfMeasurementEntryDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final MeasurementEntryDB model, Continuation<? super Unit> continuation) {
    // Single-model form of updateMultiple, in its own transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementEntryDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateSync(final MeasurementEntryDB model) {
    // Blocking update on the calling thread. It uses the same UPDATE OR IGNORE statement as the
    // suspend version.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeasurementEntryDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAll(final List<? extends MeasurementEntryDB> models,
      Continuation<? super Unit> continuation) {
    // Runs exactly the same steps as updateMultiple. The two methods can be used interchangeably.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementEntryDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public MeasurementEntryDB getEntryByMeasurementAndIndicatorId(final int measurementId,
      final int indicatorId) {
    // In SQLite, == and = mean the same thing. The query returns every column of entries that
    // match both ids, and only the first row is used below.
    final String _sql = "Select * from measuremententrydb  where measurementId == ? and indicatorId = ?";
    // The SQL has two placeholders, so two argument slots are acquired. They are filled in the
    // order measurementId, then indicatorId, matching their order in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, measurementId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, indicatorId);
    // This lookup runs on the calling thread and returns its result directly, so the same check as
    // the blocking writes applies.
    __db.assertNotSuspendingTransaction();
    // false means the rows are not copied, and null means the query cannot be cancelled. The
    // method simply blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the query uses SELECT *. getColumnIndexOrThrow fails at
      // once if the table is missing one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSyncedGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedGoogleFit");
      final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementId");
      final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
      final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final MeasurementEntryDB _result;
      // Only the first matching row is turned into a model. When several entries share the pair,
      // the one SQLite returns first wins, and no match gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpSyncedGoogleFit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncedGoogleFit);
        // A stored 1 becomes true. Any other non-zero value would also be true, and only 0 becomes
        // false.
        _tmpSyncedGoogleFit = _tmp != 0;
        final int _tmpMeasurementId;
        _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
        final int _tmpIndicatorId;
        _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
        final String _tmpIndicatorAbbrv;
        if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
          _tmpIndicatorAbbrv = null;
        } else {
          _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
        }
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
        // The arguments follow the MeasurementEntryDB constructor order, with identifier before
        // serverId.
        _result = new MeasurementEntryDB(_tmpId,_tmpValue,_tmpSyncedGoogleFit,_tmpMeasurementId,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. release() returns the statement to
      // Room's shared pool, and it must not be touched after that.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getEntryById(final int entryId,
      Continuation<? super MeasurementEntryWithBodyPartsDb> continuation) {
    // Looks up one entry by its primary key and returns it together with its body-part rows.
    final String _sql = "Select * from measuremententrydb  where id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryId);
    // Lets a cancelled coroutine interrupt the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the work in a transaction, so the entry row and its body-part rows are read from
    // the same database state. Without it, a write could slip in between the two queries.
    return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<MeasurementEntryWithBodyPartsDb>() {
      @Override
      public MeasurementEntryWithBodyPartsDb call() throws Exception {
        __db.beginTransaction();
        try {
          // true allows Room to copy the rows into memory. The cursor is walked twice below, once
          // to collect keys and once to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfSyncedGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedGoogleFit");
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementId");
            final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
            final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Maps each entry id to the list that will hold that entry's body-part rows. The
            // helper fills these lists in place.
            final LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _collectionMeasurementsBodyParts = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>();
            // First pass: every distinct id gets an empty list. An id is only added once, even if
            // it appeared in more than one row.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<MeasurementEntryBodyPartDB> _tmpMeasurementsBodyPartsCollection = _collectionMeasurementsBodyParts.get(_tmpKey);
              if (_tmpMeasurementsBodyPartsCollection == null) {
                _tmpMeasurementsBodyPartsCollection = new ArrayList<MeasurementEntryBodyPartDB>();
                _collectionMeasurementsBodyParts.put(_tmpKey, _tmpMeasurementsBodyPartsCollection);
              }
            }
            // Rewinds to before the first row so the build pass below starts from the top after
            // the key pass.
            _cursor.moveToPosition(-1);
            // Runs the second query, which appends each matching MeasurementEntryBodyPartDB to the
            // list stored under its measurementEntryId.
            __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_collectionMeasurementsBodyParts);
            final MeasurementEntryWithBodyPartsDb _result;
            // Only the first row becomes the result. With an id lookup there is at most one row,
            // and no row gives null.
            if(_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final boolean _tmpSyncedGoogleFit;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSyncedGoogleFit);
              _tmpSyncedGoogleFit = _tmp != 0;
              final int _tmpMeasurementId;
              _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
              final int _tmpIndicatorId;
              _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
              final String _tmpIndicatorAbbrv;
              if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
                _tmpIndicatorAbbrv = null;
              } else {
                _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
              }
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
              final ArrayList<MeasurementEntryBodyPartDB> _tmpMeasurementsBodyPartsCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Takes the list the helper filled for this id. The empty-list fallback below means
              // setMeasurementsBodyParts never receives null.
              _tmpMeasurementsBodyPartsCollection_1 = _collectionMeasurementsBodyParts.get(_tmpKey_1);
              ArrayList<MeasurementEntryBodyPartDB> _tmpMeasurementsBodyParts = _tmpMeasurementsBodyPartsCollection_1;
              if (_tmpMeasurementsBodyPartsCollection_1 == null) {
                _tmpMeasurementsBodyParts = new ArrayList<MeasurementEntryBodyPartDB>();
              }
              // This constructor takes serverId before identifier, which is the reverse of
              // MeasurementEntryDB's order. The arguments here follow it.
              _result = new MeasurementEntryWithBodyPartsDb(_tmpId,_tmpValue,_tmpSyncedGoogleFit,_tmpMeasurementId,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
              _result.setMeasurementsBodyParts(_tmpMeasurementsBodyParts);
            } else {
              _result = null;
            }
            // The reads are marked successful so that endTransaction commits instead of rolling
            // back. Nothing was written, so both outcomes leave the data as it was.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The statement is released inside the Callable because the query only runs when Room
            // executes this block.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int getEntryByServerId(final int serverId) {
    // Maps a server-side id to the local row id. It selects only the id column and does not filter
    // out rows marked deleted.
    final String _sql = "Select id from measuremententrydb  where serverId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only one selected, the local id. When several rows share the server id,
        // the first one returned is used.
        _result = _cursor.getInt(0);
      } else {
        // A missing row comes back as 0. Because 0 is also what the insert adapter treats as "no
        // id yet", callers can use it as "not stored locally".
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getChartData(final int profileId, final int indicatorId,
      Continuation<? super List<MeasurementsWithEntriesForPeriod>> continuation) {
    // The inner JOIN keeps only entries that belong to an existing measurement. Rows are sorted
    // newest first, and each carries the measurement's time, the entry's value and the
    // measurement's id.
    final String _sql = "SELECT measurementDb.dateTime, measuremententrydb.value, measurementDb.id FROM measurementdb JOIN measuremententrydb ON measuremententrydb.measurementId = measurementdb.id WHERE measuremententrydb.indicatorId =? AND measurementdb.userProfileId =? ORDER BY measurementDb.dateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // indicatorId is bound first even though profileId is the first parameter, because the
    // indicator placeholder comes first in the SQL.
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on Room's query executor without a transaction, since it is a single
    // SELECT.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MeasurementsWithEntriesForPeriod>>() {
      @Override
      public List<MeasurementsWithEntriesForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count so it does not grow while it is being filled.
          final List<MeasurementsWithEntriesForPeriod> _result = new ArrayList<MeasurementsWithEntriesForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementsWithEntriesForPeriod _item;
            final long _tmpDateTime;
            // Columns are read by position and must follow the SELECT order: dateTime, value, then
            // measurementDb.id.
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            _item = new MeasurementsWithEntriesForPeriod(_tmpDateTime,_tmpValue,_tmpId);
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

  @Override
  public Object filterTrends(final int profileId, final int indicatorId, final long period,
      final int bodyPartId,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // Although both joins are LEFT, the WHERE tests on b.indicatorId and c.bodyPartId drop any row
    // where a join found nothing. Only measurements with a body-part value for the given part
    // remain. The value comes from the body-part row, and results run from oldest to newest.
    final String _sql = "SELECT a.dateTime, c.value, b.id, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? AND a.dateTime >= ? AND c.bodyPartId =? ORDER BY a.dateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // period is a lower bound on dateTime, in whatever units dateTime is stored in. For example,
    // period 1000 keeps rows with dateTime 1000 or later.
    _statement.bindLong(_argIndex, period);
    _argIndex = 4;
    _statement.bindLong(_argIndex, bodyPartId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(3)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(3);
            }
            // The body-part abbreviation is not selected here, so null is passed in its place. The
            // id is the entry id b.id.
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,null,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object filterTrendsFullBody(final int profileId, final int indicatorId, final long period,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // Uses the entry's own value, with no body-part table involved. The third field is the
    // measurement's id, whereas filterTrends returns the entry id in that place.
    final String _sql = "SELECT measurementDb.dateTime, measuremententrydb.value, measurementDb.id FROM measurementdb JOIN measuremententrydb ON measuremententrydb.measurementId = measurementdb.id WHERE measuremententrydb.indicatorId =? AND measurementdb.userProfileId =? AND measurementDb.dateTime >= ? ORDER BY measurementDb.dateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, period);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            // Neither the device abbreviation nor the body-part abbreviation is selected, so both
            // fields are left null.
            final String _tmpAvailableDeviceAbbrv = null;
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,null,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object filterLastTenTrends(final int profileId, final int indicatorId, final int bodyPartId,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // Returns the ten newest body-part values for one indicator and one body part, newest first.
    // Fewer than ten rows gives a shorter list.
    final String _sql = "SELECT a.dateTime, c.value, b.id, c.bodyPartAbbrv, c.bodyPartId, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? AND c.bodyPartId =? ORDER BY a.dateTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, bodyPartId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            final String _tmpBodyPartAbbrv;
            // Column 3 is the body-part abbreviation. Column 4, the bodyPartId, is selected but
            // never read, which is why the device abbreviation is read from index 5.
            if (_cursor.isNull(3)) {
              _tmpBodyPartAbbrv = null;
            } else {
              _tmpBodyPartAbbrv = _cursor.getString(3);
            }
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(5)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(5);
            }
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object filterLastTenTrendsFullBody(final int profileId, final int indicatorId,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // c.bodyPartId IS NULL keeps entries whose LEFT JOIN found no body-part row, so the value
    // comes from the entry itself. These are the ten newest such values, newest first.
    final String _sql = "SELECT a.dateTime, b.value, b.id, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? AND c.bodyPartId is NULL ORDER BY a.dateTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            // The body part is null by design here, because the WHERE clause only lets through
            // rows with no body part.
            final String _tmpBodyPartAbbrv = null;
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(3)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(3);
            }
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object getLastMeasurementIndicatorValue(final int profileId, final int indicatorId,
      Continuation<? super Float> continuation) {
    // Returns only the newest entry value for the indicator and profile. The result is boxed so
    // that "no rows" can come back as null instead of 0.
    final String _sql = "SELECT b.value FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id WHERE b.indicatorId =? AND a.userProfileId =? ORDER BY a.dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          // When the query returns nothing, _result stays null, so callers must handle a null
          // Float.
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
    }, continuation);
  }

  @Override
  public Object getLastMeasurementWithIndicator(final int profileId, final int indicatorId,
      Continuation<? super MeasurementEntryDB> continuation) {
    // Selects every column of the newest matching entry. b.* keeps the entry's own column names,
    // so the reader below can look them up by name.
    final String _sql = "SELECT b.* FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id WHERE b.indicatorId =? AND a.userProfileId =? ORDER BY a.dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MeasurementEntryDB>() {
      @Override
      public MeasurementEntryDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfSyncedGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedGoogleFit");
          final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementId");
          final int _cursorIndexOfIndicatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorId");
          final int _cursorIndexOfIndicatorAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "indicatorAbbrv");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final MeasurementEntryDB _result;
          // No matching measurement gives null. Otherwise the fields are built exactly as in
          // getEntryByMeasurementAndIndicatorId.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final boolean _tmpSyncedGoogleFit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedGoogleFit);
            _tmpSyncedGoogleFit = _tmp != 0;
            final int _tmpMeasurementId;
            _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
            final int _tmpIndicatorId;
            _tmpIndicatorId = _cursor.getInt(_cursorIndexOfIndicatorId);
            final String _tmpIndicatorAbbrv;
            if (_cursor.isNull(_cursorIndexOfIndicatorAbbrv)) {
              _tmpIndicatorAbbrv = null;
            } else {
              _tmpIndicatorAbbrv = _cursor.getString(_cursorIndexOfIndicatorAbbrv);
            }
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
            _result = new MeasurementEntryDB(_tmpId,_tmpValue,_tmpSyncedGoogleFit,_tmpMeasurementId,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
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

  @Override
  public Object getFirstIndicatorValue(final int profileId, final int indicatorId,
      final int bodyPartId,
      Continuation<? super FilteredMeasurementsWithEntriesFullBodyForPeriod> continuation) {
    // Finds the oldest body-part value for the given indicator, profile and body part, using
    // ascending time and LIMIT 1.
    final String _sql = "SELECT a.dateTime, c.value, b.id, c.bodyPartAbbrv, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? AND c.bodyPartId =? ORDER BY a.dateTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, bodyPartId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FilteredMeasurementsWithEntriesFullBodyForPeriod>() {
      @Override
      public FilteredMeasurementsWithEntriesFullBodyForPeriod call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FilteredMeasurementsWithEntriesFullBodyForPeriod _result;
          // Index 3 holds the body-part abbreviation and index 4 the device abbreviation,
          // following the SELECT order.
          if(_cursor.moveToFirst()) {
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            final String _tmpBodyPartAbbrv;
            if (_cursor.isNull(3)) {
              _tmpBodyPartAbbrv = null;
            } else {
              _tmpBodyPartAbbrv = _cursor.getString(3);
            }
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(4)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(4);
            }
            _result = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object getLastAndCurrentIndicatorValue(final int profileId, final int indicatorId,
      final int bodyPartId,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // Returns up to two rows, newest first: index 0 is the latest value and index 1 the one before
    // it. A profile with a single reading yields a list of size 1, and one with none an empty
    // list.
    final String _sql = "SELECT a.dateTime, c.value, b.id, c.bodyPartAbbrv, a.availableDeviceAbbrv  FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? AND c.bodyPartId =? ORDER BY a.dateTime DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, bodyPartId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            final String _tmpBodyPartAbbrv;
            if (_cursor.isNull(3)) {
              _tmpBodyPartAbbrv = null;
            } else {
              _tmpBodyPartAbbrv = _cursor.getString(3);
            }
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(4)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(4);
            }
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object getFirstIndicatorValueFullBody(final int profileId, final int indicatorId,
      Continuation<? super FilteredMeasurementsWithEntriesFullBodyForPeriod> continuation) {
    // Nothing filters on c, so an entry with several body-part rows appears once per row. Those
    // copies all carry the same date, value and id, and LIMIT 1 keeps just one of them.
    final String _sql = "SELECT a.dateTime, b.value, b.id, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? ORDER BY a.dateTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FilteredMeasurementsWithEntriesFullBodyForPeriod>() {
      @Override
      public FilteredMeasurementsWithEntriesFullBodyForPeriod call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FilteredMeasurementsWithEntriesFullBodyForPeriod _result;
          if(_cursor.moveToFirst()) {
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(0);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(1);
            final int _tmpId;
            _tmpId = _cursor.getInt(2);
            // The body-part columns are not selected, so the abbreviation is null and the value is
            // the entry's own.
            final String _tmpBodyPartAbbrv = null;
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(3)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(3);
            }
            _result = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  @Override
  public Object getLastAndCurrentIndicatorValueFullBody(final int profileId, final int indicatorId,
      Continuation<? super List<FilteredMeasurementsWithEntriesFullBodyForPeriod>> continuation) {
    // DISTINCT merges the identical copies that the body-part join produces for one entry. Without
    // it, a single entry with two body parts could fill both LIMIT 2 slots. Note that the id comes
    // first in this SELECT.
    final String _sql = "SELECT DISTINCT b.id, a.dateTime, b.value, a.availableDeviceAbbrv FROM measurementdb as a LEFT JOIN measuremententrydb as b ON b.measurementId = a.id LEFT JOIN measuremententrybodypartdb as c ON c.measurementEntryId = b.id WHERE b.indicatorId =? AND a.userProfileId =? ORDER BY a.dateTime DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indicatorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredMeasurementsWithEntriesFullBodyForPeriod>>() {
      @Override
      public List<FilteredMeasurementsWithEntriesFullBodyForPeriod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilteredMeasurementsWithEntriesFullBodyForPeriod> _result = new ArrayList<FilteredMeasurementsWithEntriesFullBodyForPeriod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilteredMeasurementsWithEntriesFullBodyForPeriod _item;
            final int _tmpId;
            // Indices follow this query's own order: id 0, dateTime 1, value 2, device
            // abbreviation 3. This differs from the other trend readers.
            _tmpId = _cursor.getInt(0);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(1);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(2);
            final String _tmpBodyPartAbbrv = null;
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(3)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(3);
            }
            _item = new FilteredMeasurementsWithEntriesFullBodyForPeriod(_tmpDateTime,_tmpValue,_tmpId,_tmpBodyPartAbbrv,_tmpAvailableDeviceAbbrv);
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

  // Returns an empty list because every column maps to a primitive, a boolean or a String, so no
  // Room type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the MeasurementEntryBodyPartDB rows whose measurementEntryId
  // equals that list's key. Keys with no matching rows keep their empty list.
  private void __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(
      final LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _map) {
    // With no keys there is nothing to look up. Returning early also avoids building an IN ()
    // clause with no values.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger key sets are split. For
    // example, 2500 keys become calls of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      // Fetch in chunks of at most 999 keys
      LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>(999);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map. Rows appended during the chunked
        // calls therefore land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // As soon as a chunk reaches 999 keys it is fetched, and a fresh inner map is started for
        // the next keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk. In the 2500-key example that is the final 502 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly and in a fixed order, so the reads below can use constant
    // positions 0 to 9.
    _stringBuilder.append("SELECT `id`,`judgement`,`value`,`bodyPartId`,`bodyPartAbbrv`,`measurementEntryId`,`identifier`,`serverId`,`syncedToServer`,`deleted` FROM `MeasurementEntryBodyPartDB` WHERE `measurementEntryId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key. For example, 3 keys give "?,?,?" inside the IN
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keyAt order, which lines them up with the placeholders appended just
    // above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the caller's thread, inside the caller's transaction when called from getEntryById.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "measurementEntryId");
      // If the result has no measurementEntryId column, no row can be matched to a key, so the
      // lists are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constants have to match the column order in the SELECT text above. Reordering one
      // without the other would read the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfJudgement = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfBodyPartId = 3;
      final int _cursorIndexOfBodyPartAbbrv = 4;
      final int _cursorIndexOfMeasurementEntryId = 5;
      final int _cursorIndexOfIdentifier = 6;
      final int _cursorIndexOfServerId = 7;
      final int _cursorIndexOfSyncedToServer = 8;
      final int _cursorIndexOfDeleted = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Looks up the list for this row's entry id. Rows whose key is not in the map are skipped.
        final ArrayList<MeasurementEntryBodyPartDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeasurementEntryBodyPartDB _item_1;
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
          // Builds the body-part model with the arguments in its constructor order: id, judgement,
          // value, bodyPartId, bodyPartAbbrv, measurementEntryId, identifier, serverId, then the
          // two flags.
          _item_1 = new MeasurementEntryBodyPartDB(_tmpId,_tmpJudgement,_tmpValue,_tmpBodyPartId,_tmpBodyPartAbbrv,_tmpMeasurementEntryId,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
          // Rows are appended in the order the cursor returns them. The SQL has no ORDER BY, so
          // that order is not guaranteed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
