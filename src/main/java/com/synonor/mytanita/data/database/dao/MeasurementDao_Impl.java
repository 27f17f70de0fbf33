/*
 * Keeps measurement rows and their child entries and body parts in SQLite through Room, and gives
 * the sync code the rows it needs. Writes go through three adapters and four shared statements,
 * all built once in the constructor. Reads come in three forms: suspend calls, LiveData that
 * reruns when a watched table changes, and blocking calls that refuse to run inside a suspending
 * transaction. Reads that return a Measurement or MeasurementWithAllData work in two steps inside
 * one transaction. A first pass over the parent cursor maps each id to an empty list, then the
 * private fetch methods fill those lists by batched IN queries. The sync state of a row is carried
 * by serverId (0 before upload), syncedToServer and deleted.
 */
package com.synonor.mytanita.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.domain.Measurement;
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb;
import com.synonor.mytanita.model.domain.MeasurementSimple;
import com.synonor.mytanita.model.domain.MeasurementWithAllData;
import com.synonor.mytanita.model.persistance.MeasurementDB;
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB;
import com.synonor.mytanita.model.persistance.MeasurementEntryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the MeasurementDB table. A measurement belongs to a profile by its local id
 * (userProfileId); a Measurement read here carries its entries (MeasurementEntryDB, by measurementId)
 * and each entry its body parts (MeasurementEntryBodyPartDB, by measurementEntryId). Deletion is
 * soft until the server has taken it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementDao_Impl implements MeasurementDao {
  // The database that every adapter, shared statement and query here goes through; each
  // transaction is begun and ended on it.
  private final RoomDatabase __db;

  // Writes whole rows with REPLACE; a model with id 0 becomes a new row, and any other id rewrites
  // the row with that id.
  private final EntityInsertionAdapter<MeasurementDB> __insertionAdapterOfMeasurementDB;

  // Removes the row with the model's id outright: no deleted flag is set and syncedToServer is not
  // touched.
  private final EntityDeletionOrUpdateAdapter<MeasurementDB> __deletionAdapterOfMeasurementDB;

  // Rewrites all ten columns of the row with the model's id, so syncedToServer and deleted are
  // stored exactly as the model holds them.
  private final EntityDeletionOrUpdateAdapter<MeasurementDB> __updateAdapterOfMeasurementDB;
  // Compiled once and reused; deleteById acquires it for each call and hands it back in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // With the two statements below, used only by deleteByServerId, which runs them as body parts,
  // then entries, then measurement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBodyPartsByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntriesByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;


  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurementDB = new EntityInsertionAdapter<MeasurementDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores. nullif(?, 0) lets SQLite give a row
        // passed with id 0 a new id.
        return "INSERT OR REPLACE INTO `MeasurementDB` (`id`,`dateTime`,`availableDeviceId`,`availableDeviceAbbrv`,`userProfileId`,`mtp`,`identifier`,`serverId`,`syncedToServer`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementDB value) {
        // Any id other than 0 is stored unchanged, so a MeasurementDB read back and inserted again
        // replaces its own row; for example, id 12 overwrites row 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDateTime());
        // availableDeviceId is a nullable Integer, so null is kept as SQL NULL instead of becoming
        // 0.
        if (value.getAvailableDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAvailableDeviceId());
        }
        if (value.getAvailableDeviceAbbrv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvailableDeviceAbbrv());
        }
        stmt.bindLong(5, value.getUserProfileId());
        stmt.bindLong(6, value.getMtp());
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        // serverId stays 0 until the server has assigned one; getUnsentMeasurements and
        // deleteByServerId both rely on that 0.
        stmt.bindLong(8, value.getServerId());
        final int _tmp;
        // Booleans are stored as 1 and 0; the readers treat any non-zero value as true.
        _tmp = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfMeasurementDB = new EntityDeletionOrUpdateAdapter<MeasurementDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MeasurementDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMeasurementDB = new EntityDeletionOrUpdateAdapter<MeasurementDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure throws, which skips setTransactionSuccessful in the
        // caller, so every row of that batch is rolled back.
        return "UPDATE OR ABORT `MeasurementDB` SET `id` = ?,`dateTime` = ?,`availableDeviceId` = ?,`availableDeviceAbbrv` = ?,`userProfileId` = ?,`mtp` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDateTime());
        if (value.getAvailableDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAvailableDeviceId());
        }
        if (value.getAvailableDeviceAbbrv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvailableDeviceAbbrv());
        }
        stmt.bindLong(5, value.getUserProfileId());
        stmt.bindLong(6, value.getMtp());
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
        // The id is bound again as the WHERE key (11), so update can never move a row to a
        // different id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only flags the row; the entries and body parts stay. With syncedToServer = 0 the row
        // counts in getNotSynchedCount. With deleted = 1 it shows up in
        // getDeletedMeasurementsServerIds, while every query that filters deleted = 0 stops
        // returning it.
        final String _query = "UPDATE MeasurementDB SET deleted = 1, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBodyPartsByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Body parts are reached through their entry and that entry's measurement. For serverId 57
        // the parenthesis is true whatever deleted holds, so everything under measurement 57 goes.
        // For serverId 0 it reduces to deleted = 1, so the body parts of an unsent live
        // measurement stay.
        final String _query = "DELETE FROM MeasurementEntryBodyPartDB WHERE measurementEntryId IN (SELECT E.id FROM MeasurementEntryDB E JOIN MeasurementDB M ON M.id = E.measurementId WHERE M.serverId = ? AND (M.serverId != 0 OR M.deleted = 1))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntriesByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Entries are found through their measurement row by measurementId, with the same serverId
        // condition as the body part statement.
        final String _query = "DELETE FROM MeasurementEntryDB WHERE measurementId IN (SELECT id FROM MeasurementDB WHERE serverId = ? AND (serverId != 0 OR deleted = 1))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same condition as the two child statements, so all three statements pick the same set of
        // measurements.
        final String _query = "DELETE FROM MeasurementDB WHERE serverId = ? AND (serverId != 0 OR deleted = 1)";
        return _query;
      }
    };
  }

  // Suspending batch insert in one transaction; a failing row undoes the whole list.
  @Override
  public Object insertMultiple(final List<? extends MeasurementDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementDB.insert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends MeasurementDB> models) {
    // Throws when called from within a suspending Room transaction; every blocking method here
    // keeps that rule.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final MeasurementDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final MeasurementDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid that SQLite reports. For a model with id 0 that is the id just created,
  // which is the value entries carry as measurementId.
  @Override
  public Object insertAndReturnId(final MeasurementDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMeasurementDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final MeasurementDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMeasurementDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A hard delete by id in one transaction, unlike deleteById. No row is left behind for
  // getDeletedMeasurementsServerIds to report.
  @Override
  public Object deleteMultiple(final List<? extends MeasurementDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMeasurementDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final MeasurementDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMeasurementDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All rows commit together or not at all; a model whose id has no row changes nothing.
  @Override
  public Object updateMultiple(final List<? extends MeasurementDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final MeasurementDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update under the same thread rule as insertSync.
  @Override
  public void updateSync(final MeasurementDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeasurementDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same adapter and the same single transaction as updateMultiple, so the two behave alike.
  @Override
  public Object updateAll(final List<? extends MeasurementDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMeasurementDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A Measurement comes with its entries, and each entry with its body parts; the three reads run
  // in one transaction.
  @Override
  public Object getMeasurement(final int measureId, Continuation<? super Measurement> continuation) {
    // Only the id is matched, so soft-deleted measurements are returned here too, unlike the
    // per-profile queries.
    final String _sql = "SELECT * FROM MeasurementDB WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, measureId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Measurement>() {
      @Override
      public Measurement call() throws Exception {
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the cursor into memory before it is walked twice, once to
          // collect keys and once to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
            final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
            final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Maps each measurement id to the list its entries will go into. The fetch below fills
            // these lists in place, so the Measurement built afterwards holds the filled lists.
            final LongSparseArray<ArrayList<MeasurementEntryDB>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryDB>>();
            // The first pass only collects keys; containsKey keeps a single list per id even if an
            // id came back twice.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfMeasurementId);
              if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
                _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryDB>());
              }
            }
            // Rewinds the cursor after the key pass; moveToFirst below would reposition it in any
            // case.
            _cursor.moveToPosition(-1);
            // One batched query loads the entries for all collected ids, then their body parts.
            // When no row matched, the map is empty and the call returns at once.
            __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_collectionMeasurementEntries);
            final Measurement _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<MeasurementEntryDB> _tmpMeasurementEntriesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMeasurementId);
              // Never null here: the first pass created a list for every id, so a measurement
              // without entries gets an empty list.
              _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
              final int _tmpMeasurementId;
              // Reads the id again as an int for the constructor; the long read above only served
              // as the map key.
              _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
              final long _tmpDatetime;
              _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
              final Integer _tmpAvailableDeviceId;
              // A NULL device id stays null instead of turning into 0.
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
                _tmpAvailableDeviceId = null;
              } else {
                _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
              }
              final String _tmpAvailableDeviceAbbrv;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
                _tmpAvailableDeviceAbbrv = null;
              } else {
                _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
              }
              final int _tmpUserProfileId;
              _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
              final int _tmpMtp;
              _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
              final int _tmpServerId;
              // Read before identifier because Measurement takes serverId and then identifier, the
              // reverse of MeasurementDB's constructor.
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
              final String _tmpIdentifier;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              }
              final boolean _tmpSyncedToServer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
              // Any non-zero stored value is read as true.
              _tmpSyncedToServer = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              // Measurement takes the entries list between mtp and serverId.
              _result = new Measurement(_tmpMeasurementId,_tmpDatetime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpMeasurementEntriesCollection,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
            } else {
              // No row with this id: the caller gets null, and the empty map meant no entries were
              // queried.
              _result = null;
            }
            // Marked successful only after mapping has finished, so an exception in any of the
            // three reads ends the transaction without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // 0 when no measurement has this server id.
  @Override
  public int getMeasurementIdByServerId(final int serverId) {
    // Deleted rows match too. If several rows share the server id, the first row the cursor
    // returns is used. A serverId of 0 matches every measurement not yet uploaded, so the result
    // is then one of them.
    final String _sql = "SELECT id FROM MeasurementDB WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    // A blocking read: it throws when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // userProfileId holds the local id of the profile; newest first.
  @Override
  public LiveData<List<MeasurementDB>> getMeasurements(final int profileId) {
    // Soft-deleted rows are left out. No entries are loaded, so each item is a bare MeasurementDB,
    // ordered newest first.
    final String _sql = "SELECT * FROM MeasurementDB WHERE deleted = 0 AND userProfileId = ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // While observed, the LiveData reruns this query each time MeasurementDB changes; changes to
    // entries or body parts alone do not trigger it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MeasurementDB"}, false, new Callable<List<MeasurementDB>>() {
      @Override
      public List<MeasurementDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
          final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is empty, not null, when the profile has no live measurements.
          final List<MeasurementDB> _result = new ArrayList<MeasurementDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final Integer _tmpAvailableDeviceId;
            if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
              _tmpAvailableDeviceId = null;
            } else {
              _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
            }
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
            }
            final int _tmpUserProfileId;
            _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
            final int _tmpMtp;
            _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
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
            // MeasurementDB takes identifier before serverId, the reverse of Measurement's
            // constructor.
            _item = new MeasurementDB(_tmpId,_tmpDateTime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query runs again on every invalidation, so the statement is released only when this
      // callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MeasurementDB>> getMeasurements(final int profileId, final long startDate,
      final long endDate) {
    // BETWEEN includes both ends. With startDate 100 and endDate 200, rows at 100 and at 200 are
    // kept. A startDate above endDate yields an empty list. The bounds must use the same unit that
    // dateTime is stored in.
    final String _sql = "SELECT * FROM MeasurementDB WHERE deleted = 0 AND userProfileId = ? AND dateTime BETWEEN ? AND ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    // Reruns on MeasurementDB changes only, like the overload above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MeasurementDB"}, false, new Callable<List<MeasurementDB>>() {
      @Override
      public List<MeasurementDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
          final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MeasurementDB> _result = new ArrayList<MeasurementDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final Integer _tmpAvailableDeviceId;
            if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
              _tmpAvailableDeviceId = null;
            } else {
              _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
            }
            final String _tmpAvailableDeviceAbbrv;
            if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
              _tmpAvailableDeviceAbbrv = null;
            } else {
              _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
            }
            final int _tmpUserProfileId;
            _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
            final int _tmpMtp;
            _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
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
            _item = new MeasurementDB(_tmpId,_tmpDateTime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection for the same reason as above: the LiveData may run the query many
      // times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend form of getLastMeasurement: the profile's newest non-deleted measurement, with its
  // entries and their body parts, or null.
  @Override
  public Object getLastMeasurementSuspended(final int profileId, Continuation<? super Measurement> continuation) {
    // When two rows share the newest dateTime, SQLite decides which one LIMIT 1 keeps.
    final String _sql = "SELECT * FROM MeasurementDB WHERE userProfileId = ? AND deleted = 0 ORDER BY dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable on Room's transaction executor, matching the transaction the
    // callable opens itself.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Measurement>() {
      @Override
      public Measurement call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
            final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
            final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final LongSparseArray<ArrayList<MeasurementEntryDB>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfMeasurementId);
              if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
                _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryDB>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_collectionMeasurementEntries);
            final Measurement _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<MeasurementEntryDB> _tmpMeasurementEntriesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMeasurementId);
              // Never null: the first pass created a list for this id.
              _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
              final int _tmpMeasurementId;
              _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
              final long _tmpDatetime;
              _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
              final Integer _tmpAvailableDeviceId;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
                _tmpAvailableDeviceId = null;
              } else {
                _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
              }
              final String _tmpAvailableDeviceAbbrv;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
                _tmpAvailableDeviceAbbrv = null;
              } else {
                _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
              }
              final int _tmpUserProfileId;
              _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
              final int _tmpMtp;
              _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
              final int _tmpServerId;
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
              final String _tmpIdentifier;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              }
              final boolean _tmpSyncedToServer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
              _tmpSyncedToServer = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              _result = new Measurement(_tmpMeasurementId,_tmpDatetime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpMeasurementEntriesCollection,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // null when the profile has no measurement at exactly this time.
  @Override
  public Measurement getMeasurementByDate(final long datetime, final int profileId) {
    // dateTime must equal datetime exactly, so a value one unit off finds nothing; soft-deleted
    // rows are skipped.
    final String _sql = "SELECT * FROM MeasurementDB WHERE userProfileId = ? AND dateTime = ? AND deleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, datetime);
    // Throws when called inside a suspending Room transaction, then opens its own transaction so
    // that the measurement, entries and body parts come from one state of the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
        final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
        final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
        final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
        final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final LongSparseArray<ArrayList<MeasurementEntryDB>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryDB>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfMeasurementId);
          if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
            _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryDB>());
          }
        }
        _cursor.moveToPosition(-1);
        // Loads the entries and body parts of the one matched id, or returns at once when nothing
        // matched.
        __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_collectionMeasurementEntries);
        final Measurement _result;
        if(_cursor.moveToFirst()) {
          final ArrayList<MeasurementEntryDB> _tmpMeasurementEntriesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfMeasurementId);
          _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
          final int _tmpMeasurementId;
          _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
          final long _tmpDatetime;
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
          final Integer _tmpAvailableDeviceId;
          if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
            _tmpAvailableDeviceId = null;
          } else {
            _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
          }
          final String _tmpAvailableDeviceAbbrv;
          if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
            _tmpAvailableDeviceAbbrv = null;
          } else {
            _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
          }
          final int _tmpUserProfileId;
          _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
          final int _tmpMtp;
          _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
          final int _tmpServerId;
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
          final String _tmpIdentifier;
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null;
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          }
          final boolean _tmpSyncedToServer;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
          _tmpSyncedToServer = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          _result = new Measurement(_tmpMeasurementId,_tmpDatetime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpMeasurementEntriesCollection,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // The value of the newest entry for the indicator; 0 when the profile has none.
  @Override
  public float getLastMeasurementValueByIndicator(final int profileId, final int indicatorId) {
    // Joins each entry to its measurement in order to sort by the measurement's dateTime. Only the
    // measurement's deleted flag filters; an entry's own deleted flag is not read. Example:
    // entries for the indicator under measurements at times 10 and 20 return the value stored at
    // 20.
    final String _sql = "SELECT E.value FROM MeasurementEntryDB E JOIN MeasurementDB M ON M.id = E.measurementId WHERE M.userProfileId = ? AND E.indicatorId = ? AND M.deleted = 0 ORDER BY M.dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, indicatorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // Reads the single selected column. A stored value of 0 and the case of no data both
        // return 0.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getLastMeasurementTimestampForAllProfiles() {
    // Covers every profile and soft-deleted rows too. MAX over an empty table gives one row
    // holding NULL, so the method then returns null.
    final String _sql = "SELECT MAX(dateTime) FROM MeasurementDB";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        // An aggregate query without GROUP BY always yields one row, so this branch is not taken.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Server ids of the measurements deleted here; 0 stands for one that never reached the server.
  @Override
  public List<Integer> getDeletedMeasurementsServerIds() {
    // Spans all profiles; the list can hold 0 several times, once for each deleted measurement
    // that was never uploaded.
    final String _sql = "SELECT serverId FROM MeasurementDB WHERE deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL column would come back as a null element, not as 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeasurementDB getMeasurementByIdentifier(final String externalId) {
    // Deleted rows match too, and the bare row is returned without entries. A null externalId
    // binds NULL, and identifier = NULL is never true, so it returns null.
    final String _sql = "SELECT * FROM MeasurementDB WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
      final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
      final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
      final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final MeasurementDB _result;
      // When several rows share the identifier, only the first the cursor returns is used.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpDateTime;
        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final Integer _tmpAvailableDeviceId;
        if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
          _tmpAvailableDeviceId = null;
        } else {
          _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
        }
        final String _tmpAvailableDeviceAbbrv;
        if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
          _tmpAvailableDeviceAbbrv = null;
        } else {
          _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
        }
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
        final int _tmpMtp;
        _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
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
        _result = new MeasurementDB(_tmpId,_tmpDateTime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The measurements to create on the server, each with its entries and their body parts.
  @Override
  public Object getUnsentMeasurements(Continuation<? super List<MeasurementWithAllData>> continuation) {
    // serverId = 0 leaves out rows the server already holds, and deleted = 0 leaves out ones
    // removed before upload, which deleteByServerId(0) clears. All profiles are included.
    final String _sql = "SELECT * FROM MeasurementDB WHERE deleted = 0 AND syncedToServer = 0 AND serverId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MeasurementWithAllData>>() {
      @Override
      public List<MeasurementWithAllData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Only six columns are mapped, because MeasurementWithAllData carries no mtp, device
            // id or sync flags.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
            // Keyed by measurement id; the WithBodyParts fetch fills these lists with entries that
            // already carry their body parts.
            final LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
                _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryWithBodyPartsDb>());
              }
            }
            // Needed here: the loop below advances with moveToNext, and without this rewind it
            // would start past the last row and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelDomainMeasurementEntryWithBodyPartsDb(_collectionMeasurementEntries);
            // One item per unsent measurement, in cursor order; the list is empty when everything
            // has been uploaded.
            final List<MeasurementWithAllData> _result = new ArrayList<MeasurementWithAllData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MeasurementWithAllData _item;
              final ArrayList<MeasurementEntryWithBodyPartsDb> _tmpMeasurementEntriesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Never null, as the first pass created a list for each id.
              _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpDateTime;
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
              final int _tmpUserProfileId;
              _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
              final String _tmpIdentifier;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              }
              final int _tmpServerId;
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
              final String _tmpAvailableDeviceAbbrv;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
                _tmpAvailableDeviceAbbrv = null;
              } else {
                _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
              }
              _item = new MeasurementWithAllData(_tmpId,_tmpDateTime,_tmpUserProfileId,_tmpIdentifier,_tmpServerId,_tmpAvailableDeviceAbbrv,_tmpMeasurementEntriesCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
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
  public LiveData<Measurement> getLastMeasurementLiveData(final int profileId) {
    // Same query as getLastMeasurement; observers get null when the profile has no live
    // measurement left.
    final String _sql = "SELECT * FROM MeasurementDB WHERE userProfileId = ? AND deleted = 0 ORDER BY dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // Watches all three tables, so a change to any entry or body part reruns the read, not only a
    // change to the measurement row. The true flag runs each rerun on Room's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MeasurementEntryBodyPartDB","MeasurementEntryDB","MeasurementDB"}, true, new Callable<Measurement>() {
      @Override
      public Measurement call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
            final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
            final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final LongSparseArray<ArrayList<MeasurementEntryDB>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfMeasurementId);
              if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
                _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryDB>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_collectionMeasurementEntries);
            final Measurement _result;
            if(_cursor.moveToFirst()) {
              final ArrayList<MeasurementEntryDB> _tmpMeasurementEntriesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMeasurementId);
              _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
              final int _tmpMeasurementId;
              _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
              final long _tmpDatetime;
              _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
              final Integer _tmpAvailableDeviceId;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
                _tmpAvailableDeviceId = null;
              } else {
                _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
              }
              final String _tmpAvailableDeviceAbbrv;
              if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
                _tmpAvailableDeviceAbbrv = null;
              } else {
                _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
              }
              final int _tmpUserProfileId;
              _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
              final int _tmpMtp;
              _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
              final int _tmpServerId;
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
              final String _tmpIdentifier;
              if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              }
              final boolean _tmpSyncedToServer;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
              _tmpSyncedToServer = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              _result = new Measurement(_tmpMeasurementId,_tmpDatetime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpMeasurementEntriesCollection,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement is kept for later reruns and released
            // in finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts new, changed and deleted measurements the server has not taken yet.
  @Override
  public Object getNotSynchedCount(Continuation<? super Integer> continuation) {
    // Spans all profiles. COUNT(*) always yields one non-NULL row, so the null branches below are
    // not taken, and an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM MeasurementDB WHERE syncedToServer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this single read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Integer> measurementCount(final int profileId) {
    // Deleted rows are left out, so deleteById lowers the count at once. The LiveData reruns
    // whenever MeasurementDB changes.
    final String _sql = "SELECT COUNT(*) FROM MeasurementDB WHERE deleted = 0 AND userProfileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MeasurementDB"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // null when no measurement has this server id.
  @Override
  public MeasurementSimple getMeasurementByServerId(final int serverId) {
    // Reads only id and profile, at positions 0 and 1 in SELECT order. Deleted rows match too, and
    // with several matches the first row is used.
    final String _sql = "SELECT id, userProfileId FROM MeasurementDB WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MeasurementSimple _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMeasurementId;
        _tmpMeasurementId = _cursor.getInt(0);
        final int _tmpUserProfileId;
        _tmpUserProfileId = _cursor.getInt(1);
        _result = new MeasurementSimple(_tmpMeasurementId,_tmpUserProfileId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The profile's newest measurement, or null when it has none.
  @Override
  public Measurement getLastMeasurement(final int profileId) {
    // dateTime DESC with LIMIT 1 picks the newest row. Soft-deleted rows are skipped, so after
    // deleteById on the newest measurement, the one before it is returned.
    final String _sql = "SELECT * FROM MeasurementDB WHERE userProfileId = ? AND deleted = 0 ORDER BY dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // A blocking read: it throws inside a suspending Room transaction, and opens its own
    // transaction so that its three reads see one state of the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        final int _cursorIndexOfAvailableDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceId");
        final int _cursorIndexOfAvailableDeviceAbbrv = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDeviceAbbrv");
        final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
        final int _cursorIndexOfMtp = CursorUtil.getColumnIndexOrThrow(_cursor, "mtp");
        final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final LongSparseArray<ArrayList<MeasurementEntryDB>> _collectionMeasurementEntries = new LongSparseArray<ArrayList<MeasurementEntryDB>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfMeasurementId);
          if (!_collectionMeasurementEntries.containsKey(_tmpKey)) {
            _collectionMeasurementEntries.put(_tmpKey, new ArrayList<MeasurementEntryDB>());
          }
        }
        _cursor.moveToPosition(-1);
        // Fills the entries and body parts for the single id found; an empty map returns at once.
        __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_collectionMeasurementEntries);
        final Measurement _result;
        if(_cursor.moveToFirst()) {
          final ArrayList<MeasurementEntryDB> _tmpMeasurementEntriesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfMeasurementId);
          _tmpMeasurementEntriesCollection = _collectionMeasurementEntries.get(_tmpKey_1);
          final int _tmpMeasurementId;
          _tmpMeasurementId = _cursor.getInt(_cursorIndexOfMeasurementId);
          final long _tmpDatetime;
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
          final Integer _tmpAvailableDeviceId;
          if (_cursor.isNull(_cursorIndexOfAvailableDeviceId)) {
            _tmpAvailableDeviceId = null;
          } else {
            _tmpAvailableDeviceId = _cursor.getInt(_cursorIndexOfAvailableDeviceId);
          }
          final String _tmpAvailableDeviceAbbrv;
          if (_cursor.isNull(_cursorIndexOfAvailableDeviceAbbrv)) {
            _tmpAvailableDeviceAbbrv = null;
          } else {
            _tmpAvailableDeviceAbbrv = _cursor.getString(_cursorIndexOfAvailableDeviceAbbrv);
          }
          final int _tmpUserProfileId;
          _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
          final int _tmpMtp;
          _tmpMtp = _cursor.getInt(_cursorIndexOfMtp);
          final int _tmpServerId;
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
          final String _tmpIdentifier;
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null;
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          }
          final boolean _tmpSyncedToServer;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSyncedToServer);
          _tmpSyncedToServer = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          _result = new Measurement(_tmpMeasurementId,_tmpDatetime,_tmpAvailableDeviceId,_tmpAvailableDeviceAbbrv,_tmpUserProfileId,_tmpMtp,_tmpMeasurementEntriesCollection,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Soft delete: the measurement is hidden and kept, marked, until the server has taken the
  // deletion (SyncRepository, then deleteByServerId).
  @Override
  public Object deleteById(final int measureId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction, and the finally block
        // releases it even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, measureId);
        try {
          __db.beginTransaction();
          try {
            // An id with no row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes a measurement with its entries and their body parts, for a deletion the server took or
  // reported. Server id 0 removes only the measurements deleted here that never reached the server,
  // never unsent live ones.
  @Override
  public void deleteByServerId(final int serverId) {
    __db.assertNotSuspendingTransaction();
    // All three statements are acquired and bound before the transaction, and released in the
    // outer finally whatever happens.
    final SupportSQLiteStatement _stmtBodyParts = __preparedStmtOfDeleteBodyPartsByServerId.acquire();
    _stmtBodyParts.bindLong(1, serverId);
    final SupportSQLiteStatement _stmtEntries = __preparedStmtOfDeleteEntriesByServerId.acquire();
    _stmtEntries.bindLong(1, serverId);
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    _stmt.bindLong(1, serverId);
    try {
      __db.beginTransaction();
      try {
        // Order matters: both child statements find their rows through the measurement row, which
        // the last statement removes; run later, they would match nothing.
        _stmtBodyParts.executeUpdateDelete();
        _stmtEntries.executeUpdateDelete();
        _stmt.executeUpdateDelete();
        // Commits only after all three statements have run; a failure in any of them rolls back
        // the whole removal.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBodyPartsByServerId.release(_stmtBodyParts);
      __preparedStmtOfDeleteEntriesByServerId.release(_stmtEntries);
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  // No type converters are needed: booleans are stored as 0 and 1, and the other columns are plain
  // numbers or strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each measurement's list with its entries, and gives each entry its body parts.
  private void __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(
      final LongSparseArray<ArrayList<MeasurementEntryDB>> _map) {
    // Nothing to load when the parent query found no rows.
    if (_map.isEmpty()) {
      return;
    }
    // Room's bind limit MAX_BIND_PARAMETER_CNT (999) caps the ? placeholders per statement, so
    // larger maps are split and each part is loaded by a recursive call. For example, 2100 ids
    // give parts of 999, 999 and 102. No part exceeds the limit, so the recursion is one level
    // deep.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MeasurementEntryDB>> _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each part holds the same list objects as _map, so the entries loaded for a part land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last part, which is shorter than the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelPersistanceMeasurementEntryDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`value`,`syncedGoogleFit`,`measurementId`,`indicatorId`,`indicatorAbbrv`,`identifier`,`serverId`,`syncedToServer`,`deleted` FROM `MeasurementEntryDB` WHERE `measurementId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per measurement id; three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // There is no ORDER BY, so entries go into each list in the order SQLite returns them.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns with the lists unchanged and loads no
      // body parts; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "measurementId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column list in the SELECT above, so the two must change
      // together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfSyncedGoogleFit = 2;
      final int _cursorIndexOfMeasurementId = 3;
      final int _cursorIndexOfIndicatorId = 4;
      final int _cursorIndexOfIndicatorAbbrv = 5;
      final int _cursorIndexOfIdentifier = 6;
      final int _cursorIndexOfServerId = 7;
      final int _cursorIndexOfSyncedToServer = 8;
      final int _cursorIndexOfDeleted = 9;
      final LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _collectionBodyParts = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is routed by measurementId to its parent's list, and a key not in the map is
        // skipped. Entries flagged deleted are loaded like any other.
        final ArrayList<MeasurementEntryDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeasurementEntryDB _item_1;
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
          _item_1 = new MeasurementEntryDB(_tmpId,_tmpValue,_tmpSyncedGoogleFit,_tmpMeasurementId,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
          // The entry holds this list, which the body part read below fills.
          final ArrayList<MeasurementEntryBodyPartDB> _tmpBodyParts = new ArrayList<MeasurementEntryBodyPartDB>();
          // Keyed by entry id, so the body part load can route each part to its entry.
          _collectionBodyParts.put(_cursor.getLong(_cursorIndexOfId), _tmpBodyParts);
          _item_1.setMeasurementsBodyParts(_tmpBodyParts);
          _tmpRelation.add(_item_1);
        }
      }
      // One batched body part load for every entry of this part, run while the entry cursor is
      // still open.
      __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_collectionBodyParts);
    } finally {
      _cursor.close();
    }
  }

  // Same batching and routing as the method above, but builds MeasurementEntryWithBodyPartsDb
  // items for getUnsentMeasurements.
  private void __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelDomainMeasurementEntryWithBodyPartsDb(
      final LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>> _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelDomainMeasurementEntryWithBodyPartsDb(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryWithBodyPartsDb>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMeasurementEntryDBAscomSynonorMytanitaModelDomainMeasurementEntryWithBodyPartsDb(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`value`,`syncedGoogleFit`,`measurementId`,`indicatorId`,`indicatorAbbrv`,`identifier`,`serverId`,`syncedToServer`,`deleted` FROM `MeasurementEntryDB` WHERE `measurementId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "measurementId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfSyncedGoogleFit = 2;
      final int _cursorIndexOfMeasurementId = 3;
      final int _cursorIndexOfIndicatorId = 4;
      final int _cursorIndexOfIndicatorAbbrv = 5;
      // Declared out of order but still matching the SELECT: serverId is column 7 and identifier
      // is column 6.
      final int _cursorIndexOfServerId = 7;
      final int _cursorIndexOfIdentifier = 6;
      final int _cursorIndexOfSyncedToServer = 8;
      final int _cursorIndexOfDeleted = 9;
      final LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _collectionBodyParts = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeasurementEntryWithBodyPartsDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeasurementEntryWithBodyPartsDb _item_1;
          final int _tmpEntryId;
          _tmpEntryId = _cursor.getInt(_cursorIndexOfEntryId);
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
          final int _tmpServerId;
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
          final String _tmpIdentifier;
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null;
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          }
          final boolean _tmpSyncedToServer;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedToServer);
          _tmpSyncedToServer = _tmp_1 != 0;
          final boolean _tmpDeleted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_2 != 0;
          // This constructor takes serverId before identifier, the reverse of MeasurementEntryDB's
          // constructor.
          _item_1 = new MeasurementEntryWithBodyPartsDb(_tmpEntryId,_tmpValue,_tmpSyncedGoogleFit,_tmpMeasurementId,_tmpIndicatorId,_tmpIndicatorAbbrv,_tmpServerId,_tmpIdentifier,_tmpSyncedToServer,_tmpDeleted);
          // The entry holds this list, which the body part read below fills.
          final ArrayList<MeasurementEntryBodyPartDB> _tmpBodyParts = new ArrayList<MeasurementEntryBodyPartDB>();
          _collectionBodyParts.put(_cursor.getLong(_cursorIndexOfEntryId), _tmpBodyParts);
          _item_1.setMeasurementsBodyParts(_tmpBodyParts);
          _tmpRelation.add(_item_1);
        }
      }
      // Uses the same body part loader as for plain entries, so both entry types get their lists
      // filled the same way.
      __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_collectionBodyParts);
    } finally {
      _cursor.close();
    }
  }

  // Last level of the chain: fills each entry's list with its body parts, keyed by
  // measurementEntryId, splitting into parts of at most 999 ids just like the two methods above.
  private void __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(
      final LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>> _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeasurementEntryBodyPartDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMeasurementEntryBodyPartDBAscomSynonorMytanitaModelPersistanceMeasurementEntryBodyPartDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Body parts are not filtered by deleted, and there is no ORDER BY, so the order within each
    // list follows SQLite.
    _stringBuilder.append("SELECT `id`,`judgement`,`value`,`bodyPartId`,`bodyPartAbbrv`,`measurementEntryId`,`identifier`,`serverId`,`syncedToServer`,`deleted` FROM `MeasurementEntryBodyPartDB` WHERE `measurementEntryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // An early return here leaves every entry with the empty list it was given.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "measurementEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        // A row whose entry id is not in this map is skipped.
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
          _item_1 = new MeasurementEntryBodyPartDB(_tmpId,_tmpJudgement,_tmpValue,_tmpBodyPartId,_tmpBodyPartAbbrv,_tmpMeasurementEntryId,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
          // Added to the very list the entry already holds, so the entry sees its body parts
          // without any further copy.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
