package com.velterex.greenfoot;

/** A thing in a World, located by the centre of its image, that acts once each cycle. */
public abstract class Actor
{
    private int x, y;
    private GreenfootImage image;
    World world;

    public int getX() { return x; }
    public int getY() { return y; }
    public GreenfootImage getImage() { return image; }
    public void setImage(GreenfootImage image) { this.image = image; }
    public World getWorld() { return world; }

    /** Moves the actor; a bounded world keeps it inside. */
    public void setLocation(int x, int y)
    {
        if (world != null && world.bounded) {
            x = Math.max(0, Math.min(x, world.getWidth() - 1));
            y = Math.max(0, Math.min(y, world.getHeight() - 1));
        }
        this.x = x;
        this.y = y;
    }

    /** Called once each act cycle. */
    public void act()
    {
    }

    /** Called when the actor has been added to a world, at its place. */
    protected void addedToWorld(World world)
    {
    }
}
