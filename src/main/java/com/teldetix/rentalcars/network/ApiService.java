/*
 * Retrofit declarations for the rental-car backend. Each method maps to one HTTP call whose
 * relative path resolves against the base URL of the Retrofit instance that created the proxy,
 * while @Url methods take a full address from the caller. Results arrive as Deferred<Response<T>>,
 * so an HTTP error status comes back as a Response the caller must check rather than as an
 * exception, and Moshi decodes the bodies. Many calls carry a countryCode query, and the search
 * and ads calls also pass the session id as _sid_.
 */
package com.teldetix.rentalcars.network;

import com.teldetix.rentalcars.dataprovider.AdInputData;
import com.teldetix.rentalcars.dataprovider.AdInputData2;
import com.teldetix.rentalcars.dataprovider.AdsResponse;
import com.teldetix.rentalcars.dataprovider.CarDetailModel;
import com.teldetix.rentalcars.dataprovider.CarListResponse;
import com.teldetix.rentalcars.dataprovider.CarSearchInitialiseReponse;
import com.teldetix.rentalcars.dataprovider.CmpAdInputData;
import com.teldetix.rentalcars.dataprovider.CmpAdsData;
import com.teldetix.rentalcars.dataprovider.IPStackRes;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.dataprovider.SessionResponse;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

import retrofit2.Response;

public interface ApiService {
    /**
     * Both ads-list variants post to the same path and differ only in the body type serialized
     * into the request.
     */
    @POST("ads/car/list")
    Deferred<Response<AdsResponse>> getAdsList(@Query("_sid_") String sid, @Body AdInputData adInputData, @Query("countryCode") String countryCode);

    @POST("ads/car/list")
    Deferred<Response<AdsResponse>> getAdsList2(@Query("_sid_") String sid, @Body AdInputData2 adInputData, @Query("countryCode") String countryCode);

    /**
     * The caller supplies the full address, so the instance's base URL is not used when it is
     * absolute.
     */
    @POST
    Deferred<Response<CmpAdsData>> getCompareAdsList(@Url String url, @Body CmpAdInputData adInputData);

    /**
     * Response<Object> lets Moshi accept any JSON shape, decoding it into maps, lists, strings,
     * numbers or booleans.
     */
    @GET
    Deferred<Response<Object>> getImpression(@Url String url);

    /**
     * Same response type as getSessionId but a different path; which host answers depends on the
     * ApiService instance used.
     */
    @GET("ads/session")
    Deferred<Response<SessionResponse>> getAdsSessionId(@Query("label") String label, @Query("countryCode") String countryCode);

    @GET("session")
    Deferred<Response<SessionResponse>> getSessionId(@Query("label") String label, @Query("countryCode") String countryCode);


    /**
     * A null argument makes Retrofit leave that query parameter out, e.g. search=null sends only
     * service, languageCode and countryCode.
     */
    @GET("search/location")
    Deferred<Response<List<LocationListModel>>> getLocationList(@Query("service") String service,@Query("languageCode") String languageCode, @Query("search") String search, @Query("countryCode") String countryCode);

    @GET("global/countrylist")
    Deferred<Response<List<RegionModel>>> getRegions();

    /**
     * Takes a complete URL from the caller, like getCompareAdsList.
     */
    @GET
    Deferred<Response<IPStackRes>> getIpStack(@Url String url);

    /**
     * The hour parameters are ints and are always sent, while a null originCtid or destinationCtid
     * is dropped from the query string.
     */
    @GET("car/search/initialise")
    Deferred<Response<CarSearchInitialiseReponse>> getCarSearchInitialise(@Query("dropoff_date_canon") String dropoffDate,
                                                                         @Query("dropoff_hour") int dropOffHour,
                                                                         @Query("originCtid") String originCtid,
                                                                         @Query("pickup_date_canon") String pickupDate,
                                                                         @Query("pickup_hour") int pickupHour,
                                                                         @Query("_sid_") String sid,
                                                                         @Query("countryCode") String countryCode,
                                                                         @Query("destinationCtid") String destinationCtid);

    /**
     * Retrofit sends the booleans as the text values true and false. resultCount is sent as c.
     */
    @GET("car/search/results")
    Deferred<Response<CarListResponse>> getCarSearchList(@Query("searchid") String searchId,
                                                        @Query("_sid_") String sid,
                                                        @Query("getsort") boolean getSort,
                                                        @Query("providerData") boolean providerData,
                                                        @Query("includeopaques") boolean includeOpaques,
                                                        @Query("includeFilters") boolean includeFilters,
                                                        @Query("c") int resultCount,
                                                        @Query("currency") String currency,
                                                        @Query("countryCode") String countryCode);

    /**
     * Identifies one result by searchid plus resultid, along with the session id, currency and
     * country.
     */
    @GET("car/search/details")
    Deferred<Response<CarDetailModel>> getCarDetails(@Query("searchid") String searchId,
                                                    @Query("_sid_") String sid,
                                                    @Query("resultid") String resultId,
                                                    @Query("currency") String currency,
                                                    @Query("countryCode") String countryCode);
}
