/*
 * Every filter group of a search: three CountClassModel ranges, plus option lists for class,
 * policies, locations, agency, features and sites. The fields are var, so any group can be
 * replaced in place.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class FilterModel(
    var passengers: CountClassModel?,
    var bags: CountClassModel?,
    var prices: CountClassModel?,
    var carClass: List<OptionModel>?,
    var policies: List<OptionModel>?,
    var pickUpAirportLocation: List<OptionModel>?,
    var pickUpNonAirportLocation: List<OptionModel>?,
    var agency: List<OptionModel>?,
    var features: List<OptionModel>?,
    var sites: List<OptionModel>?
) : Serializable
