/*
 * Maps DeviceDB objects to rows of the SQLite `device` table and back, through Room. The
 * constructor builds three statement adapters once (insert-or-replace, delete by id, update by
 * id), and every write method wraps one of them in a transaction. Methods that take a Continuation
 * are suspending calls run through CoroutinesRoom.execute, while the `...Sync` methods block the
 * calling thread. Reads come in two forms: LiveData queries that re-run whenever the `device`
 * table changes, and one-shot lookups that return a single row or null. Each read turns a cursor
 * row into a DeviceDB with the same column-to-field conversion.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.persistance.DeviceDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the device table. A device row is keyed by its StaticDevice id, and
 * bluetooth_address, declared outside DeviceDB's constructor, is set after the row is built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Shared by every adapter and query: it owns the transactions, the invalidation tracker that
  // drives the LiveData reads, and the query executors.
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the INSERT text and the binding code so that every
  // insert method reuses the same compiled statement.
  private final EntityInsertionAdapter<DeviceDB> __insertionAdapterOfDeviceDB;

  // Binds only the id, so deleting needs nothing from the passed object except getId(); all other
  // fields may hold any value.
  private final EntityDeletionOrUpdateAdapter<DeviceDB> __deletionAdapterOfDeviceDB;

  // Rewrites every column of the row whose id matches the object's id; rows with no matching id
  // are left as they are.
  private final EntityDeletionOrUpdateAdapter<DeviceDB> __updateAdapterOfDeviceDB;

  // The adapters only keep a reference to the database and compile their SQL when they are first
  // used, so building this DAO runs no SQL.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, when a new row's key collides with an existing one, SQLite removes the old
    // row and writes the new one instead of failing. Inserting id 7 twice therefore leaves one row
    // holding the second object's values.
    this.__insertionAdapterOfDeviceDB = new EntityInsertionAdapter<DeviceDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores.
        return "INSERT OR REPLACE INTO `device` (`id`,`name`,`active`,`paired_at`,`uuid`,`identifier`,`serverId`,`syncedToServer`,`deleted`,`bluetooth_address`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column order in the INSERT text; adding or reordering a
      // column means changing both together.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDB value) {
        // The id is always bound as given, so the caller chooses the row key rather than leaving
        // it to SQLite.
        stmt.bindLong(1, value.getId());
        // Nullable strings must go through bindNull, because a null cannot be passed to
        // bindString; the same pattern repeats for uuid, identifier and bluetooth_address.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, which is the encoding the `active = 1` queries below rely
        // on.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // paired_at is stored as a 64-bit integer; getPairedDevices treats any value of 0 or below
        // as not paired.
        stmt.bindLong(4, value.getPairedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentifier());
        }
        // serverId is written through bindLong but read back with getInt. A value outside the int
        // range would not survive a write followed by a read.
        stmt.bindLong(7, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBluetoothAddress());
        }
      }
    };
    // Deletes by primary value only; if the object's id matches no row, the statement affects zero
    // rows and raises no error.
    this.__deletionAdapterOfDeviceDB = new EntityDeletionOrUpdateAdapter<DeviceDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDB value) {
        // Only the id is bound, so an object built with just the right id is enough to delete the
        // stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same column order as the insert adapter for positions 1 to 10, and adds an 11th
    // parameter for the WHERE clause.
    this.__updateAdapterOfDeviceDB = new EntityDeletionOrUpdateAdapter<DeviceDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement with an exception. The
        // surrounding transaction is then not marked successful, so the whole batch rolls back.
        return "UPDATE OR ABORT `device` SET `id` = ?,`name` = ?,`active` = ?,`paired_at` = ?,`uuid` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ?,`bluetooth_address` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDB value) {
        // The id is written into the SET list and also used at position 11 in WHERE, so an update
        // can never move a row to a different id. It always rewrites the row with the same id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getPairedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentifier());
        }
        stmt.bindLong(7, value.getServerId());
        final int _tmp_1;
        _tmp_1 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBluetoothAddress());
        }
        // This must be the same id as position 1. Binding a different value here would change the
        // key of whichever row it matched.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Runs on Room's write path with inTransaction true. The explicit transaction makes the list
  // all-or-nothing: if the third of five rows fails, none of the five are kept.
  @Override
  public Object insertMultiple(final List<? extends DeviceDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters: begin, write, mark successful, and only then end in finally. If an
        // exception skips setTransactionSuccessful, endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceDB.insert(models);
          // Reached only when every row was inserted; it marks the transaction successful, and
          // endTransaction commits it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so the transaction is always closed, even when the insert throws; otherwise
          // the database would stay locked by an open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The blocking counterpart of insertMultiple; it must be called off the main thread. It uses the
  // same adapter, so the replace-on-conflict rule applies here too.
  @Override
  public void insertMultipleSync(final List<? extends DeviceDB> models) {
    // Fails at once when called on a thread inside a suspending Room transaction. A blocking
    // transaction there could deadlock against the coroutine one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A single-row insert, still wrapped in its own transaction so it shares the commit and rollback
  // rules of the list version.
  @Override
  public Object insert(final DeviceDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking single-row insert with the same transaction order as insertMultipleSync.
  @Override
  public void insertSync(final DeviceDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid that SQLite assigns to the inserted row. The result is boxed into a Long for
  // the Continuation.
  @Override
  public Object insertAndReturnId(final DeviceDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The value is taken inside the transaction and returned only after the commit is
          // marked. A failure throws instead of returning an id.
          long _result = __insertionAdapterOfDeviceDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking form of insertAndReturnId; the returned value is SQLite's rowid for the newly written
  // row.
  @Override
  public long insertAndReturnIdSync(final DeviceDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one DELETE per object, all inside one transaction, so a list either disappears entirely
  // or, on any failure, not at all.
  @Override
  public Object deleteMultiple(final List<? extends DeviceDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each object's id in turn to the single compiled DELETE statement.
          __deletionAdapterOfDeviceDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes at most one row, the one whose id equals the object's id.
  @Override
  public Object delete(final DeviceDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded here, so the caller cannot tell a deleted row
          // from an id that was never stored.
          __deletionAdapterOfDeviceDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the update adapter to each object inside one transaction; objects whose ids are absent
  // change nothing.
  @Override
  public Object updateMultiple(final List<? extends DeviceDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One UPDATE per object; if any object hits an ABORT conflict, the earlier updates in
          // the list are rolled back as well.
          __updateAdapterOfDeviceDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending single-row update; every column of the matching row is overwritten with the
  // object's values, nulls included.
  @Override
  public Object update(final DeviceDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update for callers already on a background thread. The pre-check and transaction
  // order are the same as in the other Sync methods.
  @Override
  public void updateSync(final DeviceDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement and transaction handling as updateMultiple, so both give identical results for
  // the same list.
  @Override
  public Object updateAll(final List<? extends DeviceDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The query is not run here. It runs when the LiveData becomes active, and again each time a
  // write touches the `device` table.
  @Override
  public LiveData<List<DeviceDB>> getAllDevices() {
    // SELECT * means the row mapping below depends on column names, not positions; a renamed
    // column makes getColumnIndexOrThrow fail.
    final String _sql = "SELECT * FROM device";
    // The statement is acquired once and reused for every re-run, which is why it is released in
    // finalize rather than after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "device" ties refreshes to that table alone. With inTransaction false, each run is
    // a plain read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceDB>>() {
      @Override
      public List<DeviceDB> call() throws Exception {
        // Each call opens a fresh cursor over the reused statement; the finally block below closes
        // it even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run and reused for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          // The list is presized to the row count so it does not grow while rows are added; an
          // empty table yields an empty list, not null.
          final List<DeviceDB> _result = new ArrayList<DeviceDB>(_cursor.getCount());
          // moveToNext advances from before the first row, so every row, including the first, is
          // read inside the loop.
          while(_cursor.moveToNext()) {
            final DeviceDB _item;
            final int _tmpId;
            // The id comes back as an int, matching the DeviceDB constructor parameter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero stored value reads as true; the adapters above only ever write 0 or 1.
            _tmpActive = _tmp != 0;
            final long _tmpPairedAt;
            _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            // The constructor takes nine column values in this order; bluetooth_address is not one
            // of them.
            _item = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _item.setBluetoothAddress(_tmpBluetoothAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor window on each run; the statement stays open because the
          // LiveData may query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this callable is garbage-collected, since the
        // LiveData holds it and may re-run it at any time.
        _statement.release();
      }
    });
  }

  // Paired as DeviceDB.isDevicePaired says: a pairing time and a Bluetooth address.
  @Override
  public LiveData<List<DeviceDB>> getPairedDevices() {
    // Rows with a NULL address drop out: trim(NULL) is NULL, and NULL != '' is not true. An
    // address of "  " trims to '' and also drops out, as does any paired_at of 0 or below. A row
    // with paired_at 1 and address "AA" is kept.
    final String _sql = "SELECT * FROM device WHERE paired_at > 0 AND trim(bluetooth_address) != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceDB>>() {
      @Override
      public List<DeviceDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final List<DeviceDB> _result = new ArrayList<DeviceDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final long _tmpPairedAt;
            _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            _item = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _item.setBluetoothAddress(_tmpBluetoothAddress);
            _result.add(_item);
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

  // Suspending lookup by id that resolves to the mapped row, or to null when no row has that id.
  @Override
  public Object getDeviceById(final int id, Continuation<? super DeviceDB> continuation) {
    final String _sql = "SELECT * FROM device WHERE id = ?";
    // The 1 is the number of bound arguments; the id is bound at index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets coroutine cancellation interrupt the running SQLite query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs a plain read with no surrounding transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceDB>() {
      @Override
      public DeviceDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final DeviceDB _result;
          // Only the first row is read; if the key is unique, at most one row can match.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final long _tmpPairedAt;
            _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            _result = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.setBluetoothAddress(_tmpBluetoothAddress);
          } else {
            // An empty result is reported as null, not as an exception, so callers must check for
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released as soon as the cursor is
          // closed; the LiveData readers cannot do the same.
          _statement.release();
        }
      }
    }, continuation);
  }

  // A device row's id is the id of its StaticDevice.
  @Override
  public DeviceDB getDeviceByStaticDeviceId(final int id) {
    // Runs the same query as getDeviceById, but blocks the caller and returns the row directly.
    final String _sql = "SELECT * FROM device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The check comes after binding but before any database access, so a misuse inside a
    // suspending transaction fails before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the false argument means the cursor is not copied into memory
    // before it is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final DeviceDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        final long _tmpPairedAt;
        _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
        final String _tmpBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
          _tmpBluetoothAddress = null;
        } else {
          _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        }
        _result = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.setBluetoothAddress(_tmpBluetoothAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the first row with active = 1, or null when there is none, and re-emits whenever the
  // `device` table changes.
  @Override
  public LiveData<DeviceDB> getActiveDeviceLiveData() {
    // With no ORDER BY, LIMIT 1 does not specify which row wins if several rows are marked active.
    final String _sql = "SELECT * FROM device WHERE active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Gives a single-object LiveData; observers receive null while no device is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<DeviceDB>() {
      @Override
      public DeviceDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final DeviceDB _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final long _tmpPairedAt;
            _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            _result = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.setBluetoothAddress(_tmpBluetoothAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the statement outlives each run and is released only
      // when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot, suspending form of getActiveDeviceLiveData; it resolves to a single row or null.
  @Override
  public Object getActiveDevice(Continuation<? super DeviceDB> continuation) {
    // The same selection as the LiveData version, so both report the same row while the data is
    // unchanged.
    final String _sql = "SELECT * FROM device WHERE active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceDB>() {
      @Override
      public DeviceDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPairedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paired_at");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final DeviceDB _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final long _tmpPairedAt;
            _tmpPairedAt = _cursor.getLong(_cursorIndexOfPairedAt);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
            final String _tmpBluetoothAddress;
            if (_cursor.isNull(_cursorIndexOfBluetoothAddress)) {
              _tmpBluetoothAddress = null;
            } else {
              _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
            }
            _result = new DeviceDB(_tmpId,_tmpName,_tmpActive,_tmpPairedAt,_tmpUuid,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            _result.setBluetoothAddress(_tmpBluetoothAddress);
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

  // Every column maps directly to an int, long, boolean or String, so no type converters are
  // required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
