/*
 * Maps the account record in the user table to an object and back. The cursor constructor reads
 * the token, allowed profile count, email, password and country code after the BaseModel columns.
 * toContentValues writes the same columns together with the server id and the sync flag, but with
 * no external_id column, unlike the other models.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

public class User extends BaseModel {
    // region Class Properties
    private int allowedProfiles;
    private String countryCode;
    private String email;
    private String password;
    /**
     * Persisted in the token column and restored by the cursor constructor.
     */
    private String token;
    //endregion

    //region Constructors
    public User(Cursor cursor) {
        super(cursor);

        // Set values from cursor
        setToken(cursor.getString(cursor.getColumnIndex("token")));
        setAllowedProfiles(cursor.getInt(cursor.getColumnIndex("allowed_profiles")));
        setEmail(cursor.getString(cursor.getColumnIndex("email")));
        setPassword(cursor.getString(cursor.getColumnIndex("password")));
        // This column is named countryCode in camel case, unlike the snake_case columns, so any
        // query or schema change must use exactly that name.
        setCountryCode(cursor.getString(cursor.getColumnIndex("countryCode")));
    }

    /**
     * Leaves every field at its default, for filling by setters or deserialization.
     */
    public User() {
        // Blank constructor
    }
    //endregion

    //region Class Methods
    public int getAllowedProfiles() {
        return this.allowedProfiles;
    }
    public String getCountryCode() {
        return this.countryCode;
    }
    public String getEmail() {
        return this.email;
    }
    public String getPassword() {
        return this.password;
    }
    public String getToken() {
        return this.token;
    }
    public void setAllowedProfiles(int allowedProfiles) {
        this.allowedProfiles = allowedProfiles;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setToken(String token) {
        this.token = token;
    }
    //endregion

    // region Overrides
    @Override
    public ContentValues toContentValues() {
        // Builds the values from scratch rather than from a base class method, so every column to
        // be saved has to be listed here.
        ContentValues values = new ContentValues();
        values.put("server_id", getServerId());
        values.put("synced_server", getSyncedToServer());
        values.put("token", getToken());
        values.put("allowed_profiles", getAllowedProfiles());
        values.put("email", getEmail());
        values.put("password", getPassword());
        values.put("countryCode", getCountryCode());
        values.put("server_id", getServerId());

        return values;
    }
    //endregion

    // region Parent Implementation
    @Override
    public String getTableName() {
        return "user";
    }
    //endregion
}
