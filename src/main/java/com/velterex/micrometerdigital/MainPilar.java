/*
 * An actor for the body of a digital micrometer that carries the other micrometer parts and draws
 * the reading. Each part is registered through a setter that stores its offset from this actor,
 * and updateLocation moves every part by its offset, sliding the spindle-side parts by amounts set
 * in calcValue. calcValue derives the reading in inches from PDepan's turn count, and updateGambar
 * redraws the body with zero and unit labels and a digit image built by MakeDigit. Dragging with
 * the mouse moves the whole assembly. The image exists only after addedToWorld, so updateGambar
 * must not run before the actor is in a world.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.MouseInfo;
import com.velterex.greenfoot.World;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainPilar extends Actor {
    /**
     * Offsets are stored in registration order and read back through the id fields below, so an id
     * is only valid once its setter has run.
     */
    private List<Distanceo> distance = new ArrayList<Distanceo>();                
    /**
     * numid hands out the next free index into distance; each setter takes it and increments it.
     */
    private int idPdepan,idTomzero, idTominch,idMinibesi,idPopon,idPback,numid;
    private int dminibesi, dvalue;
    private double value; // inch
    private static int MODEINCH = 0, MODEMM = 1;
    private int ModeMeter;
    private boolean ZeroMode;
    /**
     * Reading captured when zero mode is switched on; the display then subtracts it.
     */
    private double ZeroValue;
    private DecimalFormat decimalFormat;
    private PDepan pdepan;
    private TomZero tomzero;
    private TomInch tominch;
    private MiniBesi minibesi;
    private Popon popon;
    private PBack pback;
    private GreenfootImage mainImage;
    private boolean dragged;
    private int rx,ry;
            
    /** constructor MainPilar, inisialisasi beberapa variabel */
    public MainPilar()
    {
        dminibesi = 0;        
        dvalue = 0;
        value = 0;
        ModeMeter = MODEINCH; // default mode inch
        ZeroMode = false; 
        ZeroValue = 0;
        // At least one digit is shown on each side of the point and at most five after it, so 0
        // shows as "0.0" and 0.25 as "0.25".
        decimalFormat = new DecimalFormat("0.0####");
        dragged = false;
        rx = 0;
        ry = 0;
        numid = 0;
    }
    
    /** memasukkan objek pdepan ke main pilar   */
    public void setPDepan(PDepan p)
    { 
        pdepan = p;     
        pdepan.setMainPilar(this);        
        // The offset is the part's position minus this actor's position at registration, e.g.
        // PDepan added 385 px right and 126 px up gives dx 385, dy -126; both actors must already
        // be placed.
        distance.add(new Distanceo(getX(),getY(), pdepan.getX(), pdepan.getY()));
        idPdepan = numid;
        numid++;
    }
    
    /** memasukkan objek TomZero ke MainPilar   */
    public void setTomZero(TomZero t)
    {        
        tomzero = t;
        distance.add(new Distanceo(getX(),getY(), tomzero.getX(),tomzero.getY()));
        idTomzero = numid;
        numid++;
    }
    
    /** memasukkan objek TomInch ke MainPilar   */
    public void setTomInch(TomInch t)
    {
        tominch = t;
        distance.add(new Distanceo(getX(),getY(), tominch.getX(), tominch.getY()));
        idTominch = numid;
        numid++;        
    }
    
    /** memasukkan objek minibesi ke mainpilar  */
    public void setMiniBesi(MiniBesi m)
    {
        minibesi = m;
        distance.add(new Distanceo(getX(),getY(), minibesi.getX(), minibesi.getY()));
        idMinibesi = numid;
        numid++;        
    }
    
    /** memasukkan objek popon ke mainpilar */
    public void setPopon(Popon p)
    {
        popon = p;
        distance.add(new Distanceo(getX(),getY(),popon.getX(),popon.getY()));
        idPopon = numid;
        numid++;
    }
    
    /** memasukkan objek PBack ke MainPilar */
    public void setPBack(PBack p)
    {
        pback = p;
        pback.setMainPilar(this);
        distance.add(new Distanceo(getX(),getY(), pback.getX(), pback.getY()));
        idPback = numid;
        numid++;
    }
        
    @Override
    public void addedToWorld(World aWorld)
    {
        // The base image is loaded here and copied on every redraw.
        mainImage = new GreenfootImage("mainpilar.png");
        updateGambar();
    }
    
    /** update gambar termasuk modemeter, zero mode dll */
    public void updateGambar()
    {
        // Drawing on a copy keeps labels and digits from piling up on the base image across
        // redraws.
        GreenfootImage img = new GreenfootImage(mainImage);
        
        // drawing zero word
        if (ZeroMode) {
            GreenfootImage zero = new GreenfootImage("labelzero.png");
            img.drawImage(zero, 280, 310);
        }
        
        // drawing inch or mm word
        if (ModeMeter == MODEINCH) {
            GreenfootImage inch = new GreenfootImage("labelinch.png");
            img.drawImage(inch, 400, 415);
        }
        if (ModeMeter == MODEMM) {
            GreenfootImage mm = new GreenfootImage("labelmm.png");
            img.drawImage(mm, 450, 420);
        }
        
        // hitung value yang akan ditampilkan ke angka
        double v = value;
        // The shown value is relative to the zero point and then scaled to mm, e.g. value 0.5 with
        // zero 0.2 in mm mode gives 0.3 × 25.4 = 7.62; readings below the zero point come out
        // negative.
        if (ZeroMode) 
            v -= ZeroValue;
        if (ModeMeter == MODEMM) {
            v *= 25.4;
        }
        
        // draw angka
        MakeDigit digit = new MakeDigit();
        // The digit image is right-aligned so that it ends at x 550 however many digits it has.
        GreenfootImage num = digit.generate(decimalFormat.format(v));
        if (num != null)
            img.drawImage(num, 550 - num.getWidth(), 335);
        
        // update image utama
        setImage(img);
    }
    
    /** mengembalikan nilai yang ditunjuk, dalam satuan inch */
    public double getValue(){        
        return value;
    }
    
    /** mengatur modemeter inch atau mm */
    public void setModeMeter(int mode){
        ModeMeter = mode;
    }
    
    /** mengambil mode meter sekarang */
    public int getModeMeter(){
        return ModeMeter;
    }
    
    /** mengganti mode meter antara inch dan mm */
    public void changeMeterMode(){
        if (ModeMeter == MODEINCH){
            ModeMeter = MODEMM;
        } else {
            ModeMeter = MODEINCH;
        }
        updateGambar();
    }
    
    /** mengganti mode zero / tidak */
    public void changeZeroMode(){
        ZeroMode = !ZeroMode; 
        // Switching zero mode on takes the current reading as the new zero; switching it off
        // leaves ZeroValue alone, but the display stops using it.
        if (ZeroMode)
            ZeroValue = value;
        updateGambar();
    }
    
    /** menghitung value, minibesi berdasarkan putaran */
    public void calcValue() 
    {        
        if (pdepan != null) {
            // The turn fraction sets the slide in pixels: at half of the maximum, dvalue is 150
            // and dminibesi 158, and value becomes 0.5 inch. These offsets take effect only at the
            // next updateLocation call.
            dvalue = (int)Math.round(pdepan.getPutaran()*300.0 / pdepan.getMaxPutaran());
            dminibesi = (int)Math.round(pdepan.getPutaran()*316.0 / pdepan.getMaxPutaran());
        }
        else {            
            dvalue = 0;            
            dminibesi = 0;
        }
        
        // update value yang ditunjuk meter
        value = 1.000 * pdepan.getPutaran() / pdepan.getMaxPutaran();       

        // update gambar
        updateGambar();
    }
    
    /** memperbarui lokasi wadah-wadah meteran berdasarkan jarak relatif dari
     * x, y yang diberikan untuk mainpilar
     */
    public void updateLocation(int x, int y)
    {
        // Parts are placed from this actor's new position plus their stored offsets; PDepan, Popon
        // and PBack also add dvalue, and MiniBesi adds dminibesi, so they sit further along as the
        // reading grows.
        setLocation(x,y);
        if (pdepan != null) {
            pdepan.setLocation(getX()+distance.get(idPdepan).getDx()+dvalue,
                                getY()+distance.get(idPdepan).getDy());
        }
        if (tomzero != null) {            
            tomzero.setLocation(getX()+distance.get(idTomzero).getDx(),
                                getY()+distance.get(idTomzero).getDy());
        }
        if (tominch != null) {
            tominch.setLocation(getX()+distance.get(idTominch).getDx(),
                                getY()+distance.get(idTominch).getDy());          
        }
        if (minibesi != null) {
            minibesi.setLocation(getX()+distance.get(idMinibesi).getDx()+dminibesi,
                                getY()+distance.get(idMinibesi).getDy());                    
        }
        if (popon != null) { 
            popon.setLocation(getX()+distance.get(idPopon).getDx()+dvalue,
                            getY()+distance.get(idPopon).getDy());            
        }
        if (pback != null) { 
            pback.setLocation(getX()+distance.get(idPback).getDx()+dvalue,
                            getY()+distance.get(idPback).getDy());            
        }
    }
    
    @Override
    public void act()
    {
        if (Greenfoot.mouseDragged(this))
        {    
            MouseInfo mi = Greenfoot.getMouseInfo();
            // The first drag event only records the grab offset between the mouse and this actor's
            // centre; later events move the assembly by that offset, so it does not jump to centre
            // on the pointer.
            if (!dragged) {
                dragged = true;
                rx = getX() - mi.getX();
                ry = getY() - mi.getY();                
            } else {
                updateLocation(mi.getX()+rx, mi.getY()+ry);                
            }
        } 
        if (Greenfoot.mouseDragEnded(this))
        {
            // Clearing the flag makes the next drag record a new grab offset.
            dragged = false;
        }        
    }  
    
    /** inner class Distanceo, menyimpan data jarak relatif dari mainpilar
     * ke objek yang lain
     */
    private class Distanceo         
    {
        private int dx;
        private int dy;
        
        public Distanceo(int x1, int y1, int x2, int y2)
        {
            // The offset is stored as the second point minus the first, so adding it to
            // MainPilar's position gives back the part's position.
            dx = x2 - x1;
            dy = y2 - y1;            
        }
        
        public int getDx() { return dx; }
        public int getDy() { return dy; }
        
    }
}
