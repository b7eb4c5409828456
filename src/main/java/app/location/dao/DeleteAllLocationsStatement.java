package app.location.dao;

import com.teldetix.rentalcars.db.db.AppDataBase;

import i1.u_2;

/**
 * This removes every row of location_table with no filter, and deleteAll uses it.
 */
public final class DeleteAllLocationsStatement extends u_2 {
    public DeleteAllLocationsStatement(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override // i1.u_2
    public final String b() {
        return "DELETE FROM location_table";
    }
}
