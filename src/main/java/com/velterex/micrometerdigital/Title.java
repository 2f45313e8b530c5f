/*
 * Shows a title as bold 72-point white text centred on a 400x100 image, drawn from the constructor
 * text when the actor is added to a world.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Title extends Actor
{
	private String tanya="";
	

    public Title(String tulisan)
    {
		tanya = tulisan;
    }

    public Title()
    {
    	tanya = "Tulisan";
    }

    public void setTulisan(String tulisan)
    {
		GreenfootImage image = new GreenfootImage(400,100);
		Font f = image.getFont();
		// style 1 = bold
		f.setStyle(1);
		image.setFont(f.deriveFont((float)72));
		image.setColor(Color.WHITE);
		// The centre x is half the width, 200, and the text is drawn at y 56.
		image.drawStringCentered(tulisan,(int)(image.getWidth()*0.5),56);
		setImage(image);
	}
	
	@Override
    public void addedToWorld(World world)
    {
		setTulisan(tanya);
    }
}
