/*
 * A button drawn from video.png that sets the world's video flag and then calls playVideo, which
 * reads that flag.
 */
package com.velterex.micrometerdigital;

public class BtnClick extends TomZero
{
    public BtnClick()
    {
    	gambar = "video.png";
    }

    /** menampilkan video cara pakai */
    public void onClick()
    {
    	Latar latar = (Latar)getWorld();
    	latar.setADAVIDEO(true);
    	latar.playVideo();
	}
}
