/*
 * Supplies the image for a micrometer part that MainPilar slides; the image loads only when the
 * actor enters a world.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class MiniBesi extends Actor
{
    /** constructor utama */
    public MiniBesi()
    {
        
    }
    
    @Override
    public void addedToWorld(World aWorld)
    {
        setImage(new GreenfootImage("minibesi.png"));
    }
}
