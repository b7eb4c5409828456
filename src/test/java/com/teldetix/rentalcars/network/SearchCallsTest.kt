/*
 * Exercises the car-search flow of RetrofitRepository against the shared test server. A session id
 * from getSessionId feeds getCarSearchInitialise, and its searchid is polled with getCarSearchList
 * until completed. getCarDetails then runs for one car. The helpers session, initialise and
 * results wrap each step with call and result, so a failed callback fails the test. Other tests
 * cover an unknown session, an empty parameter answered with code 9, and the SearchMainViewModel
 * path that replaces a stale session id from prefs before searching. setUp runs online before
 * every test, so prefs and a wifi network are always in place.
 */
package com.teldetix.rentalcars.network

import android.os.Looper
import app.rental.AppPrefs
import app.searchmain.SearchMainViewModel
import app.searchmain.ViewModelFactory
import com.google.gson.Gson
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SelectedDateModel
import com.teldetix.rentalcars.dataprovider.CarDetailModel
import com.teldetix.rentalcars.dataprovider.CarListResponse
import com.teldetix.rentalcars.dataprovider.CarSearchInitialiseReponse
import com.teldetix.rentalcars.dataprovider.SessionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** Session, search initialise, result polling and details through RetrofitRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchCallsTest {
    private val repo = RetrofitRepository.dataManager
    /**
     * Pick-up is a week out, so every trip built by initialise stays in the future.
     */
    private val from = LocalDate.now().plusDays(7)

    @Before
    fun setUp() {
        online()
    }

    private fun session() = call<SessionResponse> { repo.getSessionId("m5ac_c_test", "us", it) }.result<SessionResponse>().sid!!

    private fun initialise(sid: String, days: Long) = call<CarSearchInitialiseReponse> {
        // The first date argument is from plus days and the fourth is from itself, so days 3 and
        // days 9 give trips of different lengths.
        repo.getCarSearchInitialise(from.plusDays(days).toString(), 10, "12345", from.toString(), 10, sid, "us", null, it)
    }.result<CarSearchInitialiseReponse>()

    private fun results(sid: String, id: String, currency: String = "USD") = call<CarListResponse> {
        repo.getCarSearchList(id, sid, true, true, true, true, 30, currency, "us", it)
    }.result<CarListResponse>()

    @Test
    fun resultsArePolledUntilCompletedAndPricedFromTheDates() {
        val sid = session()
        val shortTrip = initialise(sid, 3).searchid!!
        // The completion flag has to change across polls: the first reply is incomplete, the
        // second is discarded, and the third must be completed with more cars than the first.
        val first = results(sid, shortTrip)
        assertEquals(false, first.completed)
        results(sid, shortTrip)
        val done = results(sid, shortTrip)
        assertEquals(true, done.completed)
        assertTrue(done.carset!!.size > first.carset!!.size)
        // showcount is a string that must equal the final carset size, so 12 cars give "12".
        assertEquals(done.carset!!.size.toString(), done.showcount)
        // The keys are compared as an ordered list, so sortmap must keep the server's key order.
        assertEquals(listOf("recommended", "price", "carclass", "agency"), (done.sortmap as Map<*, *>).keys.toList())
        assertEquals(3, done.filterData!!.policies!!.size)
        // The cluster cookie of the reply is kept for the booking link.
        assertTrue(AppPrefs.sharedPref.getString("cluster_val", "")!!.matches(Regex("\\d")))

        // A longer trip priced in EUR must change the first car's total and carry the euro sign,
        // so the price depends on both dates and currency.
        val longTrip = initialise(sid, 9).searchid!!
        val longer = results(sid, longTrip, "EUR")
        assertNotEquals(done.carset!![0].displayTotalPrice, longer.carset!![0].displayTotalPrice)
        assertTrue(longer.carset!![0].displayTotalPrice!!.startsWith("€"))
    }

    @Test
    fun unknownSessionGetsTheSessionError() {
        // The session error comes back as a normal reply with error true and detail id 30, not
        // through onError, so result() still succeeds here.
        val reply = initialise("expired-session", 3)
        assertEquals(true, reply.error)
        assertEquals(30, reply.errorDetails?.id)
    }

    @Test
    fun expiredSessionIsRenewedByTheResultsScreenWhichThenSearches() {
        val server = online()
        val prefs = AppPrefs.editor
        // The view model gets only the application and 0, so every trip input goes into prefs
        // before it is created.
        prefs.putString("region_obj", Gson().toJson(RegionModel("United States", "us", "us", server.rootUrl(), "USD", true, listOf("en"))))
        prefs.putString("date_model", Gson().toJson(SelectedDateModel(from.toString(), from.plusDays(2).toString(), "10am", "5pm")))
        // prefs is the shared AppPrefs.editor, so this commit also writes the two puts above.
        prefs.putString("session_id", "expired-session").commit()
        AppPrefs.Prefs.setPickUpLocation(LocationListModel(0, "SFO", "13852", "San Francisco", "San Francisco", "SFO", "SFO", "San Francisco, CA", null, "SFO", "ap", "San Francisco (SFO)"))
        val vm = ViewModelFactory(RuntimeEnvironment.getApplication(), 0).create(SearchMainViewModel::class.java)
        // Polls for up to 100 rounds, each advancing the looper by 500 ms and then sleeping
        // briefly, so network replies on other threads can land and main-thread posts can run.
        for (i in 0 until 100) {
            if (vm.carModelsLive.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // The stale id was replaced, and the search that produced the cars below still went
        // through.
        assertNotEquals("expired-session", AppPrefs.Prefs.getSessionId())
        assertEquals("SFO", vm.carModelsLive.value!![0].agency!!.pickupLocation!!.airportCode)
    }

    @Test
    fun pendingDetailsAreFetchedAgain() {
        val sid = session()
        val id = initialise(sid, 2).searchid!!
        val car = results(sid, id).carset!![0]
        // The search is still running, so the first reply is "pending"; the repository asks again after 4 s.
        val details = call<CarDetailModel> { repo.getCarDetails(id, sid, car.id!!, "USD", "us", it) }.result<CarDetailModel>()
        // err false means a full reply reached the callback.
        assertEquals(false, details.err)
        val tabs = details.providerDisplays!![0][0].tabs!!
        assertEquals("payNow", tabs[0].id)
        // Each provider row in the third group maps, through providerIndex, to a car provider
        // whose isPayNow is false.
        val rows = details.providerDisplays!![2].filter { it.type == "provider" }
        assertTrue(rows.all { car.providers!![it.providerIndex!!].isPayNow == false })
    }

    @Test
    fun emptyParameterIsRejectedWithoutARequest() {
        // An empty search id makes the repository answer with code 9 through onError, so the
        // Recorder has no result to unwrap.
        val r = call<CarListResponse> { repo.getCarSearchList("", "sid", true, true, true, true, 30, "USD", "us", it) }
        assertEquals(9, r.code)
    }
}
