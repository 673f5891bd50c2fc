import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen
    extends FullCanvas
    implements Runnable {

  private static int instances;

  private Image backgroundImage; //图层image
  private Image bulletImage; //子弹image
  private Thread thread; //线程
  public Graphics graphics; //graphics缓存对象
  private Sprite[] enemies; //角色数组
  private Image enemyImage; //图层image
  private Sprite bossSprite; //角色本身
  private Sprite player; //玩家角色
  private Image sparkImage; //火花image
  private Sprite[] hitSparks; //击中火花
  private Sprite[] playerSparks; //玩家火花
  private Sprite lifeItem; //加命道具
  private Sprite upgradeItem; //子弹升级道具
  private Sprite helperItem; //僚机道具
  public static final int STATE_RUNNING = 1;
  private boolean running = false; //状态开关
  private boolean lifeItemActive = false; //状态开关
  private boolean upgradeItemActive = false; //状态开关
  private boolean helperItemActive = false; //状态开关
  private int lives = 3; //玩家的命
  private Sprite[] bullets; //子弹数组
  private boolean paused = false; //状态开关
  private Image largeBulletImage; //大子弹image
  private Sprite[] targets; //角色数组
  private Sprite[] enemyBullets; //角色数组
  private Image helperImage; //僚机image
  private Sprite helperLeft; //僚机
  private Image helperBulletImage; //僚机子弹image
  private Sprite[] helperBulletsLeft; //僚机子弹数组
  private Sprite[] helperBulletsRight; //僚机子弹数组
  private Image helperShellImage; //僚机外框image
  private Sprite[] helperShells; //僚机外框数组
  private Sprite helperRight; //僚机
  private int hitType; //被击中的种类
  private int helperLives = 3; //僚机的命
  private Sprite[] bulletsLevelThree; //子弹数组
  private Sprite[] bulletsLevelOne; //子弹数组
  private Sprite[] bulletsLevelTwo; //子弹数组
  private Sprite[] players; //角色数组
  private Image digitImage; //数字image
  private int score = 0; //分数
  private Sprite scoreDigits; //用来写分数
  private int activeTicks = 0;
  private int waveTimer = 0;
  int stepCount;
  private int categoryOneCount;
  private int categoryTwoCount;
  private int categoryThreeCount;
  private int categoryOneTotal;
  private int categoryTwoTotal;
  private int categoryThreeTotal;
  private int totalHits;
  private int lifePickupCount = 0; //计数
  private int upgradePickupCount = 0; //计数
  private int helperPickupCount = 0; //计数
  private int lifePickupTotal = 0; //计数
  private int upgradePickupTotal = 0; //计数
  private int helperPickupTotal = 0; //计数
  private int bulletLevel = 0; //子弹等级
  private int waveIndex = 0;

  //按种类计数, 并在目标上画三个火花
  private void drawHitSparks(int index) {
    if (hitType == 4 || hitType == 5 || hitType == 9) {
      categoryOneCount++;
      categoryOneTotal++;
      totalHits++;
    }
    if (hitType == 1 || hitType == 2 || hitType == 3 || hitType == 7 || hitType == 8 || hitType == 12) {
      categoryTwoCount++;
      categoryTwoTotal++;
      totalHits++;
    }
    if (hitType == 10 || hitType == 6) {
      categoryThreeCount++;
      categoryThreeTotal++;
      totalHits++;
    }
    if (hitSparks[0].frame != -1) {
      if (hitSparks[0].counter < 2) {
        hitSparks[0].frame = hitSparks[0].frame + 1;
        hitSparks[0].counter++;
      } else if (hitSparks[0].frame == 0) {
        hitSparks[0].frame = 2;
      } else {
        hitSparks[0].frame = hitSparks[0].frame - 1;
      }
      hitSparks[0].x = targets[index].x + targets[index].frames[targets[index].frame][2] / 2 - hitSparks[0].frames[hitSparks[0].frame][2] / 2;
      hitSparks[0].y = targets[index].y + targets[index].frames[targets[index].frame][3] / 2 - hitSparks[0].frames[hitSparks[0].frame][3] / 2;
      hitSparks[0].paint(graphics);
      hitSparks[1].x = targets[index].x + targets[index].frames[targets[index].frame][2] / 2 - hitSparks[0].frames[hitSparks[0].frame][2] / 2 + 3;
      hitSparks[1].y = targets[index].y + targets[index].frames[targets[index].frame][3] / 2 - hitSparks[0].frames[hitSparks[0].frame][3] / 2 + 3;
      hitSparks[1].paint(graphics);
      hitSparks[2].x = targets[index].x + targets[index].frames[targets[index].frame][2] / 2 - hitSparks[0].frames[hitSparks[0].frame][2] / 2 - 3;
      hitSparks[2].y = targets[index].y + targets[index].frames[targets[index].frame][3] / 2 - hitSparks[0].frames[hitSparks[0].frame][3] / 2 - 3;
      hitSparks[2].paint(graphics);
    }
  }

  //在玩家身上画三个火花
  private void drawPlayerSparks() {
    if (playerSparks == null) {
      try {
        playerSparks = new Sprite[3];
        playerSparks[0] = new Sprite(sparkImage, 5);
        playerSparks[1] = new Sprite(sparkImage, 5);
        playerSparks[2] = new Sprite(sparkImage, 5);
      } catch (Exception e) {}
    }
    if (playerSparks[0].frame != -1) {
      if (playerSparks[0].counter < 2) {
        playerSparks[0].frame = playerSparks[0].frame + 1;
        playerSparks[0].counter++;
      } else if (playerSparks[0].frame == 0) {
        playerSparks[0].frame = 2;
      } else {
        playerSparks[0].frame = playerSparks[0].frame - 1;
      }
      playerSparks[0].x = players[0].x + 6;
      playerSparks[0].y = players[0].y + 6;
      playerSparks[0].paint(graphics);
      playerSparks[1].x = players[0].x + 3;
      playerSparks[1].y = players[0].y + 3;
      playerSparks[1].paint(graphics);
      playerSparks[2].x = players[0].x + 3;
      playerSparks[2].y = players[0].y + 6;
      playerSparks[2].paint(graphics);
    }
  }

  //吃到加命道具: 命满时加分
  private void checkLifePickup() {
    if (lifeItem.collidesWith(player)) {
      lifeItem.visible = false;
      lifeItemActive = false;
      lifeItem.counter++;
      lifePickupCount++;
      lifePickupTotal++;
      if (lifeItem.counter == 1) {
        if (lives < 3) {
          if (lives >= 0) {
            lives++;
          } else if (lives == -1) {
            lives = 1;
          }
        } else if (lives >= 3) {
          lives = 3;
          score += 30;
        }
        lifeItem.counter = 0;
      }
    }
  }

  //吃到升级道具: 换下一级子弹
  private void checkUpgradePickup() {
    if (upgradeItem.collidesWith(player)) {
      upgradeItem.visible = false;
      upgradeItemActive = false;
      upgradeItem.counter++;
      upgradePickupCount++;
      upgradePickupTotal++;
      if (upgradeItem.counter == 1) {
        if (bulletLevel == 0) {
          initBulletsLevelOne();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].counter = 1;
          }
          bulletsLevelThree = null;
          bulletsLevelTwo = null;
          upgradeItem.counter = 0;
          bulletLevel = 1;
        } else if (bulletLevel == 1) {
          initBulletsLevelTwo();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].counter = 1;
          }
          bulletsLevelThree = null;
          bulletsLevelOne = null;
          upgradeItem.counter = 0;
          bulletLevel = 2;
        } else if (bulletLevel == 2) {
          initBulletsLevelThree();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].counter = 1;
          }
          bulletsLevelTwo = null;
          bulletsLevelOne = null;
          upgradeItem.counter = 0;
        }
      }
    }
  }

  //吃到僚机道具: 第一次创建僚机, 以后加僚机的命或加分
  private void checkHelperPickup() {
    if (helperItem.collidesWith(player)) {
      helperItem.visible = false;
      helperItemActive = false;
      helperItem.counter++;
      helperPickupCount++;
      helperPickupTotal++;
      if (helperItem.counter == 1 && helperLeft == null) {
        initHelpers();
      } else if (helperItem.counter == 1 && helperLeft != null) {
        if (helperLives < 3) {
          helperLives++;
        } else if (helperLives >= 3) {
          score += 50;
        }
      }
      helperItem.counter = 0;
    }
  }

  private void initBullets() {
    if (bullets == null) {
      try {
        bullets = new Sprite[8];
        for (int i = 0; i < bullets.length; i++) {
          bullets[i] = new Sprite(bulletImage, 1);
          bullets[i].visible = false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void initBulletsLevelThree() {
    try {
      bulletsLevelThree = new Sprite[20];
      for (int i = 0; i < bulletsLevelThree.length; i++) {
        bulletsLevelThree[i] = new Sprite(largeBulletImage, 1);
        bulletsLevelThree[i].visible = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initBulletsLevelOne() {
    try {
      bulletsLevelOne = new Sprite[20];
      for (int i = 0; i < bulletsLevelOne.length; i++) {
        bulletsLevelOne[i] = new Sprite(largeBulletImage, 1);
        bulletsLevelOne[i].visible = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initBulletsLevelTwo() {
    try {
      bulletsLevelTwo = new Sprite[12];
      for (int i = 0; i < bulletsLevelTwo.length; i++) {
        bulletsLevelTwo[i] = new Sprite(bulletImage, 1);
        bulletsLevelTwo[i].visible = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //加载僚机图片并创建僚机, 外框和子弹
  private void initHelpers() {
    if (helperImage == null) {
      helperImage = loadImage("waigua");
    }
    if (helperBulletImage == null) {
      helperBulletImage = loadImage("waiball");
    }
    if (helperShellImage == null) {
      helperShellImage = loadImage("waik");
    }
    if (helperLeft == null) {
      try {
        helperLeft = new Sprite(helperImage, 8);
        helperLeft.frames[0][0] = 0;
        helperLeft.frames[0][1] = 0;
        helperLeft.frames[0][2] = 10;
        helperLeft.frames[0][3] = 16;
        helperLeft.frames[1][0] = 10;
        helperLeft.frames[1][1] = 0;
        helperLeft.frames[1][2] = 6;
        helperLeft.frames[1][3] = 16;
        helperLeft.frames[2][0] = 16;
        helperLeft.frames[2][1] = 0;
        helperLeft.frames[2][2] = 12;
        helperLeft.frames[2][3] = 16;
        helperLeft.frames[3][0] = 28;
        helperLeft.frames[3][1] = 0;
        helperLeft.frames[3][2] = 8;
        helperLeft.frames[3][3] = 16;
        helperLeft.frames[4][0] = 36;
        helperLeft.frames[4][1] = 0;
        helperLeft.frames[4][2] = 8;
        helperLeft.frames[4][3] = 16;
        helperLeft.frames[5][0] = 44;
        helperLeft.frames[5][1] = 0;
        helperLeft.frames[5][2] = 12;
        helperLeft.frames[5][3] = 16;
        helperLeft.frames[6][0] = 56;
        helperLeft.frames[6][1] = 0;
        helperLeft.frames[6][2] = 6;
        helperLeft.frames[6][3] = 16;
        helperLeft.frames[7][0] = 62;
        helperLeft.frames[7][1] = 0;
        helperLeft.frames[7][2] = 10;
        helperLeft.frames[7][3] = 16;
        helperRight = new Sprite(helperImage, 8);
        helperRight.frames[0][0] = 0;
        helperRight.frames[0][1] = 0;
        helperRight.frames[0][2] = 10;
        helperRight.frames[0][3] = 16;
        helperRight.frames[1][0] = 10;
        helperRight.frames[1][1] = 0;
        helperRight.frames[1][2] = 6;
        helperRight.frames[1][3] = 16;
        helperRight.frames[2][0] = 16;
        helperRight.frames[2][1] = 0;
        helperRight.frames[2][2] = 12;
        helperRight.frames[2][3] = 16;
        helperRight.frames[3][0] = 28;
        helperRight.frames[3][1] = 0;
        helperRight.frames[3][2] = 8;
        helperRight.frames[3][3] = 16;
        helperRight.frames[4][0] = 36;
        helperRight.frames[4][1] = 0;
        helperRight.frames[4][2] = 8;
        helperRight.frames[4][3] = 16;
        helperRight.frames[5][0] = 44;
        helperRight.frames[5][1] = 0;
        helperRight.frames[5][2] = 12;
        helperRight.frames[5][3] = 16;
        helperRight.frames[6][0] = 56;
        helperRight.frames[6][1] = 0;
        helperRight.frames[6][2] = 6;
        helperRight.frames[6][3] = 16;
        helperRight.frames[7][0] = 62;
        helperRight.frames[7][1] = 0;
        helperRight.frames[7][2] = 10;
        helperRight.frames[7][3] = 16;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    try {
      if (helperShells == null) {
        helperShells = new Sprite[2];
        helperShells[0] = new Sprite(helperShellImage, 2);
        helperShells[0].frames[0][0] = 0;
        helperShells[0].frames[0][1] = 0;
        helperShells[0].frames[0][2] = 14;
        helperShells[0].frames[0][3] = 22;
        helperShells[0].frames[1][0] = 14;
        helperShells[0].frames[1][1] = 0;
        helperShells[0].frames[1][2] = 24;
        helperShells[0].frames[1][3] = 22;
        helperShells[1] = new Sprite(helperShellImage, 2);
        helperShells[1].frames[0][0] = 0;
        helperShells[1].frames[0][1] = 0;
        helperShells[1].frames[0][2] = 14;
        helperShells[1].frames[0][3] = 22;
        helperShells[1].frames[1][0] = 14;
        helperShells[1].frames[1][1] = 0;
        helperShells[1].frames[1][2] = 24;
        helperShells[1].frames[1][3] = 22;
      }
      if (helperBulletsLeft == null) {
        helperBulletsLeft = new Sprite[8];
        for (int i = 0; i < helperBulletsLeft.length; i++) {
          helperBulletsLeft[i] = new Sprite(helperBulletImage, 1);
          helperBulletsLeft[i].visible = false;
        }
      }
      if (helperBulletsRight == null) {
        helperBulletsRight = new Sprite[8];
        for (int i = 0; i < helperBulletsRight.length; i++) {
          helperBulletsRight[i] = new Sprite(helperBulletImage, 1);
          helperBulletsRight[i].visible = false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //用数字图片画出分数的四位数
  private void drawScore() {
    if (scoreDigits == null) {
      try {
        scoreDigits = new Sprite(digitImage, 10);
        scoreDigits.frames[0][0] = 0;
        scoreDigits.frames[0][1] = 0;
        scoreDigits.frames[0][2] = 10;
        scoreDigits.frames[0][3] = 12;
        scoreDigits.frames[1][0] = 10;
        scoreDigits.frames[1][1] = 0;
        scoreDigits.frames[1][2] = 6;
        scoreDigits.frames[1][3] = 12;
        scoreDigits.frames[2][0] = 16;
        scoreDigits.frames[2][1] = 0;
        scoreDigits.frames[2][2] = 10;
        scoreDigits.frames[2][3] = 12;
        scoreDigits.frames[3][0] = 26;
        scoreDigits.frames[3][1] = 0;
        scoreDigits.frames[3][2] = 10;
        scoreDigits.frames[3][3] = 12;
        scoreDigits.frames[4][0] = 36;
        scoreDigits.frames[4][1] = 0;
        scoreDigits.frames[4][2] = 10;
        scoreDigits.frames[4][3] = 12;
        scoreDigits.frames[5][0] = 48;
        scoreDigits.frames[5][1] = 0;
        scoreDigits.frames[5][2] = 10;
        scoreDigits.frames[5][3] = 12;
        scoreDigits.frames[6][0] = 58;
        scoreDigits.frames[6][1] = 0;
        scoreDigits.frames[6][2] = 10;
        scoreDigits.frames[6][3] = 12;
        scoreDigits.frames[7][0] = 68;
        scoreDigits.frames[7][1] = 0;
        scoreDigits.frames[7][2] = 10;
        scoreDigits.frames[7][3] = 12;
        scoreDigits.frames[8][0] = 78;
        scoreDigits.frames[8][1] = 0;
        scoreDigits.frames[8][2] = 10;
        scoreDigits.frames[8][3] = 12;
        scoreDigits.frames[9][0] = 90;
        scoreDigits.frames[9][1] = 0;
        scoreDigits.frames[9][2] = 10;
        scoreDigits.frames[9][3] = 12;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (scoreDigits != null && score >= 0) {
      int thousands = score / 1000 % 10;
      int hundreds = score / 100 % 10;
      int tens = score / 10 % 10;
      int ones = score % 10;
      if (thousands >= 0) {
        scoreDigits.frame = thousands;
        scoreDigits.x = 3;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      }
      if (thousands > 0 && hundreds >= 0) {
        scoreDigits.frame = hundreds;
        scoreDigits.x = 15;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      } else if (hundreds >= 0) {
        scoreDigits.frame = hundreds;
        scoreDigits.x = 15;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      }
      if (hundreds > 0 && tens >= 0) {
        scoreDigits.frame = tens;
        scoreDigits.x = 27;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      } else if (thousands > 0 && hundreds == 0 && tens == 0) {
        scoreDigits.frame = tens;
        scoreDigits.x = 27;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      }
      if (tens >= 0) {
        scoreDigits.frame = tens;
        scoreDigits.x = 27;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      }
      if (tens > 0 && ones >= 0) {
        scoreDigits.frame = ones;
        scoreDigits.x = 39;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      } else if (ones >= 0) {
        scoreDigits.frame = ones;
        scoreDigits.x = 39;
        scoreDigits.y = 1;
        scoreDigits.paint(graphics);
      }
    }
  }

  //有命时继续游戏, 命为-1时停止
  private void runGameStep() {
    if (lives > -1 && running) {
      updateGame();
    }
    if (lives == -1) {
      activeTicks = 0;
      running = false;
    }
  }
}
