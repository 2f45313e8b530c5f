/*
 * A button drawn from hide.png that clears the world's video flag before playVideo, so that call
 * stops and hides the video.
 */
package com.velterex.micrometerdigital;

public class BtnHide extends TomZero
{
    public BtnHide()
    {
    	gambar = "hide.png";
    }

    /** menyembunyikan video cara pakai */
    public void onClick()
    {
    	Latar latar = (Latar)getWorld();
    	latar.setADAVIDEO(false);
    	latar.playVideo();
	}
}
