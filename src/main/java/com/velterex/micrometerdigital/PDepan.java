/*
 * Draws a scale image and a pattern image that scroll together as the user drags vertically, with
 * the rotation held in 0..7200 (twenty turns of 360). Each drag step redraws, calls
 * mainpilar.calcValue and updateLocation, and then moves the linked PBack by the same mouse
 * distance. setPBack also registers this object on the PBack, so one call links both directions,
 * and drags on either side move the other.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.MouseInfo;
import com.velterex.greenfoot.World;

public class PDepan extends Actor
{
	private MainPilar mainpilar;
	
	private PBack pback;

	private boolean dragged =false;
	private int yo;
	private int putarano;
	private int putarbacko = 0;
	
	private int putaran = 0;
	private int minputar = 0;
	private int maxputar = 720*10;
	
	private GreenfootImage skala = new GreenfootImage("metervertical.png");
	private GreenfootImage pattern = new GreenfootImage("patdepan.png");
	
    public PDepan()
    {
    	
    }
    
    public void setMainPilar(MainPilar mainpil)
    {
    	mainpilar = mainpil;
    }
    
    public void setPBack(PBack pback)
    {
    	this.pback = pback;
    	this.pback.setPDepan(this);
    }
    
    @Override
    public void addedToWorld(World world)
    {
    	updateGambar();
    }
    
    public void updateGambar()
    {
    	GreenfootImage image = new GreenfootImage(513,163);
    	
    	image.setColor(new Color(202,206,210));
    	image.fill();
    	
    	// Because the clamp is applied here, any setPutaran value, including one coming from
    	// PBack, is bounded at the next redraw, and the field itself is overwritten. After the
    	// clamp putaran is never negative, so pos stays in 0..359.
    	if (putaran < minputar) putaran=minputar;
    	if (putaran > maxputar) putaran=maxputar;
    	
    	int pos = putaran%360;
    	
    	image.drawImage(skala, 0, pos);
    	image.drawImage(skala, 0, pos-skala.getHeight());
    	
    	if (pos>350) image.drawImage(skala, 0, pos-(skala.getHeight()*2));

    	image.drawImage(pattern, skala.getWidth()+10, pos);
    	image.drawImage(pattern, skala.getWidth()+10, pos-pattern.getHeight());
    	
    	if (pos>350) image.drawImage(pattern, skala.getWidth()+10, pos-(pattern.getHeight()*2));
    	
    	setImage(image);
    }
    

    public int getPutaran()
    {
    	return putaran;
    }
    
    public void setPutaran(int putar)
    {
    	putaran = putar;
    }
    

    public int getMaxPutaran()
    {
    	return maxputar;
    }
    
    public int getMinPutaran()
    {
    	return minputar;
    }
    
    
    public void act() 
    {
    	if (Greenfoot.mouseDragged(this)) 
    	{
    		MouseInfo mo = Greenfoot.getMouseInfo();
    		
    		// The first drag event stores the anchor values, and later events offset from them.
    		if (dragged !=true)
    		{
    			dragged=true;
    			putarano = putaran;
    			yo = mo.getY();
    			if (pback != null)
    			{
    				putarbacko = pback.getPutaran();
    			}
    		}
    		else
    		{
    			putaran = putarano+(mo.getY()-yo);
    			updateGambar();
    			
    			if (mainpilar != null)
    			{
        			mainpilar.calcValue();
        			mainpilar.updateLocation(mainpilar.getX(), mainpilar.getY());
    			}
    			
    			if (pback != null)
    			{
    				// The PBack follows only while the rotation is strictly inside the bounds, so
    				// it stops once this side sits at 0 or 7200. For a 20 px drag inside the
    				// range, both sides move by 20 from their own anchors.
    				if (putaran > minputar && putaran < maxputar)
    				{
        				pback.setPutaran(putarbacko + (mo.getY()-yo));
        				pback.updateGambar();
    				}
    			}
    			
    		}
    	}
    	
    	if (Greenfoot.mouseDragEnded(this))
    	{
    		dragged = false;
    	}
    }
}
