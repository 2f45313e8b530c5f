package com.velterex.micrometerdigital;

import com.velterex.greenfoot.GreenfootImage;

public class MakeDigit
{
    public String value = "";
	
    public MakeDigit() 
    {
    
    }
    
    /** mendapatkan dari karakter, angka yang dimaksud */
    private GreenfootImage getAngka(char v)
    {
            if (v == '-')
                    return new GreenfootImage("dmin.png");
            // Each character maps to the file d<char>.png, so v may hold only characters that have
            // such an image.
            return new GreenfootImage("d" + v + ".png");
    }

    /** membuat digit-digit yang ditunjuk berdasarkan string v */
    public GreenfootImage generate(String v) 
    {
        // Empty input yields null, which updateGambar checks for.
        if (v.isEmpty()) {
            return null;
        }
        value = v;
        
        // mendapatkan lebar tinggi 1 karakter
        GreenfootImage angka = getAngka('8');
        // Every glyph is assumed to be as wide as '8', and the width counts only non-dot
        // characters.
        int w = angka.getWidth(), h = angka.getHeight();
        
        // hitung panjang tanpa dot
        String s = v.replace(".", "");
        
        GreenfootImage result = new GreenfootImage(s.length()* w,h);
        int p = 0;
        for(int i=0;i<v.length();i++) 
        {
            if (v.charAt(i) == '.') {
                // hitung posisi x dot
                int x = p * w - 6;
                result.fillOval(x,h-10,8,8);
            }
            else {
                // digit angka
                angka = getAngka(v.charAt(i));
                if (angka != null && angka.getBitmap() != null)
                    result.drawImage(angka, p*w, 0);
                p++;
            }            
        }        
        return result;
    }
    
    public int getWidthChar()
    {
           // mendapatkan lebar tinggi 1 karakter
            GreenfootImage angka = getAngka('8');
            return angka.getWidth();
    }
}
