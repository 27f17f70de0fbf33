package com.synonor.mytanita.common.helpers;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.BuildConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabaseManager {

    // region Database actions

    /**
     * Returns false when the backup could not be written.
     */
    public static boolean exportDatabase(Context context, int slot) {
        return DatabaseManager.copyDatabase(context, Operation.EXPORT, slot);
    }

    // endregion

    // region Utils

    public static List<File> listBackups(Context context) {
        // listFiles() can return null if the directory cannot be read; the loop below does not
        // check for that.
        File[] files = context.getFilesDir().listFiles();
        List<File> backups = new ArrayList<>();

        for (File file : files) {
            if (file.exists() && file.getName().startsWith("mytanita_backup_")) {
                backups.add(file);
            }
        }

        // Sorts oldest first by modification time. The comparator never returns 0, so two files
        // with the same time are ordered arbitrarily.
        Collections.sort(backups, (f1, f2) -> f1.lastModified() < f2.lastModified() ? -1 : 1);

        return backups;
    }

    public static void logBackupList(Context context) {

        DatabaseManager.logMessage("===========");
        DatabaseManager.logMessage("BACKUP LIST: ");

        for (File file : DatabaseManager.listBackups(context)) {
            DatabaseManager.logMessage(file.getName());
        }

        DatabaseManager.logMessage("===========");
    }

    /**
     * Keeps the three newest backups. With 5 backups, length is 2, so the two oldest are deleted.
     * A file that fails to delete is skipped without any log entry.
     */
    public static void pruneBackups(Context context) {

        List<File> backups = DatabaseManager.listBackups(context);
        if (backups.size() > 3) {
            int length = backups.size() - 3;
            for (int i = 0; i < length; i++) {
                File file = backups.get(i);
                boolean deleted = file.delete();

                if (deleted) {
                    logMessage("Backup " + file.getName() + " has been deleted.");
                }
            }
        }
    }

    private static String backupFileName(int slot) {
        return "mytanita_backup_" + slot + ".db";
    }

    // endregion

    // region Operations

    private enum Operation {
        IMPORT,
        EXPORT
    }

    /**
     * Both directions share this method: EXPORT copies the database into the slot file, IMPORT
     * copies the slot file back over the database. If the source file is missing, nothing is
     * copied. Returns whether the copy was made.
     */
    private static boolean copyDatabase(Context context, Operation mode, int slot) {
        FileChannel source = null;
        FileChannel destination = null;

        try {
            String databasePath = context.getDatabasePath("mytanita").getPath();
            // Each slot number maps to one fixed file, so exporting to the same slot again
            // overwrites that file.
            String backupPath = context.getFilesDir() + "/" + DatabaseManager.backupFileName(slot);
            File databaseFile =
                    new File(mode == Operation.IMPORT ? backupPath : databasePath);
            File backupFile =
                    new File(mode == Operation.IMPORT ? databasePath : backupPath);

            if (!databaseFile.exists()) {
                return false;
            }

            source = new FileInputStream(databaseFile).getChannel();
            destination = new FileOutputStream(backupFile).getChannel();
            // Copies source.size() bytes starting at position 0 of the destination. Any exception
            // is logged to Crashlytics and the copy reported as failed.
            return destination.transferFrom(source, 0, source.size()) == source.size();
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        } finally {
            // If closing source throws, destination is never closed.
            try {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }

    //endregion

    // region Logging

    private static void logMessage(String message) {
        if (BuildConfig.DEBUG) {
            Log.e("DbManager", message);
        }

        Crashlytics.log(message);
    }

    // endregion
}
