/*
 * Wraps one SQLiteOpenHelper whose first open runs the fixed schema. Reads go through a generic
 * query that maps a model class to its table and builds each row with the model's public Cursor
 * constructor. Writes use the model's own table name and content values, keyed by local id. A
 * measurement leaves in one of two ways: a soft delete that waits for the server, or a local
 * delete that removes its child rows in one transaction. The inner managers all work through the
 * same helper.
 */
package com.synonor.mytanita.common.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synonor.mytanita.models.BaseModel;
import com.synonor.mytanita.models.Country;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementBodyPartImpedance;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older version's data access over its own SQLite database "mytanita" (the file
 * DatabaseManager backs up). Tables and columns are the ones the older models read in their Cursor
 * constructors and write in toContentValues/getTableName. Screens reach it through AppContainer.
 */
public class ActivityLifecycle {

    /**
     * Columns every synced table starts with; server_id 0 marks a row not yet on the server. The
     * trailing comma and space let each table's own columns follow directly. device and country do
     * not use these columns.
     */
    private static final String BASE = "id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER NOT NULL DEFAULT 0, "
            + "external_id TEXT, synced_server INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0, ";

    /**
     * Run in this order only when the database file does not exist yet. A changed statement here
     * therefore takes effect only on a fresh install, since an existing version 1 file is never
     * re-created.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE user (" + BASE + "token TEXT, allowed_profiles INTEGER, email TEXT, password TEXT, countryCode TEXT)",
            "CREATE TABLE user_profile (" + BASE + "name TEXT, weight REAL, height REAL, sex INTEGER, birthday INTEGER, "
                    + "activity_level INTEGER, steps_length_walking INTEGER, steps_length_running INTEGER, clothes_weight REAL, "
                    + "clothes_weight_entered INTEGER, substract_phone_weight INTEGER, weight_unit TEXT, length_unit TEXT, "
                    + "active INTEGER, profile_order INTEGER, user_id INTEGER, sync_status INTEGER)",
            "CREATE TABLE measurement (" + BASE + "datetime INTEGER, number INTEGER, availabledevice_id INTEGER, "
                    + "userprofile_id INTEGER, mtp INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE measurement_entry (" + BASE + "value REAL, synced_google_fit INTEGER, measurement_id INTEGER, indicator_id INTEGER)",
            "CREATE TABLE measurement_entry_body_part (" + BASE + "judgement INTEGER, value REAL, bodypart_id INTEGER, measuremententry_id INTEGER)",
            "CREATE TABLE measurement_body_part_impedance (" + BASE + "value_r REAL, value_x REAL, bodypart_abbrv TEXT, measuremententry_id INTEGER)",
            "CREATE TABLE target (" + BASE + "value REAL, target_done INTEGER, target_lower INTEGER, indicator_id INTEGER, "
                    + "userprofile_id INTEGER, date_updated INTEGER)",
            "CREATE TABLE device (id INTEGER PRIMARY KEY AUTOINCREMENT, bluetooth_address TEXT, uuid TEXT, availabledevice_id INTEGER)",
            "CREATE TABLE country (id INTEGER PRIMARY KEY AUTOINCREMENT, country_code TEXT, name TEXT)"
    };

    // The table of each model, as its getTableName says (the lookups start from a class, not a row).
    private static final Map<Class<? extends BaseModel>, String> TABLES = new HashMap<>();

    static {
        // Every class passed to the find and query methods must be listed here, and clear empties
        // exactly these nine tables.
        TABLES.put(User.class, "user");
        TABLES.put(UserProfile.class, "user_profile");
        TABLES.put(Measurement.class, "measurement");
        TABLES.put(MeasurementEntry.class, "measurement_entry");
        TABLES.put(MeasurementEntryBodyPart.class, "measurement_entry_body_part");
        TABLES.put(MeasurementBodyPartImpedance.class, "measurement_body_part_impedance");
        TABLES.put(Target.class, "target");
        TABLES.put(Device.class, "device");
        TABLES.put(Country.class, "country");
    }

    /**
     * The file is opened or created on the first db() call, not in the constructor.
     */
    private final SQLiteOpenHelper helper;
    private final UserManager userManager = new UserManager();
    private final MeasurementManager measurementManager = new MeasurementManager();
    private final MeasurementEntryDao measurementEntryDao = new MeasurementEntryDao();
    private final BodyPartDao bodyPartDao = new BodyPartDao();

