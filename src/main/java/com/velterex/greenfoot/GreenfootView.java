package com.velterex.greenfoot;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows a World scaled to fit: its background colour, then its actors in the order added.
 * Touches become Greenfoot's mouse events, and the act cycle runs about 30 times a second.
 */
public class GreenfootView extends View implements Runnable
{
    World world;

    public GreenfootView(Context context)
    {
        super(context);
        GreenfootImage.assets = context.getAssets();
    }

    public void setWorld(World world)
    {
        this.world = world;
        invalidate();
    }

    /** View pixels per world pixel. */
    private float scale()
    {
        return Math.min(getWidth() / (float) (world.getWidth() * world.cellSize),
                getHeight() / (float) (world.getHeight() * world.cellSize));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(world.color.argb);
        canvas.scale(scale(), scale());
        for (Actor actor : world.actors) {
            GreenfootImage image = actor.getImage();
            if (image != null && image.getBitmap() != null)
                canvas.drawBitmap(image.getBitmap(), actor.getX() * world.cellSize - image.getWidth() / 2f,
                        actor.getY() * world.cellSize - image.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float px = event.getX() / scale(), py = event.getY() / scale();
        int x = (int) (px / world.cellSize), y = (int) (py / world.cellSize);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: Greenfoot.press(actorAt(px, py), x, y); break;
            case MotionEvent.ACTION_MOVE: Greenfoot.move(x, y); break;
            case MotionEvent.ACTION_UP: Greenfoot.release(actorAt(px, py), x, y); break;
        }
        return true;
    }

    /** The topmost actor whose image covers the world pixel px, py. */
    private Actor actorAt(float px, float py)
    {
        for (int i = world.actors.size() - 1; i >= 0; i--) {
            Actor actor = world.actors.get(i);
            GreenfootImage image = actor.getImage();
            if (image != null && Math.abs(actor.getX() * world.cellSize - px) * 2 <= image.getWidth()
                    && Math.abs(actor.getY() * world.cellSize - py) * 2 <= image.getHeight())
                return actor;
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        post(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /** One act cycle: every actor acts, in the order added; then the view is drawn again. */
    @Override
    public void run()
    {
        Greenfoot.nextCycle();
        for (Actor actor : new ArrayList<Actor>(world.actors))
            actor.act();
        invalidate();
        postDelayed(this, 33);
    }
}
