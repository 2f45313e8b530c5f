/*
 * Stand-in for the ads consent SDK (com.google.ads.consent), which no package registry serves:
 * only the members that SplashScreen calls. See README.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the status chosen on the consent form in the app's preferences. */
public class ConsentInformation
{
    private final SharedPreferences prefs;

    private ConsentInformation(Context context)
    {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context)
    {
        return new ConsentInformation(context);
    }

    /** Reports the kept status, UNKNOWN until one is chosen; fails for an id not pub- and digits. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener)
    {
        for (String id : publisherIds) {
            if (!id.matches("pub-[0-9]+")) {
                listener.onFailedToUpdateConsentInfo("Invalid publisher id: " + id);
                return;
            }
        }
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString("status", "UNKNOWN")));
    }

    /** Nothing here tells where the request comes from. */
    public boolean isRequestLocationInEeaOrUnknown()
    {
        return true;
    }

    void setConsentStatus(ConsentStatus status)
    {
        prefs.edit().putString("status", status.name()).apply();
    }
}
