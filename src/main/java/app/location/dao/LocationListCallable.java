/*
 * Runs the shared location query and maps each cursor row to a LocationListModel. getAll's Flow
 * calls it again whenever the table changes, so the same query object is reused across runs.
 * Column positions are resolved once per run before rows are read, and the cursor is closed
 * whatever happens.
 */
package app.location.dao;

import android.database.Cursor;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class LocationListCallable implements Callable<List<LocationListModel>> {
    public final LocationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LocationListCallable(LocationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<LocationListModel> call() throws Exception {
        // The null argument means the read has no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each index is found by name, so the SELECT * column order does not matter; a missing
            // column throws before any row is read.
            int lIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int ctidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ctid");
            int citynameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityname");
            int cityonlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityonly");
            int apIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ap");
            int apicodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apicode");
            int cityWithoutCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityWithoutCountry");
            int displayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayType");
            int kayakIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kayakId");
            int kayakTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kayakType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Sized from the row count, which getAll's LIMIT keeps at five or fewer.
            ArrayList<LocationListModel> locations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int lId = cursor.getInt(lIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String ctid = cursor.isNull(ctidIndex) ? null : cursor.getString(ctidIndex);
                String cityname = cursor.isNull(citynameIndex) ? null : cursor.getString(citynameIndex);
                String cityonly = cursor.isNull(cityonlyIndex) ? null : cursor.getString(cityonlyIndex);
                String ap = cursor.isNull(apIndex) ? null : cursor.getString(apIndex);
                String apicode = cursor.isNull(apicodeIndex) ? null : cursor.getString(apicodeIndex);
                String cityWithoutCountry = cursor.isNull(cityWithoutCountryIndex) ? null : cursor.getString(cityWithoutCountryIndex);
                // Arguments follow the constructor order; a NULL displayType column is passed to
                // fromJson as null rather than skipped.
                locations.add(new LocationListModel(lId, id, ctid, cityname, cityonly, ap, apicode, cityWithoutCountry, this.dao.converter.fromJson(cursor.isNull(displayTypeIndex) ? null : cursor.getString(displayTypeIndex)), cursor.isNull(kayakIdIndex) ? null : cursor.getString(kayakIdIndex), cursor.isNull(kayakTypeIndex) ? null : cursor.getString(kayakTypeIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)));
            }
            return locations;
        } finally {
            // Closing the cursor here frees it even if an index lookup or a row mapping throws.
            cursor.close();
        }
    }

    /**
     * The query is kept across runs, and release() is called on it only when this callable is collected.
     * Java gives no timing for finalize.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.statement.release();
    }
}
