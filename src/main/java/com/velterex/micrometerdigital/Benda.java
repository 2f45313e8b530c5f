package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;

import java.util.Random;

public class Benda extends Actor
{
    /** gambar benda yang diukur pada task 0 sampai 17, seperti pada komentar di Latar.prepare */
    private static final String[] GAMBAR = {"square", "circle", "square", "circle", "headscrew",
            "headscrew", "headscrew", "nut", "capacitor", "wood", "cmos", "cmos", "marble",
            "resistor", "screw", "screw", "flashdisk", "coin"};
    /** MainPilar moves the spindle (minibesi) 316 px for one inch. */
    private static final double PIXELPERINCH = 316.0;

    /** The image is set here, since Latar reads its width as soon as the object is made. */
    public Benda(int task)
    {
        GreenfootImage image = new GreenfootImage(GAMBAR[task] + ".png");
        // a random width from 40 to 300 px, within the micrometer's one inch
        int width = 40 + new Random().nextInt(261);
        image.scale(width, image.getHeight() * width / image.getWidth());
        setImage(image);
    }

    /** ukuran benda, dalam satuan getSatuan() */
    public double getValue()
    {
        return getImage().getWidth() / PIXELPERINCH;
    }

    /** satuan getValue: 1 = inch */
    public static int getSatuan()
    {
        return 1;
    }
}
