package com.velterex.greenfoot;

/** The font that a GreenfootImage writes with: a style (0 plain, 1 bold) and a size. */
public class Font
{
    int style;
    final float size;

    Font(int style, float size)
    {
        this.style = style;
        this.size = size;
    }

    public void setStyle(int style)
    {
        this.style = style;
    }

    public Font deriveFont(float size)
    {
        return new Font(style, size);
    }
}
