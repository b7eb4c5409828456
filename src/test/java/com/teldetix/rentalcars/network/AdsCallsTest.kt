/*
 * Runs the ads endpoints of RetrofitRepository.dataManager against the shared ApiStubServer, with
 * each request made blocking by call and unwrapped by result. One test chains the steps: an ads
 * session id feeds two inline-ad requests, one per tab value. It then builds a compare-ads request
 * on the server's baseUrl, and finally sends an impression whose count the server records per ad.
 * The other test checks that an unknown session reaches onError with both the status and the
 * message.
 */
package com.teldetix.rentalcars.network

import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdLoc
import com.teldetix.rentalcars.dataprovider.AdsResponse
import com.teldetix.rentalcars.dataprovider.CmpAdInputData
import com.teldetix.rentalcars.dataprovider.CmpAdsData
import com.teldetix.rentalcars.dataprovider.SessionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Ads session, inline ads by trip tab, compare ads and impressions against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsCallsTest {
    private val repo = RetrofitRepository.dataManager
    /**
     * Dates are relative to today, so the trip is always in the future. Start is five days out and
     * end is eight, a three-day trip.
     */
    private val start = LocalDate.now().plusDays(5).toString()
    private val end = LocalDate.now().plusDays(8).toString()
    private val munich = AdLoc("airport", "MUC")

    /**
     * Place and dates are the same for every call, and only the tab argument changes, so any
     * difference between the two replies comes from the tab alone.
     */
    private fun ads(sid: String, tab: Int) = call<AdsResponse> {
        repo.getAdsList(sid, AdInputData(start, end, munich, AdLoc("airport", "LHR"), 10, 10), AdInputData2(start, end, munich, 10), tab, "de", it)
    }

    @Test
    fun adsForThePlaceAndDatesThenImpressionCounted() {
        val server = online()
        val sid = call<SessionResponse> { repo.getAdsSessionId("m5ac_a_test", "de", it) }.result<SessionResponse>().sid!!
        val roundTrip = ads(sid, 0).result<AdsResponse>().inlineItems!!
        val oneWay = ads(sid, 1).result<AdsResponse>().inlineItems!!
        assertEquals(3, roundTrip.size)
        assertEquals(3, oneWay.size)
        assertTrue(roundTrip[0].headline!!.contains("Munich") && roundTrip[0].headline!!.contains("€"))
        assertEquals(listOf(1, 2, 3), roundTrip.map { it.rank })

        val url = server.baseUrl() + "ads/compareTo/car/list?_sid_=$sid&countryCode=de"
        val compare = call<CmpAdsData> { repo.getCompareAdsList(url, CmpAdInputData("results", start, end, munich, munich), it) }
        val items = compare.result<CmpAdsData>().compareToItems!!
        assertEquals(3, items.size)

        // The ad key is whatever follows "ad=" in the impression URL, so "imp?ad=x7" gives "x7".
        // The server's impressions map must use the same key for the count check to pass.
        val ad = items[0].impressionUrl!!.substringAfter("ad=")
        // The impression URL is appended to rootUrl rather than baseUrl. result<Any>() still fails
        // the test if onError fired instead.
        call<Any> { repo.getImpression(server.rootUrl() + items[0].impressionUrl, it) }.result<Any>()
        assertEquals(1, server.impressions[ad])
    }

    @Test
    fun unknownAdsSessionGetsTheStatusAndServerMessage() {
        online()
        // An unknown sid makes ads() end in onError, so the Recorder holds a code and a message
        // but no value.
        val r = ads("no-such-session", 1)
        assertEquals(401, r.code)
        assertEquals("ads session expired", r.message)
    }
}
