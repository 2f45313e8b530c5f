/*
 * Launches SplashScreen and checks where it goes. With no active network it shows no dialog and
 * starts MainActivity. Online, it shows a consent dialog and starts nothing until a choice is
 * made; the negative choice then starts MainActivity and shows a toast of the status. A second
 * launch shows no new dialog and goes straight on, so the choice is kept.
 */
package com.velterex.micrometerdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the start, through the consent stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest
{
    private static SplashScreen start()
    {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** The activity that splash starts within its 100 ms, if any. */
    private static String started(SplashScreen splash)
    {
        // Runs 100 ms of main-looper time so that a delayed start can happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null means nothing was started within that time.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void offlineGoesStraightToTheTaskScreen()
    {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashScreen splash = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void onlineTheConsentIsAskedUntilChosenThenKept()
    {
        SplashScreen first = start();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // While the form is open, nothing is started.
        assertNull(started(first));
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), started(first));
        assertEquals("Consent Status : NON_PERSONALIZED", ShadowToast.getTextOfLatestToast());

        SplashScreen again = start();
        // The latest dialog is still the first form, so the second launch opened none.
        assertSame(form, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(again));
    }
}
