/*
 * Every field has a default, so a profile can be built with no arguments, giving empty strings and
 * a MeetingPreferences built with no arguments.
 */
package `in`.quadanex.models

data class UserProfile(
    val profileName: String = "",
    val imageURL: String = "",
    val userType: String = "",
    val jobTitle: String = "",
    val country: String = "",
    val meetingPreferences: MeetingDetails.MeetingPreferences = MeetingDetails.MeetingPreferences()
)
