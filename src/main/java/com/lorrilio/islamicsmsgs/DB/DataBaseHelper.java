package com.lorrilio.islamicsmsgs.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The bundled database, copied from the app's assets into its databases folder.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "messages.db";
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        myContext = context;
    }

    /**
     * Copies the database only when the app has none yet, so the favourites stored in it stay.
     */
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // An existing file is never replaced, so asset changes reach only fresh installs.
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = myContext.getAssets().open(DB_NAME)) {
            Files.copy(in, dbFile.toPath());
        }
    }

    /**
     * Opens the database read-write; getReadableDatabase then gives this same one.
     */
    public void openDataBase() throws java.sql.SQLException {
        getWritableDatabase();
    }

    /**
     * Empty: tables come only from the asset, so createDataBase must run before any open; an
     * earlier open leaves an empty file that blocks the copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
