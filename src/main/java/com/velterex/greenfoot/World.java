package com.velterex.greenfoot;

import java.util.ArrayList;
import java.util.List;

/** A world of width x height cells of cellSize pixels, holding actors in the order added. */
public class World
{
    private final int width, height;
    final int cellSize;
    final boolean bounded;
    final List<Actor> actors = new ArrayList<Actor>();
    Color color = Color.WHITE;

    /** A bounded world keeps its actors inside its size. */
    public World(int worldWidth, int worldHeight, int cellSize, boolean bounded)
    {
        width = worldWidth;
        height = worldHeight;
        this.cellSize = cellSize;
        this.bounded = bounded;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** The background colour. */
    public void setColor(Color color)
    {
        this.color = color;
    }

    public void addObject(Actor actor, int x, int y)
    {
        actor.world = this;
        actor.setLocation(x, y);
        actors.add(actor);
        actor.addedToWorld(this);
    }
}
