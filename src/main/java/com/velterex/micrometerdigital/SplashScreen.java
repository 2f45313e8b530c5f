/*
 * This splash activity settles ad consent before opening MainActivity. With a network it asks the
 * consent SDK for the status of the publisher id held in resources. An unknown status shows the
 * consent form, any other status continues, and a failed lookup shows an error dialog that ends
 * the process. Without a network it continues at once. Every path that continues goes through
 * maininitialized.
 */
package com.velterex.micrometerdigital;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashScreen extends AppCompatActivity {

    /**
     * This is kept as a field because the listener built in displayConsentForm calls show() on it.
     * It is assigned before load(), so it is set by the time onConsentFormLoaded fires.
     */
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalshscreen);


        if (isNetworkConnected()==true)
        {
            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
            String[] publisherIds = {getResources().getString(R.string.publisherid)};
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                    if (consentStatus == ConsentStatus.UNKNOWN)
                    {
                        displayConsentForm();
                    }
                    else
                    {
                        maininitialized();
                    }
                }
                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {

                    errorDialog(errorDescription);
                }
            });
        }
        else
        {
            maininitialized();
        }
    }

    private void displayConsentForm() {

        // Loading is asynchronous: load() starts it, and the form is shown only from
        // onConsentFormLoaded. Closing the form, whatever was chosen, shows the status in a toast
        // and continues.
        consentForm = new ConsentForm.Builder(SplashScreen.this, getAppsPrivacyPolicy())
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {

                        consentForm.show();
                    }
                    @Override
                    public void onConsentFormOpened() {
                    }
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                        Toast.makeText(getApplicationContext(),"Consent Status : " + consentStatus,Toast.LENGTH_LONG).show();
                        maininitialized();
                    }
                    @Override
                    public void onConsentFormError(String s) {

                        // A form error stops the app only when a network is present and the
                        // request location is in the EEA or unknown. Offline or outside the EEA,
                        // the app continues without consent.
                        if (isNetworkConnected()==true)
                        {
                            if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown() == true)
                            {
                                errorDialog(s);
                            }
                            else
                            {
                                maininitialized();
                            }
                        }
                        else
                        {
                            maininitialized();
                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        consentForm.load();
    }

    /**
     * Returns null after printing the stack trace when the resource string is not a valid URL.
     * That null is passed to the form builder as is.
     */
    private URL getAppsPrivacyPolicy() {

        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getResources().getString(R.string.privacyurl));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    private void maininitialized()
    {
        // The Runnable is posted to a Handler on the calling thread's looper and runs after 100
        // ms. finish() removes the splash, so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 100);
    }

    private void errorDialog(String s)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(SplashScreen.this).create();
        alertDialog.setTitle("Internal Error");
        // The dialog is not cancelable, so the only way out is OK, which kills this process.
        alertDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(SplashScreen.this);
        View note_dialog = inflater.inflate(R.layout.notification,null);
        TextView note_text = note_dialog.findViewById(R.id.note_text);
        note_text.setText(s);
        alertDialog.setView(note_dialog);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        alertDialog.show();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only checks that an active network exists, not that it reaches the internet.
        return cm.getActiveNetworkInfo() != null;
    }

}
