/*
 * Holds one time zone entry as four strings, none with a default.
 */
package `in`.quadanex.models

data class TimeZone(
    val id: String,
    val gmtOffSet: String,
    val timeZoneLabel: String,
    val timeZoneId: String
)
