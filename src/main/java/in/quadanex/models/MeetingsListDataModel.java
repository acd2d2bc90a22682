/*
 * Mutable holder for one meeting list entry: a masked title, an unmasked title and a description.
 * Each field starts as an empty string rather than null, and each field is public, so callers can
 * bypass the getters and setters.
 */
package in.quadanex.models;

public class MeetingsListDataModel {

    public String getDescription() {
        return description;
    }

    public String getMaskedTitle() {
        return maskedTitle;
    }

    public String getUnMaskedTitle() {
        return unMaskedTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaskedTitle(String maskedTitle) {
        this.maskedTitle = maskedTitle;
    }

    public void setUnMaskedTitle(String unMaskedTitle) {
        this.unMaskedTitle = unMaskedTitle;
    }

    public String maskedTitle = "";
    public String unMaskedTitle = "";
    public String description = "";

}
