/*
 * Checks the lookup calls of RetrofitRepository, each made blocking by call and unwrapped by
 * result. They cover location search by text and country, the region list, and an IP lookup at a
 * URL built from the server. They also cover the user-data upload through UDRetrofitRepository,
 * whose record the server keeps in its userData list. The last test leaves the active network
 * without a transport and expects onError with code 2 and no onSuccess.
 */
package com.teldetix.rentalcars.network

import com.teldetix.rentalcars.dataprovider.IPStackRes
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SessionResponse
import com.teldetix.rentalcars.ud_collection.UDCollectionBody
import com.teldetix.rentalcars.ud_collection.UDCollectionResponse
import com.teldetix.rentalcars.ud_collection.UDRetrofitRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Location search, region list, IP lookup, the user-data upload, and the offline rule. */
@RunWith(RobolectricTestRunner::class)
class LookupCallsTest {
    private val repo = RetrofitRepository.dataManager

    @Test
    fun locationsMatchTheSearchText() {
        online()
        val munich = call<List<LocationListModel>> { repo.getLocationList("carRentals", "en", "munich", "de", it) }.result<List<LocationListModel>>()
        assertEquals(listOf("MUC"), munich.map { it.kayakId })
        assertEquals("airport", munich[0].displayType?.type)
        val la = call<List<LocationListModel>> { repo.getLocationList("carRentals", "en", "los ang", "us", it) }.result<List<LocationListModel>>()
        // A partial word matches several places, and the list is compared in order, so the
        // server's ranking matters and not just which places match.
        assertEquals(listOf("LAX", "LA"), la.map { it.kayakId })
    }

    @Test
    fun regionsAndIpLookup() {
        val server = online()
        val regions = call<List<RegionModel>> { repo.getRegions(it) }.result<List<RegionModel>>()
        // The region list comes from the test server, and its "de" entry must carry that same
        // server's rootUrl as its domain.
        assertEquals(server.rootUrl(), regions.first { it.countryCode == "de" }.fullDomainName)
        val ip = call<IPStackRes> { repo.getIpStack(server.baseUrl() + "ip/lookup", it) }.result<IPStackRes>()
        assertEquals("US", ip.country_code)
    }

    @Test
    fun userDataIsUploaded() {
        val server = online()
        val body = UDCollectionBody("u1", "d1", "m5_android_car", "organic", "us", "", "", "", "", "", null, null, "USD", "m5ac_c_x", "i1")
        val reply = call<UDCollectionResponse> { UDRetrofitRepository.dataManager.getuserData(body, it) }.result<UDCollectionResponse>()
        assertEquals("stored", reply.status)
        // reply.id is one-based: id 1 maps to index 0 of server.userData, which is the first body
        // uploaded.
        assertEquals("u1", server.userData[reply.id!! - 1].get("userId").asString)
    }

    @Test
    fun offlineReportsCodeTwo() {
        // online(false) sets capabilities that carry no transport type.
        online(connected = false)
        val r = call<SessionResponse> { repo.getSessionId("label", "us", it) }
        assertEquals(2, r.code)
        // value stays null because onSuccess never ran.
        assertNull(r.value)
    }
}
