package app.location.dao;

import com.teldetix.rentalcars.dataprovider.DisplayTypeModelConverter;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.db.db.AppDataBase;

import i1.o_2;
import i1.s_2;

import java.util.concurrent.Callable;

import ob.d_2;
import xb.a0;

/**
 * Both writes follow one order. The opening call comes before try, and the call after the work is
 * skipped when the work throws. The closing call in finally always runs.
 */
public final class LocationDaoImpl implements LocationDao {
    public final DisplayTypeModelConverter converter = new DisplayTypeModelConverter();
    public final o_2 database;
    public final LocationInsertionAdapter insertAdapter;
    public final DeleteAllLocationsStatement deleteAllStatement;

    public LocationDaoImpl(AppDataBase appDataBase) {
        this.database = appDataBase;
        this.insertAdapter = new LocationInsertionAdapter(this, appDataBase);
        this.deleteAllStatement = new DeleteAllLocationsStatement(appDataBase);
        // Built but not kept; no method here deletes by id
        new DeleteLocationByIdStatement(appDataBase);
    }

    @Override // app.location.dao.LocationDao
    public final Object deleteAll(d_2<? super jb.o_2> continuation) {
        return a0.I(this.database, new Callable<jb.o_2>() {
            @Override // java.util.concurrent.Callable
            public final jb.o_2 call() throws Exception {
                // The statement taken here is handed back in finally, after the closing call,
                // whether or not the delete throws.
                m1.f statement = LocationDaoImpl.this.deleteAllStatement.a();
                LocationDaoImpl.this.database.c();
                try {
                    statement.p();
                    LocationDaoImpl.this.database.n();
                    return jb.o_2.a;
                } finally {
                    LocationDaoImpl.this.database.k();
                    LocationDaoImpl.this.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override // app.location.dao.LocationDao
    public final le.f getAll() {
        // Only the five rows with the highest lId come back, highest lId first, so older rows stay
        // stored but are not listed.
        s_2 query = s_2.e(0, "SELECT * FROM location_table ORDER BY lId DESC LIMIT 5");
        String[] tableNames = {"location_table"};
        LocationListCallable callable = new LocationListCallable(this, query);
        // Re-runs the query whenever location_table changes
        i1.b_2 observer = new i1.b_2(false, this.database, tableNames, callable, null);
        return new le.f<>(observer);
    }

    @Override // app.location.dao.LocationDao
    public final Object insert(final LocationListModel locationListModel, d_2<? super jb.o_2> continuation) {
        return a0.I(this.database, new Callable<jb.o_2>() {
            @Override // java.util.concurrent.Callable
            public final jb.o_2 call() throws Exception {
                LocationDaoImpl.this.database.c();
                try {
                    // Under OR IGNORE, a clashing row is dropped silently, and the write still
                    // reaches the success call.
                    LocationDaoImpl.this.insertAdapter.e(locationListModel);
                    LocationDaoImpl.this.database.n();
                    return jb.o_2.a;
                } finally {
                    LocationDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }
}
