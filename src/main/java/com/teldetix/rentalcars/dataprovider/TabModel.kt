/*
 * Describes a tab: type, id, titles, optional display index and selection flag.
 */
package com.teldetix.rentalcars.dataprovider

data class TabModel(
    val type: String?,
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val providerDisplaysIndex: Int?,
    val selected: Boolean?
)
