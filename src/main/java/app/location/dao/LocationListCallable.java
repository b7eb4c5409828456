package app.location.dao;

import android.database.Cursor;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import i1.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import xb.i_2;

/**
 * This maps each row of the query into a LocationListModel. The observer runs it again on each
 * table change.
 */
public final class LocationListCallable implements Callable<List<LocationListModel>> {
    public final LocationDaoImpl dao;
    public final s_2 statement;

    public LocationListCallable(LocationDaoImpl locationDaoImpl, s_2 query) {
        this.dao = locationDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<LocationListModel> call() throws Exception {
        // The cursor is closed in finally, so it is released even when mapping a row throws.
        Cursor cursor = i_2.r0(this.dao.database, this.statement);
        try {
            // Column indexes are looked up by name once per run, before the loop, so they do not
            // rely on SELECT * order.
            int lIdIndex = r6.a_2.n(cursor, "lId");
            int idIndex = r6.a_2.n(cursor, "id");
            int ctidIndex = r6.a_2.n(cursor, "ctid");
            int citynameIndex = r6.a_2.n(cursor, "cityname");
            int cityonlyIndex = r6.a_2.n(cursor, "cityonly");
            int apIndex = r6.a_2.n(cursor, "ap");
            int apicodeIndex = r6.a_2.n(cursor, "apicode");
            int cityWithoutCountryIndex = r6.a_2.n(cursor, "cityWithoutCountry");
            int displayTypeIndex = r6.a_2.n(cursor, "displayType");
            int kayakIdIndex = r6.a_2.n(cursor, "kayakId");
            int kayakTypeIndex = r6.a_2.n(cursor, "kayakType");
            int nameIndex = r6.a_2.n(cursor, "name");
            ArrayList<LocationListModel> locations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // lId is the only column read without a null check.
                int lId = cursor.getInt(lIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String ctid = cursor.isNull(ctidIndex) ? null : cursor.getString(ctidIndex);
                String cityname = cursor.isNull(citynameIndex) ? null : cursor.getString(citynameIndex);
                String cityonly = cursor.isNull(cityonlyIndex) ? null : cursor.getString(cityonlyIndex);
                String ap = cursor.isNull(apIndex) ? null : cursor.getString(apIndex);
                String apicode = cursor.isNull(apicodeIndex) ? null : cursor.getString(apicodeIndex);
                String cityWithoutCountry = cursor.isNull(cityWithoutCountryIndex) ? null : cursor.getString(cityWithoutCountryIndex);
                // fromJson is called with null when displayType is NULL. Arguments must stay in
                // the constructor's parameter order.
                locations.add(new LocationListModel(lId, id, ctid, cityname, cityonly, ap, apicode, cityWithoutCountry, this.dao.converter.fromJson(cursor.isNull(displayTypeIndex) ? null : cursor.getString(displayTypeIndex)), cursor.isNull(kayakIdIndex) ? null : cursor.getString(kayakIdIndex), cursor.isNull(kayakTypeIndex) ? null : cursor.getString(kayakTypeIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)));
            }
            return locations;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is kept across runs, and f() is called on it only when this callable is collected.
     * Java gives no timing for finalize.
     */
    @Override // java.lang.Object
    public final void finalize() {
        this.statement.f();
    }
}
