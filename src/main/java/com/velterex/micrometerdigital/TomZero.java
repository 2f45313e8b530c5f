/*
 * A button that shrinks to 90% when clicked, then after a countdown calls onClick and restores its
 * image. By default onClick asks the Latar world to change zero mode, and subclasses override it.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class TomZero extends Actor
{
	private int jeda = 0;
	protected GreenfootImage image = null;
	/** The button's picture; BtnAnswer, BtnClick and BtnHide set their own. */
	protected String gambar = "tombkuning.png";
	
	@Override
    public void addedToWorld(World world)
    {
    	image = new GreenfootImage(gambar);
    	setImage(image);
	}
	
    public void onClick()
    {
    	((Latar)getWorld()).changeZeroMode();
	}
	
    public void act() 
    {
    	if (jeda>0) jeda --;
    	
    	if (Greenfoot.mouseClicked(this)) 
    	{
        	GreenfootImage siji = new GreenfootImage(image);
        	siji.scale((int)(siji.getWidth()*0.9),(int)(siji.getHeight()*0.9));
        	setImage(siji);
        	jeda=20;
    	}
    	
    	// After a click sets jeda to 20, this check hits 1 on the 19th following act. A new click
    	// during the countdown restarts it from 20.
    	if (jeda == 1)
    	{
    		onClick();
    		setImage(image);
    	}
        
    	
    }
}
