/*
 * Writes UserDB records to user_table and removes them; no method reads rows back. Three statement
 * adapters are built once in the constructor over the shared RoomDatabase. Each adapter holds its
 * SQL and copies an object's fields into the statement's numbered parameters. Every public method
 * wraps one adapter call in its own transaction, so a list is written completely or not at all.
 * Methods taking a Continuation are Kotlin suspend functions seen from Java:
 * CoroutinesRoom.execute runs the work and returns either the result or the suspension marker. The
 * Sync variants block the calling thread instead.
 */
package com.synonor.mytanita.data.database.dao;


import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synonor.mytanita.model.persistance.UserDB;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user_table rows (UserDB): only the inserts, updates and deletes of BaseDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // All three adapters compile against this database, and every method opens its transactions on
  // it. Because each write runs inside one of those transactions, Room's change tracking reports
  // user_table as changed only when the transaction ends, not after each row.
  private final RoomDatabase __db;

  // An EntityInsertionAdapter compiles its statement on first use and reuses it while no other
  // caller holds it. Each insert method below only decides the transaction around it and whether
  // the new row id is returned.
  private final EntityInsertionAdapter<UserDB> __insertionAdapterOfUserDB;

  private final EntityDeletionOrUpdateAdapter<UserDB> __deletionAdapterOfUserDB;

  private final EntityDeletionOrUpdateAdapter<UserDB> __updateAdapterOfUserDB;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDB = new EntityInsertionAdapter<UserDB>(__db) {
      @Override
      public String createQuery() {
        // BaseDao asks REPLACE for its inserts; insertMultipleSync (ABORT there) takes it too, as the
        // sync pull inserts again rows it already stores.
        return "INSERT OR REPLACE INTO `user_table` (`id`,`allowedProfiles`,`serverId`,`syncedServer`,`email`,`password`,`countryCode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDB value) {
        // The id is bound unchanged, with no nullif as in the profile table's insert. A UserDB
        // whose id is 0 is therefore stored under id 0, and with REPLACE it takes the place of any
        // row already stored there. Positions 1 to 7 must follow the column list of the SQL above.
        // Swapping two lines would put values in the wrong columns with no error wherever the
        // types happen to fit.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAllowedProfiles());
        stmt.bindLong(3, value.getServerId());
        // The four nullable fields are bound as SQL NULL when null. A user with no countryCode,
        // for example, leaves column 7 NULL rather than holding an empty string.
        if (value.getSyncedServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSyncedServer());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
      }
    };
    this.__deletionAdapterOfUserDB = new EntityDeletionOrUpdateAdapter<UserDB>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key decides which row goes, and the other fields of the UserDB passed
        // in are ignored. An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `user_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserDB = new EntityDeletionOrUpdateAdapter<UserDB>(__db) {
      @Override
      public String createQuery() {
        // The id is both set at position 1 and matched at position 8 from the same getter, so an
        // update can never move a row to another id. A UserDB whose id is in no row changes
        // nothing and raises no error. OR ABORT only matters when a constraint fails, and then it
        // undoes this one statement.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`allowedProfiles` = ?,`serverId` = ?,`syncedServer` = ?,`email` = ?,`password` = ?,`countryCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAllowedProfiles());
        stmt.bindLong(3, value.getServerId());
        if (value.getSyncedServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSyncedServer());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insertMultiple(final List<? extends UserDB> models, Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable as a write, on its transaction executor. The
    // explicit begin and end around the insert then make the whole list one transaction. If any
    // row throws, setTransactionSuccessful is skipped and endTransaction rolls back every row of
    // the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDB.insert(models);
          // This must come after the write and before endTransaction. Without it endTransaction
          // rolls back; an exception thrown by insert skips it for exactly that reason.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMultipleSync(final List<? extends UserDB> models) {
    // Room's check that this blocking call is not made while a suspending transaction is open. A
    // blocking call in that state could not take part in the open transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final UserDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertSync(final UserDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAndReturnId(final UserDB model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The Long result is the row id SQLite reports for the inserted row. It reaches the
          // caller through the continuation only after the finally block has ended the
          // transaction.
          long _result = __insertionAdapterOfUserDB.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnIdSync(final UserDB model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserDB.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMultiple(final List<? extends UserDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and sums the affected counts, and this
          // method drops that sum. Ids with no row are skipped silently, and the rest of the list
          // is still deleted in the same transaction.
          __deletionAdapterOfUserDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UserDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMultiple(final List<? extends UserDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element is matched by its own id. An element whose id is in no row is skipped
          // without an error, and the others are still written in the same transaction.
          __updateAdapterOfUserDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserDB model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserDB.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateSync(final UserDB model) {
    // Blocking form of update. The transaction it opens joins one already open on this thread
    // rather than starting a separate one, so the caller's outer transaction decides the commit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAll(final List<? extends UserDB> models, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This runs the same statement as updateMultiple, one execution per element inside one
          // transaction.
          __updateAdapterOfUserDB.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }


  // The list is empty because no column needs a type converter: every UserDB field maps straight
  // onto an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
