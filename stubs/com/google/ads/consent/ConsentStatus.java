/*
 * Stand-in for the ads consent SDK (com.google.ads.consent), which no package registry serves:
 * only the members that SplashScreen calls. See README.
 */
package com.google.ads.consent;

public enum ConsentStatus
{
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
