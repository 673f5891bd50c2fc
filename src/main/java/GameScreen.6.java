import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {
    public static final int STATE_RUNNING = 1;
    public static int screenWidth, screenHeight;
    private Image backgroundImage, bannerImage, overlayImage, iconImage;
    private Image backImage2;
    private boolean bonusMode = false;
    private boolean bossActive = false;
    private int stage2;
    private Sprite[] sprites, actors2;
    private int levelType, bonusStageIndex, layoutId;

    // Builds the sprite formation for the given layout, unless one is already active.
    private void buildLayout(int which) {
        try {
            if (!bonusMode) {
                if (which == 1) {
                    layoutId = 1;
                    if (actors2 == null) {
                        levelType = 1;
                        if ((stage2==1||stage2==3)&&backgroundImage==null) backgroundImage = loadImage("f1");
                        if ((stage2==2||stage2==4)&&backgroundImage==null) backgroundImage = loadImage("f2");
                        actors2 = new Sprite[5];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=screenWidth/2-actors2[0].frames[0][2]/2; actors2[0].y=-30; actors2[0].flags=0;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=screenWidth/2-actors2[1].frames[0][2]/2-actors2[1].frames[0][2]; actors2[1].y=-60; actors2[1].flags=0;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=screenWidth/2-actors2[1].frames[0][2]/2-2*actors2[1].frames[0][2]; actors2[2].y=-90; actors2[2].flags=0;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=screenWidth/2-actors2[1].frames[0][2]/2+actors2[1].frames[0][2]; actors2[3].y=-60; actors2[3].flags=0;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=screenWidth/2-actors2[1].frames[0][2]/2+2*actors2[1].frames[0][2]; actors2[4].y=-90; actors2[4].flags=0;
                    }
                } else if (which == 2) {
                    if (actors2 == null) {
                        levelType = 2; layoutId = 2;
                        if ((stage2==1||stage2==3)&&backgroundImage==null) backgroundImage = loadImage("f3");
                        if ((stage2==2||stage2==4)&&backgroundImage==null) backgroundImage = loadImage("f4");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=screenWidth+actors2[0].frames[actors2[0].frameIndex][2]; actors2[0].y=-actors2[0].frames[actors2[0].frameIndex][3]; actors2[0].flags=2;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=screenWidth+2*actors2[1].frames[actors2[1].frameIndex][2]; actors2[1].y=-2*actors2[1].frames[actors2[1].frameIndex][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=screenWidth+3*actors2[2].frames[actors2[2].frameIndex][2]; actors2[2].y=-3*actors2[2].frames[actors2[2].frameIndex][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=screenWidth+4*actors2[3].frames[actors2[3].frameIndex][2]; actors2[3].y=-4*actors2[3].frames[actors2[3].frameIndex][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=screenWidth+5*actors2[4].frames[actors2[4].frameIndex][2]; actors2[4].y=-5*actors2[4].frames[actors2[4].frameIndex][3]; actors2[4].flags=2;
                        actors2[5]=new Sprite(backgroundImage,1); actors2[5].x=screenWidth+6*actors2[5].frames[actors2[5].frameIndex][2]; actors2[5].y=-6*actors2[5].frames[actors2[5].frameIndex][3]; actors2[5].flags=2;
                    }
                } else if (which == 3) {
                    if (actors2 == null) {
                        levelType = 3; layoutId = 3;
                        if ((stage2==1||stage2==3)&&backgroundImage==null) backgroundImage = loadImage("f3");
                        if ((stage2==2||stage2==4)&&backgroundImage==null) backgroundImage = loadImage("f4");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=-actors2[0].frames[actors2[0].frameIndex][2]; actors2[0].y=-actors2[0].frames[actors2[0].frameIndex][3]; actors2[0].flags=2;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=-2*actors2[1].frames[actors2[1].frameIndex][2]; actors2[1].y=-2*actors2[1].frames[actors2[1].frameIndex][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=-3*actors2[2].frames[actors2[2].frameIndex][2]; actors2[2].y=-3*actors2[2].frames[actors2[2].frameIndex][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=-4*actors2[3].frames[actors2[3].frameIndex][2]; actors2[3].y=-4*actors2[3].frames[actors2[3].frameIndex][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=-5*actors2[4].frames[actors2[4].frameIndex][2]; actors2[4].y=-5*actors2[4].frames[actors2[4].frameIndex][3]; actors2[4].flags=2;
                        actors2[5]=new Sprite(backgroundImage,1); actors2[5].x=-6*actors2[5].frames[actors2[5].frameIndex][2]; actors2[5].y=-6*actors2[5].frames[actors2[5].frameIndex][3]; actors2[5].flags=2;
                    }
                } else if (which == 4) {
                    if (actors2 == null) {
                        levelType = 4; layoutId = 4;
                        if ((stage2==1||stage2==3)&&bannerImage==null) bannerImage = loadImage("f1");
                        if ((stage2==4||stage2==2)&&bannerImage==null) bannerImage = loadImage("f2");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(bannerImage,1); actors2[0].x=-actors2[0].frames[0][2]; actors2[0].y=30; actors2[0].flags=0;
                        actors2[1]=new Sprite(bannerImage,1); actors2[1].x=-2*actors2[0].frames[0][2]-5; actors2[1].y=30; actors2[1].flags=0;
                        actors2[2]=new Sprite(bannerImage,1); actors2[2].x=-3*actors2[0].frames[0][2]-10; actors2[2].y=30; actors2[2].flags=0;
                        actors2[3]=new Sprite(bannerImage,1); actors2[3].x=-4*actors2[0].frames[0][2]-15; actors2[3].y=30; actors2[3].flags=0;
                        actors2[4]=new Sprite(bannerImage,1); actors2[4].x=-5*actors2[0].frames[0][2]-20; actors2[4].y=30; actors2[4].flags=0;
                        actors2[5]=new Sprite(bannerImage,1); actors2[5].x=-6*actors2[0].frames[0][2]-25; actors2[5].y=30; actors2[5].flags=0;
                    }
                } else if (which == 6) {
                    if (actors2 == null) {
                        levelType = 6; layoutId = 6;
                        if (iconImage==null) iconImage = loadImage("f7");
                        actors2 = new Sprite[8];
                        actors2[0]=new Sprite(iconImage,3); actors2[0].x=screenWidth+actors2[0].frames[0][2]; actors2[0].y=screenHeight/2-2*actors2[0].frames[0][3]-10; actors2[0].flags=3; actors2[0].frameIndex=0;
                        actors2[1]=new Sprite(iconImage,3); actors2[1].x=screenWidth+actors2[0].frames[0][2]; actors2[1].y=screenHeight/2-actors2[0].frames[0][3]-5; actors2[1].flags=3; actors2[1].frameIndex=0;
                        actors2[2]=new Sprite(iconImage,3); actors2[2].x=screenWidth+actors2[0].frames[0][2]; actors2[2].y=screenHeight/2; actors2[2].flags=3; actors2[2].frameIndex=0;
                        actors2[7]=new Sprite(iconImage,3); actors2[7].x=screenWidth+actors2[0].frames[0][2]; actors2[7].y=screenHeight/2-3*actors2[0].frames[0][3]-15; actors2[7].flags=3; actors2[7].frameIndex=0;
                        actors2[3]=new Sprite(iconImage,3); actors2[3].x=-2*actors2[0].frames[0][2]; actors2[3].y=screenHeight/2-2*actors2[0].frames[0][3]-10; actors2[3].flags=3; actors2[3].frameIndex=2;
                        actors2[4]=new Sprite(iconImage,3); actors2[4].x=-2*actors2[0].frames[0][2]; actors2[4].y=screenHeight/2-actors2[0].frames[0][3]-5; actors2[4].flags=3; actors2[4].frameIndex=2;
                        actors2[5]=new Sprite(iconImage,3); actors2[5].x=-2*actors2[0].frames[0][2]; actors2[5].y=screenHeight/2; actors2[5].flags=3; actors2[5].frameIndex=2;
                        actors2[6]=new Sprite(iconImage,3); actors2[6].x=-2*actors2[0].frames[0][2]; actors2[6].y=screenHeight/2-3*actors2[0].frames[0][3]-15; actors2[6].flags=3; actors2[6].frameIndex=2;
                    }
                } else if (which == 7) {
                    if (actors2 == null) {
                        levelType = 7; layoutId = 7;
                        if ((stage2==1||stage2==3)&&backgroundImage==null) backgroundImage = loadImage("f3");
                        if ((stage2==4||stage2==2)&&backgroundImage==null) backgroundImage = loadImage("f4");
                        actors2 = new Sprite[9];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=screenWidth/2+actors2[0].frames[0][2]/2-actors2[0].frames[0][2]; actors2[0].y=-3*actors2[0].frames[0][3]; actors2[0].flags=2;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=screenWidth/2+actors2[0].frames[0][2]/2; actors2[1].y=-2*actors2[0].frames[0][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=screenWidth/2+actors2[0].frames[0][2]/2-2*actors2[0].frames[0][2]; actors2[2].y=-2*actors2[0].frames[0][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=screenWidth/2+actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[3].y=-actors2[0].frames[0][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=screenWidth/2+actors2[0].frames[0][2]/2-3*actors2[0].frames[0][2]; actors2[4].y=-actors2[0].frames[0][3]; actors2[4].flags=2;
                        actors2[5]=new Sprite(backgroundImage,1); actors2[5].x=screenWidth/2+actors2[0].frames[0][2]/2; actors2[5].y=-4*actors2[0].frames[0][3]; actors2[5].flags=2;
                        actors2[6]=new Sprite(backgroundImage,1); actors2[6].x=screenWidth/2+actors2[0].frames[0][2]/2-2*actors2[0].frames[0][2]; actors2[6].y=-4*actors2[0].frames[0][3]; actors2[6].flags=2;
                        actors2[7]=new Sprite(backgroundImage,1); actors2[7].x=screenWidth/2+actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[7].y=-5*actors2[0].frames[0][3]; actors2[7].flags=2;
                        actors2[8]=new Sprite(backgroundImage,1); actors2[8].x=screenWidth/2+actors2[0].frames[0][2]/2-3*actors2[0].frames[0][2]; actors2[8].y=-5*actors2[0].frames[0][3]; actors2[8].flags=2;
                    }
                } else if (which == 8) {
                    if (actors2 == null) {
                        levelType = 8; layoutId = 8;
                        if ((stage2==1||stage2==3)&&backgroundImage==null) backgroundImage = loadImage("f3");
                        if ((stage2==4||stage2==2)&&backgroundImage==null) backgroundImage = loadImage("f4");
                        actors2 = new Sprite[8];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=screenWidth/4-actors2[0].frames[0][2]/2; actors2[0].y=0; actors2[0].flags=2;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=screenWidth/4-actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[1].y=-actors2[0].frames[0][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=screenWidth/4-actors2[0].frames[0][2]/2-actors2[0].frames[0][2]; actors2[2].y=-actors2[0].frames[0][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=screenWidth/4-actors2[0].frames[0][2]/2; actors2[3].y=-2*actors2[0].frames[0][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=3*screenWidth/4-actors2[0].frames[0][2]/2; actors2[4].y=0; actors2[4].flags=2;
                        actors2[5]=new Sprite(backgroundImage,1); actors2[5].x=3*screenWidth/4-actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[5].y=-actors2[0].frames[0][3]; actors2[5].flags=2;
                        actors2[6]=new Sprite(backgroundImage,1); actors2[6].x=3*screenWidth/4-actors2[0].frames[0][2]/2-actors2[0].frames[0][2]; actors2[6].y=-actors2[0].frames[0][3]; actors2[6].flags=2;
                        actors2[7]=new Sprite(backgroundImage,1); actors2[7].x=3*screenWidth/4-actors2[0].frames[0][2]/2; actors2[7].y=-2*actors2[0].frames[0][3]; actors2[7].flags=2;
                    }
                } else if (which == 9) {
                    if (actors2 == null) {
                        levelType = 9; layoutId = 9;
                        if ((stage2==1||stage2==3)&&bannerImage==null) bannerImage = loadImage("f1");
                        if ((stage2==4||stage2==2)&&bannerImage==null) bannerImage = loadImage("f2");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(bannerImage,1); actors2[0].x=screenWidth/6-actors2[0].frames[0][3]; actors2[0].y=-actors2[0].frames[0][3]; actors2[0].flags=2;
                        actors2[1]=new Sprite(bannerImage,1); actors2[1].x=2*screenWidth/6-actors2[0].frames[0][3]; actors2[1].y=-actors2[0].frames[0][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(bannerImage,1); actors2[2].x=3*screenWidth/6-actors2[0].frames[0][3]; actors2[2].y=-actors2[0].frames[0][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(bannerImage,1); actors2[3].x=4*screenWidth/6-actors2[0].frames[0][3]; actors2[3].y=-actors2[0].frames[0][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(bannerImage,1); actors2[4].x=5*screenWidth/6-actors2[0].frames[0][3]; actors2[4].y=-actors2[0].frames[0][3]; actors2[4].flags=2;
                        actors2[5]=new Sprite(bannerImage,1); actors2[5].x=6*screenWidth/6-actors2[0].frames[0][3]; actors2[5].y=-actors2[0].frames[0][3]; actors2[5].flags=2;
                    }
                } else if (which == 10) {
                    if (actors2 == null) {
                        levelType = 10; layoutId = 10;
                        if (iconImage==null) iconImage = loadImage("f7");
                        actors2 = new Sprite[8];
                        actors2[0]=new Sprite(iconImage,3); actors2[0].x=screenWidth/4; actors2[0].y=-actors2[0].frames[0][3]; actors2[0].flags=2; actors2[0].frameIndex=1;
                        actors2[1]=new Sprite(iconImage,3); actors2[1].x=screenWidth/4; actors2[1].y=-2*actors2[0].frames[0][3]; actors2[1].flags=2; actors2[1].frameIndex=1;
                        actors2[2]=new Sprite(iconImage,3); actors2[2].x=screenWidth/4; actors2[2].y=-3*actors2[0].frames[0][3]; actors2[2].flags=2; actors2[2].frameIndex=1;
                        actors2[3]=new Sprite(iconImage,3); actors2[3].x=screenWidth/4; actors2[3].y=-4*actors2[0].frames[0][3]; actors2[3].flags=2; actors2[3].frameIndex=1;
                        actors2[4]=new Sprite(iconImage,3); actors2[4].x=3*screenWidth/4-actors2[4].frames[actors2[4].frameIndex][3]; actors2[4].y=-actors2[0].frames[0][3]; actors2[4].flags=2; actors2[4].frameIndex=1;
                        actors2[5]=new Sprite(iconImage,3); actors2[5].x=3*screenWidth/4-actors2[4].frames[actors2[4].frameIndex][3]; actors2[5].y=-2*actors2[0].frames[0][3]; actors2[5].flags=2; actors2[5].frameIndex=1;
                        actors2[6]=new Sprite(iconImage,3); actors2[6].x=3*screenWidth/4-actors2[4].frames[actors2[4].frameIndex][3]; actors2[6].y=-3*actors2[0].frames[0][3]; actors2[6].flags=2; actors2[6].frameIndex=1;
                        actors2[7]=new Sprite(iconImage,3); actors2[7].x=3*screenWidth/4-actors2[4].frames[actors2[4].frameIndex][3]; actors2[7].y=-4*actors2[0].frames[0][3]; actors2[7].flags=2; actors2[7].frameIndex=1;
                    }
                } else if (which == 12) {
                    if (actors2 == null) {
                        levelType = 12;
                        if (backgroundImage==null) backgroundImage = loadImage("f3");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(backgroundImage,1); actors2[0].x=actors2[0].frames[0][2]; actors2[0].y=-actors2[0].frames[0][3]; actors2[0].flags=2;
                        actors2[1]=new Sprite(backgroundImage,1); actors2[1].x=2*actors2[1].frames[0][2]; actors2[1].y=-2*actors2[1].frames[0][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(backgroundImage,1); actors2[2].x=3*actors2[2].frames[0][2]; actors2[2].y=-actors2[2].frames[0][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(backgroundImage,1); actors2[3].x=4*actors2[3].frames[0][2]; actors2[3].y=-actors2[3].frames[0][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(backgroundImage,1); actors2[4].x=5*actors2[4].frames[0][2]; actors2[4].y=-2*actors2[4].frames[0][3]; actors2[4].flags=2;
                        actors2[5]=new Sprite(backgroundImage,1); actors2[5].x=3*actors2[5].frames[0][2]; actors2[5].y=-7*actors2[5].frames[0][2]; actors2[5].flags=2;
                    }
                }
            }
            if (bonusMode) {
                if (which == 1) {
                    if (actors2 == null) {
                        bonusStageIndex = 1;
                        if (overlayImage==null) overlayImage = loadImage("f6");
                        actors2 = new Sprite[9];
                        actors2[0]=new Sprite(overlayImage,3); actors2[0].x=screenWidth/2; actors2[0].y=-actors2[0].frames[0][3]; actors2[0].flags=2; actors2[0].dx=-6;
                        actors2[1]=new Sprite(overlayImage,3); actors2[1].x=screenWidth/2; actors2[1].y=-2*actors2[0].frames[0][3]; actors2[1].flags=2; actors2[1].dx=-6;
                        actors2[2]=new Sprite(overlayImage,3); actors2[2].x=screenWidth/2; actors2[2].y=-3*actors2[0].frames[0][3]; actors2[2].flags=2; actors2[2].dx=-6;
                        actors2[3]=new Sprite(overlayImage,3); actors2[3].x=screenWidth/2; actors2[3].y=-4*actors2[0].frames[0][3]; actors2[3].flags=2; actors2[3].dx=-6;
                        actors2[4]=new Sprite(overlayImage,3); actors2[4].x=screenWidth/2; actors2[4].y=-actors2[0].frames[0][3]; actors2[4].flags=2; actors2[4].dx=6;
                        actors2[5]=new Sprite(overlayImage,3); actors2[5].x=screenWidth/2; actors2[5].y=-2*actors2[0].frames[0][3]; actors2[5].flags=2; actors2[5].dx=6;
                        actors2[6]=new Sprite(overlayImage,3); actors2[6].x=screenWidth/2; actors2[6].y=-3*actors2[0].frames[0][3]; actors2[6].flags=2; actors2[6].dx=6;
                        actors2[7]=new Sprite(overlayImage,3); actors2[7].x=screenWidth/2; actors2[7].y=-4*actors2[0].frames[0][3]; actors2[7].dx=6; actors2[7].flags=2;
                        actors2[8]=new Sprite(overlayImage,3); actors2[8].x=screenWidth/2; actors2[8].y=-5*actors2[0].frames[0][3]; actors2[8].flags=2; actors2[8].dx=6;
                    }
                } else if (which == 2) {
                    if (actors2 == null) {
                        bonusStageIndex = 2;
                        if (overlayImage==null) overlayImage = loadImage("f6");
                        actors2 = new Sprite[8];
                        actors2[0]=new Sprite(overlayImage,3); actors2[0].x=screenWidth/4-actors2[0].frames[0][2]/2; actors2[0].y=0; actors2[0].flags=2;
                        actors2[1]=new Sprite(overlayImage,3); actors2[1].x=screenWidth/4-actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[1].y=-actors2[0].frames[0][3]; actors2[1].flags=2;
                        actors2[2]=new Sprite(overlayImage,3); actors2[2].x=screenWidth/4-actors2[0].frames[0][2]/2-actors2[0].frames[0][2]; actors2[2].y=-actors2[0].frames[0][3]; actors2[2].flags=2;
                        actors2[3]=new Sprite(overlayImage,3); actors2[3].x=screenWidth/4-actors2[0].frames[0][2]/2; actors2[3].y=-2*actors2[0].frames[0][3]; actors2[3].flags=2;
                        actors2[4]=new Sprite(overlayImage,3); actors2[4].x=3*screenWidth/4-actors2[0].frames[0][2]/2; actors2[4].y=0; actors2[4].flags=2;
                        actors2[5]=new Sprite(overlayImage,3); actors2[5].x=3*screenWidth/4-actors2[0].frames[0][2]/2+actors2[0].frames[0][2]; actors2[5].y=-actors2[0].frames[0][3]; actors2[5].flags=2;
                        actors2[6]=new Sprite(overlayImage,3); actors2[6].x=3*screenWidth/4-actors2[0].frames[0][2]/2-actors2[0].frames[0][2]; actors2[6].y=-actors2[0].frames[0][3]; actors2[6].flags=2;
                        actors2[7]=new Sprite(overlayImage,3); actors2[7].x=3*screenWidth/4-actors2[0].frames[0][2]/2; actors2[7].y=-2*actors2[0].frames[0][3]; actors2[7].flags=2;
                    }
                } else if (which == 5) {
                    if (actors2 == null) {
                        bonusStageIndex = 5;
                        if (bannerImage==null) bannerImage = loadImage("f1");
                        actors2 = new Sprite[6];
                        actors2[0]=new Sprite(bannerImage,1); actors2[0].x=screenWidth+actors2[0].frames[actors2[0].frameIndex][2]; actors2[0].y=30; actors2[0].flags=0;
                        actors2[1]=new Sprite(bannerImage,1); actors2[1].x=screenWidth+2*actors2[0].frames[actors2[0].frameIndex][2]+5; actors2[1].y=30; actors2[1].flags=0;
                        actors2[2]=new Sprite(bannerImage,1); actors2[2].x=screenWidth+3*actors2[0].frames[actors2[0].frameIndex][2]+10; actors2[2].y=30; actors2[2].flags=0;
                        actors2[3]=new Sprite(bannerImage,1); actors2[3].x=screenWidth+4*actors2[0].frames[actors2[0].frameIndex][2]+15; actors2[3].y=30; actors2[3].flags=0;
                        actors2[4]=new Sprite(bannerImage,1); actors2[4].x=screenWidth+5*actors2[0].frames[actors2[0].frameIndex][2]+20; actors2[4].y=30; actors2[4].flags=0;
                        actors2[5]=new Sprite(bannerImage,1); actors2[5].x=screenWidth+6*actors2[0].frames[actors2[0].frameIndex][2]+25; actors2[5].y=30; actors2[5].flags=0;
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

}
