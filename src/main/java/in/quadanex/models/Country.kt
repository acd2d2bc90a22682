/*
 * Pairs a country code with its name, with data-class equality.
 */
package `in`.quadanex.models

data class Country (
    val code: String, val name: String
) {
}
