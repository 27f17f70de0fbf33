/*
 * Country record whose display name prefers the device locale's name for its code and falls back
 * to the stored name. It persists only its name and code.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Locale;

public class Country extends BaseModel {
    private String countryCode;
    private String name;

    public Country() {
        super();
    }

    public Country(Cursor cursor) {
        // Calls super() rather than super(cursor), so base columns are not read and a new random
        // external id is set. Only the local id is taken from the row.
        super();
        setId(cursor.getInt(cursor.getColumnIndex("id")));
        setCountryCode(cursor.getString(cursor.getColumnIndex("country_code")));
        setName(cursor.getString(cursor.getColumnIndex("name")));
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getName() {
        // The code OT always uses the stored name. Other codes try Locale, and an unrecognised
        // code yields an empty display name, which also falls back. E.g. de gives Germany in an
        // English locale.
        if (!"OT".equals(countryCode)) {
            Locale locale = new Locale("", this.countryCode.toUpperCase());
            String displayName = locale.getDisplayCountry();
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        }
        return name;
    }

    @Override
    public String getTableName() {
        return "country";
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues countryValues = new ContentValues();
        countryValues.put("name", this.name);
        countryValues.put("country_code", this.countryCode);
        return countryValues;
    }

    @Override
    public String toString() {
        if (TextUtils.isEmpty(getName())) {
            return super.toString();
        }

        return getName();
    }
}
