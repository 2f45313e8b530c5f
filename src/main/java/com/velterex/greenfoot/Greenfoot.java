package com.velterex.greenfoot;

/**
 * The mouse as the act cycle sees it. GreenfootView reports the touches; each event is seen by
 * the next act cycle only. A press picks the topmost actor under the finger, moving drags it,
 * lifting ends the drag, and a press and lift on the same actor without a move is a click.
 */
public class Greenfoot
{
    private static Actor pressed, dragged, dragEnded, clicked;
    private static boolean moved;
    private static MouseInfo mouse;
    private static Actor seenDragged, seenDragEnded, seenClicked;
    private static MouseInfo seenMouse;

    public static boolean mouseDragged(Object obj) { return obj == seenDragged; }
    public static boolean mouseDragEnded(Object obj) { return obj == seenDragEnded; }
    public static boolean mouseClicked(Object obj) { return obj == seenClicked; }
    public static MouseInfo getMouseInfo() { return seenMouse; }

    static void press(Actor actor, int x, int y)
    {
        pressed = actor;
        moved = false;
        mouse = new MouseInfo(x, y);
    }

    static void move(int x, int y)
    {
        moved = true;
        dragged = pressed;
        mouse = new MouseInfo(x, y);
    }

    static void release(Actor actor, int x, int y)
    {
        if (moved)
            dragEnded = pressed;
        else if (actor == pressed)
            clicked = actor;
        pressed = null;
        mouse = new MouseInfo(x, y);
    }

    /** Starts an act cycle: the events since the last one become what it sees. */
    static void nextCycle()
    {
        seenDragged = dragged;
        seenDragEnded = dragEnded;
        seenClicked = clicked;
        seenMouse = mouse;
        dragged = dragEnded = clicked = null;
    }
}
