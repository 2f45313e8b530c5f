/*
 * Launches MainActivity and works the micrometer parts of its first world by touch. The tests drag
 * the body, thimble and ratchet and tap the zero and inch/mm buttons, then check the parts'
 * places, their putaran counts and the reading. They also look at the pixels that MainPilar draws
 * into its own image: label colours at fixed spots, and dark digit pixels in 40 px wide places.
 */
package com.velterex.micrometerdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootView;
import com.velterex.greenfoot.Touch;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 to 7: the micrometer on the task screen, worked by touch. */
@RunWith(RobolectricTestRunner.class)
public class MicrometerTest
{
    /**
     * These are the label colours expected at pixel 282, 312 once zero mode is on, and at 452, 422
     * once the unit is mm.
     */
    private static final int LABELZERO = Color.rgb(200, 40, 40), LABELMM = Color.rgb(20, 110, 50);

    private GreenfootView view;
    private MainPilar pilar;
    private PDepan thimble;

    @Before
    public void startTaskScreen()
    {
        view = Robolectric.buildActivity(MainActivity.class).setup().get().greenfootView;
        Touch.cycles(1);
        pilar = Touch.one(view, MainPilar.class);
        thimble = Touch.one(view, PDepan.class);
    }

    private int shown(int x, int y)
    {
        // These are coordinates in MainPilar's own bitmap, not world cells.
        return pilar.getImage().getBitmap().getPixel(x, y);
    }

    /** Whether a digit stands in the 40 px wide place from x on the display. */
    private boolean digitAt(int x)
    {
        // Scans a box 40 px wide and 70 px high, rows 335 to 404. Any pixel whose red part is
        // below 60 counts as part of a digit.
        for (int i = x; i < x + 40; i++)
            for (int j = 335; j < 405; j++)
                if (Color.red(shown(i, j)) < 60)
                    return true;
        return false;
    }

    private void press(TomZero button)
    {
        Touch.tap(view, button);
        // The zero test shows a button's effect is absent after 15 cycles but present after 21, so
        // waiting 21 lets each press take effect.
        Touch.cycles(21);
    }

    @Test
    public void draggingTheBodyMovesEveryPartWithIt()
    {
        // The seven parts of the micrometer; every one must follow the body's drag.
        List<Actor> parts = Arrays.asList(pilar, thimble, Touch.one(view, TomZero.class), Touch.one(view, TomInch.class),
                Touch.one(view, MiniBesi.class), Touch.one(view, Popon.class), Touch.one(view, PBack.class));
        int[] xs = new int[parts.size()], ys = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            xs[i] = parts.get(i).getX();
            ys[i] = parts.get(i).getY();
        }
        Touch.drag(view, pilar, 100, 50);
        for (int i = 0; i < parts.size(); i++) {
            assertEquals(xs[i] + 100, parts.get(i).getX());
            assertEquals(ys[i] + 50, parts.get(i).getY());
        }
    }

    @Test
    public void turningTheThimbleChangesTheReadingAndSlidesTheSpindle()
    {
        MiniBesi spindle = Touch.one(view, MiniBesi.class);
        PBack ratchet = Touch.one(view, PBack.class);
        int spindleX = spindle.getX(), thimbleX = thimble.getX();
        assertFalse(digitAt(310));
        // A 240-cell drag gives 240 putaran, 240 / 7200 inch, with 7200 putaran making one inch.
        // The spindle then moves 11 cells and the thimble 10.
        Touch.drag(view, thimble, 0, 240);
        assertEquals(240 / 7200.0, pilar.getValue(), 1e-9);
        assertEquals(spindleX + 11, spindle.getX());
        assertEquals(thimbleX + 10, thimble.getX());
        assertEquals(240, ratchet.getPutaran());
        assertTrue(digitAt(310)); // 0.03333 takes six places
    }

    @Test
    public void turningTheRatchetTurnsTheThimbleSlower()
    {
        // A 200-cell turn of the ratchet gives the thimble only 30 putaran.
        Touch.drag(view, Touch.one(view, PBack.class), 0, 200);
        assertEquals(30, thimble.getPutaran());
        assertEquals(30 / 7200.0, pilar.getValue(), 1e-9);
    }

    @Test
    public void zeroButtonTogglesZeroModeAfterItsPressAnimation()
    {
        TomZero zero = Touch.one(view, TomZero.class);
        // 360 / 7200 = 0.05 inch.
        Touch.drag(view, thimble, 0, 360);
        assertTrue(digitAt(430)); // 0.05
        Touch.tap(view, zero);
        // The tap swaps in a new image at once, before the mode changes.
        assertNotSame(zero.image, zero.getImage());
        Touch.cycles(15);
        // After 15 cycles the zero label is not there yet; after 6 more it is.
        assertNotEquals(LABELZERO, shown(282, 312));
        Touch.cycles(6);
        assertEquals(LABELZERO, shown(282, 312));
        assertFalse(digitAt(430)); // 0.0 from here
        // Zero mode changes only what the display shows; getValue still holds the measured 0.05
        // inch.
        assertEquals(0.05, pilar.getValue(), 1e-9);
        press(zero);
        assertNotEquals(LABELZERO, shown(282, 312));
        assertTrue(digitAt(430));
    }

    @Test
    public void inchMmButtonTogglesTheUnit()
    {
        // 8000 is past the 7200 limit, so the thimble stops at one inch.
        Touch.drag(view, thimble, 0, 8000);
        assertFalse(digitAt(430)); // 1.0
        press(Touch.one(view, TomInch.class));
        // After one press, getModeMeter is 1 and the reading is in mm: 1 inch shows as 25.4.
        assertEquals(1, pilar.getModeMeter());
        assertEquals(LABELMM, shown(452, 422));
        assertTrue(digitAt(430)); // 25.4
    }

    @Test
    public void theThimbleStopsAtZeroAndAtOneInch()
    {
        // Turning back 500 past the start stops at 0 putaran.
        Touch.drag(view, thimble, 0, -500);
        assertEquals(0, thimble.getPutaran());
        assertEquals(0.0, pilar.getValue(), 0);
        Touch.drag(view, thimble, 0, 8000);
        assertEquals(7200, thimble.getPutaran());
        assertEquals(1.0, pilar.getValue(), 0);
    }

    @Test
    public void belowTheZeroPointTheReadingHasAMinus()
    {
        // Sets zero at one inch, then turns back to the start, so the display reads 1.0 below the
        // zero point.
        Touch.drag(view, thimble, 0, 8000);
        press(Touch.one(view, TomZero.class));
        Touch.drag(view, thimble, 0, -8000);
        // -1.0: the minus takes the first of three places, from 430
        assertEquals(Color.rgb(20, 20, 20), shown(450, 370));
    }
}
