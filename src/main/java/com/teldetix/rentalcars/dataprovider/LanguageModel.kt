/*
 * A language code and its display name; LanguageListTypeToken parses lists of these.
 */
package com.teldetix.rentalcars.dataprovider

data class LanguageModel(
    val language_code: String?,
    val language: String?
)
