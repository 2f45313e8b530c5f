/*
 * A button drawn from answer.png whose click has the Latar world ask for the reading.
 */
package com.velterex.micrometerdigital;

public class BtnAnswer extends TomZero
{
    public BtnAnswer()
    {
    	gambar = "answer.png";
    }

    /** menampilkan isian jawaban */
    public void onClick()
    {
    	((Latar)getWorld()).inputResult();
	}
}
