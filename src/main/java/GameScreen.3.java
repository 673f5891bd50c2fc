import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {
   public static int screenWidth;
   public static int limitY;
   private static int hitCount2;
   private static final Font smallFont = Font.getFont(0, 0, 8);
   private Image gameUpImage;
   private Image dompetImage;
   private Image backImage2;
   private boolean ready;
   private boolean firstRun = true;
   private byte state;
   private int level;
   private boolean dead = false;
   private boolean inset = false;
   private boolean finished = false;
   public Graphics graphics;
   private Image backBuffer;
   private int frameCount = 0;
   private Sprite[] sprites;
   private Sprite bullet;
   private Sprite bomb;
   private Sprite balloon;
   private int stage2;
   private Sprite player;
   private Image bgImage;
   private Image food1Image;
   private Image food2Image;
   private Image food3Image;
   private Sprite bonusF;
   private Sprite bonusN;
   private Sprite bonusL;
   private boolean ending = false;
   public static final int STATE_RUNNING = 1;
   private boolean bonusMode = false;
   private boolean bonusLActive = false;
   private boolean bonusNActive = false;
   private boolean bonusFActive = false;
   private boolean paused = false;
   int frameCounter = 0;
   private Sprite boss;
   private Sprite bossBullet;
   private Sprite[] clouds;
   private Sprite leftWheel;
   private Sprite rightWheel;
   private int lives = 3;
   private Image digitImage;
   private Sprite[] obstacles;
   private Image cloudImage;
   private Sprite[] cloudsBk;
   private Sprite[] cloudsA7;
   private Image fireImage;
   private boolean gameOver = false;
   private boolean levelClear = false;
   private int countH = 0;
   private int countI = 0;
   private int countK = 0;
   private int phase = 0;
   private int wheelFrame;
   private int flyerBHits = 0;
   private int flyerAHits = 0;
   private int flyerCHits = 0;
   private int offsetX;
   int offsetY;
   private int targetX;
   private int targetY;
   private int timer;
   private int countL = 0;
   private int stage = 0;
   private int maxY = 320;
   private int endTimer = 0;
   private int hitCount = 0;
   private int bonusCount = 0;
   private int tick = 0;
   private int step = 0;

   private void render(Graphics graphics) {
      this.updateMusic();
      if (!this.dead) {
         ++this.frameCount;
      }

      if (!this.dead && !this.ending) {
         this.drawCurrentScene();
         this.drawSprites();
         if (this.stage2 == 1 || this.stage2 == 2) {
            this.drawA7Triple();
         }

         if (this.stage2 == 3 || this.stage2 == 4) {
            this.drawBkTriple();
         }

         this.updateShots();
         this.syncShadows();
         this.animatePhase();
         this.checkLives();
         this.updateEnemyShots();
         if (!this.bonusMode) {
            this.drawLeftSide();
            this.clearBombIfPassed();
            this.drawRightSide();
            this.clearBalloonIfPassed();
         }

         this.drawWheels();
         this.updateShooters();
         this.updateBoss();
         this.updatePlayer();
         this.checkBulletHits();
         this.drawLives();
         this.drawScore();
         this.updateDeath();
         this.updateFlyers();
         this.updateWave();
         this.updateEffects();
         this.updateCounters();
         this.updateObjects();
         this.updateBosses();
         this.updateGround();
         this.updateScroll();
      }

      if (this.gameOver) {
         this.drawGameOver();
      }

      if (this.levelClear) {
         this.drawEndScreen();
      }

      if (!this.dead) {
         this.drawFrame();
      }
      if (this.stage == 4) {
         this.phase = 1;
         this.dead = true;
      }
      if (this.dead && this.phase == 1) {
         this.finished = true;
         this.drawEndScreen();
      }

      if (this.dead && this.phase == 2) {
         this.paintMenu();
      }

      if (this.inset) {
         this.showHelpPage();
      }
   }

   private void clearBombIfPassed() {
      if (this.bomb != null && this.bomb.y > limitY && !this.bomb.visible) {
         this.bomb = null;
         this.drawLeftSide();
      }

   }

   private void drawWheels() {
      if (this.leftWheel != null) {
         // eight animation frames, each shown for two ticks
         this.wheelFrame = this.frameCounter++ % 16;
         if (this.wheelFrame < 2) {
            this.leftWheel.frameIndex = 0;
            this.rightWheel.frameIndex = 0;
         }

         if (this.wheelFrame < 4 && this.wheelFrame >= 2) {
            this.leftWheel.frameIndex = 1;
            this.rightWheel.frameIndex = 1;
         }

         if (this.wheelFrame < 6 && this.wheelFrame >= 4) {
            this.leftWheel.frameIndex = 2;
            this.rightWheel.frameIndex = 2;
         }

         if (this.wheelFrame < 8 && this.wheelFrame >= 6) {
            this.leftWheel.frameIndex = 3;
            this.rightWheel.frameIndex = 3;
         }

         if (this.wheelFrame < 10 && this.wheelFrame >= 8) {
            this.leftWheel.frameIndex = 4;
            this.rightWheel.frameIndex = 4;
         }

         if (this.wheelFrame < 12 && this.wheelFrame >= 10) {
            this.leftWheel.frameIndex = 5;
            this.rightWheel.frameIndex = 5;
         }

         if (this.wheelFrame < 14 && this.wheelFrame >= 12) {
            this.leftWheel.frameIndex = 6;
            this.rightWheel.frameIndex = 6;
         }

         if (this.wheelFrame < 16 && this.wheelFrame >= 14) {
            this.leftWheel.frameIndex = 7;
            this.rightWheel.frameIndex = 7;
         }

         this.leftWheel.x = this.player.x - this.leftWheel.frames[this.leftWheel.frameIndex][2] / 2 - 14 + 6;
         this.leftWheel.y = this.player.y + 6 + 9;
         this.leftWheel.paint(this.graphics);
         this.rightWheel.x = this.player.x + 14 - this.rightWheel.frames[this.rightWheel.frameIndex][2] / 2 + this.player.frames[0][2] - 6;
         this.rightWheel.y = this.player.y + 6 + 9;
         this.rightWheel.paint(this.graphics);
      }

   }

   private void clearBalloonIfPassed() {
      if (this.balloon == null) {
      }

      if (this.balloon != null && this.balloon.y > limitY && !this.balloon.visible) {
         this.balloon = null;
         this.drawRightSide();
      }

   }

   private void drawBkTriple() {
      if (this.cloudsBk == null) {
         try {
            this.cloudsBk = new Sprite[3];
            this.cloudsBk[0] = new Sprite(this.cloudImage, 1);
            this.cloudsBk[0].x = -20;
            this.cloudsBk[0].y = -100;
            this.cloudsBk[1] = new Sprite(this.cloudImage, 1);
            this.cloudsBk[1].x = 60;
            this.cloudsBk[1].y = -200;
            this.cloudsBk[2] = new Sprite(this.cloudImage, 1);
            this.cloudsBk[2].x = -60;
            this.cloudsBk[2].y = -300;
         } catch (Exception e) {
         }
      }

      if (this.cloudsBk != null) {
         this.cloudsBk[0].dy = 5;
         this.cloudsBk[0].move();
         this.cloudsBk[0].paint(this.graphics);
         this.cloudsBk[1].dy = 5;
         this.cloudsBk[1].move();
         this.cloudsBk[1].paint(this.graphics);
         this.cloudsBk[2].dy = 5;
         this.cloudsBk[2].move();
         this.cloudsBk[2].paint(this.graphics);
         if (this.cloudsBk[2].y > limitY) {
            this.cloudsBk = null;
         }
      }

   }

   private void drawA7Triple() {
      if (this.cloudsA7 == null) {
         try {
            this.cloudsA7 = new Sprite[3];
            this.cloudsA7[0] = new Sprite(this.cloudImage, 1);
            this.cloudsA7[0].x = -20;
            this.cloudsA7[0].y = -100;
            this.cloudsA7[1] = new Sprite(this.cloudImage, 1);
            this.cloudsA7[1].x = 60;
            this.cloudsA7[1].y = -200;
            this.cloudsA7[2] = new Sprite(this.cloudImage, 1);
            this.cloudsA7[2].x = -60;
            this.cloudsA7[2].y = -300;
         } catch (Exception e) {
         }
      }

      if (this.cloudsA7 != null) {
         this.cloudsA7[0].dy = 5;
         this.cloudsA7[0].move();
         this.cloudsA7[0].paint(this.graphics);
         this.cloudsA7[1].dy = 5;
         this.cloudsA7[1].move();
         this.cloudsA7[1].paint(this.graphics);
         this.cloudsA7[2].dy = 5;
         this.cloudsA7[2].move();
         this.cloudsA7[2].paint(this.graphics);
         if (this.cloudsA7[2].y > limitY) {
            this.cloudsA7 = null;
         }
      }

   }

   private void updateFlyers() {
      if (this.bonusLActive) {
         if (this.bonusF == null) {
            try {
               this.bonusF = new Sprite(this.food1Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.bonusF.frameIndex = (this.bonusF.frameIndex + 1) % 2;
         if (this.flyerAHits == 0) {
            this.bonusF.dy = 2;
         }

         if (this.flyerAHits < 3) {
            if (this.bonusF.y + this.bonusF.frames[0][3] >= limitY) {
               this.bonusF.dx = -3;
               this.bonusF.dy = -4;
               ++this.flyerAHits;
            }

            if (this.bonusF.x < 0) {
               this.bonusF.dx = 3;
               this.bonusF.dy = -4;
            }

            if (this.bonusF.y <= 0) {
               this.bonusF.dx = 3;
               this.bonusF.dy = 4;
            }

            if (this.bonusF.x + this.bonusF.frames[0][2] >= screenWidth) {
               this.bonusF.dx = -3;
               this.bonusF.dy = 4;
            }
         }

         if (this.flyerAHits >= 3) {
            this.bonusF.dy = -4;
         }

         if (this.bonusF.y < -this.bonusF.frames[0][3] || this.bonusF.x > screenWidth + this.bonusF.frames[0][2] || this.bonusF.x < -this.bonusF.frames[0][2]) {
            this.bonusLActive = false;
            this.flyerAHits = 0;
         }

         this.advanceBullet();
         this.bonusF.move();
         this.bonusF.paint(this.graphics);
      }

      if (this.bonusNActive) {
         if (this.bonusN == null) {
            try {
               this.bonusN = new Sprite(this.food2Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.bonusN.frameIndex = (this.bonusN.frameIndex + 1) % 2;
         if (this.flyerBHits == 0) {
            this.bonusN.dy = 4;
         }

         if (this.flyerBHits < 3) {
            if (this.bonusN.y + this.bonusN.frames[0][3] >= limitY) {
               this.bonusN.dx = -3;
               this.bonusN.dy = -4;
               ++this.flyerBHits;
            }

            if (this.bonusN.x < 0) {
               this.bonusN.dx = 3;
               this.bonusN.dy = -4;
            }

            if (this.bonusN.y <= 0) {
               this.bonusN.dx = 3;
               this.bonusN.dy = 4;
            }

            if (this.bonusN.x + this.bonusN.frames[0][2] >= screenWidth) {
               this.bonusN.dx = -3;
               this.bonusN.dy = 4;
            }
         }

         if (this.flyerBHits >= 3) {
            this.bonusN.dy = -4;
         }

         if (this.bonusN.y < -this.bonusN.frames[0][3] || this.bonusN.x > screenWidth + this.bonusN.frames[0][2] || this.bonusN.x < -this.bonusN.frames[0][2]) {
            this.bonusNActive = false;
            this.flyerBHits = 0;
         }

         this.advanceWave();
         this.bonusN.move();
         this.bonusN.paint(this.graphics);
      }

      if (this.bonusFActive) {
         if (this.bonusL == null) {
            try {
               this.bonusL = new Sprite(this.food3Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.bonusL.frameIndex = (this.bonusL.frameIndex + 1) % 2;
         if (this.flyerCHits == 0) {
            this.bonusL.dy = 4;
         }

         if (this.flyerCHits < 3) {
            if (this.bonusL.y + this.bonusL.frames[0][3] >= limitY) {
               this.bonusL.dx = -3;
               this.bonusL.dy = -4;
               ++this.flyerCHits;
            }

            if (this.bonusL.x < 0) {
               this.bonusL.dx = 3;
               this.bonusL.dy = -4;
            }

            if (this.bonusL.y <= 0) {
               this.bonusL.dx = 3;
               this.bonusL.dy = 4;
            }

            if (this.bonusL.x + this.bonusL.frames[0][2] >= screenWidth) {
               this.bonusL.dx = -3;
               this.bonusL.dy = 4;
            }
         }

         if (this.flyerCHits >= 3) {
            this.bonusL.dy = -4;
         }

         if (this.bonusL.y < -this.bonusL.frames[0][3] || this.bonusL.x > screenWidth + this.bonusL.frames[0][2] || this.bonusL.x < -this.bonusL.frames[0][2]) {
            this.bonusFActive = false;
            this.flyerCHits = 0;
         }

         this.advanceBonusL();
         this.bonusL.move();
         this.bonusL.paint(this.graphics);
      }

   }
}
