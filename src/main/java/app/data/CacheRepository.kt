/*
 * Thin wrapper that passes recent-location reads, inserts and clears straight to the location DAO
 * of the given database.
 */
package app.data

import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.db.db.AppDataBase
import kotlinx.coroutines.flow.Flow

/** Recent locations kept in the Room database (location_table, five most recent first). */
class CacheRepository(appDataBase: AppDataBase) {
    private val dao = appDataBase.locationDao()

    /**
     * Calls dao.getAll() again on every read of the property.
     */
    val recentLocations: Flow<List<LocationListModel>> get() = dao.getAll()

    suspend fun insert(location: LocationListModel) {
        dao.insert(location)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
