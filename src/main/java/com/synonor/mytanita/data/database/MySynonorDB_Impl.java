/*
 * Builds the SQLite schema for MySynonorDB, checks an existing database against it, and hands out
 * one DAO object per interface. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create, drop and validate the thirteen tables and record an identity hash, and RoomDatabase
 * opens every connection through that helper. Each table name appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables. A table added or
 * renamed has to change in all of them, together with the hash. The DAO getters build each
 * implementation on first use and share that single instance across threads.
 */
package com.synonor.mytanita.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.synonor.mytanita.data.database.dao.DeviceDao;
import com.synonor.mytanita.data.database.dao.DeviceDao_Impl;
import com.synonor.mytanita.data.database.dao.FaqDao;
import com.synonor.mytanita.data.database.dao.FaqDao_Impl;
import com.synonor.mytanita.data.database.dao.MeasurementDao;
import com.synonor.mytanita.data.database.dao.MeasurementDao_Impl;
import com.synonor.mytanita.data.database.dao.MeasurementEntryBodyPartDao;
import com.synonor.mytanita.data.database.dao.MeasurementEntryBodyPartDao_Impl;
import com.synonor.mytanita.data.database.dao.MeasurementEntryDao;
import com.synonor.mytanita.data.database.dao.MeasurementEntryDao_Impl;
import com.synonor.mytanita.data.database.dao.TargetDao;
import com.synonor.mytanita.data.database.dao.TargetDao_Impl;
import com.synonor.mytanita.data.database.dao.UserDao;
import com.synonor.mytanita.data.database.dao.UserDao_Impl;
import com.synonor.mytanita.data.database.dao.UserProfileDao;
import com.synonor.mytanita.data.database.dao.UserProfileDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of MySynonorDB, found by Room.databaseBuilder and
 * Room.inMemoryDatabaseBuilder by its name. Each entity has one table, named as its @Entity
 * tableName says or else after its class, with a column per stored field, named after the field
 * unless @ColumnInfo names it. The DAO implementations read and write these tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MySynonorDB_Impl extends MySynonorDB {
  // Each DAO field starts null and is set once by its getter. volatile makes a DAO written under
  // the lock by one thread visible, fully built, to a thread that reads the field without locking.
  private volatile MeasurementDao _measurementDao;

  private volatile MeasurementEntryDao _measurementEntryDao;

  private volatile MeasurementEntryBodyPartDao _measurementEntryBodyPartDao;

  private volatile TargetDao _targetDao;

  private volatile UserDao _userDao;

  private volatile UserProfileDao _userProfileDao;

  private volatile DeviceDao _deviceDao;

  private volatile FaqDao _faqDao;

  // Called while RoomDatabase is set up from the builder's configuration. The returned helper is
  // what every later connection, transaction and DAO query goes through.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The Delegate's number is the schema version handed to the open helper. A new file gets
    // onCreate, and a file at another version goes through upgrade or downgrade handling. The two
    // strings after the delegate are the identity hash and its legacy form, which are checked
    // against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      // Runs when the database file is first created and again right after dropAllTables in a
      // destructive migration. IF NOT EXISTS keeps a rerun from failing on tables that are already
      // there.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Here and in user_table, IndicatorDB, device and FaqDB the key is an INTEGER primary key
        // without AUTOINCREMENT. Each row keeps the id it was inserted with, and a second row with
        // the same id conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BodyPartDB` (`id` INTEGER NOT NULL, `abbrv` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Tables with AUTOINCREMENT, starting with this one, never reuse an id, even after the row
        // with the highest id is deleted, because SQLite records the largest id ever used in
        // sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BodyPartNameDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bodyPartId` INTEGER NOT NULL, `name` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `allowedProfiles` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `syncedServer` INTEGER, `email` TEXT, `password` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `IndicatorDB` (`id` INTEGER NOT NULL, `abbrv` TEXT NOT NULL, `unitMetric` TEXT NOT NULL, `unitImperial` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // No table declares a FOREIGN KEY, so a value such as userProfileId here links rows by
        // number alone. SQLite neither rejects an id with no matching row nor removes measurements
        // when a profile row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` INTEGER NOT NULL, `availableDeviceId` INTEGER, `availableDeviceAbbrv` TEXT, `userProfileId` INTEGER NOT NULL, `mtp` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `measurement_body_part_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measurement_id` INTEGER NOT NULL, `body_part_name_id` INTEGER NOT NULL, `body_part_name` TEXT NOT NULL, `owner_id` INTEGER NOT NULL, `color_red` INTEGER NOT NULL, `color_green` INTEGER NOT NULL, `color_blue` INTEGER NOT NULL)");
        // measurementId ties an entry to a MeasurementDB row only by value. Deleting a measurement
        // leaves its entries in place unless the caller deletes them as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementEntryDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `syncedGoogleFit` INTEGER NOT NULL, `measurementId` INTEGER NOT NULL, `indicatorId` INTEGER NOT NULL, `indicatorAbbrv` TEXT NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementEntryBodyPartDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `judgement` INTEGER NOT NULL, `value` REAL NOT NULL, `bodyPartId` INTEGER NOT NULL, `bodyPartAbbrv` TEXT NOT NULL, `measurementEntryId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreferredBodyPartDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userProfileId` INTEGER NOT NULL, `bodyPartId` INTEGER NOT NULL)");
        // indicatorId may be null here while indicatorAbbrv may not, so a target can lack an
        // indicator id but always stores an abbreviation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TargetDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `targetDone` INTEGER NOT NULL, `indicatorId` INTEGER, `indicatorAbbrv` TEXT NOT NULL, `userProfileId` INTEGER NOT NULL, `targetLower` REAL NOT NULL, `startValue` REAL NOT NULL, `dateUpdated` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        // Of the 22 columns only stepsLengthWalking and stepsLengthRunning accept NULL, so an
        // insert has to supply every other profile value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileNumber` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `name` TEXT NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `sex` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `activityLevel` INTEGER NOT NULL, `stepsLengthWalking` INTEGER, `stepsLengthRunning` INTEGER, `clothesWeight` REAL NOT NULL, `clothesWeightEntered` INTEGER NOT NULL, `subtractPhoneWeight` INTEGER NOT NULL, `phoneWeight` REAL NOT NULL, `weightUnit` TEXT NOT NULL, `lengthUnit` TEXT NOT NULL, `active` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        // paired_at and bluetooth_address are snake_case, unlike most columns here, and the same
        // spellings have to appear in the validation map and in any SQL that reads them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `paired_at` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `identifier` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `bluetooth_address` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FaqDB` (`id` INTEGER NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
        // Indexes are created after the tables they index. Each is UNIQUE on id, and its name,
        // uniqueness, column and ASC order have to match the TableInfo.Index that onValidateSchema
        // expects for that table.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MeasurementEntryDB_id` ON `MeasurementEntryDB` (`id`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TargetDB_id` ON `TargetDB` (`id`)");
        // room_master_table holds one row under a fixed id, and INSERT OR REPLACE overwrites it
        // when createAllTables runs again. On later opens the stored hash is compared with the one
        // passed to RoomOpenHelper, and opening fails when they differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f92714d0843284493c7297d6c127d1c')");
      }

      // Used for a destructive migration. It drops every entity table, losing all rows, and their
      // indexes go with them. It then tells each builder callback through onDestructiveMigration.
      // room_master_table is left in place, and createAllTables, which runs next, replaces its
      // row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BodyPartDB`");
        db.execSQL("DROP TABLE IF EXISTS `BodyPartNameDB`");
        db.execSQL("DROP TABLE IF EXISTS `user_table`");
        db.execSQL("DROP TABLE IF EXISTS `IndicatorDB`");
        db.execSQL("DROP TABLE IF EXISTS `MeasurementDB`");
        db.execSQL("DROP TABLE IF EXISTS `measurement_body_part_names`");
        db.execSQL("DROP TABLE IF EXISTS `MeasurementEntryDB`");
        db.execSQL("DROP TABLE IF EXISTS `MeasurementEntryBodyPartDB`");
        db.execSQL("DROP TABLE IF EXISTS `PreferredBodyPartDB`");
        db.execSQL("DROP TABLE IF EXISTS `TargetDB`");
        db.execSQL("DROP TABLE IF EXISTS `user_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `FaqDB`");
        // mCallbacks is the builder's callback list and is null when none were added, hence the
        // check before each loop here and below.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so builder callbacks already see the full
      // schema and can seed rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is prepared on this connection before any
      // callback runs, so database calls made from a callback's onOpen work on this connection.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes FTS content-sync triggers ahead of any migration. This schema has no FTS tables.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after migrating.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks each table against its entity after a migration, so a migrated schema that differs
      // from the one createAllTables makes is refused.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Every table is checked the same way: a TableInfo built from what the entity declares is
        // compared with TableInfo.read of the real table. The column map is keyed by name, so the
        // order of columns in CREATE TABLE doesn't matter, and the initial capacity is just the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsBodyPartDB = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type affinity, NOT NULL, position in the primary key (1 for
        // the single key column, 0 elsewhere), default value and origin. Here id is INTEGER, not
        // null, key position 1, and abbrv is TEXT, not null, position 0.
        _columnsBodyPartDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyPartDB.put("abbrv", new TableInfo.Column("abbrv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyPartDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyPartDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBodyPartDB = new TableInfo("BodyPartDB", _columnsBodyPartDB, _foreignKeysBodyPartDB, _indicesBodyPartDB);
        final TableInfo _existingBodyPartDB = TableInfo.read(db, "BodyPartDB");
        // equals compares name, columns, foreign keys and indices, so a single column whose type,
        // nullability or key position differs is enough to fail.
        if (!_infoBodyPartDB.equals(_existingBodyPartDB)) {
          // The method returns at the first mismatch, so one result names a single table with its
          // entity class in parentheses, followed by the expected and found descriptions. Tables
          // later in this order are not checked.
          return new RoomOpenHelper.ValidationResult(false, "BodyPartDB(com.synonor.mytanita.model.persistance.BodyPartDB).\n"
              + " Expected:\n" + _infoBodyPartDB + "\n"
              + " Found:\n" + _existingBodyPartDB);
        }
        // The CREATE statement gives this id AUTOINCREMENT, but a Column has no such flag. A table
        // rebuilt without AUTOINCREMENT would still pass this check.
        final HashMap<String, TableInfo.Column> _columnsBodyPartNameDB = new HashMap<String, TableInfo.Column>(3);
        _columnsBodyPartNameDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyPartNameDB.put("bodyPartId", new TableInfo.Column("bodyPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyPartNameDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyPartNameDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyPartNameDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBodyPartNameDB = new TableInfo("BodyPartNameDB", _columnsBodyPartNameDB, _foreignKeysBodyPartNameDB, _indicesBodyPartNameDB);
        final TableInfo _existingBodyPartNameDB = TableInfo.read(db, "BodyPartNameDB");
        if (!_infoBodyPartNameDB.equals(_existingBodyPartNameDB)) {
          return new RoomOpenHelper.ValidationResult(false, "BodyPartNameDB(com.synonor.mytanita.model.persistance.BodyPartNameDB).\n"
              + " Expected:\n" + _infoBodyPartNameDB + "\n"
              + " Found:\n" + _existingBodyPartNameDB);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDB = new HashMap<String, TableInfo.Column>(7);
        _columnsUserDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("allowedProfiles", new TableInfo.Column("allowedProfiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four columns marked false here are the ones CREATE TABLE user_table leaves without
        // NOT NULL. Both places have to change together, or a database migrated to that SQL fails
        // validation.
        _columnsUserDB.put("syncedServer", new TableInfo.Column("syncedServer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDB = new TableInfo("user_table", _columnsUserDB, _foreignKeysUserDB, _indicesUserDB);
        final TableInfo _existingUserDB = TableInfo.read(db, "user_table");
        if (!_infoUserDB.equals(_existingUserDB)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.synonor.mytanita.model.persistance.UserDB).\n"
              + " Expected:\n" + _infoUserDB + "\n"
              + " Found:\n" + _existingUserDB);
        }
        // Both unit columns are NOT NULL, so every indicator row must carry a metric and an
        // imperial unit string.
        final HashMap<String, TableInfo.Column> _columnsIndicatorDB = new HashMap<String, TableInfo.Column>(4);
        _columnsIndicatorDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorDB.put("abbrv", new TableInfo.Column("abbrv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorDB.put("unitMetric", new TableInfo.Column("unitMetric", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorDB.put("unitImperial", new TableInfo.Column("unitImperial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorDB = new TableInfo("IndicatorDB", _columnsIndicatorDB, _foreignKeysIndicatorDB, _indicesIndicatorDB);
        final TableInfo _existingIndicatorDB = TableInfo.read(db, "IndicatorDB");
        if (!_infoIndicatorDB.equals(_existingIndicatorDB)) {
          return new RoomOpenHelper.ValidationResult(false, "IndicatorDB(com.synonor.mytanita.model.persistance.IndicatorDB).\n"
              + " Expected:\n" + _infoIndicatorDB + "\n"
              + " Found:\n" + _existingIndicatorDB);
        }
        // Of these ten columns only availableDeviceId and availableDeviceAbbrv are expected
        // nullable. Making either NOT NULL in SQL without changing it here, or the reverse, fails
        // the check.
        final HashMap<String, TableInfo.Column> _columnsMeasurementDB = new HashMap<String, TableInfo.Column>(10);
        _columnsMeasurementDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("availableDeviceId", new TableInfo.Column("availableDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("availableDeviceAbbrv", new TableInfo.Column("availableDeviceAbbrv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("userProfileId", new TableInfo.Column("userProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("mtp", new TableInfo.Column("mtp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementDB = new TableInfo("MeasurementDB", _columnsMeasurementDB, _foreignKeysMeasurementDB, _indicesMeasurementDB);
        final TableInfo _existingMeasurementDB = TableInfo.read(db, "MeasurementDB");
        if (!_infoMeasurementDB.equals(_existingMeasurementDB)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementDB(com.synonor.mytanita.model.persistance.MeasurementDB).\n"
              + " Expected:\n" + _infoMeasurementDB + "\n"
              + " Found:\n" + _existingMeasurementDB);
        }
        // Colour is kept as three separate INTEGER columns, all not null, so a row always stores
        // red, green and blue together.
        final HashMap<String, TableInfo.Column> _columnsMeasurementBodyPartNameDB = new HashMap<String, TableInfo.Column>(8);
        _columnsMeasurementBodyPartNameDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("measurement_id", new TableInfo.Column("measurement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("body_part_name_id", new TableInfo.Column("body_part_name_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("body_part_name", new TableInfo.Column("body_part_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("color_red", new TableInfo.Column("color_red", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("color_green", new TableInfo.Column("color_green", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBodyPartNameDB.put("color_blue", new TableInfo.Column("color_blue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementBodyPartNameDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementBodyPartNameDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementBodyPartNameDB = new TableInfo("measurement_body_part_names", _columnsMeasurementBodyPartNameDB, _foreignKeysMeasurementBodyPartNameDB, _indicesMeasurementBodyPartNameDB);
        final TableInfo _existingMeasurementBodyPartNameDB = TableInfo.read(db, "measurement_body_part_names");
        if (!_infoMeasurementBodyPartNameDB.equals(_existingMeasurementBodyPartNameDB)) {
          return new RoomOpenHelper.ValidationResult(false, "measurement_body_part_names(com.synonor.mytanita.model.persistance.MeasurementBodyPartNameDB).\n"
              + " Expected:\n" + _infoMeasurementBodyPartNameDB + "\n"
              + " Found:\n" + _existingMeasurementBodyPartNameDB);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasurementEntryDB = new HashMap<String, TableInfo.Column>(10);
        _columnsMeasurementEntryDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("syncedGoogleFit", new TableInfo.Column("syncedGoogleFit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("measurementId", new TableInfo.Column("measurementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("indicatorId", new TableInfo.Column("indicatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("indicatorAbbrv", new TableInfo.Column("indicatorAbbrv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementEntryDB = new HashSet<TableInfo.ForeignKey>(0);
        // MeasurementEntryDB and TargetDB are the only tables with an expected index. read also
        // reports indices, so an index dropped or renamed during a migration fails validation.
        final HashSet<TableInfo.Index> _indicesMeasurementEntryDB = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique, column list and order list: one unique ascending index
        // on id, the same as the CREATE UNIQUE INDEX for this table.
        _indicesMeasurementEntryDB.add(new TableInfo.Index("index_MeasurementEntryDB_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMeasurementEntryDB = new TableInfo("MeasurementEntryDB", _columnsMeasurementEntryDB, _foreignKeysMeasurementEntryDB, _indicesMeasurementEntryDB);
        final TableInfo _existingMeasurementEntryDB = TableInfo.read(db, "MeasurementEntryDB");
        if (!_infoMeasurementEntryDB.equals(_existingMeasurementEntryDB)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementEntryDB(com.synonor.mytanita.model.persistance.MeasurementEntryDB).\n"
              + " Expected:\n" + _infoMeasurementEntryDB + "\n"
              + " Found:\n" + _existingMeasurementEntryDB);
        }
        // measurementEntryId points at a MeasurementEntryDB row by value only. The foreign key set
        // is empty here, as in every table, matching SQL that declares none.
        final HashMap<String, TableInfo.Column> _columnsMeasurementEntryBodyPartDB = new HashMap<String, TableInfo.Column>(10);
        _columnsMeasurementEntryBodyPartDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("judgement", new TableInfo.Column("judgement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("bodyPartId", new TableInfo.Column("bodyPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("bodyPartAbbrv", new TableInfo.Column("bodyPartAbbrv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("measurementEntryId", new TableInfo.Column("measurementEntryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntryBodyPartDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementEntryBodyPartDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementEntryBodyPartDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementEntryBodyPartDB = new TableInfo("MeasurementEntryBodyPartDB", _columnsMeasurementEntryBodyPartDB, _foreignKeysMeasurementEntryBodyPartDB, _indicesMeasurementEntryBodyPartDB);
        final TableInfo _existingMeasurementEntryBodyPartDB = TableInfo.read(db, "MeasurementEntryBodyPartDB");
        if (!_infoMeasurementEntryBodyPartDB.equals(_existingMeasurementEntryBodyPartDB)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementEntryBodyPartDB(com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB).\n"
              + " Expected:\n" + _infoMeasurementEntryBodyPartDB + "\n"
              + " Found:\n" + _existingMeasurementEntryBodyPartDB);
        }
        // Pairs a profile id with a body part id. There is no unique index on the pair, so the
        // same pair can be stored more than once.
        final HashMap<String, TableInfo.Column> _columnsPreferredBodyPartDB = new HashMap<String, TableInfo.Column>(3);
        _columnsPreferredBodyPartDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferredBodyPartDB.put("userProfileId", new TableInfo.Column("userProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferredBodyPartDB.put("bodyPartId", new TableInfo.Column("bodyPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferredBodyPartDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferredBodyPartDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferredBodyPartDB = new TableInfo("PreferredBodyPartDB", _columnsPreferredBodyPartDB, _foreignKeysPreferredBodyPartDB, _indicesPreferredBodyPartDB);
        final TableInfo _existingPreferredBodyPartDB = TableInfo.read(db, "PreferredBodyPartDB");
        if (!_infoPreferredBodyPartDB.equals(_existingPreferredBodyPartDB)) {
          return new RoomOpenHelper.ValidationResult(false, "PreferredBodyPartDB(com.synonor.mytanita.model.persistance.PreferredBodyPartDB).\n"
              + " Expected:\n" + _infoPreferredBodyPartDB + "\n"
              + " Found:\n" + _existingPreferredBodyPartDB);
        }
        final HashMap<String, TableInfo.Column> _columnsTargetDB = new HashMap<String, TableInfo.Column>(13);
        _columnsTargetDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("targetDone", new TableInfo.Column("targetDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected nullable (false), unlike MeasurementEntryDB's indicatorId, matching the
        // TargetDB column created without NOT NULL.
        _columnsTargetDB.put("indicatorId", new TableInfo.Column("indicatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("indicatorAbbrv", new TableInfo.Column("indicatorAbbrv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("userProfileId", new TableInfo.Column("userProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("targetLower", new TableInfo.Column("targetLower", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("startValue", new TableInfo.Column("startValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargetDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTargetDB = new HashSet<TableInfo.Index>(1);
        _indicesTargetDB.add(new TableInfo.Index("index_TargetDB_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTargetDB = new TableInfo("TargetDB", _columnsTargetDB, _foreignKeysTargetDB, _indicesTargetDB);
        final TableInfo _existingTargetDB = TableInfo.read(db, "TargetDB");
        if (!_infoTargetDB.equals(_existingTargetDB)) {
          return new RoomOpenHelper.ValidationResult(false, "TargetDB(com.synonor.mytanita.model.persistance.TargetDB).\n"
              + " Expected:\n" + _infoTargetDB + "\n"
              + " Found:\n" + _existingTargetDB);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfileDB = new HashMap<String, TableInfo.Column>(22);
        _columnsUserProfileDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("profileNumber", new TableInfo.Column("profileNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("activityLevel", new TableInfo.Column("activityLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two step-length columns are the only nullable ones in user_profiles. Readers of a
        // profile get no value for them when none was stored.
        _columnsUserProfileDB.put("stepsLengthWalking", new TableInfo.Column("stepsLengthWalking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("stepsLengthRunning", new TableInfo.Column("stepsLengthRunning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("clothesWeight", new TableInfo.Column("clothesWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("clothesWeightEntered", new TableInfo.Column("clothesWeightEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("subtractPhoneWeight", new TableInfo.Column("subtractPhoneWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("phoneWeight", new TableInfo.Column("phoneWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("weightUnit", new TableInfo.Column("weightUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("lengthUnit", new TableInfo.Column("lengthUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfileDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfileDB = new TableInfo("user_profiles", _columnsUserProfileDB, _foreignKeysUserProfileDB, _indicesUserProfileDB);
        final TableInfo _existingUserProfileDB = TableInfo.read(db, "user_profiles");
        if (!_infoUserProfileDB.equals(_existingUserProfileDB)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profiles(com.synonor.mytanita.model.persistance.UserProfileDB).\n"
              + " Expected:\n" + _infoUserProfileDB + "\n"
              + " Found:\n" + _existingUserProfileDB);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDB = new HashMap<String, TableInfo.Column>(10);
        _columnsDeviceDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("paired_at", new TableInfo.Column("paired_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDB.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bluetooth_address comes last both here and in CREATE TABLE. Because matching is by name,
        // its position could differ without failing.
        _columnsDeviceDB.put("bluetooth_address", new TableInfo.Column("bluetooth_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDB = new TableInfo("device", _columnsDeviceDB, _foreignKeysDeviceDB, _indicesDeviceDB);
        final TableInfo _existingDeviceDB = TableInfo.read(db, "device");
        if (!_infoDeviceDB.equals(_existingDeviceDB)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.synonor.mytanita.model.persistance.DeviceDB).\n"
              + " Expected:\n" + _infoDeviceDB + "\n"
              + " Found:\n" + _existingDeviceDB);
        }
        final HashMap<String, TableInfo.Column> _columnsFaqDB = new HashMap<String, TableInfo.Column>(3);
        _columnsFaqDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // question and answer may be null, so code reading FaqDB rows has to allow a row with
        // either one missing.
        _columnsFaqDB.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqDB.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqDB = new TableInfo("FaqDB", _columnsFaqDB, _foreignKeysFaqDB, _indicesFaqDB);
        final TableInfo _existingFaqDB = TableInfo.read(db, "FaqDB");
        if (!_infoFaqDB.equals(_existingFaqDB)) {
          return new RoomOpenHelper.ValidationResult(false, "FaqDB(com.synonor.mytanita.model.persistance.FaqDB).\n"
              + " Expected:\n" + _infoFaqDB + "\n"
              + " Found:\n" + _existingFaqDB);
        }
        // Reached only when all thirteen tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f92714d0843284493c7297d6c127d1c", "7f92714d0843284493c7297d6c127d1c");
    // config.name is the file name from Room.databaseBuilder, or null from
    // inMemoryDatabaseBuilder, which makes the helper keep the database in memory only.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so the SQLite implementation behind the helper is chosen
    // there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observable queries on them run again
  // after a change. A table left out here would never notify its observers. The shadow-table and
  // view maps are empty because the schema has no FTS tables or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BodyPartDB", "BodyPartNameDB", "user_table", "IndicatorDB", "MeasurementDB", "measurement_body_part_names", "MeasurementEntryDB", "MeasurementEntryBodyPartDB", "PreferredBodyPartDB", "TargetDB", "user_profiles", "device", "FaqDB");
  }

  // Deletes every row of every table inside one transaction, so either all tables are emptied or,
  // on failure, none is.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves sqlite_sequence alone, so AUTOINCREMENT tables keep numbering after their
      // old largest ids. With no foreign keys, the order of these statements doesn't matter.
      _db.execSQL("DELETE FROM `BodyPartDB`");
      _db.execSQL("DELETE FROM `BodyPartNameDB`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `IndicatorDB`");
      _db.execSQL("DELETE FROM `MeasurementDB`");
      _db.execSQL("DELETE FROM `measurement_body_part_names`");
      _db.execSQL("DELETE FROM `MeasurementEntryDB`");
      _db.execSQL("DELETE FROM `MeasurementEntryBodyPartDB`");
      _db.execSQL("DELETE FROM `PreferredBodyPartDB`");
      _db.execSQL("DELETE FROM `TargetDB`");
      _db.execSQL("DELETE FROM `user_profiles`");
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `FaqDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file before VACUUM compacts it.
      // Both sit in finally, so they run even when a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
      // endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room checks
  // these against converters supplied to the builder when the database is set up.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MeasurementDao.class, MeasurementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementEntryDao.class, MeasurementEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementEntryBodyPartDao.class, MeasurementEntryBodyPartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TargetDao.class, TargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqDao.class, FaqDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations are declared, so moving between schema versions
  // depends on the Migration objects or fallback set on the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy creation with a double check. The unlocked read returns the DAO once it exists. Otherwise
  // the lock on this database and a second null check let racing first callers build only one
  // instance, which every later call reuses.
  @Override
  public MeasurementDao measurementDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      // All eight getters lock the same monitor, this database, so first calls to different
      // getters briefly wait on each other. After creation no getter locks at all.
      synchronized(this) {
        if(_measurementDao == null) {
          // The DAO receives this database, so its queries go through the open helper and
          // invalidation tracker set up above.
          _measurementDao = new MeasurementDao_Impl(this);
        }
        return _measurementDao;
      }
    }
  }

  @Override
  public MeasurementEntryDao measurementEntryDao() {
    // Same pattern: MeasurementEntryDao_Impl is built at most once per database object, not once
    // per call.
    if (_measurementEntryDao != null) {
      return _measurementEntryDao;
    } else {
      synchronized(this) {
        if(_measurementEntryDao == null) {
          _measurementEntryDao = new MeasurementEntryDao_Impl(this);
        }
        return _measurementEntryDao;
      }
    }
  }

  @Override
  public MeasurementEntryBodyPartDao measurementEntryBodyPartDao() {
    if (_measurementEntryBodyPartDao != null) {
      return _measurementEntryBodyPartDao;
    } else {
      synchronized(this) {
        if(_measurementEntryBodyPartDao == null) {
          _measurementEntryBodyPartDao = new MeasurementEntryBodyPartDao_Impl(this);
        }
        return _measurementEntryBodyPartDao;
      }
    }
  }

  @Override
  public TargetDao targetDao() {
    if (_targetDao != null) {
      return _targetDao;
    } else {
      synchronized(this) {
        if(_targetDao == null) {
          _targetDao = new TargetDao_Impl(this);
        }
        return _targetDao;
      }
    }
  }

  // One UserDao_Impl per database object. A second MySynonorDB_Impl, such as a fresh in-memory
  // one, gets its own DAOs.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // A DAO interface added to MySynonorDB needs a getter of this form, a volatile field and an
  // entry in getRequiredTypeConverters.
  @Override
  public FaqDao faqDao() {
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new FaqDao_Impl(this);
        }
        return _faqDao;
      }
    }
  }
}
