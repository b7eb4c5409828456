package app.location.dao;

import com.teldetix.rentalcars.db.db.AppDataBase;

import i1.u_2;

/**
 * This deletes only the rows whose id equals the single bound parameter.
 */
public final class DeleteLocationByIdStatement extends u_2 {
    public DeleteLocationByIdStatement(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override // i1.u_2
    public final String b() {
        return "DELETE FROM location_table where id=?";
    }
}
