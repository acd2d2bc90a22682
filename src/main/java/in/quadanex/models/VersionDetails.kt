/*
 * Holds version and upgrade-prompt text; every field has a default, so an empty instance has
 * version code 0 and both upgrade flags false.
 */
package `in`.quadanex.models

data class VersionDetails(
    val currentVersionCode: Int = 0,
    val currentVersionName: String = "",
    val alertTitle: String = "",
    val alertMessage: String = "",
    val forceUpgradeTitle: String = "",
    val forceUpgradeMessage: String = "",
    val releaseNotes: String = "",
    val patchUpgrade: Boolean = false,
    val forceUpgrade: Boolean = false
)
