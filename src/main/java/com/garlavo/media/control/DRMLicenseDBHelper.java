/*
 * Stores one row per license URL in a local SQLite table, holding the offline keyset id, the
 * downloaded file path and the first activation time. insertLicense creates a row with activation
 * time -1 and an empty path, and updateDownloadFilePath then fills in the path by URL. Deletion,
 * both queries and activation match rows on that stored path, so they find nothing until the path
 * has been set. queryLicenseDetails combines the stored keyset id with the remaining durations
 * reported by the offline license helper to build a LicenseDetails. A schema upgrade drops and
 * recreates the table, discarding every stored license.
 */
package com.garlavo.media.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Pair;

import com.garlavo.media.core.OfflineLicenseHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@Instrumented
class DRMLicenseDBHelper extends SQLiteOpenHelper {

    /**
     * default value when it's not set.
     */
    private static final int DEFAULT_UNSET_VALUE = -1;

    /**
     * Used by parseServerDate so that the literal 'Z' in the pattern is read as UTC rather than
     * the device time zone.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");


    /**
     * Column names for the license table; the schema below is keyed by the url column and has no
     * _ID column from BaseColumns.
     */
    private static class LicenseTable implements BaseColumns {
        /**
         * Licence
         */
        static final String TABLE_NAME = "license";
        /**
         * License Url
         */
        static final String COLUMN_URL = "url";
        /**
         * Offline file path.
         */
        static final String COLUMN_OFFLINE_PATH = "offline_path";
        /**
         * Activation Time.
         */
        static final String COLUMN_ACTIVATION_TIME = "activation_time";
        /**
         * Offline KeyId.
         */
        static final String COLUMN_KEYSET_ID = "keyset_id";
    }

    /**
     * Selects rows by stored offline file path; used by deletion, both queries and the activation
     * update.
     */
    private static final String QUERY_WHERECLAUSE_FILE =
            LicenseTable.COLUMN_OFFLINE_PATH + "=?";

    /**
     * Selects by the url primary key; used only by updateDownloadFilePath.
     */
    private static final String QUERY_WHERECLAUSE_URL =
            LicenseTable.COLUMN_URL + "=?";

    private static final String[] QUERY_COLUMNS = {
            LicenseTable.COLUMN_URL,
            LicenseTable.COLUMN_ACTIVATION_TIME,
            LicenseTable.COLUMN_OFFLINE_PATH,
            LicenseTable.COLUMN_KEYSET_ID};


    private static final String DB_NAME = "drm.db";
    private static final int DB_VERSION = 1;


