/*
 * Stand-in for the ads consent SDK (com.google.ads.consent), which no package registry serves:
 * only the members that SplashScreen calls. See README.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener
{
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
