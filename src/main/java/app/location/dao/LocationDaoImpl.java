/*
 * Implements LocationDao on Room for location_table. Both writes run on Room's coroutine executor
 * inside a transaction that commits only if the block finishes without throwing. getAll hands
 * LocationListCallable to a Flow. The adapter and callable read this object's database and
 * converter fields.
 */
package app.location.dao;

import com.teldetix.rentalcars.dataprovider.DisplayTypeModelConverter;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.db.db.AppDataBase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LocationDaoImpl implements LocationDao {
    /**
     * Turns displayType into JSON text for the adapter and back into an object for the callable.
     */
    public final DisplayTypeModelConverter converter = new DisplayTypeModelConverter();
    public final RoomDatabase database;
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
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the block as a transaction; the continuation receives Unit
        // when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // The statement is acquired before the transaction opens. In the finally block the
                // transaction ends first, then the statement goes back to be reused by later
                // calls.
                SupportSQLiteStatement statement = LocationDaoImpl.this.deleteAllStatement.acquire();
                LocationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If this is not reached, endTransaction rolls back, so a throwing delete
                    // leaves the table as it was.
                    LocationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LocationDaoImpl.this.database.endTransaction();
                    LocationDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.location.dao.LocationDao
    public final Flow<List<LocationListModel>> getAll() {
        // Selects the five newest rows by descending lId; the 0 means the query binds no
        // arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location_table ORDER BY lId DESC LIMIT 5", 0);
        String[] tableNames = {"location_table"};
        LocationListCallable callable = new LocationListCallable(this, query);
        // Re-runs the query whenever location_table changes
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override // app.location.dao.LocationDao
    public final Object insert(final LocationListModel locationListModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                LocationDaoImpl.this.database.beginTransaction();
                try {
                    // Because the adapter uses INSERT OR IGNORE, a row that breaks a constraint is
                    // skipped and this still returns Unit.
                    LocationDaoImpl.this.insertAdapter.insert(locationListModel);
                    LocationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LocationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
