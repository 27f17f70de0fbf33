/*
 * Holds the fields shared by locally stored records that also sync with a server: a local row id,
 * the server's id, a synced flag, a deleted flag and an external UUID. The cursor constructor
 * reads these columns, and toContentValues writes every one of them except the local id.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public abstract class BaseModel {
    /**
     * In JSON the local id is named localId, while id carries the server's id.
     */
    @SerializedName("localId")
    private int id;
    @SerializedName("id")
    private int serverId;
    private int syncedToServer;
    private String externalId;
    private int deleted;

    BaseModel() {
        this(0);
    }

    BaseModel(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("id"));
        this.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        this.syncedToServer = cursor.getInt(cursor.getColumnIndex("synced_server"));
        int extId = cursor.getColumnIndex("external_id");
        // external_id and deleted are optional columns. getColumnIndex returns -1 when a column is
        // absent, which leaves externalId null and deleted at 0.
        if (extId != -1) {
            this.externalId = cursor.getString(extId);
        }
        int deletedIndex = cursor.getColumnIndex("deleted");
        if (deletedIndex != -1) {
            this.deleted = cursor.getInt(deletedIndex);
        }
    }

    BaseModel(int id) {
        this.id = id;
        this.syncedToServer = 0;
        this.deleted = 0;
        // Each new record gets a fresh random external id.
        this.externalId = UUID.randomUUID().toString();
    }

    public int getDeleted() {
        return deleted;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getId() {
        return id;
    }

    public int getServerId() {
        return serverId;
    }

    public abstract String getTableName();

    public int getSyncedToServer() {
        return syncedToServer;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSyncedToServer(int syncedToServer) {
        this.syncedToServer = syncedToServer;
    }

    public void syncWithServerValues() {
        // Only marks the record as synced; Measurement extends this to remap its ids.
        this.syncedToServer = 1;
    }

    public ContentValues toContentValues() {
        ContentValues baseValues = new ContentValues();
        baseValues.put("server_id", serverId);
        baseValues.put("external_id", externalId);
        baseValues.put("synced_server", syncedToServer);
        baseValues.put("deleted", deleted);
        return baseValues;
    }
}
