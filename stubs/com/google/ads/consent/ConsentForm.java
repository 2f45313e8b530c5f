/*
 * Stand-in for the ads consent SDK (com.google.ads.consent), which no package registry serves:
 * only the members that SplashScreen calls. See README.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

/** A dialog with one button for each option asked for; the choice is kept and reported. */
public class ConsentForm
{
    private final Builder options;

    private ConsentForm(Builder options)
    {
        this.options = options;
    }

    /** Reports an error for a missing privacy policy URL, else that the form is loaded. */
    public void load()
    {
        if (options.privacyUrl == null)
            options.listener.onConsentFormError("No privacy policy URL");
        else
            options.listener.onConsentFormLoaded();
    }

    public void show()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(options.context)
                .setTitle("Consent")
                .setMessage("Privacy policy: " + options.privacyUrl)
                .setCancelable(false);
        if (options.personalized)
            dialog.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        if (options.nonPersonalized)
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
        options.listener.onConsentFormOpened();
    }

    private void choose(ConsentStatus status)
    {
        ConsentInformation.getInstance(options.context).setConsentStatus(status);
        options.listener.onConsentFormClosed(status, false);
    }

    public static class Builder
    {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyUrl)
        {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener)
        {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption()
        {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption()
        {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build()
        {
            return new ConsentForm(this);
        }
    }
}
