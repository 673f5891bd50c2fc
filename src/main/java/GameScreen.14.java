import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

    public static int screenWidth;
    public static int screenHeight;
    private static final Font smallFont = Font.getFont(0, 0, 8);
    private Image backImage2;
    private boolean firstFrame = true;
    private byte state;
    private int level2;
    private boolean painted = false;
    public Graphics screenGraphics;
    private int frameCount = 0;
    private Sprite[] sprites;
    private int stage2;
    private Sprite player;
    private int mode = 1;
    private Sprite bonusF;
    private Sprite bonusN;
    private Sprite bonusL;
    public static final int STATE_RUNNING = 1;
    private boolean autoFire;
    private Sprite bonusSprite;
    private Sprite boss;
    private Sprite labelC;
    private Sprite[] ballsA;
    private int explosionFrame = 0;
    private int score = 0;
    private int scoreDelta = 0;
    private Sprite cellSprite;
    private boolean gameOver = false;
    private int countC = 0;
    private int countB = 0;
    private int countA = 0;
    private int drawnA = 0;
    private int drawnB = 0;
    private int drawnC = 0;
    private int startFlag = 0;
    private int phase = 0;
    private int totalA;
    private int totalB;
    private int totalC;
    private int scoreA = 0;
    private int pauseTicks = 0;
    private int counter = 0;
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
    private int tick2 = 0;

    // Draws the results and ending sequence, including the digit counters and the scrolling
    // end text, and advances its timing.
    private void drawResults() {
        if (gameOver) {
            if (player.flags == 0) {
                player.flags = 2;
                player.dy = -10;
                player.dx = 0;
            }
            if (player.flags == 2) {
                autoFire = false;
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
            int scoreThousands = (score / 1000) % 10;
            int scoreHundreds = (score / 100) % 10;
            int scoreTens = (score / 10) % 10;
            int scoreOnes = score % 10;
            int scoreAOnes = scoreA % 10;
            int pauseOnes = pauseTicks % 10;
            int counterOnes = counter % 10;
            int countAHundreds = (totalA / 100) % 10;
            int countATens = (totalA / 10) % 10;
            int countAOnes = totalA % 10;
            int countBHundreds = (totalB / 100) % 10;
            int countBTens = (totalB / 10) % 10;
            int countBOnes = totalB % 10;
            int countCHundreds = (totalC / 100) % 10;
            int countCTens = (totalC / 10) % 10;
            int countCOnes = totalC % 10;
            tick2++;
            if (groundY > 0 && tick2 <= 100 && tick2 > 30) {
                groundY -= 9;
                if (groundY < 0) {
                    groundY = -1;
                }
            }
            if (groundY != 0) {
                screenGraphics.setColor(0, 0, 0);
                screenGraphics.fillRect(0, groundY, GameScreen.screenWidth, GameScreen.screenHeight + 2);
            }
            screenGraphics.setFont(smallFont);
            screenGraphics.setColor(255, 255, 255);
            if (tick2 >= 30 && this.tick2 <= 50) {
                try {
                    if (stage2 == 2 || stage2 == 4) {
                        if (bonusSprite == null) {
                            bonusSprite = new Sprite(loadImage("f2"), 1);
                        }
                        if (boss == null) {
                            boss = new Sprite(loadImage("f4"), 1);
                        }
                    }
                    if (stage2 == 3 || stage2 == 1) {
                        if (bonusSprite == null) {
                            bonusSprite = new Sprite(loadImage("f1"), 1);
                        }
                        if (boss == null) {
                            boss = new Sprite(loadImage("f3"), 1);
                        }
                    }
                    if (labelC == null) {
                        labelC = new Sprite(loadImage("f7"), 3);
                        labelC.frameIndex = 1;
                    }
                } catch (Exception e) {
                }
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = GameScreen.screenWidth / 3;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = GameScreen.screenWidth / 3 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = GameScreen.screenWidth / 3 + 40;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = GameScreen.screenWidth / 3 + 60;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.bonusF.visible = true;
                this.bonusF.frameIndex = (this.bonusF.frameIndex + 1) % 2;
                this.bonusF.x = GameScreen.screenWidth / 7;
                this.bonusF.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.bonusF.paint(this.screenGraphics);
                this.bonusN.visible = true;
                this.bonusN.frameIndex = (this.bonusN.frameIndex + 1) % 2;
                this.bonusN.x = GameScreen.screenWidth / 7;
                this.bonusN.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.bonusN.paint(this.screenGraphics);
                this.bonusL.visible = true;
                this.bonusL.frameIndex = (this.bonusL.frameIndex + 1) % 2;
                this.bonusL.x = GameScreen.screenWidth / 7;
                this.bonusL.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.bonusL.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                if (bonusSprite != null) {
                    bonusSprite.x = 4 * GameScreen.screenWidth / 7 - 5;
                    bonusSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 - 5 + GameScreen.screenHeight / 8;
                    bonusSprite.paint(this.screenGraphics);
                }
                if (boss != null) {
                    boss.x = 4 * GameScreen.screenWidth / 7 + 2 - 5;
                    boss.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 + 3 - 40 - 5 + GameScreen.screenHeight / 8;
                    boss.paint(this.screenGraphics);
                }
                if (labelC != null) {
                    labelC.x = 4 * GameScreen.screenWidth / 7 - 5;
                    labelC.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    labelC.paint(this.screenGraphics);
                }
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
                this.cellSprite.frameIndex = 0;
                this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.cellSprite.paint(this.screenGraphics);
            }
            if (tick2 > 50 && this.tick2 < 120) {
                if (this.stage == 0) {
                    if (this.scoreA >= 0 && this.drawnA < scoreAOnes) {
                        this.cellSprite.frameIndex = drawnA;
                        this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.drawnA;
                    }
                    if (this.countD < countAHundreds) {
                        this.cellSprite.frameIndex = countD;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countD;
                    }
                    if (this.countE < countATens) {
                        this.cellSprite.frameIndex = countE;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countE;
                    }
                    if (this.countF < countAOnes) {
                        this.cellSprite.frameIndex = countF;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countF;
                    }
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    if (this.countF == countAOnes && this.countE == countATens && this.countD == countAHundreds) {
                        this.stage = 1;
                    }
                }
                if (stage == 1) {
                    if (this.pauseTicks >= 0 && this.drawnB < pauseOnes) {
                        this.cellSprite.frameIndex = this.drawnB;
                        this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.drawnB;
                    }
                    if (this.countG < countBHundreds) {
                        this.cellSprite.frameIndex = this.countG;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countG;
                    }
                    if (this.countH < countBTens) {
                        this.cellSprite.frameIndex = this.countH;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countH;
                    }
                    if (this.countI < countBOnes) {
                        this.cellSprite.frameIndex = this.countI;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countI;
                    }
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    this.cellSprite.frameIndex = 0;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                    if (this.countI == countBOnes && this.countH == countBTens && this.countG == countBHundreds) {
                        this.stage = 2;
                    }
                }
                if (stage == 2) {
                    if (this.counter >= 0 && this.drawnC < counterOnes) {
                        this.cellSprite.frameIndex = this.drawnC;
                        this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.drawnC;
                    }
                    if (this.countJ < countCHundreds) {
                        this.cellSprite.frameIndex = this.countJ;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countJ;
                    }
                    if (this.countK < countCTens) {
                        this.cellSprite.frameIndex = this.countK;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countK;
                    }
                    if (this.countL < countCOnes) {
                        this.cellSprite.frameIndex = this.countL;
                        this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countL;
                    }
                    if (this.countL == countCOnes && this.countK == countCTens && this.countJ == countCHundreds) {
                        this.stage = 3;
                    }
                }
                if (stage == 3 && this.scoreDelta >= 0) {
                    if (this.countA < scoreThousands) {
                        this.cellSprite.frameIndex = this.countA;
                        this.cellSprite.x = GameScreen.screenWidth / 3;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countA;
                    }
                    if (this.countB < scoreHundreds) {
                        this.cellSprite.frameIndex = this.countB;
                        this.cellSprite.x = GameScreen.screenWidth / 3 + 20;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countB;
                    }
                    if (this.countC < scoreTens) {
                        this.cellSprite.frameIndex = this.countC;
                        this.cellSprite.x = GameScreen.screenWidth / 3 + 40;
                        this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.cellSprite.paint(this.screenGraphics);
                        ++this.countC;
                    }
                }
                if (this.drawnA == scoreAOnes) {
                    this.cellSprite.frameIndex = scoreAOnes;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.drawnB == pauseOnes) {
                    this.cellSprite.frameIndex = pauseOnes;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.drawnC == counterOnes) {
                    this.cellSprite.frameIndex = counterOnes;
                    this.cellSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countD == countAHundreds) {
                    this.cellSprite.frameIndex = countAHundreds;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countE == countATens) {
                    this.cellSprite.frameIndex = countATens;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countF == countAOnes) {
                    this.cellSprite.frameIndex = countAOnes;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countG == countBHundreds) {
                    this.cellSprite.frameIndex = countBHundreds;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countH == countBTens) {
                    this.cellSprite.frameIndex = countBTens;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countI == countBOnes) {
                    this.cellSprite.frameIndex = countBOnes;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countJ == countCHundreds) {
                    this.cellSprite.frameIndex = countCHundreds;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countK == countCTens) {
                    this.cellSprite.frameIndex = countCTens;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countL == countCOnes) {
                    this.cellSprite.frameIndex = countCOnes;
                    this.cellSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countA == scoreThousands) {
                    this.cellSprite.frameIndex = scoreThousands;
                    this.cellSprite.x = GameScreen.screenWidth / 3;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countB == scoreHundreds) {
                    this.cellSprite.frameIndex = scoreHundreds;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (this.countC == scoreTens) {
                    this.cellSprite.frameIndex = scoreTens;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                if (scoreOnes >= 0) {
                    this.cellSprite.frameIndex = scoreOnes;
                    this.cellSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.cellSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.cellSprite.paint(this.screenGraphics);
                }
                this.bonusF.visible = true;
                this.bonusF.frameIndex = (this.bonusF.frameIndex + 1) % 2;
                this.bonusF.x = GameScreen.screenWidth / 7;
                this.bonusF.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.bonusF.paint(this.screenGraphics);
                this.bonusN.visible = true;
                this.bonusN.frameIndex = (this.bonusN.frameIndex + 1) % 2;
                this.bonusN.x = GameScreen.screenWidth / 7;
                this.bonusN.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.bonusN.paint(this.screenGraphics);
                this.bonusL.visible = true;
                this.bonusL.frameIndex = (this.bonusL.frameIndex + 1) % 2;
                this.bonusL.x = GameScreen.screenWidth / 7;
                this.bonusL.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.bonusL.paint(this.screenGraphics);
                if (bonusSprite != null) {
                    bonusSprite.x = 4 * GameScreen.screenWidth / 7 - 5;
                    bonusSprite.y = this.groundY + 3 * GameScreen.screenHeight / 10 - 40 - 5 + GameScreen.screenHeight / 8;
                    bonusSprite.paint(this.screenGraphics);
                }
                if (boss != null) {
                    boss.x = 4 * GameScreen.screenWidth / 7 + 2 - 5;
                    boss.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 32 - 2 - 40 - 5 + GameScreen.screenHeight / 8;
                    boss.paint(this.screenGraphics);
                }
                if (labelC != null) {
                    labelC.x = 4 * GameScreen.screenWidth / 7 - 5;
                    labelC.y = this.groundY + 3 * GameScreen.screenHeight / 10 + 64 - 5 - 40 + GameScreen.screenHeight / 8;
                    labelC.paint(this.screenGraphics);
                }
            }
            if (tick2 > 100) {
                ++this.explosionFrame;
            }
            if (this.explosionFrame < 100 && this.explosionFrame > 0) {
                if (this.groundY > 0 && this.explosionFrame < 100 && this.explosionFrame > 0) {
                    groundY -= 30;
                    if (groundY < 0) {
                        groundY = -1;
                    }
                }
                if (groundY != 0) {
                    screenGraphics.setColor(0, 0, 0);
                    screenGraphics.fillRect(0, groundY, GameScreen.screenWidth, GameScreen.screenHeight + 1);
                }
                this.screenGraphics.setColor(255, 255, 255);
                if (this.explosionFrame >= 10 && this.explosionFrame < 12) {
                    this.screenGraphics.drawString("硝", 40, 40, 0);
                }
                if (this.explosionFrame >= 12 && this.explosionFrame < 14) {
                    this.screenGraphics.drawString("硝烟", 40, 40, 0);
                }
                if (this.explosionFrame >= 14 && this.explosionFrame < 16) {
                    this.screenGraphics.drawString("硝烟弥", 40, 40, 0);
                }
                if (this.explosionFrame >= 16 && this.explosionFrame < 18) {
                    this.screenGraphics.drawString("硝烟弥漫", 40, 40, 0);
                }
                if (this.explosionFrame >= 18 && this.explosionFrame < 20) {
                    this.screenGraphics.drawString("硝烟弥漫在", 40, 40, 0);
                }
                if (this.explosionFrame >= 20 && this.explosionFrame < 22) {
                    this.screenGraphics.drawString("硝烟弥漫在空", 40, 40, 0);
                }
                if (this.explosionFrame >= 22 && this.explosionFrame < 100) {
                    this.screenGraphics.drawString("硝烟弥漫在空中，", 40, 40, 0);
                }
                if (this.explosionFrame >= 24 && this.explosionFrame < 26) {
                    this.screenGraphics.drawString("慢", 10, 60, 0);
                }
                if (this.explosionFrame >= 26 && this.explosionFrame < 28) {
                    this.screenGraphics.drawString("慢慢", 10, 60, 0);
                }
                if (this.explosionFrame >= 28 && this.explosionFrame < 30) {
                    this.screenGraphics.drawString("慢慢的", 10, 60, 0);
                }
                if (this.explosionFrame >= 30 && this.explosionFrame < 32) {
                    this.screenGraphics.drawString("慢慢的散", 10, 60, 0);
                }
                if (this.explosionFrame >= 30 && this.explosionFrame < 32) {
                    this.screenGraphics.drawString("慢慢的散去，", 10, 60, 0);
                }
                if (this.explosionFrame >= 32 && this.explosionFrame < 34) {
                    this.screenGraphics.drawString("慢慢的散去，人", 10, 60, 0);
                }
                if (this.explosionFrame >= 34 && this.explosionFrame < 36) {
                    this.screenGraphics.drawString("慢慢的散去，人们", 10, 60, 0);
                }
                if (this.explosionFrame >= 36 && this.explosionFrame < 38) {
                    this.screenGraphics.drawString("慢慢的散去，人们终", 10, 60, 0);
                }
                if (this.explosionFrame >= 38 && this.explosionFrame < 100) {
                    this.screenGraphics.drawString("慢慢的散去，人们终于", 10, 60, 0);
                }
                if (this.explosionFrame >= 40 && this.explosionFrame < 42) {
                    this.screenGraphics.drawString("迎", 10, 80, 0);
                }
                if (this.explosionFrame >= 42 && this.explosionFrame < 44) {
                    this.screenGraphics.drawString("迎来", 10, 80, 0);
                }
                if (this.explosionFrame >= 44 && this.explosionFrame < 46) {
                    this.screenGraphics.drawString("迎来了", 10, 80, 0);
                }
                if (this.explosionFrame >= 46 && this.explosionFrame < 48) {
                    this.screenGraphics.drawString("迎来了胜", 10, 80, 0);
                }
                if (this.explosionFrame >= 48 && this.explosionFrame < 50) {
                    this.screenGraphics.drawString("迎来了胜利，", 10, 80, 0);
                }
                if (this.explosionFrame >= 50 && this.explosionFrame < 52) {
                    this.screenGraphics.drawString("迎来了胜利，和", 10, 80, 0);
                }
                if (this.explosionFrame >= 52 && this.explosionFrame < 54) {
                    this.screenGraphics.drawString("迎来了胜利，和平", 10, 80, 0);
                }
                if (this.explosionFrame >= 54 && this.explosionFrame < 56) {
                    this.screenGraphics.drawString("迎来了胜利，和平时", 10, 80, 0);
                }
                if (this.explosionFrame >= 56 && this.explosionFrame < 100) {
                    this.screenGraphics.drawString("迎来了胜利，和平时光", 10, 80, 0);
                }
                if (this.explosionFrame >= 58 && this.explosionFrame < 60) {
                    this.screenGraphics.drawString("总", 10, 100, 0);
                }
                if (this.explosionFrame >= 60 && this.explosionFrame < 62) {
                    this.screenGraphics.drawString("总是", 10, 100, 0);
                }
                if (this.explosionFrame >= 62 && this.explosionFrame < 64) {
                    this.screenGraphics.drawString("总是那", 10, 100, 0);
                }
                if (this.explosionFrame >= 64 && this.explosionFrame < 66) {
                    this.screenGraphics.drawString("总是那么", 10, 100, 0);
                }
                if (this.explosionFrame >= 66 && this.explosionFrame < 68) {
                    this.screenGraphics.drawString("总是那么美", 10, 100, 0);
                }
                if (this.explosionFrame >= 68 && this.explosionFrame < 70) {
                    this.screenGraphics.drawString("总是那么美好，", 10, 100, 0);
                }
                if (this.explosionFrame >= 70 && this.explosionFrame < 72) {
                    this.screenGraphics.drawString("总是那么美好，人", 10, 100, 0);
                }
                if (this.explosionFrame >= 72 && this.explosionFrame < 74) {
                    this.screenGraphics.drawString("总是那么美好，人们", 10, 100, 0);
                }
                if (this.explosionFrame >= 74 && this.explosionFrame < 100) {
                    this.screenGraphics.drawString("总是那么美好，人们期", 10, 100, 0);
                }
                if (this.explosionFrame >= 76 && this.explosionFrame < 78) {
                    this.screenGraphics.drawString("待", 10, 120, 0);
                }
                if (this.explosionFrame >= 78 && this.explosionFrame < 80) {
                    this.screenGraphics.drawString("待永", 10, 120, 0);
                }
                if (this.explosionFrame >= 80 && this.explosionFrame < 82) {
                    this.screenGraphics.drawString("待永远不", 10, 120, 0);
                }
                if (this.explosionFrame >= 82 && this.explosionFrame < 84) {
                    this.screenGraphics.drawString("待永远不要", 10, 120, 0);
                }
                if (this.explosionFrame >= 84 && this.explosionFrame < 86) {
                    this.screenGraphics.drawString("待永远不要再", 10, 120, 0);
                }
                if (this.explosionFrame >= 86 && this.explosionFrame < 88) {
                    this.screenGraphics.drawString("待永远不要再发", 10, 120, 0);
                }
                if (this.explosionFrame >= 88 && this.explosionFrame < 90) {
                    this.screenGraphics.drawString("待永远不要再发生", 10, 120, 0);
                }
                if (this.explosionFrame >= 90 && this.explosionFrame < 92) {
                    this.screenGraphics.drawString("待永远不要再发生战", 10, 120, 0);
                }
                if (this.explosionFrame >= 92 && this.explosionFrame < 100) {
                    this.screenGraphics.drawString("待永远不要再发生战争。", 10, 120, 0);
                }
            }
            if (this.explosionFrame == 96) {
                updateWinners();
            }
            if (this.explosionFrame >= 99 && this.explosionFrame <= 120) {
                drawRanking();
                if (this.firstFrame) {
                    this.firstFrame = false;
                    this.startFlag = 1;
                }
            }
            if (this.explosionFrame > 119) {
                bossTicks = 0;
                introStep = 0;
                this.tick2 = 0;
                this.explosionFrame = 0;
                clearGameState();
                this.explosionFrame = 0;
                this.painted = false;
                this.state = 1;
                this.level2 = 0;
                this.frameCount = 0;
                this.stage = 0;
                this.phase = 0;
                this.scoreA = 0;
                this.pauseTicks = 0;
                this.counter = 0;
                this.totalA = 0;
                this.totalB = 0;
                this.totalC = 0;
                this.countC = 0;
                this.countB = 0;
                this.countA = 0;
                this.drawnA = 0;
                this.drawnB = 0;
                this.drawnC = 0;
            }
        }
    }

}
