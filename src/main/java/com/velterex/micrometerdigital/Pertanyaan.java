/*
 * Shows a line of text as a 900x100 image, bold at 48 points, white and centred horizontally,
 * drawn from the constructor text when the actor enters a world.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Pertanyaan extends Actor
{
	private String tanya="";
	

    public Pertanyaan(String tulisan)
    {
		tanya = tulisan;
    }

    public Pertanyaan()
    {
    	tanya = "Tulisan";
    }

    public void setTulisan(String tulisan)
    {
		// The text is not stored, so re-adding the actor redraws the constructor text.
		GreenfootImage image = new GreenfootImage(900,100);
		Font f = image.getFont();
		// style 1 = bold
		f.setStyle(1);
		image.setFont(f.deriveFont((float)48));
		image.setColor(Color.WHITE);
		image.drawStringCentered(tulisan,(int)(image.getWidth()*0.5),56);
		setImage(image);
	}
	
	@Override
    public void addedToWorld(World world)
    {
		setTulisan(tanya);
    }
}
