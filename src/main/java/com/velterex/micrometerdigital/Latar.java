/*
 * A Greenfoot world with a fixed teal background that builds one of 18 measuring exercises on
 * request. prepare(task) adds the title, buttons, one or two Benda objects and a question, then
 * adds the micrometer parts, registers them with MainPilar and moves them all together to their
 * final place. changeMeterMode and changeZeroMode pass clicks on to that MainPilar and do nothing
 * until prepare has created it. getAnswer turns the Benda values placed by prepare into the
 * expected reading in millimetres.
 */
package com.velterex.micrometerdigital;

import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.World;

public class Latar extends World {
    
    /**
     * These sizes are static and shared, and the two-argument constructor overwrites them, so
     * after new Latar(800, 600) a later new Latar() also builds an 800 by 600 world.
     */
    public static int HEIGHTSCREEN=1100;
    public static int WIDTHSCREEN=1800;
    
    private MainPilar mainpilar;
    private PDepan pdepan;
    private TomZero tomzero;
    private TomInch tominch;
    private MiniBesi minibesi;
    private Popon popon;
    private PBack pback;
    private Benda benda1, benda2;
    public boolean ADAVIDEO = false;

    
    /** constructor dengan dimensi default   */
    public Latar()
    {
        // The last argument is false, which in the Greenfoot World API leaves the world unbounded,
        // so actors may sit outside the visible area, as the off-screen placement in prepare
        // needs.
        super(WIDTHSCREEN, HEIGHTSCREEN, 1, false);
        setColor(new Color(23,90,90));
    }
    
    /** constructor dengan parameter dimensi */
    public Latar(int width, int height)
    {
        super(width, height, 1, false);
        HEIGHTSCREEN=height;
        WIDTHSCREEN=width;
        setColor(new Color(23,90,90));
    }
    
