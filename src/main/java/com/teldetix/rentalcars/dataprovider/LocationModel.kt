/*
 * Holds one location's address, coordinates, category and score as an immutable, Serializable
 * value in which every field is nullable.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

/**
 * No parameter has a default, and serialization needs overallScore to be null or of a Serializable
 * class.
 */
data class LocationModel(
    val originCenter: String?,
    val originSearch: String?,
    val address: String?,
    val city: String?,
    val lat: Double?,
    val lon: Double?,
    val locCategory: String?,
    val locType: String?,
    val airportCode: String?,
    val ctid: String?,
    val cc: String?,
    val overallScore: ScoreModel?
): Serializable
