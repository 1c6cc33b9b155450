// Stand-in for the ad consent service, which is not rebuilt: the consent state is unknown and
// the request is not from the EEA, so no form is ever needed.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    public final String STATE_UNKNOWN = "UNKNOWN";
    public final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";

    public String getConsentState() {
        return STATE_UNKNOWN;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return false;
    }

    /** No form can be shown: it answers consent_formresult with no success. */
    public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
        ba.raiseEventFromUI(this, "consent_formresult", false, false);
    }
}
