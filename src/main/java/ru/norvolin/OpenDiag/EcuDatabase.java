package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Holds the ECU SQLite file copied from the raw resource. The path and the row list are static, so
 * they are shared by every instance.
 */
class EcuDatabase {
    private final Context context;
    private SQLiteDatabase database;

    // Path to the database
    private static String dbPath;

    /*
     * The privately managed list of read data.
     */
    private static ArrayList rows;

    EcuDatabase(Context context) {
        this.context = context;
        // Every new instance resets the shared path and replaces the row list, dropping any rows
        // loaded earlier.
        dbPath = Main.ecuSelection() + "/Data/ecudb.sqlite";
        rows = new ArrayList ();
    }

    /*
     * Copy out ecu database from raw to application;
     */
    private void copyFromRaw() throws IOException {
        InputStream myInput = null;
        try {
            myInput = context.getResources().openRawResource(R.raw.ecudb);
        } catch (Resources.NotFoundException e) {
            // Nothing to do
        }
        if (myInput == null)
            throw new IOException("Error open raw ecudb");
        OutputStream myOutput = new FileOutputStream(dbPath);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = myInput.read(buffer)) > 0)
            myOutput.write(buffer, 0, length);
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    /*
     * Open SQLite database for reading and writing.
     */
    private void openDatabase() {
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /*
     * Synchronized SQLite database closing.
     */
    private synchronized void closeDatabase() {
        // The field is nulled after closing, so a second call does nothing and the null checks in
        // the query methods see a closed database.
        if (database != null) {
            try {
                database.close();
            } catch (SQLiteException e) {
                // Nothing to do
            }
            database = null;
        }
    }

    /*
     * Open or create ECU database.
     */
    void prepareDatabase() {
        File f = new File(dbPath);
        SQLiteDatabase db;
        int version;

        // An unreadable file is deleted before the exception is thrown, so the next call copies it
        // again. A file below version 240 is replaced by the raw copy.
        if (f.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dbPath, null,
                        SQLiteDatabase.OPEN_READONLY);
                version = db.getVersion();
                db.close();
            } catch (SQLiteException e) {
                f.delete();
                throw new SQLiteException("Error SQLite");
            }
            // Check database version, current version is 240
            if (version < 240) {
                f.delete();
                try {
                    copyFromRaw();
                } catch (IOException e) {
                    // If the copy fails during an upgrade, it throws without stamping a version,
                    // as on a fresh install.
                    throw new SQLiteException("Error SQLite");
                }
            }
        } else {
            if (f.exists()) {
                f.delete();
            }
            try {
                copyFromRaw();
            } catch (IOException e) {
                throw new SQLiteException("Error SQLite");
            }
        }
        // Store the current version in the database
        try {
            // The version is stamped on every successful pass, including a fresh copy. A later
            // call then sees 240 and keeps the file.
            db = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            db.setVersion(240);
            db.close();
        } catch (SQLiteException e) {
            throw new SQLiteException("Error SQLite");
        }
    }

    /*
     * Look up the ECU and ECU group for an identifier value.
     */
    int[] queryEcuIds(String ecuId, String field, boolean dataCAN) {
        // Returns {0, 0} when the database cannot be opened, the query fails, or no row matches.
        // Only the first matching row is used.
        int[] ids = {0, 0};
        try {
            openDatabase();
        } catch (SQLiteException e) {
            return ids;
        }
        if (database == null) return ids;

        // field is spliced into the SQL as a column name of Identifier, and only ecuId is bound as
        // a parameter.
        String query = "SELECT ECU, GroupECU FROM Identifier WHERE " + field
                + "=? and isCAN=" + (dataCAN ? "1" : "0");
        Cursor cursor;
        try {
            cursor = database.rawQuery(query, new String[]{String.valueOf(ecuId)});
        } catch (SQLiteException e) {
            closeDatabase();
            return ids;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ids[0] = cursor.getInt(0);
            ids[1] = cursor.getInt(1);
        }
        cursor.close();
        closeDatabase();
        return ids;
    }

    /*
     * Get database row
     */
    int[] getRow(int index) {
        // index must be below rowCount(). Each entry is an int[6] stored by loadRows.
        return (int[]) rows.get(index);
    }

    /*
     * Fill the rows list from the table for the current mode.
     */
    void loadRows() {
        try {
            openDatabase();
        } catch (SQLiteException e) {
            return;
        }
        if (database == null) return;

        // COMM_BLUETOOTH, COMM_WIFI and COMM_USB_ELM read forELM, COMM_SERIAL reads forSerial and
        // COMM_KCAN reads forKCAN, all filtered by Main.autoDetectEcu. Any other connection type
        // reads all of forELM.
        int state = Main.getState();
        String query;
        if (state == Main.COMM_BLUETOOTH || state == Main.COMM_WIFI) {
            query = "SELECT ECU_Type, BUS_Type, RADR, TADR, Request, Ffind FROM forELM WHERE ECU_Type = " + Main.autoDetectEcu;
        } else if (state == Main.COMM_SERIAL) {
            query = "SELECT ECU_Type, BUS_Type, RADR, TADR, Request, Ffind FROM forSerial WHERE ECU_Type = " + Main.autoDetectEcu;
        } else if (state == Main.COMM_KCAN) {
            query = "SELECT ECU_Type, BUS_Type, RADR, TADR, Request, Ffind FROM forKCAN WHERE ECU_Type = " + Main.autoDetectEcu;
        } else if (state == Main.COMM_USB_ELM) {
            query = "SELECT ECU_Type, BUS_Type, RADR, TADR, Request, Ffind FROM forELM WHERE ECU_Type = " + Main.autoDetectEcu;
        } else {
            query = "SELECT ECU_Type, BUS_Type, RADR, TADR, Request, Ffind FROM forELM";
        }
        Cursor cursor;
        try {
            cursor = database.rawQuery(query, null);
        } catch (SQLiteException e) {
            closeDatabase();
            return;
        }
        // The list is cleared only when rows come back, so an empty result keeps the previous
        // rows.
        if (cursor.getCount() > 0) {
            rows.clear();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Indices 0..5 follow the column order ECU_Type, BUS_Type, RADR, TADR, Request,
                // Ffind.
                int[] row = new int[6];
                row[0] = cursor.getInt(0);
                row[1] = cursor.getInt(1);
                row[2] = cursor.getInt(2);
                row[3] = cursor.getInt(3);
                row[4] = cursor.getInt(4);
                row[5] = cursor.getInt(5);
                rows.add(row);
            }
        }
        cursor.close();
        closeDatabase();
    }

    /*
     * Returns the number of loaded rows
     */
    int rowCount() {
        return rows.size();
    }
}
