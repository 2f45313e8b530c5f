package com.velterex.greenfoot;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/** An image to draw on, over an android Bitmap. */
public class GreenfootImage
{
    /** Where named images are read from, images/<name>; GreenfootView sets it. */
    static AssetManager assets;

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Font font = new Font(0, 12);

    /** Reads images/<name> from the assets; a missing file leaves getBitmap() null. */
    public GreenfootImage(String name)
    {
        try (InputStream in = assets.open("images/" + name)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // no such file: getBitmap() stays null
        }
    }

    /** A transparent image of the given size. */
    public GreenfootImage(int width, int height)
    {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public GreenfootImage(GreenfootImage image)
    {
        bitmap = image.bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getWidth() { return bitmap.getWidth(); }
    public int getHeight() { return bitmap.getHeight(); }
    public Bitmap getBitmap() { return bitmap; }
    public Font getFont() { return font; }
    public void setFont(Font font) { this.font = font; }

    public void setColor(Color color)
    {
        paint.setColor(color.argb);
    }

    /** Fills the whole image with the current colour. */
    public void fill()
    {
        new Canvas(bitmap).drawColor(paint.getColor());
    }

    public void fillOval(int x, int y, int width, int height)
    {
        new Canvas(bitmap).drawOval(new RectF(x, y, x + width, y + height), paint);
    }

    /** Draws image with its top-left corner at x, y. */
    public void drawImage(GreenfootImage image, int x, int y)
    {
        new Canvas(bitmap).drawBitmap(image.bitmap, x, y, null);
    }

    /** Writes text in the current font and colour, centred on x, with its baseline at y. */
    public void drawStringCentered(String text, int x, int y)
    {
        paint.setTypeface(Typeface.defaultFromStyle(font.style));
        paint.setTextSize(font.size);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(text, x, y, paint);
    }

    public void scale(int width, int height)
    {
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
