/*
 * Drives MainActivity's tasks end to end. The tests tap the world's buttons and fill and click the
 * AlertDialogs they open. They check each task's object count and expected answer against the
 * Benda widths, the right/wrong verdict within 0.1 mm, and that an empty answer keeps the task.
 * They also check Play again and Exit after the last task, and that the video shows and hides. The
 * helpers find the answer field by walking the dialog's views, and after each click they idle the
 * main looper before reading the newest dialog.
 */
package com.velterex.micrometerdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velterex.greenfoot.GreenfootView;
import com.velterex.greenfoot.Touch;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 2 and 8 to 10: the tasks, their answers, the end of the game and the how-to video. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest
{
    private MainActivity activity;
    private GreenfootView view;

    @Before
    public void startTaskScreen()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.greenfootView;
        Touch.cycles(1);
    }

    private Latar latar()
    {
        return (Latar) Touch.world(view);
    }

    private static double mm(Benda benda)
    {
        // Width in pixels / 316 px per inch * 25.4. For example, a width of 158 px gives 0.5 inch,
        // which is 12.7 mm.
        return benda.getImage().getWidth() / 316.0 * 25.4;
    }

    private void press(TomZero button)
    {
        Touch.tap(view, button);
        // Waits 21 cycles so the button's press has taken effect before the next check.
        Touch.cycles(21);
    }

    private static EditText field(View view)
    {
        // A depth-first search of the dialog's views for the EditText that askAnswer set as its
        // view.
        if (view instanceof EditText)
            return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** Taps Answer, types text and presses OK; returns the dialog shown last. */
    private AlertDialog answer(String text)
    {
        press(Touch.one(view, BtnAnswer.class));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        field(ask.getWindow().getDecorView()).setText(text);
        return click(ask, DialogInterface.BUTTON_POSITIVE);
    }

    private static AlertDialog click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        // Lets work posted by the click run before the newest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id)
    {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void toLastTask()
    {
        // Seventeen answers, each followed by Next task, move from task 0 to task 17.
        for (int task = 0; task < 17; task++)
            click(answer("1"), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theTaskScreenAsksForTheSizeOfOneObject()
    {
        assertEquals(1, latar().getNumBenda());
        assertEquals(mm(latar().getBenda()), latar().getAnswer(), 1e-9);
        // On task 0 the micrometer body stands at 900, 550.
        assertEquals(900, Touch.one(view, MainPilar.class).getX());
        assertEquals(550, Touch.one(view, MainPilar.class).getY());
    }

    @Test
    public void aTwoObjectTaskAsksForTheirDifference()
    {
        // Two answers move on to task 2, the third task, which holds two objects.
        click(answer("1"), DialogInterface.BUTTON_POSITIVE);
        click(answer("1"), DialogInterface.BUTTON_POSITIVE);
        List<Benda> both = Touch.all(view, Benda.class);
        assertEquals(2, latar().getNumBenda());
        // The answer is the absolute difference of the two widths in mm, so their order does not
        // matter.
        assertEquals(Math.abs(mm(both.get(1)) - mm(both.get(0))), latar().getAnswer(), 1e-9);
    }

    @Test
    public void aRightAnswerIsToldWithTheAnswerAndTheNextTaskFollows()
    {
        Latar first = latar();
        // Even after rounding to three places, the error stays at or below 0.0905, inside the 0.1
        // tolerance.
        AlertDialog result = answer(String.format(Locale.US, "%.3f", first.getAnswer() + 0.09));
        assertEquals("Right!", text(result, android.support.v7.appcompat.R.id.alertTitle));
        assertTrue(text(result, android.R.id.message).contains(String.format(Locale.US, "%.2f mm", first.getAnswer())));
        click(result, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(first, latar());
    }

    @Test
    public void aWrongAnswerIsTold()
    {
        // Even after rounding to three places, the error is at least 0.1095, outside the
        // tolerance.
        AlertDialog result = answer(String.format(Locale.US, "%.3f", latar().getAnswer() + 0.11));
        assertEquals("Wrong", text(result, android.support.v7.appcompat.R.id.alertTitle));
    }

    @Test
    public void anEmptyAnswerKeepsTheTask()
    {
        Latar first = latar();
        AlertDialog shown = answer("");
        assertEquals("The answer is missing", ShadowToast.getTextOfLatestToast());
        // No result dialog follows, so the newest dialog is still the one that asked.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertSame(first, latar());
    }

    @Test
    public void afterTheLastTaskPlayAgainStartsAtTaskOne()
    {
        toLastTask();
        // On task 17 the positive button is Play again, which starts task 0 with one object.
        click(answer("1"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, latar().getNumBenda());
        click(answer("1"), DialogInterface.BUTTON_POSITIVE);
        click(answer("1"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, latar().getNumBenda()); // the third task again
    }

    @Test
    public void afterTheLastTaskExitFinishes()
    {
        toLastTask();
        // On task 17 the negative button is Exit.
        click(answer("1"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVideoShowsAndHides()
    {
        // Tapping the video button must make the video visible and start it; tapping the hide
        // button must stop it and hide it again.
        press(Touch.one(view, BtnClick.class));
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
        press(Touch.one(view, BtnHide.class));
        assertEquals(View.GONE, activity.videoView.getVisibility());
        assertEquals(ShadowVideoView.STOP, shadowOf(activity.videoView).getCurrentVideoState());
    }
}
