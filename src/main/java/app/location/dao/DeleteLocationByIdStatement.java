/*
 * Provides a reusable Room statement that deletes location_table rows whose id equals its single
 * parameter, which must be bound at index 1.
 */
package app.location.dao;

import com.teldetix.rentalcars.db.db.AppDataBase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteLocationByIdStatement extends SharedSQLiteStatement {
    public DeleteLocationByIdStatement(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM location_table where id=?";
    }
}