    public ActivityLifecycle(Context context) {
        helper = new SQLiteOpenHelper(context, "mytanita", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * Rows of one model, each built by its Cursor constructor; the cursor is closed afterwards.
     */
    private <T extends BaseModel> List<T> query(Class<T> type, String selection, String[] args, String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        // Passing null columns selects every column, so a model's Cursor constructor can read any
        // it needs. try-with-resources closes the cursor even when a constructor throws.
        try (Cursor cursor = db().query(TABLES.get(type), null, selection, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                // getConstructor finds only a public constructor taking a Cursor, and the cursor
                // is handed over positioned on the current row.
                rows.add(type.getConstructor(Cursor.class).newInstance(cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No Cursor constructor on " + type.getSimpleName(), e);
        }
        return rows;
    }

    private <T extends BaseModel> T first(Class<T> type, String selection, String... args) {
        // The limit "1" stops after one row. No order is given, so with several matches any one of
        // them may come back.
        List<T> rows = query(type, selection, args, null, "1");
        // A missing row gives null, which the callers check.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T extends BaseModel> T findById(Class<T> type, long id) {
        // The id travels as text, and the INTEGER column's affinity makes SQLite compare it as a
        // number.
        return first(type, "id = ?", String.valueOf(id));
    }

    public <T extends BaseModel> T findByServerId(Class<T> type, int serverId) {
        // With 0 it matches any row not yet on the server.
        return first(type, "server_id = ?", String.valueOf(serverId));
    }

    /**
     * Stores a new row from the model's toContentValues and gives the model the local id it got.
     * A measurement without a number gets the next one of its profile (1, 2, 3 ...).
     */
    public long insert(BaseModel model) {
        // For example, a profile whose measurements have numbers 1, 2 and 5 gets 6, so gaps are
        // not reused. With no rows, COALESCE turns the NULL maximum into 0 and the first number is
        // 1.
        if (model instanceof Measurement && ((Measurement) model).getNumber() == 0) {
            Measurement measurement = (Measurement) model;
            measurement.setNumber((int) DatabaseUtils.longForQuery(db(),
                    "SELECT COALESCE(MAX(number), 0) + 1 FROM measurement WHERE userprofile_id = ?",
                    new String[]{String.valueOf(measurement.getUserProfileId())}));
        }
        // Throws SQLException on a failed insert instead of returning -1, so the id below is
        // always a real row id.
        long id = db().insertOrThrow(model.getTableName(), null, model.toContentValues());
        model.setId((int) id);
        return id;
    }

    /**
     * Rows of a model matching a selection with ? parameters, in the order of their local ids.
     */
    public <T extends BaseModel> List<T> findAll(Class<T> type, String selection, String... args) {
        return query(type, selection, args, "id", null);
    }

    /**
     * Writes the model's toContentValues over its row (by local id).
     */
    public void update(BaseModel model) {
        // Rewrites every column from toContentValues; if no row has that id, nothing changes.
        db().update(model.getTableName(), model.toContentValues(), "id = ?", new String[]{String.valueOf(model.getId())});
    }

    /**
     * Every row of one model, in the order they were stored.
     */
    public <T extends BaseModel> List<T> findAll(Class<T> type) {
        return query(type, null, null, "id", null);
    }

    public void delete(BaseModel model) {
        // Removes only this row; a measurement's entries and body-part rows stay unless
        // deleteLocal is used.
        db().delete(model.getTableName(), "id = ?", new String[]{String.valueOf(model.getId())});
    }

    /**
     * Empties every table (a logout without an account leaves nothing on the device).
     */
    public void clear() {
        // Each table is emptied by its own statement, outside any transaction. AUTOINCREMENT
        // counters in sqlite_sequence are not reset, so new ids continue above the old ones.
        for (String table : TABLES.values()) {
            db().delete(table, null, null);
        }
    }

    /**
     * Deleting a measurement that the server holds marks it deleted and unsynced, the state the
     * deleted and synced_server columns keep for the server's delete; it leaves the lists at once.
     */
    public void deleteFromServer(Measurement measurement) {
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        values.put("synced_server", 0);
        // The row and the in-memory object are updated alike, so a caller holding the object sees
        // the same flags.
        db().update("measurement", values, "id = ?", new String[]{String.valueOf(measurement.getId())});
        measurement.setDeleted(1);
        measurement.setSyncedToServer(0);
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public MeasurementManager getMeasurementManager() {
        return measurementManager;
    }

    public MeasurementEntryDao getMeasurementEntryDao() {
        return measurementEntryDao;
    }

    public BodyPartDao getBodyPartDao() {
        return bodyPartDao;
    }

    public class UserManager {
        /**
         * The active profile (lowest profile order first), or null when no profile is active.
         */
        public UserProfile getCurrentProfile() {
            // For example, active profiles with orders 2 and 1 give the one with order 1; deleted
            // profiles are never returned.
            List<UserProfile> profiles = query(UserProfile.class, "active = ? AND deleted = ?",
                    new String[]{"1", "0"}, "profile_order", "1");
            return profiles.isEmpty() ? null : profiles.get(0);
        }
    }

    public class MeasurementManager {
        /**
         * A profile's measurements, newest first, without the deleted ones; onlyFromServer keeps
         * the MTP ("pro") measurements. The first measurement of each month shows the month.
         */
        public List<Measurement> loadMeasurements(boolean onlyFromServer, int userProfileId) {
            String selection = "userprofile_id = ? AND deleted = ?" + (onlyFromServer ? " AND mtp = ?" : "");
            String[] args = onlyFromServer
                    ? new String[]{String.valueOf(userProfileId), "0", "1"}
                    : new String[]{String.valueOf(userProfileId), "0"};
            List<Measurement> measurements = query(Measurement.class, selection, args, "datetime DESC", null);
            int lastMonth = -1;
            Calendar calendar = Calendar.getInstance();
            for (Measurement measurement : measurements) {
                // datetime holds seconds; the long literal keeps the multiplication in long, so
                // large values do not overflow int.
                calendar.setTimeInMillis(measurement.getDatetime() * 1000L);
                // One key per calendar month in the device's default time zone, so the same month
                // in different years gets different keys.
                int month = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
                // lastMonth starts at -1, so the first row always shows its month. In this
                // newest-first order, the latest measurement of each month is the one that shows
                // it.
                measurement.setShowMonth(month != lastMonth);
                lastMonth = month;
            }
            return measurements;
        }

        /**
         * Removes the measurement with its entries and their body-part and impedance values.
         */
        public void deleteLocal(Measurement measurement) {
            String[] args = {String.valueOf(measurement.getId())};
            // The subquery finds the measurement's entries, so body-part and impedance rows must
            // go before the entries. Deleted later, the subquery would match nothing and leave
            // them behind.
            String ofEntries = "measuremententry_id IN (SELECT id FROM measurement_entry WHERE measurement_id = ?)";
            SQLiteDatabase db = db();
            // One transaction, so either all four deletes apply or none do; the same single
            // argument serves every statement.
            db.beginTransaction();
            try {
                db.delete("measurement_entry_body_part", ofEntries, args);
                db.delete("measurement_body_part_impedance", ofEntries, args);
                db.delete("measurement_entry", "measurement_id = ?", args);
                db.delete("measurement", "id = ?", args);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public class MeasurementEntryDao {
        public List<MeasurementEntry> getEntriesForMeasurement(int measurementId) {
            // In id order; an unknown measurement id gives an empty list.
            return query(MeasurementEntry.class, "measurement_id = ?", new String[]{String.valueOf(measurementId)}, "id", null);
        }
    }

    public class BodyPartDao {
        public List<MeasurementEntryBodyPart> findByEntryId(int measurementEntryId) {
            return query(MeasurementEntryBodyPart.class, "measuremententry_id = ?",
                    new String[]{String.valueOf(measurementEntryId)}, "id", null);
        }
    }
}
