/*
 * Takes the cached-location repository from the application's generated singleton component,
 * inserts six places and reads one emission of recentLocations. Place 1, the oldest, must be gone,
 * and deleteAll must leave an empty list.
 */
package app.data

import app.di.SingletonComponentImpl
import com.teldetix.rentalcars.dataprovider.DisplayTypeModel
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.online.CarRentalBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room database the DI component builds keeps the five most recent picks, newest first. */
@RunWith(RobolectricTestRunner::class)
class RecentLocationsTest {
    /**
     * Even numbers are airports and odd numbers cities, so the newest pick, Place 6, must come
     * back typed airport.
     */
    private fun place(n: Int) = LocationListModel(0, "id$n", "ct$n", "City $n", "City $n", "AP$n", "AP$n", "City $n",
        DisplayTypeModel(if (n % 2 == 0) "airport" else "city"), "k$n", "ap", "Place $n")

    @Test
    fun keepsTheFiveMostRecentPicksNewestFirst() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as CarRentalBase).generatedComponent() as SingletonComponentImpl
        val repository = component.cacheDaoProvider.get()
        for (n in 1..6) repository.insert(place(n))
        // first() suspends until the flow emits once, and runBlocking holds the test thread until
        // then.
        val recent = repository.recentLocations.first()
        assertEquals(listOf("Place 6", "Place 5", "Place 4", "Place 3", "Place 2"), recent.map { it.name })
        assertEquals("airport", recent[0].displayType?.type)
        repository.deleteAll()
        assertEquals(emptyList<LocationListModel>(), repository.recentLocations.first())
    }
}