    /** menyiapkan objek-objek yang ditampilkan */
    public void prepare(int task)
    {
        // task counts from zero, so task 0 shows "TASK 1/18"; the chain below handles 0 to 17, and
        // any other value adds no Benda and no question.
        addObject(new Title("TASK "+(task+1)+"/18"),500,100);
        // The buttons are placed from the right edge, so with width 1800 they land at x 1497 and
        // 1274.
        addObject(new BtnClick(),getWidth() - 303, 100);
        addObject(new BtnAnswer(), getWidth() - 526, 100);
        if(ADAVIDEO)
            addObject(new BtnHide(), 400, getHeight() - 200);
        mainpilar = new MainPilar();
        pdepan = new PDepan();
        tomzero = new TomZero();
        tominch = new TomInch();
        minibesi = new MiniBesi();
        popon = new Popon();
        pback = new PBack();
        
        if (task == 0 ) { // square 1
            benda1 = new Benda(task);
            // Positions are offsets from the screen centre; with the default 1800 by 1100 size
            // this Benda stands at (1386, 803).
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));
            addObject(new Pertanyaan("How wide the square?"),500,200);
        } else if (task == 1) { // circle 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the circle?"),500,200);
        } else if(task == 2) { // square 2
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+256), (int) (getHeight()*0.5+253));  
            benda2 = new Benda(task);
            // The second object's x adds benda1's image width plus 40, so the two centres are that
            // far apart; with an 80 px image and width 1800, benda1 sits at 1156 and benda2 at
            // 1276.
            addObject(benda2, (int) (getWidth()*0.5+256+benda1.getImage().getWidth()+40), (int) (getHeight()*0.5+253));  
            addObject(new Pertanyaan("How difference wide the square?"),500,200);
        } else if(task == 3) { // circle 2
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+256), (int) (getHeight()*0.5+253));  
            benda2 = new Benda(task);
            addObject(benda2, (int) (getWidth()*0.5+256+benda1.getImage().getWidth()+40), (int) (getHeight()*0.5+253));  
            addObject(new Pertanyaan("How difference wide the circle?"),500,200);           
        } else if(task == 4) { // head of screw 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the head of screw?"),500,200);
        } else if(task == 5) { // head of screw 2
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));  
            benda2 = new Benda(task);
            addObject(benda2, (int) (getWidth()*0.5+486+benda1.getImage().getWidth()+40), (int) (getHeight()*0.5+253));  
            addObject(new Pertanyaan("How difference wide the head of screw?"),500,200);
        } else if(task == 6) { // head of screw 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the head of screw?"),500,200);
        } else if(task == 7) { // nut 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the nut?"),500,200);
        } else if(task == 8) { // capacitor 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide capacitor?"),500,200);
        } else if(task == 9) { // wood 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the wood?"),500,200);
        } else if(task == 10) { // cmos battery 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the CMOS battery?"),500,200);   
        } else if(task == 11) { // cmos battery 2
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+386), (int) (getHeight()*0.5+253));  
            benda2 = new Benda(task);
            addObject(benda2, (int) (getWidth()*0.5+386+benda1.getImage().getWidth()+40), (int) (getHeight()*0.5+253));  
            addObject(new Pertanyaan("How difference wide CMOS batteries?"),500,200);           
        } else if(task == 12) { // marble 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the marble?"),500,200);                        
        } else if(task == 13) { // resistor 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How long the resistor?"),500,200);                                    
        } else if(task == 14) { // screw 1
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the screw?"),500,200);                                    
        } else if(task == 15) { // screw 2
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+386), (int) (getHeight()*0.5+253));  
            benda2 = new Benda(task);
            addObject(benda2, (int) (getWidth()*0.5+386+benda1.getImage().getWidth()+40), (int) (getHeight()*0.5+253));  
            addObject(new Pertanyaan("How difference wide screw?"),500,200);                   
        } else if(task == 16) { // flashdisk
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the flashdisk?"),500,200);                               
        } else if(task == 17) { // coin
            benda1 = new Benda(task);
            addObject(benda1, (int) (getWidth()*0.5+486), (int) (getHeight()*0.5+253));            
            addObject(new Pertanyaan("How wide the coin?"),500,200);
        }
        // The micrometer parts are first added 10000 px to the right of the screen, keeping their
        // positions relative to each other, and the last line of prepare brings them back.
        addObject(popon, (int) (getWidth()*0.5+10000+691), (int) (getHeight()*0.5-126));                
        addObject(pback, (int) (getWidth()*0.5+10000+715), (int) (getHeight()*0.5-124));        
        addObject(minibesi,(int) (getWidth()*0.5+10000-236), (int) (getHeight()*0.5-128));        
        addObject(mainpilar, (int) (getWidth()*0.5+10000), (int) (getHeight()*0.5));
        addObject(pdepan,(int) (getWidth()*0.5+10000+385), (int) (getHeight()*0.5-126));
        addObject(tomzero,(int) (getWidth()*0.5+10000-86), (int) (getHeight()*0.5-22));
        addObject(tominch, (int) (getWidth()*0.5+10000+15), (int) (getHeight()*0.5-89));        

        
        // Each setter records the part's offset from MainPilar using current positions, so all
        // parts must already be in the world; the call order also fixes each part's index in
        // MainPilar's offset list.
        mainpilar.setPDepan(pdepan);
        mainpilar.setTomZero(tomzero);
        mainpilar.setTomInch(tominch);
        mainpilar.setMiniBesi(minibesi);
        mainpilar.setPopon(popon);
        mainpilar.setPBack(pback);
        // PDepan also gets a direct link to PBack, separate from the links MainPilar keeps.
        pdepan.setPBack(pback);
        // Moving MainPilar back by 10000 moves every registered part by its stored offset, e.g.
        // popon was added 691 px right of MainPilar and ends at 900 + 691 = 1591 on an 1800 px
        // screen, plus MainPilar's current slide offset.
        mainpilar.updateLocation(mainpilar.getX() - 10000, mainpilar.getY());
    }    

    /** mengubah mode meter antara inch dan mm   */
    public void changeMeterMode(){
        // mainpilar stays null until prepare has run, so clicks before that are ignored.
        if (mainpilar != null)
            mainpilar.changeMeterMode();
    }
    
    /** user mengklik tombol zero   */
    public void changeZeroMode(){
        if (mainpilar != null)
            mainpilar.changeZeroMode();
    }
    
    public void inputResult(){
    }
    
    public void playVideo(){
        
    }
    
    public void onExit(){
        
    }
    
    public void onPlayAgain(){
        
    }
    
    /** jumlah benda yang diukur 1 atau 2   */
    public int getNumBenda()
    {
        // Only the two-object tasks (2, 3, 5, 11 and 15) create benda2, so a non-null benda2 marks
        // a difference question.
        if (benda2 != null)
            return 2;
        return 1;
    }
    
    /** mendapatkan jawaban benar soal */
    public double getAnswer(){
        double d;
        // For two objects the answer is the absolute difference, so it does not matter which one
        // is larger; e.g. values 0.5 and 0.3 give 0.2.
        if (getNumBenda() == 2) 
            d = Math.abs(benda2.getValue() - benda1.getValue());
        else
            d = benda1.getValue();
        // When Benda.getSatuan() returns 1 the values are taken as inches and scaled to
        // millimetres, so 0.2 becomes 5.08; otherwise d is returned unchanged.
        if (Benda.getSatuan() == 1) {
            // jika satuan inch, konversi ke mm
            d *= 25.4;
        }
        return d;
    }

    /**
     * Only the first object is returned, even on two-object tasks.
     */
    public Benda getBenda() {
        return benda1;
    }

    public boolean isADAVIDEO() {
        return ADAVIDEO;
    }

    public void setADAVIDEO(boolean ADAVIDEO) {
        this.ADAVIDEO = ADAVIDEO;
    }
    
}
