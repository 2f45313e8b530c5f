/*
 * Shows popon.png, loading the image only when the actor is placed in a world.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Popon extends Actor
{
	@Override
    public void addedToWorld(World world)
    {
		this.setImage(new GreenfootImage("popon.png"));
    }
}
