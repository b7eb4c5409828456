/*
 * Provides Room with a reusable statement that empties location_table. LocationDaoImpl acquires
 * it, runs it in a write transaction, then releases it.
 */
package app.location.dao;

import com.teldetix.rentalcars.db.db.AppDataBase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllLocationsStatement extends SharedSQLiteStatement {
    public DeleteAllLocationsStatement(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM location_table";
    }
}
