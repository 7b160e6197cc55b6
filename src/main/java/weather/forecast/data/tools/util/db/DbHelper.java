/*
 * Keeps one process-wide SQLiteDatabase of city names and weather codes. init opens or creates
 * city.db, creates the city table and fills it from the asset only while the table is empty.
 * getDatabase hands the open database to queries such as CityCodeUtils. init must run before
 * getDatabase is used, since the field is null until then.
 */
package weather.forecast.data.tools.util.db;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import weather.forecast.data.tools.App;

/**
 * Holds the city database (table city: name, code) under App.getDatabaseDir(), filled from the
 * asset city_code.txt ("name,code" lines) on first start.
 */
public class DbHelper {
    private static final DbHelper instance = new DbHelper();
    private SQLiteDatabase database;

    public static DbHelper getInstance() {
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void init(App app) {
        File dir = new File(app.getDatabaseDir());
        dir.mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(new File(dir, "city.db"), null);
        database.execSQL("CREATE TABLE IF NOT EXISTS city (name TEXT PRIMARY KEY, code TEXT NOT NULL)");
        // Any row means an earlier start filled the table, so the asset is read once.
        if (DatabaseUtils.queryNumEntries(database, "city") > 0) {
            return;
        }
        database.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("city_code.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Lines without exactly one comma are skipped, and a repeated name replaces the
                // earlier row.
                String[] parts = line.split(",");
                if (parts.length == 2) {
                    ContentValues values = new ContentValues();
                    values.put("name", parts[0].trim());
                    values.put("code", parts[1].trim());
                    database.insertWithOnConflict("city", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // Without this mark, an IO error makes endTransaction roll back every insert, leaving
            // the table empty so the next start tries again.
            database.setTransactionSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
