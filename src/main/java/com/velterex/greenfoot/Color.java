package com.velterex.greenfoot;

/** A colour of red, green and blue, each 0 to 255. */
public class Color
{
    public static final Color WHITE = new Color(255, 255, 255);

    final int argb;

    public Color(int r, int g, int b)
    {
        argb = android.graphics.Color.rgb(r, g, b);
    }
}
