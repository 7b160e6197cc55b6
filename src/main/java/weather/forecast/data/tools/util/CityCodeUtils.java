package weather.forecast.data.tools.util;

import android.database.Cursor;

import weather.forecast.data.tools.util.db.DbHelper;

public class CityCodeUtils {

    /**
     * The weather code of a city name, e.g. 北京 gives "101010100"; "" for a name the list lacks.
     */
    public static String getCityCode(String name) {
        try (Cursor cursor = DbHelper.getInstance().getDatabase()
                .rawQuery("SELECT code FROM city WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
