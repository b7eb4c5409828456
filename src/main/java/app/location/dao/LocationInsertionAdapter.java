package app.location.dao;

import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.db.db.AppDataBase;

public final class LocationInsertionAdapter extends i1.f {
    public final LocationDaoImpl dao;

    public LocationInsertionAdapter(LocationDaoImpl locationDaoImpl, AppDataBase appDataBase) {
        super(appDataBase);
        this.dao = locationDaoImpl;
    }

    @Override // i1.f
    public final String b() {
        // OR IGNORE drops a row that clashes with an existing key without raising an error, so it
        // does not replace the stored row. nullif(?, 0) stores an lId of 0 as NULL.
        return "INSERT OR IGNORE INTO `location_table` (`lId`,`id`,`ctid`,`cityname`,`cityonly`,`ap`,`apicode`,`cityWithoutCountry`,`displayType`,`kayakId`,`kayakType`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must follow the column order in b(). Every nullable field is bound
     * as SQL NULL, never skipped.
     */
    @Override // i1.f
    public final void d(m1.f statement, Object entity) {
        LocationListModel locationListModel = (LocationListModel) entity;
        // lId gets no null check; a value of 0 becomes NULL through the SQL.
        statement.I(1, locationListModel.getLId());
        if (locationListModel.getId() == null) {
            statement.h0(2);
        } else {
            statement.m(2, locationListModel.getId());
        }
        if (locationListModel.getCtid() == null) {
            statement.h0(3);
        } else {
            statement.m(3, locationListModel.getCtid());
        }
        if (locationListModel.getCityname() == null) {
            statement.h0(4);
        } else {
            statement.m(4, locationListModel.getCityname());
        }
        if (locationListModel.getCityonly() == null) {
            statement.h0(5);
        } else {
            statement.m(5, locationListModel.getCityonly());
        }
        if (locationListModel.getAp() == null) {
            statement.h0(6);
        } else {
            statement.m(6, locationListModel.getAp());
        }
        if (locationListModel.getApicode() == null) {
            statement.h0(7);
        } else {
            statement.m(7, locationListModel.getApicode());
        }
        if (locationListModel.getCityWithoutCountry() == null) {
            statement.h0(8);
        } else {
            statement.m(8, locationListModel.getCityWithoutCountry());
        }
        // displayType is stored as converter JSON text, and a null from the converter is stored as
        // NULL.
        String displayTypeJson = this.dao.converter.toJson(locationListModel.getDisplayType());
        if (displayTypeJson == null) {
            statement.h0(9);
        } else {
            statement.m(9, displayTypeJson);
        }
        if (locationListModel.getKayakId() == null) {
            statement.h0(10);
        } else {
            statement.m(10, locationListModel.getKayakId());
        }
        if (locationListModel.getKayakType() == null) {
            statement.h0(11);
        } else {
            statement.m(11, locationListModel.getKayakType());
        }
        if (locationListModel.getName() == null) {
            statement.h0(12);
        } else {
            statement.m(12, locationListModel.getName());
        }
    }
}
