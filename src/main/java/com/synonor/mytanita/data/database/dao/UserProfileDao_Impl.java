/*
 * Stores profiles in the user_profiles table and reads them back as UserProfileDB objects, all
 * through one shared RoomDatabase. Writes go through adapters and SharedSQLiteStatements built
 * once in the constructor, and each call is bound and run in its own transaction. Reads take a
 * pooled RoomSQLiteQuery, walk a Cursor by column name and release both in a finally block.
 * Deletion has two steps: a profile is first flagged deleted and inactive, dropping out of the
 * normal lists, then later removed by server id. serverId 0 marks a profile with no server id yet,
 * and syncedToServer 0 marks one with changes not yet sent.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.domain.UserProfileSimple;
import com.synonor.mytanita.model.persistance.UserProfileDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user_profiles table. Profiles are found by their local id (the active profile id
 * of PrefsStorage), by identifier or by serverId; edits and deletions mark a profile unsynced so
 * that SyncRepository sends them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // Every adapter, shared statement and query here works on this database. The LiveData from
  // getAllProfilesAsLiveData refreshes whenever a write transaction on it that touched
  // user_profiles ends.
  private final RoomDatabase __db;

  // Room compiles this insert statement once and reuses it across calls. The insert methods below
  // differ only in the transaction around it and in whether they return the new row id.
  private final EntityInsertionAdapter<UserProfileDB> __insertionAdapterOfUserProfileDB;

  // Removes rows outright by id. Unlike markUserAsDeleted, it leaves no flagged row behind, so
  // getAllDeletedProfiles never reports a profile removed this way.
  private final EntityDeletionOrUpdateAdapter<UserProfileDB> __deletionAdapterOfUserProfileDB;

  // Overwrites every column of a row from the object, syncedToServer included. It therefore keeps
  // whatever sync flag the object carries, where the single-field updates below always clear it.
  private final EntityDeletionOrUpdateAdapter<UserProfileDB> __updateAdapterOfUserProfileDB;
  // Each SharedSQLiteStatement compiles its SQL once and lends the compiled statement to one
  // caller at a time. While it is lent, a second caller gets a fresh statement. Every method here
  // hands its statement back in a finally block, so the shared one can be lent again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGenderForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWeightUnitForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLengthUnitForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeightForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDateOfBirthForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityLevelForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWeightForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClothesWeightForProfileId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhoneWeightForProfileId;

  // Sets three columns in one statement. A profile can therefore never be left flagged deleted but
  // still active, or flagged deleted but still counted as synced.
  private final SharedSQLiteStatement __preparedStmtOfMarkUserAsDeleted;

  // Removes only rows already flagged deleted, so a live profile holding the same server id stays.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;


  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileDB = new EntityInsertionAdapter<UserProfileDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores. nullif(?, 0) lets SQLite give a row
        // passed with id 0 a new id.
        return "INSERT OR REPLACE INTO `user_profiles` (`id`,`profileNumber`,`syncStatus`,`name`,`weight`,`height`,`sex`,`birthday`,`activityLevel`,`stepsLengthWalking`,`stepsLengthRunning`,`clothesWeight`,`clothesWeightEntered`,`subtractPhoneWeight`,`phoneWeight`,`weightUnit`,`lengthUnit`,`active`,`identifier`,`serverId`,`syncedToServer`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileDB value) {
        // A nonzero id is stored as given. With REPLACE, a profile passed with id 5 takes the
        // place of the stored row 5 completely, every column included.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProfileNumber());
        // syncStatus is bound as a plain int next to syncedToServer. None of the queries in this
        // class filter on syncStatus; they all use syncedToServer.
        stmt.bindLong(3, value.getSyncStatus());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Float weights and heights are widened to double for binding and read back with getFloat,
        // so the float value survives the round trip. For example, 72.3f is stored as
        // 72.30000305175781 and reads back as 72.3f.
        stmt.bindDouble(5, value.getWeight());
        stmt.bindDouble(6, value.getHeight());
        if (value.getSex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSex());
        }
        // birthday is stored as the raw long. No date conversion happens anywhere in this class,
        // on write or on read.
        stmt.bindLong(8, value.getBirthday());
        stmt.bindLong(9, value.getActivityLevel());
        // The step lengths are the only nullable numbers. A null Integer becomes SQL NULL, and the
        // reads check isNull first so that NULL comes back as null instead of 0.
        if (value.getStepsLengthWalking() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStepsLengthWalking());
        }
        if (value.getStepsLengthRunning() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStepsLengthRunning());
        }
        stmt.bindDouble(12, value.getClothesWeight());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The reads turn any nonzero
        // value back into true.
        _tmp = value.getClothesWeightEntered() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSubtractPhoneWeight() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.getPhoneWeight());
        if (value.getWeightUnit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWeightUnit());
        }
        if (value.getLengthUnit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLengthUnit());
        }
        final int _tmp_2;
        _tmp_2 = value.getActive() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getIdentifier() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdentifier());
        }
        // serverId has no null case. The value 0 is what the queries below treat as having no
        // server id yet: getAllUnsentProfiles and getNotSyncedProfiles split the profiles on it.
        stmt.bindLong(20, value.getServerId());
        final int _tmp_3;
        // Whatever the object carries is written here. Inserting an object with syncedToServer
        // true stores it as synced, and one with false is picked up by the unsent or not-synced
        // queries.
        _tmp_3 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
      }
    };
    this.__deletionAdapterOfUserProfileDB = new EntityDeletionOrUpdateAdapter<UserProfileDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_profiles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileDB value) {
        // Matched on the id alone. The other fields of the object are ignored, and an id with no
        // row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserProfileDB = new EntityDeletionOrUpdateAdapter<UserProfileDB>(__db) {
      @Override
      public String createQuery() {
        // Writes all 22 columns, so any field left at a default on the object overwrites the
        // stored value. Changing one field is what the single-field update methods below do, and
        // those leave the other columns as stored.
        return "UPDATE OR ABORT `user_profiles` SET `id` = ?,`profileNumber` = ?,`syncStatus` = ?,`name` = ?,`weight` = ?,`height` = ?,`sex` = ?,`birthday` = ?,`activityLevel` = ?,`stepsLengthWalking` = ?,`stepsLengthRunning` = ?,`clothesWeight` = ?,`clothesWeightEntered` = ?,`subtractPhoneWeight` = ?,`phoneWeight` = ?,`weightUnit` = ?,`lengthUnit` = ?,`active` = ?,`identifier` = ?,`serverId` = ?,`syncedToServer` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProfileNumber());
        stmt.bindLong(3, value.getSyncStatus());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getWeight());
        stmt.bindDouble(6, value.getHeight());
        if (value.getSex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSex());
        }
        stmt.bindLong(8, value.getBirthday());
        stmt.bindLong(9, value.getActivityLevel());
        if (value.getStepsLengthWalking() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStepsLengthWalking());
        }
        if (value.getStepsLengthRunning() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStepsLengthRunning());
        }
        stmt.bindDouble(12, value.getClothesWeight());
        final int _tmp;
        _tmp = value.getClothesWeightEntered() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSubtractPhoneWeight() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.getPhoneWeight());
        if (value.getWeightUnit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWeightUnit());
        }
        if (value.getLengthUnit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLengthUnit());
        }
        final int _tmp_2;
        _tmp_2 = value.getActive() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getIdentifier() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdentifier());
        }
        stmt.bindLong(20, value.getServerId());
        final int _tmp_3;
        _tmp_3 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        // Position 23 is the WHERE id. It takes the same getter as position 1, so the row's id
        // never changes through this update.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfUpdateNameForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting syncedToServer in the same UPDATE as the new value means the change and its
        // unsynced mark are written together or not at all. A crash between two separate
        // statements could otherwise leave a changed profile marked synced.
        final String _query = "UPDATE user_profiles SET name = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGenderForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The gender is written to the sex column; the read methods return it through the sex
        // field of UserProfileDB.
        final String _query = "UPDATE user_profiles SET sex = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWeightUnitForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET weightUnit = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLengthUnitForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET lengthUnit = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeightForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET height = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDateOfBirthForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET birthday = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActivityLevelForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET activityLevel = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWeightForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET weight = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClothesWeightForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET clothesWeight = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhoneWeightForProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_profiles SET phoneWeight = ?, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkUserAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched on the local id only. An id with no row changes nothing, and a row already
        // flagged is simply flagged again.
        final String _query = "UPDATE user_profiles SET deleted = 1, active = 0, syncedToServer = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. Called with serverId 0, this removes every flagged row that
        // never had a server id, all in one statement.
        final String _query = "DELETE FROM user_profiles WHERE serverId = ? AND deleted = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertMultiple(final List<? extends UserProfileDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list goes in as one transaction, one insert per element. Rows passed with id 0 get
          // new ids from SQLite, but the objects in the list keep id 0, since nothing is written
          // back to them.
          __insertionAdapterOfUserProfileDB.insert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends UserProfileDB> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking form of insertMultiple. The transaction it opens joins any transaction already
      // open on this thread, so an outer rollback also undoes these rows.
      __insertionAdapterOfUserProfileDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final UserProfileDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One row in one transaction. The id SQLite assigns is not returned here;
          // insertAndReturnId is the form that gives it back.
          __insertionAdapterOfUserProfileDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final UserProfileDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAndReturnId(final UserProfileDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row. For a profile passed with id
          // 0, this is how the caller learns the id it was given, the key the by-id methods of
          // this class take.
          long _result = __insertionAdapterOfUserProfileDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final UserProfileDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking counterpart with the same result, returned only after the finally block has ended
      // the transaction.
      long _result = __insertionAdapterOfUserProfileDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMultiple(final List<? extends UserProfileDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is deleted by its own id in the one transaction. The summed count that
          // handleMultiple returns is dropped, so a caller cannot tell whether any row matched.
          __deletionAdapterOfUserProfileDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UserProfileDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, at most one for a primary key, and that
          // count is dropped here too.
          __deletionAdapterOfUserProfileDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMultiple(final List<? extends UserProfileDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element overwrites the row with its id. Elements whose id has no row are skipped,
          // and the others are still written in the same transaction.
          __updateAdapterOfUserProfileDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserProfileDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the single-field updates further down, this keeps syncedToServer as the object
          // has it. A profile changed through here is only picked up by getNotSyncedProfiles if
          // the object's flag was already false.
          __updateAdapterOfUserProfileDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateSync(final UserProfileDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking form of update. The check before it fails at once when called from inside a
      // suspending transaction, which this blocking transaction could not join.
      __updateAdapterOfUserProfileDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAll(final List<? extends UserProfileDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same statement and behaviour as updateMultiple: every element matched by id, all in
          // one transaction.
          __updateAdapterOfUserProfileDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Profile ids here are the local row ids, as the active profile id in PrefsStorage is.
  @Override
  public Object getUserProfileById(final int profileId, Continuation<? super UserProfileDB> continuation) {
    // There is no deleted filter, so a profile already flagged deleted is still found by its id.
    // The deleted field of the result is what tells such a profile apart.
    final String _sql = "SELECT * FROM user_profiles WHERE id = ?";
    // acquire takes a query object sized for one argument from Room's shared pool. It must go back
    // through release, which the finally block below does even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read outside a transaction. The cancellation signal is created here and
    // handed to execute, which cancels it if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileDB>() {
      @Override
      public UserProfileDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the column order that SELECT * returns. A missing column throws
          // here rather than yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
          final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
          final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
          final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
          final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
          final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
          final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final UserProfileDB _result;
          // At most one row matches a given id in practice. No row gives null, which the
          // continuation receives as the result.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProfileNumber;
            _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWeight;
            // Non-null columns are read without an isNull check, so a NULL stored in one of them
            // would come back as 0, 0.0 or false.
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpActivityLevel;
            _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
            final Integer _tmpStepsLengthWalking;
            if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
              _tmpStepsLengthWalking = null;
            } else {
              _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
            }
            final Integer _tmpStepsLengthRunning;
            if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
              _tmpStepsLengthRunning = null;
            } else {
              _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
            }
            final float _tmpClothesWeight;
            _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
            final boolean _tmpClothesWeightEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
            // Any nonzero value counts as true: a stored 2 reads back as true, just as 1 does.
            _tmpClothesWeightEntered = _tmp != 0;
            final boolean _tmpSubtractPhoneWeight;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
            _tmpSubtractPhoneWeight = _tmp_1 != 0;
            final float _tmpPhoneWeight;
            _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            final String _tmpLengthUnit;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmpLengthUnit = null;
            } else {
              _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // The constructor takes the 22 values in column order. A new column has to be added
            // here, in both bind methods and in every full-row read of this class alike.
            _result = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws, so a failed
          // read leaves neither open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking twin of getUserProfileById, with the same query and mapping; it returns null when the
  // id has no row.
  @Override
  public UserProfileDB getUserProfileByProfileIdSync(final int profileId) {
    final String _sql = "SELECT * FROM user_profiles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // Checked before the query runs. A call from inside a suspending transaction therefore fails
    // at once instead of reading outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
      final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
      final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
      final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
      final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
      final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
      final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final UserProfileDB _result;
      // Same single-row handling as the suspend form: the first row, or null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpProfileNumber;
        _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpActivityLevel;
        _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
        final Integer _tmpStepsLengthWalking;
        if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
          _tmpStepsLengthWalking = null;
        } else {
          _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
        }
        final Integer _tmpStepsLengthRunning;
        if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
          _tmpStepsLengthRunning = null;
        } else {
          _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
        }
        final float _tmpClothesWeight;
        _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
        final boolean _tmpClothesWeightEntered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
        _tmpClothesWeightEntered = _tmp != 0;
        final boolean _tmpSubtractPhoneWeight;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
        _tmpSubtractPhoneWeight = _tmp_1 != 0;
        final float _tmpPhoneWeight;
        _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
        final String _tmpWeightUnit;
        if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
          _tmpWeightUnit = null;
        } else {
          _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        }
        final String _tmpLengthUnit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLengthUnit = null;
        } else {
          _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_3 != 0;
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing before releasing means the query object only returns to the pool once no cursor
      // still uses it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUserProfileByIdentifier(final String identifier, Continuation<? super UserProfileDB> continuation) {
    // Nothing in the query limits the result to one row. If several rows share the identifier,
    // only the first the cursor returns is used, and with no ORDER BY which one that is is not
    // fixed.
    final String _sql = "SELECT * FROM user_profiles WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identifier is bound as NULL. Since identifier = NULL is never true in SQL, the call
    // then returns null even if rows with a NULL identifier exist.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileDB>() {
      @Override
      public UserProfileDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
          final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
          final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
          final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
          final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
          final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
          final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final UserProfileDB _result;
          // Null when no row has this identifier. Profiles flagged deleted are matched as well,
          // since the query does not filter them.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProfileNumber;
            _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpActivityLevel;
            _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
            final Integer _tmpStepsLengthWalking;
            if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
              _tmpStepsLengthWalking = null;
            } else {
              _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
            }
            final Integer _tmpStepsLengthRunning;
            if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
              _tmpStepsLengthRunning = null;
            } else {
              _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
            }
            final float _tmpClothesWeight;
            _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
            final boolean _tmpClothesWeightEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
            _tmpClothesWeightEntered = _tmp != 0;
            final boolean _tmpSubtractPhoneWeight;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
            _tmpSubtractPhoneWeight = _tmp_1 != 0;
            final float _tmpPhoneWeight;
            _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            final String _tmpLengthUnit;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmpLengthUnit = null;
            } else {
              _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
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
  public LiveData<List<UserProfileDB>> getAllProfilesAsLiveData() {
    // Only profiles not flagged deleted, in profileNumber order. A profile drops out of the
    // observed list in the same transaction that marks it deleted.
    final String _sql = "SELECT * FROM user_profiles WHERE deleted = 0 ORDER BY profileNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever a transaction changes user_profiles, for as long
    // as it has active observers. false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profiles"}, false, new Callable<List<UserProfileDB>>() {
      @Override
      public List<UserProfileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
          final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
          final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
          final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
          final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
          final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
          final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized from the row count up front. An empty table gives an empty list,
          // never null.
          final List<UserProfileDB> _result = new ArrayList<UserProfileDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserProfileDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProfileNumber;
            _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpActivityLevel;
            _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
            final Integer _tmpStepsLengthWalking;
            if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
              _tmpStepsLengthWalking = null;
            } else {
              _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
            }
            final Integer _tmpStepsLengthRunning;
            if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
              _tmpStepsLengthRunning = null;
            } else {
              _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
            }
            final float _tmpClothesWeight;
            _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
            final boolean _tmpClothesWeightEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
            _tmpClothesWeightEntered = _tmp != 0;
            final boolean _tmpSubtractPhoneWeight;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
            _tmpSubtractPhoneWeight = _tmp_1 != 0;
            final float _tmpPhoneWeight;
            _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            final String _tmpLengthUnit;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmpLengthUnit = null;
            } else {
              _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
            // Rows are added in cursor order, which the ORDER BY makes ascending by profileNumber.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the query object is reused by every re-run.
          // It is released in finalize when the callable is collected.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserProfileDB getFirstProfile() {
    // The profile with the lowest profileNumber among those not deleted, or null when there are
    // none. Ties on profileNumber come back in no fixed order. For example, live profiles numbered
    // 3, 1 and 2 give the one numbered 1.
    final String _sql = "SELECT * FROM user_profiles WHERE deleted = 0 ORDER BY profileNumber LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read. It must not be called from inside a suspending transaction, which the check
    // enforces.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
      final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
      final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
      final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
      final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
      final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
      final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final UserProfileDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpProfileNumber;
        _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpActivityLevel;
        _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
        final Integer _tmpStepsLengthWalking;
        if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
          _tmpStepsLengthWalking = null;
        } else {
          _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
        }
        final Integer _tmpStepsLengthRunning;
        if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
          _tmpStepsLengthRunning = null;
        } else {
          _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
        }
        final float _tmpClothesWeight;
        _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
        final boolean _tmpClothesWeightEntered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
        _tmpClothesWeightEntered = _tmp != 0;
        final boolean _tmpSubtractPhoneWeight;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
        _tmpSubtractPhoneWeight = _tmp_1 != 0;
        final float _tmpPhoneWeight;
        _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
        final String _tmpWeightUnit;
        if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
          _tmpWeightUnit = null;
        } else {
          _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        }
        final String _tmpLengthUnit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLengthUnit = null;
        } else {
          _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_3 != 0;
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Server ids of the profiles deleted here; 0 stands for one that never reached the server.
  @Override
  public Object getAllDeletedProfiles(Continuation<? super List<Integer>> continuation) {
    // One entry per flagged row, in no set order. Several profiles deleted before getting a server
    // id each add a 0, so the list can hold 0 more than once.
    final String _sql = "SELECT serverId FROM user_profiles WHERE deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // serverId is always bound with bindLong, yet the read still turns a NULL into a null
            // element rather than 0.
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
    }, continuation);
  }

  // The profiles to create on the server: made here and not sent yet.
  @Override
  public Object getAllUnsentProfiles(Continuation<? super List<UserProfileDB>> continuation) {
    // For example, a profile created here has serverId 0 and syncedToServer 0 and is listed. Once
    // it gets a server id, is marked synced or is flagged deleted, it leaves this list.
    final String _sql = "SELECT * FROM user_profiles WHERE serverId = 0 AND syncedToServer = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserProfileDB>>() {
      @Override
      public List<UserProfileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
          final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
          final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
          final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
          final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
          final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
          final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Empty, never null, when nothing is waiting to be created.
          final List<UserProfileDB> _result = new ArrayList<UserProfileDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserProfileDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProfileNumber;
            _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpActivityLevel;
            _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
            final Integer _tmpStepsLengthWalking;
            if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
              _tmpStepsLengthWalking = null;
            } else {
              _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
            }
            final Integer _tmpStepsLengthRunning;
            if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
              _tmpStepsLengthRunning = null;
            } else {
              _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
            }
            final float _tmpClothesWeight;
            _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
            final boolean _tmpClothesWeightEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
            _tmpClothesWeightEntered = _tmp != 0;
            final boolean _tmpSubtractPhoneWeight;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
            _tmpSubtractPhoneWeight = _tmp_1 != 0;
            final float _tmpPhoneWeight;
            _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            final String _tmpLengthUnit;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmpLengthUnit = null;
            } else {
              _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // Same full-row mapping as the single reads, applied to every matching row in cursor
            // order.
            _item = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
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

  // The profiles to update on the server: known there, changed here since.
  @Override
  public List<UserProfileDB> getNotSyncedProfiles() {
    // Together with getAllUnsentProfiles this splits the live unsynced profiles, and serverId != 0
    // keeps the two sets apart. For example, renaming a profile with serverId 12 puts it here,
    // while the same edit on a profile with serverId 0 leaves it in the unsent list.
    final String _sql = "SELECT * FROM user_profiles WHERE syncedToServer = 0 AND deleted = 0 AND serverId != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; it must be called outside any suspending transaction, which the check
    // enforces.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
      final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
      final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
      final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
      final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
      final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
      final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // An empty result gives an empty list, never null.
      final List<UserProfileDB> _result = new ArrayList<UserProfileDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProfileDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpProfileNumber;
        _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpActivityLevel;
        _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
        final Integer _tmpStepsLengthWalking;
        if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
          _tmpStepsLengthWalking = null;
        } else {
          _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
        }
        final Integer _tmpStepsLengthRunning;
        if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
          _tmpStepsLengthRunning = null;
        } else {
          _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
        }
        final float _tmpClothesWeight;
        _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
        final boolean _tmpClothesWeightEntered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
        _tmpClothesWeightEntered = _tmp != 0;
        final boolean _tmpSubtractPhoneWeight;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
        _tmpSubtractPhoneWeight = _tmp_1 != 0;
        final float _tmpPhoneWeight;
        _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
        final String _tmpWeightUnit;
        if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
          _tmpWeightUnit = null;
        } else {
          _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        }
        final String _tmpLengthUnit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLengthUnit = null;
        } else {
          _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final boolean _tmpSyncedToServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
        _tmpSyncedToServer = _tmp_3 != 0;
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getNotSynchedCount(Continuation<? super Integer> continuation) {
    // Counts every unsynced row, including ones flagged deleted and ones never sent. For example,
    // one edited profile and one soft-deleted profile give 2.
    final String _sql = "SELECT COUNT(*) FROM user_profiles WHERE syncedToServer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so the null branches are not reached in
          // practice and the result is 0 when nothing is unsynced.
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
  public Object getProfiles(Continuation<? super List<UserProfileDB>> continuation) {
    // Same rows and order as getAllProfilesAsLiveData, read once instead of observed.
    final String _sql = "SELECT * FROM user_profiles WHERE deleted = 0 ORDER BY profileNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserProfileDB>>() {
      @Override
      public List<UserProfileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
          final int _cursorIndexOfStepsLengthWalking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthWalking");
          final int _cursorIndexOfStepsLengthRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsLengthRunning");
          final int _cursorIndexOfClothesWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeight");
          final int _cursorIndexOfClothesWeightEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "clothesWeightEntered");
          final int _cursorIndexOfSubtractPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "subtractPhoneWeight");
          final int _cursorIndexOfPhoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWeight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthUnit");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty table gives an empty list, never null.
          final List<UserProfileDB> _result = new ArrayList<UserProfileDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserProfileDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProfileNumber;
            _tmpProfileNumber = _cursor.getInt(_cursorIndexOfProfileNumber);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpActivityLevel;
            _tmpActivityLevel = _cursor.getInt(_cursorIndexOfActivityLevel);
            final Integer _tmpStepsLengthWalking;
            if (_cursor.isNull(_cursorIndexOfStepsLengthWalking)) {
              _tmpStepsLengthWalking = null;
            } else {
              _tmpStepsLengthWalking = _cursor.getInt(_cursorIndexOfStepsLengthWalking);
            }
            final Integer _tmpStepsLengthRunning;
            if (_cursor.isNull(_cursorIndexOfStepsLengthRunning)) {
              _tmpStepsLengthRunning = null;
            } else {
              _tmpStepsLengthRunning = _cursor.getInt(_cursorIndexOfStepsLengthRunning);
            }
            final float _tmpClothesWeight;
            _tmpClothesWeight = _cursor.getFloat(_cursorIndexOfClothesWeight);
            final boolean _tmpClothesWeightEntered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClothesWeightEntered);
            _tmpClothesWeightEntered = _tmp != 0;
            final boolean _tmpSubtractPhoneWeight;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubtractPhoneWeight);
            _tmpSubtractPhoneWeight = _tmp_1 != 0;
            final float _tmpPhoneWeight;
            _tmpPhoneWeight = _cursor.getFloat(_cursorIndexOfPhoneWeight);
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            final String _tmpLengthUnit;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmpLengthUnit = null;
            } else {
              _tmpLengthUnit = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final boolean _tmpSyncedToServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new UserProfileDB(_tmpId,_tmpProfileNumber,_tmpSyncStatus,_tmpName,_tmpWeight,_tmpHeight,_tmpSex,_tmpBirthday,_tmpActivityLevel,_tmpStepsLengthWalking,_tmpStepsLengthRunning,_tmpClothesWeight,_tmpClothesWeightEntered,_tmpSubtractPhoneWeight,_tmpPhoneWeight,_tmpWeightUnit,_tmpLengthUnit,_tmpActive,_tmpIdentifier,_tmpServerId,_tmpSyncedToServer,_tmpDeleted);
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

  // Ascending, as the search for the first free profile number expects.
  @Override
  public Object getProfileNumbers(Continuation<? super List<Integer>> continuation) {
    // For example, live profiles numbered 1, 2 and 4 give [1, 2, 4]. Profiles flagged deleted are
    // left out, so their numbers show as free.
    final String _sql = "SELECT profileNumber FROM user_profiles WHERE deleted = 0 ORDER BY profileNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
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
    }, continuation);
  }

  @Override
  public UserProfileSimple getUserProfileSimpleByServerId(final int serverId) {
    // Only the id and active columns are read, at positions 0 and 1 of the select list. There is
    // no deleted filter, so a flagged profile is matched too.
    final String _sql = "SELECT id, active FROM user_profiles WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserProfileSimple _result;
      // Returns the first matching row, or null. With serverId 0, every profile not yet on the
      // server matches, and only the first the cursor returns is used.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpActive = _tmp != 0;
        _result = new UserProfileSimple(_tmpId,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An edit marks the profile unsynced, so the next sync sends it.
  @Override
  public Object updateNameForProfileId(final int profileId, final String newName, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // hands it back after endTransaction, whether or not the update succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameForProfileId.acquire();
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is dropped. An id with no row changes nothing, and the call
            // still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The return sits inside the try, so endTransaction and then release run before Unit
            // reaches the caller.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateNameForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateGenderForProfileId(final int profileId, final String gender, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGenderForProfileId.acquire();
        int _argIndex = 1;
        // A null gender is stored as NULL in the sex column; only that column and syncedToServer
        // change.
        if (gender == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gender);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateGenderForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateWeightUnitForProfileId(final int profileId, final String weightUnit, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWeightUnitForProfileId.acquire();
        int _argIndex = 1;
        // weightUnit is stored as a plain string, and null as NULL. No check of its value happens
        // here.
        if (weightUnit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, weightUnit);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateWeightUnitForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLengthUnitForProfileId(final int profileId, final String lengthUnit, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLengthUnitForProfileId.acquire();
        int _argIndex = 1;
        // lengthUnit follows the same rule: null becomes NULL, and only this column and
        // syncedToServer change.
        if (lengthUnit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lengthUnit);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLengthUnitForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateHeightForProfileId(final int profileId, final float newHeight, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeightForProfileId.acquire();
        int _argIndex = 1;
        // Only height and the sync flag change. Weight and the units stay as stored, so no unit
        // conversion happens on this path.
        _stmt.bindDouble(_argIndex, newHeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHeightForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDateOfBirthForProfileId(final int profileId, final long time, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDateOfBirthForProfileId.acquire();
        int _argIndex = 1;
        // The long is stored unchanged in birthday, the column the read methods take back with
        // getLong.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDateOfBirthForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateActivityLevelForProfileId(final int profileId, final int activityLevel, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityLevelForProfileId.acquire();
        int _argIndex = 1;
        // activityLevel is stored as an int with no range check here, so any value the caller
        // passes is kept.
        _stmt.bindLong(_argIndex, activityLevel);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateActivityLevelForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateWeightForProfileId(final int profileId, final float weight, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWeightForProfileId.acquire();
        int _argIndex = 1;
        // Only weight changes. clothesWeight and phoneWeight stay in their own columns and are set
        // by their own methods.
        _stmt.bindDouble(_argIndex, weight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateWeightForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateClothesWeightForProfileId(final int profileId, final float weight, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClothesWeightForProfileId.acquire();
        int _argIndex = 1;
        // Only clothesWeight changes; clothesWeightEntered keeps its stored value, since this
        // statement does not set it.
        _stmt.bindDouble(_argIndex, weight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateClothesWeightForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePhoneWeightForProfileId(final int profileId, final float phoneWeight, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoneWeightForProfileId.acquire();
        int _argIndex = 1;
        // subtractPhoneWeight keeps its stored value; only phoneWeight and the sync flag are set.
        _stmt.bindDouble(_argIndex, phoneWeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePhoneWeightForProfileId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Soft delete: the row stays, marked, until the server has taken the deletion.
  @Override
  public Object markUserAsDeleted(final int profileId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkUserAsDeleted.acquire();
        int _argIndex = 1;
        // Bound to the local id. The row keeps its serverId, which is what lets
        // getAllDeletedProfiles report it later.
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkUserAsDeleted.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes a profile deleted here once the server took the deletion (serverId 0: one it never knew).
  @Override
  public void deleteByServerId(final int profileServerId) {
    // Blocking. The shared statement is acquired after the check and handed back in the outer
    // finally, even if the delete fails.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileServerId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  // Removes the profiles the server reports deleted.
  @Override
  public void deleteByServerIds(final List<Integer> deletedServerIds) {
    // Unlike deleteByServerId, this does not require the deleted flag, so a live profile whose
    // serverId is in the list is removed too.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_profiles WHERE serverId IN (");
    final int _inputSize = deletedServerIds.size();
    // One placeholder per element: a list of three ids builds IN (?,?,?). Because the SQL depends
    // on the list size, it is compiled on each call instead of being held in a shared statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : deletedServerIds) {
      // A null element is bound as NULL, which matches no row in an IN list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding is done before the transaction starts. The delete of all listed ids then commits as
    // one step or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column maps to a plain type. The booleans are converted by
  // hand in the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