    /**
     * url is a NOT NULL primary key, so there is at most one row per URL; with CONFLICT_REPLACE a
     * second insert for the same URL replaces the row, resetting its path and activation time.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LicenseTable.TABLE_NAME + " (" +
                    LicenseTable.COLUMN_URL + " TEXT PRIMARY KEY NOT NULL," +
                    LicenseTable.COLUMN_ACTIVATION_TIME + " INTEGER," +
                    LicenseTable.COLUMN_OFFLINE_PATH + " TEXT," +
                    LicenseTable.COLUMN_KEYSET_ID + " TEXT" +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + LicenseTable.TABLE_NAME;


    DRMLicenseDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Multiplies two longs and throws ArithmeticException on overflow. When both magnitudes fit in
     * 31 bits the product cannot overflow, so the check is skipped; otherwise the product is
     * verified by dividing back. For example, x = 2^40 and y = 2^30 wrap to r = 0, and 0 / 2^30 !=
     * x, so it throws. MIN_VALUE * -1 needs its own test because there r / y wraps back to x.
     */
    public static long multiplyExact(long x, long y) {
        long r = x * y;
        long ax = Math.abs(x);
        long ay = Math.abs(y);
        if (((ax | ay) >>> 31 != 0)) {
            // Some bits greater than 2^31 that might cause overflow
            // Check the result using the divide operator
            // and check for the special case of Long.MIN_VALUE * -1
            if (((y != 0) && (r / y != x)) ||
                    (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return r;
    }


    /**
     * Turns a remaining lifetime in seconds into an absolute date measured from now. Zero or
     * negative input gives the current time, so LicenseDetails.isValid reports false. For example,
     * 3600 becomes 3,600,000 ms and a date one hour ahead. Lifetimes whose milliseconds overflow,
     * or that would pass Long.MAX_VALUE once added to now, are clamped to Long.MAX_VALUE.
     */
    private Date getExpiryDate(long lifetimeSeconds) {
        // Make sure the lifetime is positive.
        if (lifetimeSeconds <= 0) {
            return new Date();
        }

        try {
            // lifetime must be milliseconds.
            long lifetimeMillis = multiplyExact(lifetimeSeconds, 1000);

            long current = System.currentTimeMillis();

            // Check if we won't overflow before adding.
            if (Long.MAX_VALUE - current <= lifetimeMillis) {
                return new Date(Long.MAX_VALUE);
            } else {
                return new Date(current + lifetimeMillis);
            }
        } catch (ArithmeticException e) {
            // we should return a large number in that case, too large number in milliseconds will
            // cause overflow.
            return new Date(Long.MAX_VALUE);
        }
    }

    /**
     * Parses second-precision timestamps ending in a literal Z as UTC, returning null for an empty
     * string or text that does not match the pattern.
     */
    private Date parseServerDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(UTC);

        // print the error and return null.
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the rows whose offline path equals filePath and returns how many were removed, which
     * is 0 when no download path was ever set.
     */
    public int deleteLicense(String filePath) {
        SQLiteDatabase db = getWritableDatabase();

        String[] args = {filePath};
        return db.delete(LicenseTable.TABLE_NAME, QUERY_WHERECLAUSE_FILE, args);

    }

    /**
     * Returns -1 without touching the database if either argument is empty; otherwise it returns
     * the row id from insertWithOnConflict, which the SQLite API also sets to -1 on error.
     */
    public long insertLicense(String url, String keysetId) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(keysetId)) {
            return -1;
        }

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(LicenseTable.COLUMN_URL, url);
        // A fresh license starts unactivated and with no downloaded file; both values are filled
        // in later by the update methods.
        cv.put(LicenseTable.COLUMN_ACTIVATION_TIME, DEFAULT_UNSET_VALUE);
        cv.put(LicenseTable.COLUMN_OFFLINE_PATH, "");
        cv.put(LicenseTable.COLUMN_KEYSET_ID, keysetId);

        return db.insertWithOnConflict(LicenseTable.TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table loses all stored licenses on any version change.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    /**
     * Despite the parameter name, the argument is matched against the offline path column. Returns
     * null when no row matches, the keyset id is empty, or the offline helper returns no
     * durations. Otherwise the first duration sets the expiry date, the second becomes playTime,
     * and active is true only for an activation time above zero, so the unset value -1 reads as
     * inactive.
     */
    public LicenseDetails queryLicenseDetails(String url) {
        SQLiteDatabase db = getWritableDatabase();
        String args[] = {url};
        Cursor c = db.query(LicenseTable.TABLE_NAME, QUERY_COLUMNS, QUERY_WHERECLAUSE_FILE, args,
                null, null, null);
        if (c != null && c.getCount() > 0) {
            // The path column is not unique, so several rows may match; the last one returned by
            // the cursor is used.
            c.moveToLast();
            String licenseUrl = c.getString(c.getColumnIndex(LicenseTable.COLUMN_URL));
            long activationTime = c.getInt(c.getColumnIndex(LicenseTable.COLUMN_ACTIVATION_TIME));
            String keysetId = c.getString(c.getColumnIndex(LicenseTable.COLUMN_KEYSET_ID));

            // The cursor is closed here, before the early returns below.
            c.close();

            if (TextUtils.isEmpty(keysetId)) {
                return null;
            }

            // Reverses the new String(byte[]) conversion the manager applies before storing, using
            // the platform default charset in both directions.
            byte[] keysetIdBytes = keysetId.getBytes();
            OfflineLicenseHelper offlineLicenseHelper = new OfflineLicenseHelper();
            Pair<Long, Long> licenseDurationRemainingSec = offlineLicenseHelper.getLicenseDurationRemainingSec(keysetIdBytes);

            if (licenseDurationRemainingSec == null) {
                return null;
            }

            LicenseDetails licenseDetails = new LicenseDetails(getExpiryDate(licenseDurationRemainingSec.first));
            licenseDetails.active = activationTime > 0;
            licenseDetails.keySetId = keysetIdBytes;
            licenseDetails.playTime = licenseDurationRemainingSec.second;

            return licenseDetails;
        }
        return null;
    }

    /**
     * Returns the keyset id of the last row whose offline path matches, or null when none matches.
     */
    public String queryLicenseKeySetId(String url) {
        SQLiteDatabase db = getWritableDatabase();
        String[] columns = {LicenseTable.COLUMN_KEYSET_ID};
        String[] args = {url};
        String result = null;

        Cursor cursor = db.query(LicenseTable.TABLE_NAME, columns, QUERY_WHERECLAUSE_FILE, args, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            result = cursor.getString(cursor.getColumnIndex(LicenseTable.COLUMN_KEYSET_ID));
            cursor.close();
        }
        return result;
    }


    /**
     * Links a license row, found by its URL, to the downloaded file, so that the path-based
     * lookups can find it. Does nothing for empty input or when no row has that URL.
     */
    public void updateDownloadFilePath(String dataSource, String file) {
        if (TextUtils.isEmpty(dataSource) || TextUtils.isEmpty(file)) {
            return;
        }


        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(LicenseTable.COLUMN_OFFLINE_PATH, file);

        String args[] = {dataSource};

        db.updateWithOnConflict(LicenseTable.TABLE_NAME, cv, QUERY_WHERECLAUSE_URL, args,
                SQLiteDatabase.CONFLICT_REPLACE);

    }

    /**
     * Stores activationTime on rows with this path whose time is still unset; negative times are
     * ignored. A time of 0 passes this check, but queryLicenseDetails treats it as inactive, and
     * since 0 is not -1 it also blocks any later activation.
     */
    public void updateLicenseActivation(String file, long activationTime) {
        if (TextUtils.isEmpty(file) || activationTime < 0) {
            return;
        }


        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(LicenseTable.COLUMN_ACTIVATION_TIME, activationTime);

        String args[] = {file};

        // only the first activation is recorded
        db.updateWithOnConflict(LicenseTable.TABLE_NAME, cv,
                QUERY_WHERECLAUSE_FILE + " AND " + LicenseTable.COLUMN_ACTIVATION_TIME + "=" + DEFAULT_UNSET_VALUE, args,
                SQLiteDatabase.CONFLICT_IGNORE);

    }

}
