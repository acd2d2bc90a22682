/*
 * Callback for an update check: either no update, or an available version's details.
 */
package app.meeting;

import in.quadanex.models.VersionDetails;

public interface UpdateListener {
    void onNoUpdate();

    void onUpdateAvailable(VersionDetails versionDetails);
}
