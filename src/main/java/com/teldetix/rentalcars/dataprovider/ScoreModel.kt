/*
 * Holds nullable score text, its display form, description and review count; serializable for
 * transfer.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class ScoreModel(
    val score: String?,
    val displayScore: String?,
    val description: String?,
    val reviewCount: String?
) : Serializable
