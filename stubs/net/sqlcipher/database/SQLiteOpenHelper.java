// Stand-in for SQLCipher's SQLiteOpenHelper over the SQLiteDatabase stand-in (no encryption). It
// keeps its database where a device does, /data/data/<package>/databases/<name>, making the folder.
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

public abstract class SQLiteOpenHelper {
    private final File file;
    private final android.database.sqlite.SQLiteDatabase.CursorFactory factory;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        this.file = new File("/data/data/" + context.getPackageName() + "/databases", name);
        this.factory = factory;
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** Opens the database, creating it with onCreate or bringing it up to date with onUpgrade. */
    public synchronized SQLiteDatabase getReadableDatabase(String key) {
        if (database == null) {
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openDatabase(file.getPath(), key, factory, SQLiteDatabase.CREATE_IF_NECESSARY);
            int current = database.getVersion();
            // Unlike SQLCipher's helper, onCreate or onUpgrade and the version update run here
            // without a surrounding transaction, so a failure partway leaves changes made so far.
            if (current == 0) {
                onCreate(database);
            } else if (current < version) {
                onUpgrade(database, current, version);
            }
            if (current < version) {
                database.setVersion(version);
            }
        }
        return database;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
