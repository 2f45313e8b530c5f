/*
 * A button variant whose delayed click asks the Latar world to switch meter mode.
 */
package com.velterex.micrometerdigital;

public class TomInch extends TomZero
{
	
    public void onClick()
    {
    	((Latar)getWorld()).changeMeterMode();
	}
}
