/*
 * Draws a vertically scrolling pattern that the user turns by dragging up or down, and couples it
 * to a PDepan and a MainPilar set from outside. Each drag step sets putaran from the mouse travel,
 * redraws, moves the linked PDepan by a fraction of that travel, and then calls
 * mainpilar.calcValue and updateLocation. Either partner may be null and is then skipped.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.MouseInfo;
import com.velterex.greenfoot.World;

public class PBack extends Actor
{
	private MainPilar mainpilar;
	private PDepan pdepan;

	private boolean dragged =false;
	private int yo;
	private int putarano;
	private int putardepano;
	
	private GreenfootImage pattern = new GreenfootImage("patback.png");
	
	private int putaran =0;
	
    public PBack()
    {
    	
    }
    
    @Override
    public void addedToWorld(World world)
    {
    	updateGambar();
    	
    	
    }
    
    public void updateGambar()
    {    	
    	GreenfootImage image = new GreenfootImage(100,70);
    	
    	image.setColor(new Color(202,206,210));
    	image.fill();
    	
    	// Java's % keeps the sign, so putaran ends in -359..359: 365 becomes 5 and -370 becomes
    	// -10. Copies are drawn at the offset and one pattern height above and below, and a fourth
    	// copy two heights away is added near either end.
    	putaran %=360;
    	
    	image.drawImage(pattern, 10, putaran);
    	image.drawImage(pattern, 10, putaran-pattern.getHeight());
    	image.drawImage(pattern, 10, putaran+pattern.getHeight());
    	if (putaran>350) image.drawImage(pattern, 10, putaran-(pattern.getHeight()*2));
    	if (putaran<-350) image.drawImage(pattern, 10, putaran+(pattern.getHeight()*2));
    	setImage(image);
    }

    public void setMainPilar(MainPilar pil)
    {
    	mainpilar = pil;
    }

    public int getPutaran()
    {
    	return putaran;
    }
    
    public void setPutaran(int putar)
    {
    	putaran = putar;
    }
    
    public void setPDepan(PDepan pdep)
    {
    	pdepan = pdep;
    }
    
    
    public void act() 
    {
    	if (Greenfoot.mouseDragged(this)) 
    	{
    		MouseInfo mo = Greenfoot.getMouseInfo();
    		
    		// The first drag event only records the anchor: own rotation, mouse Y and the PDepan
    		// rotation. Later events offset from these, not from the previous frame.
    		if (dragged !=true)
    		{
    			dragged=true;
    			putarano = putaran;
    			yo = mo.getY();
    			if (pdepan != null)
    			{
    				putardepano = pdepan.getPutaran();
    			}    			
    		}
    		else
    		{
    			putaran = putarano + (mo.getY()-yo);
    			
    			updateGambar();
    			
    			if (pdepan != null)
    			{
    				// The PDepan moves 0.15 of the mouse travel from its own anchor. For 20 px
    				// down from a start of 100, round(100 + 3) = 103. Its updateGambar clamps the
    				// value before mainpilar.calcValue runs.
    				pdepan.setPutaran((int)Math.round(putardepano+((mo.getY()-yo)*0.15)));
    				pdepan.updateGambar();
    			}
    			
    			if (mainpilar != null)
    			{
        			mainpilar.calcValue();
        			mainpilar.updateLocation(mainpilar.getX(), mainpilar.getY());
    			}
    		}
    	}
    	
    	// Clearing the flag makes the next drag take a fresh anchor.
    	if (Greenfoot.mouseDragEnded(this))
    	{
    		dragged = false;
    	}
    }
}
