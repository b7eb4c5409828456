/*
 * Writes one LocationListModel into location_table as a single row. createQuery lists twelve
 * columns, and bind fills the matching placeholders from the entity's getters. displayType is the
 * only field that goes through the dao's converter; every other text field is bound as is, or as
 * NULL.
 */
package app.location.dao;

import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.db.db.AppDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationInsertionAdapter extends EntityInsertionAdapter<LocationListModel> {
    public final LocationDaoImpl dao;

    public LocationInsertionAdapter(LocationDaoImpl dao, AppDataBase appDataBase) {
        super(appDataBase);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound lId of 0 into NULL, while any other value, say 7, is stored as 7.
        // OR IGNORE drops a conflicting row without raising an error.
        return "INSERT OR IGNORE INTO `location_table` (`lId`,`id`,`ctid`,`cityname`,`cityonly`,`ap`,`apicode`,`cityWithoutCountry`,`displayType`,`kayakId`,`kayakType`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must follow the column order in createQuery(). Every nullable field is bound
     * as SQL NULL, never skipped.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, LocationListModel entity) {
        // lId is always bound as a number; the query, not this code, handles the 0 case.
        statement.bindLong(1, entity.getLId());
        if (entity.getId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getId());
        }
        if (entity.getCtid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCtid());
        }
        if (entity.getCityname() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getCityname());
        }
        if (entity.getCityonly() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCityonly());
        }
        if (entity.getAp() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getAp());
        }
        if (entity.getApicode() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getApicode());
        }
        if (entity.getCityWithoutCountry() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getCityWithoutCountry());
        }
        // The converter result, not the raw object, decides NULL here, so a non-null displayType
        // that converts to null is still stored as NULL.
        String displayTypeJson = this.dao.converter.toJson(entity.getDisplayType());
        if (displayTypeJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, displayTypeJson);
        }
        if (entity.getKayakId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getKayakId());
        }
        if (entity.getKayakType() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getKayakType());
        }
        if (entity.getName() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getName());
        }
    }
}
