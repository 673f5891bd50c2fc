import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

    public static int screenWidth;
    public static int screenHeight;
    private static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Image menuImage;
    private Image stageImage;
    private Image frameImage;
    private int frameDelay;
    private boolean finished = false;
    private boolean resetRequested = false;
    public Graphics screenGraphics;
    private Sprite[] sprites;
    private int[] mapIndexes;
    private int stage2;
    private Sprite player;
    private Sprite bonusF;
    private Sprite bonusN;
    private Sprite bonusL;
    public static final int STATE_RUNNING = 1;
    private boolean autoFire;
    private boolean paused = false;
    private boolean bonusMode = false;
    private boolean bossActive = false;
    private Sprite[] enemySprites;
    private Sprite bonusSprite;
    private Sprite boss;
    private Sprite labelC;
    private Sprite[] bullets;
    private Sprite bigBoss;
    private Sprite[] anchors;
    private Image bufferImage;
    private boolean bossDefeated = false;
    private int explosionFrame = 0;
    private Sprite[] enemyList;
    private int score = 0;
    private int lastScore = 0;
    private int scoreDelta = 0;
    private Sprite cellSprite;
    private boolean gameOver = false;
    private boolean levelClear = false;
    private int countC = 0;
    private int countB = 0;
    private int countA = 0;
    private int drawnA = 0;
    private int drawnB = 0;
    private int drawnC = 0;
    int frameCount;
    private int deathCount = 0;
    private int animFramesA;
    private int animFramesB;
    private int animFramesC;
    private int level;
    private int hitCount = 0;
    private int limitB = 0;
    private int bonus = 0;
    private int shakeTimer = 0;
    private int effectStep = 0;
    private int stage = 0;
    private int bossTicks = 0;
    private int introStep = 0;
    private int groundY = 320;
    private int countD = 0;
    private int countE = 0;
    private int countF = 0;
    private int countG = 0;
    private int countH = 0;
    private int countI = 0;
    private int countJ = 0;
    private int countK = 0;
    private int countL = 0;

    private void drawFrame2() {
      
       int scoreK, scoreH, scoreT, scoreU,
           hitD, limitD, bonusD;
       int A1, A10, A100, B1, B10, B100, C1, C10, C100;
    
if (levelClear) {
            /*── 1. 位拆解 ───*/
    scoreK = scoreDelta / 1000 % 10;
    scoreH = scoreDelta / 100 % 10;
    scoreT = scoreDelta / 10 % 10;
    scoreU = scoreDelta % 10;
    hitD = hitCount % 10;
    limitD = limitB % 10;
    bonusD = bonus % 10;
    /*── 3. 动画折返数字 ───*/
    A100 = animFramesA / 100 % 10;  
    A10 = animFramesA / 10 % 10;
    A1 = animFramesA % 10;
    B100 = animFramesB / 100 % 10;  
    B10 = animFramesB / 10 % 10;
    B1 = animFramesB % 10;
    C100 = animFramesC / 100 % 10;      
    C10 = animFramesC / 10 % 10;
    C1 = animFramesC % 10;

    if (player.flags == 0) player.flags = 2;
    if (player.flags == 2) {
    autoFire =false;
        if (introStep == 0) {
                player.dx = (screenWidth / 2 - player.frames[player.frameIndex][2] / 2 - player.x) / 10;
                player.dy = (screenHeight - player.frames[0][3] - 10 - player.y) / 10;
             if (player.dx == 0 && player.dy == 0) {
                    introStep = 1;
                }
                 
            }
            if (introStep == 1) {
                player.dx = 0;
                player.dy = -10;
            }
        }

          if(player.y > screenHeight-10){player.y = -300;}
     reset();

         /* 1. 地面缓动 */
    if (groundY > 0 && explosionFrame <= 100 && explosionFrame > 30) {
        groundY -= 15;
        if (groundY < 0) groundY = -1;
        
    }

  if(groundY != 0){
      screenGraphics.setColor(0x000000);
       screenGraphics.fillRect(0, groundY, screenWidth, screenHeight+1);
  }

 screenGraphics.setFont(smallFont);
 screenGraphics.setColor(0xffffff);

 explosionFrame++;
  if(explosionFrame == 1){
      if(stage2 == 1 || stage2 == 2
              || stage2 == 3 || stage2 == 4){
    stage2 ++;
      }}
 if(explosionFrame >= 30&&
    explosionFrame <= 50){
    try{
     switch(stage2){
         case 1:case 3:
        if(bonusSprite == null)
{bonusSprite = new Sprite(loadImage("f1"), 1);}                   
        if (boss == null) {
    boss = new Sprite(loadImage("f3"), 1);}
         break;
        case 2:case 4:
        if(bonusSprite == null)
{bonusSprite = new Sprite(loadImage("f2"), 1);}                   
        if (boss == null) {
    boss = new Sprite(loadImage("f4"), 1);
 }}
         if(labelC == null){
   labelC = new Sprite(loadImage("f7"), 3);
   labelC.frameIndex = 1;
        } 
      
 }catch(Exception e){}

    /*框*/
    cellSprite.frameIndex = 0;
    cellSprite.x = screenWidth / 3;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = screenWidth / 3 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = screenWidth / 3 + 40;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = screenWidth / 3 + 60;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
    cellSprite.paint(screenGraphics);

    /* 6.x label */
    bonusF.visible = true;
    bonusF.frameIndex = (bonusF.frameIndex + 1) % 2;
    bonusF.x = screenWidth / 7;
    bonusF.y = groundY + 3 * screenHeight / 10 - 40;
    bonusF.paint(screenGraphics);
    bonusN.visible = true; 
    bonusN.frameIndex = (bonusN.frameIndex + 1) % 2;
    bonusN.x = screenWidth / 7;
    bonusN.y = groundY + 3 * screenHeight / 10 + 32 - 40;
    bonusN.paint(screenGraphics);
    bonusL.visible = true; 
    bonusL.frameIndex = (bonusL.frameIndex + 1) % 2;
    bonusL.x = screenWidth / 7;
    bonusL.y = groundY + 3 * screenHeight / 10 + 64 - 40;
    bonusL.paint(screenGraphics);
     
    cellSprite.frameIndex = 0;
    cellSprite.x = 2 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 2 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 2 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
    cellSprite.paint(screenGraphics);

    /* 7.x label */
if (bonusSprite != null) {
    bonusSprite.x = 4 * screenWidth / 7 - 5;
    bonusSprite.y = groundY + 3 * screenHeight / 10 - 40-5;
    bonusSprite.paint(screenGraphics);
}
if (boss != null) {
    boss.x = 4 * screenWidth / 7 + 2-5;
    boss.y = groundY + 3 * screenHeight / 10 + 32+3 - 40-5;
    boss.paint(screenGraphics);
}
if (labelC != null) {
    labelC.x = 4 * screenWidth / 7-5;
    labelC.y = groundY + 3 * screenHeight / 10 + 64 - 40;
    labelC.paint(screenGraphics);
}

    /*框*/
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 5;
    cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 35;
    cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
    cellSprite.paint(screenGraphics);

    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 5;
    cellSprite.y = groundY + 3 * screenHeight / 10+32 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10+32 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 35;
    cellSprite.y = groundY + 3 * screenHeight / 10+32 - 40;
    cellSprite.paint(screenGraphics);

    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 5;
    cellSprite.y = groundY + 3 * screenHeight / 10+64 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 20;
    cellSprite.y = groundY + 3 * screenHeight / 10+64 - 40;
    cellSprite.paint(screenGraphics);
    cellSprite.frameIndex = 0;
    cellSprite.x = 5 * screenWidth / 7 + 35;
    cellSprite.y = groundY + 3 * screenHeight / 10+64 - 40;
    cellSprite.paint(screenGraphics);
    }
    
    if(explosionFrame > 50&&explosionFrame < 120){
          if(explosionFrame == 51){
           scoreDelta = score - lastScore;
           lastScore = score;        
       }
     // Count the result rows up one after another, then the score digits
       if (stage == 0) {
       if (hitCount >= 0 && drawnA < hitD) {
        cellSprite.frameIndex = drawnA;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
        drawnA++;
       }
       if(countD < A100){
        cellSprite.frameIndex = countD;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
        countD++;
       }
       if(countE < A10){
        cellSprite.frameIndex = countE;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
        countE++;
       }
       if(countF < A1){
        cellSprite.frameIndex = countF;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
        countF++;
       }
        cellSprite.frameIndex = 0;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);

          cellSprite.frameIndex = 0;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);     
        cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);

        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 40;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 60;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        if(countF == A1&&countE == A10&&countD == A100
        
        ){
        stage = 1;}
       }
       if (stage == 1) {
       if (limitB >= 0 && drawnB < limitD) {
        cellSprite.frameIndex = drawnB;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
        drawnB++;
       }
       if(countG < B100){
        cellSprite.frameIndex = countG;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 +32 - 40;
        cellSprite.paint(screenGraphics);
        countG++;
       }
       if(countH < B10){
        cellSprite.frameIndex = countH;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 +32 - 40;
        cellSprite.paint(screenGraphics);
        countH++;
       }
       if(countI < B1){
        cellSprite.frameIndex = countI;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10+32 - 40;
        cellSprite.paint(screenGraphics);
        countI++;
       }
        cellSprite.frameIndex = 0;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
         cellSprite.frameIndex = 0;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);

        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 40;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        cellSprite.frameIndex = 0;
        cellSprite.x = screenWidth / 3 + 60;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        if(countI == B1&&countH == B10&&countG == B100
        
        ){
        stage = 2;}
       }
       if (stage == 2) {
       if (bonus >= 0 && drawnC < bonusD) {
        cellSprite.frameIndex = drawnC;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
        drawnC++;
       }
       if(countJ < C100){
        cellSprite.frameIndex = C100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
        countJ++;
       }
       if(countK < C10){
        cellSprite.frameIndex = countK;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
        countK++;
       }
       if(countL < C1){
        cellSprite.frameIndex = C1;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 +64 - 40;
        cellSprite.paint(screenGraphics);
        countL++;
       }
        if(countL == C1&&countK == C10&&countJ == C100){
        stage = 3;}
       }
       if (stage == 3 && scoreDelta >= 0) {
       if(countA < scoreK){
        cellSprite.frameIndex = countA;
        cellSprite.x = screenWidth / 3;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
        countA++;
       }
       if(countB < scoreH){
        cellSprite.frameIndex = countB;
        cellSprite.x = screenWidth / 3 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        countB++;
       }
       if(countC < scoreT){
        cellSprite.frameIndex = countC;
        cellSprite.x = screenWidth / 3 + 40;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
        countC++;
       }
       }
           if(drawnA == hitD){
        cellSprite.frameIndex = hitD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(drawnB == limitD){
        cellSprite.frameIndex = limitD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(drawnC == bonusD){
        cellSprite.frameIndex = bonusD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countD == A100){
        cellSprite.frameIndex = A100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);   
       }
       if(countE == A10){
        cellSprite.frameIndex = countE;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countF == A1){
        cellSprite.frameIndex = countF;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countG == B100){
        cellSprite.frameIndex = B100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 +32 - 40;
        cellSprite.paint(screenGraphics);   
       }
       if(countH == B10){
        cellSprite.frameIndex = countH;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 +32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countI == B1){
        cellSprite.frameIndex = countI;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10+32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countJ == C100){
        cellSprite.frameIndex = C100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countK == C10){
        cellSprite.frameIndex = countK;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countL == C1){
        cellSprite.frameIndex = C1;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 +64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if(countA == scoreK){
        cellSprite.frameIndex = scoreK;
        cellSprite.x = screenWidth / 3;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if(countB == scoreH){
        cellSprite.frameIndex = scoreH;
        cellSprite.x = screenWidth / 3 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if(countC == scoreT){
        cellSprite.frameIndex = scoreT;
        cellSprite.x = screenWidth / 3 + 40;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if(scoreU >=0){
        cellSprite.frameIndex = scoreU;
        cellSprite.x = screenWidth / 3 + 60;
        cellSprite.y = groundY + 3 * screenHeight / 10 +48 + 16;
        cellSprite.paint(screenGraphics);
       }
    /*6.x label */
    bonusF.visible = true;
    bonusF.frameIndex = (bonusF.frameIndex + 1) % 2;
    bonusF.x = screenWidth / 7;
    bonusF.y = groundY + 3 * screenHeight / 10 - 40;
    bonusF.paint(screenGraphics);
    bonusN.visible = true; 
    bonusN.frameIndex = (bonusN.frameIndex + 1) % 2;
    bonusN.x = screenWidth / 7;
    bonusN.y = groundY + 3 * screenHeight / 10 + 32 - 40;
    bonusN.paint(screenGraphics);
    bonusL.visible = true; 
    bonusL.frameIndex = (bonusL.frameIndex + 1) % 2;
    bonusL.x = screenWidth / 7;
    bonusL.y = groundY + 3 * screenHeight / 10 + 64 - 40;
    bonusL.paint(screenGraphics);

    /* 7.x label */
if (bonusSprite != null) {
    bonusSprite.x = 4 * screenWidth / 7 - 5;
    bonusSprite.y = groundY + 3 * screenHeight / 10 - 40-5;
    bonusSprite.paint(screenGraphics);
}
if (boss != null) {
    boss.x = 4 * screenWidth / 7 + 2-5;
    boss.y = groundY + 3 * screenHeight / 10 + 32-2 - 40-5;
    boss.paint(screenGraphics);
}
if (labelC != null) {
    labelC.x = 4 * screenWidth / 7-5;
    labelC.y = groundY + 3 * screenHeight / 10 + 64-5 - 40;
    labelC.paint(screenGraphics);
}
if(countC == scoreT && countB == scoreH && countA == scoreK &&explosionFrame > 118){
  
        stage++;
        screenGraphics.setColor(0xffffff);
        screenGraphics.drawString("按左键继续",
       (screenWidth - smallFont.stringWidth("按左键继续")) / 2,
       screenHeight / 2 + 25, Graphics.TOP | Graphics.LEFT);
        finished = true;
}        
    }

      if (finished) {
        if (drawnA == hitD) {
        cellSprite.frameIndex = hitD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (drawnB == limitD) {
        cellSprite.frameIndex = limitD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (drawnC == bonusD) {
        cellSprite.frameIndex = bonusD;
        cellSprite.x = 2 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countD == A100) {
        cellSprite.frameIndex = A100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countE == A10) {
        cellSprite.frameIndex = countE;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countF == A1) {
        cellSprite.frameIndex = countF;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countG == B100) {
        cellSprite.frameIndex = B100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countH == B10) {
        cellSprite.frameIndex = countH;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countI == B1) {
        cellSprite.frameIndex = countI;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 32 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countJ == C100) {
        cellSprite.frameIndex = C100;
        cellSprite.x = 5 * screenWidth / 7 + 5;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countK == C10) {
        cellSprite.frameIndex = countK;
        cellSprite.x = 5 * screenWidth / 7 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countL == C1) {
        cellSprite.frameIndex = C1;
        cellSprite.x = 5 * screenWidth / 7 + 35;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 64 - 40;
        cellSprite.paint(screenGraphics);
       }
       if (countA == scoreK) {
        cellSprite.frameIndex = scoreK;
        cellSprite.x = screenWidth / 3;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if (countB == scoreH) {
        cellSprite.frameIndex = scoreH;
        cellSprite.x = screenWidth / 3 + 20;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if (countC == scoreT) {
        cellSprite.frameIndex = scoreT;
        cellSprite.x = screenWidth / 3 + 40;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
       }
       if (scoreU >= 0) {
        cellSprite.frameIndex = scoreU;
        cellSprite.x = screenWidth / 3 + 60;
        cellSprite.y = groundY + 3 * screenHeight / 10 + 48 + 16;
        cellSprite.paint(screenGraphics);
       }
        /*6.x label */
    bonusF.visible = true;
    bonusF.frameIndex = (bonusF.frameIndex + 1) % 2;
    bonusF.x = screenWidth / 7;
    bonusF.y = groundY + 3 * screenHeight / 10 - 40;
    bonusF.paint(screenGraphics);
    bonusN.visible = true; 
    bonusN.frameIndex = (bonusN.frameIndex + 1) % 2;
    bonusN.x = screenWidth / 7;
    bonusN.y = groundY + 3 * screenHeight / 10 + 32 - 40;
    bonusN.paint(screenGraphics);
    bonusL.visible = true; 
    bonusL.frameIndex = (bonusL.frameIndex + 1) % 2;
    bonusL.x = screenWidth / 7;
    bonusL.y = groundY + 3 * screenHeight / 10 + 64 - 40;
    bonusL.paint(screenGraphics);
    /* 7.x label */
if (bonusSprite != null) {
    bonusSprite.x = 4 * screenWidth / 7 - 5;
    bonusSprite.y = groundY + 3 * screenHeight / 10 - 40-5;
    bonusSprite.paint(screenGraphics);
}
if (boss != null) {
    boss.x = 4 * screenWidth / 7 + 2-5;
    boss.y = groundY + 3 * screenHeight / 10 + 32-2 - 40-5;
    boss.paint(screenGraphics);
}
if (labelC != null) {
    labelC.x = 4 * screenWidth / 7-5;
    labelC.y = groundY + 3 * screenHeight / 10 + 64-5 - 40;
    labelC.paint(screenGraphics);
}

// 文本
screenGraphics.setColor(0xffffff);
screenGraphics.drawString("按左键继续",
       (screenWidth - smallFont.stringWidth("按左键继续")) / 2,
       screenHeight / 2 + 25, Graphics.TOP | Graphics.LEFT);

}

    if (resetRequested) {
        level = 0;
        deathCount = 0;
        bonusMode = false;
        bossTicks = 0;
        introStep = 0;
        resetRequested = false;
        finished = false;
        player = null;
    stage = 0;
    groundY = 320;

    explosionFrame = 0;
    hitCount = 0;
    limitB = 0;
    bonus = 0;
    gameOver = false;
    levelClear = false;

    enemyList = null;

    bufferImage = null;
    bigBoss = null;

    bossDefeated=false;
    anchors = null;
    bossActive = false;
    stageImage = null;

    sprites = null;

    animFramesA = 0;
    animFramesB = 0;
    animFramesC = 0;
    countD=countE=countF=countG=countH=countI=countJ= countK= countL=countC= countB= countA= drawnA = drawnB = drawnC = 0;
    loadAssets();
        
    }

   }
}
}
