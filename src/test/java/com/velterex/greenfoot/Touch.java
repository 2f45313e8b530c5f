package com.velterex.greenfoot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a finger on a GreenfootView, in world coordinates, and the act cycles that follow. */
public class Touch
{
    public static World world(GreenfootView view)
    {
        return view.world;
    }

    public static <T> List<T> all(GreenfootView view, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Actor actor : view.world.actors)
            if (actor.getClass() == type)
                found.add(type.cast(actor));
        return found;
    }

    public static <T> T one(GreenfootView view, Class<T> type)
    {
        return all(view, type).get(0);
    }

    /** Lets about n act cycles run. */
    public static void cycles(int n)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * n));
    }

    private static void send(GreenfootView view, int action, int x, int y)
    {
        float scale = Math.min(view.getWidth() / (float) view.world.getWidth(), view.getHeight() / (float) view.world.getHeight());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 0.5f) * scale, (y + 0.5f) * scale, 0));
        cycles(1);
    }

    public static void tap(GreenfootView view, Actor actor)
    {
        send(view, MotionEvent.ACTION_DOWN, actor.getX(), actor.getY());
        send(view, MotionEvent.ACTION_UP, actor.getX(), actor.getY());
    }

    /** Drags actor by dx, dy: the first move only grabs it, as a finger that starts to slide. */
    public static void drag(GreenfootView view, Actor actor, int dx, int dy)
    {
        int x = actor.getX(), y = actor.getY();
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_MOVE, x, y);
        send(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        send(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }
}
