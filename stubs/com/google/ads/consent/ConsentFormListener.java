/*
 * Stand-in for the ads consent SDK (com.google.ads.consent), which no package registry serves:
 * only the members that SplashScreen calls. See README.
 */
package com.google.ads.consent;

public interface ConsentFormListener
{
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String reason);
}
