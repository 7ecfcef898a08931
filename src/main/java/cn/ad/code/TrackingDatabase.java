/*
 * Stores tracking events in the "tk" table of the SQLite file "jy-ad-tk.db" behind a process-wide
 * instance that is created lazily. insertEvent enforces a size limit: when the file reaches the
 * limit, it reads the oldest batch with queryEvents and deletes every row up to that batch's last
 * id before inserting. queryEvents returns the oldest rows as one JSON array string, together with
 * the id of the last row, so a caller can remove that batch with deleteEventsUpTo. Each stored row
 * carries a hash that queryEvents checks. getInstance2 must run once before currentInstance can be
 * used.
 */
package cn.ad.code;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class TrackingDatabase {
    /**
     * Assigned on the first getInstance2 call. Later calls return it and ignore their context.
     */
    public static TrackingDatabase instance;
    public final File databaseFile;
    public DatabaseHelper helper;

    public TrackingDatabase(Context context) {
        this.databaseFile = context.getDatabasePath("jy-ad-tk.db");
        this.helper = new DatabaseHelper(context);
    }

    public static TrackingDatabase getInstance2(Context context) {
        if (instance == null) {
            instance = new TrackingDatabase(context);
        }
        return instance;
    }

    public static TrackingDatabase currentInstance() {
        if (instance != null) {
            return instance;
        }
        // Thrown until getInstance2 has created the instance.
        throw new IllegalStateException("Instance,need context.first get getInstance(Context context) ");
    }

    /**
     * Returns -2 when trimming a full database finds nothing to delete, and -1 when the size check
     * throws. After a successful insert, it returns the number of rows counted by the query capped
     * at 50. If the insert or count fails, it returns -1 or the row count left after deletion.
     */
    public int insertEvent(JSONObject jSONObject) {
        boolean full = false;
        int result;
        Cursor cursor = null;
        try {
            try {
                if (this.databaseFile.exists()) {
                    long length = this.databaseFile.length();
                    // 33554432 bytes is 32 MiB, used when reading the configured maximum throws.
                    long maxSize = 33554432L;
                    try {
                        maxSize = SdkSettings.instance.config.maxCacheSize;
                    } catch (Exception e) {
                    }
                    if (length >= maxSize) {
                        full = true;
                    }
                }
                // When the database is too large, the oldest batch is dropped first
                if (full) {
                    // Asks for the 100 oldest rows; deleteEventsUpTo then removes every row whose
                    // _id is at or below the last id in that batch.
                    String[] queryEvents = queryEvents("tk", 100);
                    if (queryEvents == null) {
                        return -2;
                    }
                    result = deleteEventsUpTo(queryEvents[0]);
                    if (result <= 0) {
                        return -2;
                    }
                } else {
                    result = -1;
                }
            } catch (Exception e) {
                return -1;
            }
            try {
                // Each row stores the JSON followed by a tab and its hash code
                ContentValues contentValues = new ContentValues();
                // For example, {"a":1} is stored as that text, a tab, and the decimal hashCode of
                // the text.
                contentValues.put("data", jSONObject.toString() + "\t" + jSONObject.toString().hashCode());
                contentValues.put("created_at", Long.valueOf(System.currentTimeMillis()));
                this.helper.getReadableDatabase().insert("tk", "_id", contentValues);
                // The LIMIT caps the count, so a table of 80 rows reports 50.
                cursor = this.helper.getReadableDatabase().query("tk", null, null, null, null, null, "created_at ASC LIMIT 50");
                if (cursor != null) {
                    result = cursor.getCount();
                }
            } catch (Exception e) {
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Returns the number of rows left in the whole table after the delete, or -1 on any error.
     */
    public int deleteEventsUpTo(String str) {
        Cursor cursor = null;
        int count;
        try {
            this.helper.getReadableDatabase().delete("tk", "_id <= ?", new String[]{str});
            cursor = this.helper.getReadableDatabase().query("tk", null, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            } else {
                count = -1;
            }
        } catch (Exception e) {
            count = -1;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return count;
    }

    /**
     * The name parameter appears only in the error message. The result is {lastId, jsonArray}, or
     * null when there are no rows or a SQLite error occurs.
     */
    public String[] queryEvents(String str, int i) {
        String lastId = null;
        String json = null;
        Cursor cursor = null;
        try {
            cursor = this.helper.getReadableDatabase().query("tk", null, null, null, null, null, "created_at ASC LIMIT " + i);
            if (cursor != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("[");
                String separator = ",";
                while (cursor.moveToNext()) {
                    // Rows before the last are followed by a comma, and the last row closes the
                    // array with "]".
                    if (cursor.isLast()) {
                        separator = "]";
                        lastId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    try {
                        String string = cursor.getString(cursor.getColumnIndex("data"));
                        if (!TextUtils.isEmpty(string)) {
                            int lastIndexOf = string.lastIndexOf("\t");
                            // A row without a tab is added without a hash check: its final
                            // character is dropped and "}" is appended, so {"a":1} is unchanged.
                            if (lastIndexOf <= -1) {
                                builder.append(string, 0, string.length() - 1).append("}").append(separator);
                                continue;
                            }
                            // The hash is the text after the last tab, and the JSON is everything
                            // before it.
                            String hash = string.substring(lastIndexOf).replaceFirst("\t", "");
                            string = string.substring(0, lastIndexOf);
                            // Rows whose stored hash does not match are skipped
                            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(hash)
                                    && hash.equals(String.valueOf(string.hashCode()))) {
                                // Like the untagged case, the closing brace of a verified row is
                                // rewritten before the separator is added.
                                builder.append(string, 0, string.length() - 1).append("}").append(separator);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                json = builder.toString();
            }
        } catch (SQLiteException e) {
            String message = "Could not pull records for SensorsData out of database " + str + ". Waiting to send.";
            lastId = null;
            json = null;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // lastId is set only when the cursor reaches the last row, so an empty table yields null.
        return lastId != null ? new String[]{lastId, json} : null;
    }
}
