import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameScreen extends FullCanvas implements Runnable {

    public static int screenWidth;
    public static int screenHeight;

    private static int keyUp;
    private static int keyDown;
    private static int keyLeft;
    private static int keyRight;
    private static int hitCount2;
    private static int leftSoftKey;
    private static int rightSoftKey;

    private static final byte TYPE_NONE = 0;
    private static final byte TYPE_ONE = 1;
    private static final byte TYPE_TWO = 2;
    private static final byte TYPE_THREE = 3;
    private static final byte TYPE_FOUR = 4;
    private static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int menuIndex = 0;
    private Image flashImage;
    private Image backImage;
    private Image backImage2;
    private Image backgroundImage2;
    private Image fireImage;
    private Image ballImage22;
    private Image ballImage;
    private Image gameUpImage;
    private Image downArrow;
    private Image upArrow;
    private Thread thread;
    private boolean suspended;
    private boolean firstFrame = true;
    private String[] helpText;
    private byte state;
    private int flashFrame;
    private int level2;
    private int menuCursor;
    private boolean painted = false;
    private boolean dead = false;
    private boolean helpVisible = false;
    private boolean finished = false;
    private boolean resetRequested = false;
    public Graphics screenGraphics;
    public boolean loopActive = true;
    private Image backBuffer;
    private int frameCount = 0;
    private Sprite bannerSprite;
    private Sprite[] sprites;
    private Sprite[] effects;
    private Image frontImage;
    private Sprite sprite0;
    private Sprite rightWall;
    private Sprite leftWall;
    private Sprite bottomWall;
    private Sprite bullet;
    private Sprite trailSprite;
    private Sprite bomb;
    private Sprite balloon;
    private int[] mapIndexes;
    private int stage2;
    private Image playerImage;
    private Sprite player;
    private int mode = 1;
    private Image bgImage;
    private Sprite[] explosionSprites;
    private Sprite[] explosions;
    private Image invincibleImage;
    private Sprite invincibleSprite;
    private Image food1Image;
    private Image food2Image;
    private Image food3Image;
    private Sprite bonusF;
    private Sprite bonusN;
    private Sprite bonusL;
    private boolean ending = false;
    public static final int MODE_START = 0;
    public static final int STATE_RUNNING = 1;
    public static final int MODE_END = 2;
    public static int selectedIndex = 0;
    private Image mImage;
    private Image scoreDigitsImage;
    private int deathCounter = 0;
    private boolean autoFire;
    private boolean invincibleActive = false;
    private boolean active = false;
    private boolean bonusMode = false;
    private boolean bonusFActive = false;
    private boolean bonusNActive = false;
    private boolean bonusLActive = false;
    private int lives2 = 3;
    private Sprite[] bricksA;
    private boolean bossActive = false;
    private Image ballImage1;
    int frameCounter = 0;
    private Sprite[] actors2;
    private Sprite[] enemies;
    private Sprite bonusSprite;
    private Sprite boss;
    private Sprite labelC;
    private Image backgroundImage;
    private Image bannerImage;
    private Image iconImage;
    private Image overlayImage;
    private Sprite bossSprite;
    private Sprite[] bossSparkSprites;
    private Image bossImage;
    private Image mainSheet;
    private Sprite bonus2;
    private Image ballImage2;
    private Sprite[] ballsA;
    private Sprite[] ballsB;
    private Image kickImage;
    private Sprite[] items;
    private Sprite boss3;
    private int levelType;
    private int bonusStageIndex;
    private int finishedCount = 0;
    private Image bombImage;
    private Image cursorImage;
    private int lives = 3;
    private Image bonusLifeImage;
    private Image cannonImage;
    private Sprite cannonSprite;
    private int[] bossTriggers;
    private int round;
    private Sounds bgMusic;
    private Sprite[] enemies2;
    private Sprite[] pairShots;
    private Sprite[] powerUps;
    private Image boss4Image;
    private Sprite[] actors;
    private Sprite[] clouds;
    private Image bossImage2;
    private Image boss3Image;
    private Sprite boss2;
    private Image boss3XImage;
    private Sprite[] bullets;
    private Sprite bigBoss;
    private Sprite[] anchors;
    private int[][] mapData;
    private Image bufferImage;
    private boolean bossDefeated = false;
    private int explosionFrame = 0;
    private Image spriteSheet;
    private Sprite[] enemyList;
    private Image cloudImage;
    private Sprite[] cloudsBack;
    private Sprite[] cloudsFront;
    private Image digitImage;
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
    private Image copyImage;
    private int startFlag = 0;
    private int phase = 0;
    private int pendingReset = 0;
    private int rotationAngle;
    private int flyerBHits = 0;
    private int flyerAHits = 0;
    private int flyerCHits = 0;
    private int idleTicks = 0;
    private int laneY1;
    private int laneY2;
    private int laneY0;
    private int laneY3;
    private int phase2;
    private int fireInterval = 3;
    private int frameTick = 0;
    private int timer = 0;
    private int leaderIndex;
    int comboF;
    int comboN;
    int comboL;
    private int deathCount = 0;
    private int layoutId;
    private int bombsUsed;
    private int animFramesA;
    private int animFramesB;
    private int animFramesC;
    private int totalA;
    private int totalB;
    private int totalC;
    private int level;
    private int hitCount = 0;
    private int limitB = 0;
    private int bonus = 0;
    private int scoreA = 0;
    private int pauseTicks = 0;
    private int counter = 0;
    private int comboCount = 0;
    private int centerHits = 0;
    private int stage = 0;
    private int bossTicks = 0;
    private int introStep = 0;
    int placedCount = 0;
    int allPlaced = 0;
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

    public GameScreen() {
        try {
            screenWidth = 240;
            screenHeight = 320;
            keyUp = -1;
            keyDown = -2;
            keyLeft = -3;
            keyRight = -4;
            hitCount2 = -5;
            leftSoftKey = -6;
            rightSoftKey = -7;
            // Everything is drawn into an off-screen buffer first
            backBuffer = Image.createImage(screenWidth, screenHeight);
            screenGraphics = backBuffer.getGraphics();
            mapIndexes = new int[3];
            mapIndexes[0] = 0;
            mapIndexes[1] = 0;
            mapIndexes[2] = 0;
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Screen size and key codes depend on the handset named in the "SettingName" application property
    private void applyDeviceSettings() {
        String s = "";
        String appProperty = ((MIDlet) TheMIDlet.instance).getAppProperty("SettingName");
        if (appProperty.equals("Nokia7610")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("NokiaS60")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("MOTOV600")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = 22;
            rightSoftKey = 21;
        } else if (appProperty.equals("MOTOE398")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -22;
            rightSoftKey = -21;
        } else if (appProperty.equals("MOTOV3")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -22;
            rightSoftKey = -21;
        } else if (appProperty.equals("SEK700C")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("PanasonicX800")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("SamSungD508")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            hitCount2 = getKeyCode(Canvas.FIRE);
            leftSoftKey = 42;
            rightSoftKey = 35;
        }
    }

    private void init() {
        state = -1;
        flashFrame = 0;
        level2 = 0;
        resetState();
        startThread();
    }

    private void resetState() {
        loopActive = true;
        suspended = false;
        bonusMode = false;
        bossTriggers = new int[]{2, 2, 2, 2, 2};
        stage2 = 1;
        lives2 = 3;
        this.levelType = 3;
        score = 0;
        autoFire = true;
        phase = 0;
        dead = false;
        selectedIndex = 0;
    }

    public void startThread() {
        if (null == thread) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void clearGameState() {
        level = 0;
        deathCount = 0;
        bonusMode = false;
        deathCounter = 0;
        idleTicks = 0;
        deathCount = 0;
        phase = 0;
        stage = 0;
        groundY = 320;
        phase = 0;
        explosionFrame = 0;
        stage = 0;
        bossTriggers = null;
        ending = false;
        backgroundImage2 = null;
        sprites = null;
        round = 0;
        timer = 0;
        bonusStageIndex = 0;
        player = null;
        playerImage = null;
        bricksA = null;
        ballImage1 = null;
        enemies2 = null;
        pairShots = null;
        powerUps = null;
        comboCount = 0;
        cannonImage = null;
        actors2 = null;
        bombImage = null;
        enemies = null;
        backgroundImage = null;
        bannerImage = null;
        iconImage = null;
        lives = 3;
        stage2 = 1;
        score = 0;
        digitImage = null;
        cellSprite = null;
        bgImage = null;
        explosionSprites = null;
        ending = false;
        autoFire = true;
        bigBoss = null;
        bossImage2 = null;
        anchors = null;
        boss2 = null;
        boss3Image = null;
        bullets = null;
        boss3XImage = null;
        boss4Image = null;
        actors = null;
        anchors = null;
        mapData = null;
        mainSheet = null;
        bonus2 = null;
        ballImage2 = null;
        ballsA = null;
        ballsB = null;
        bonus2 = null;
        ballsA = null;
        ballsB = null;
        items = null;
        bullet = null;
        bomb = null;
        fireImage = null;
        actors2 = null;
        enemies = null;
        bossImage = null;
        iconImage = null;
        backgroundImage = null;
        bannerImage = null;
        levelClear = false;
        gameOver = false;
        active = false;
        flyerBHits = 0;
        flyerCHits = 0;
        flyerAHits = 0;
        comboF = 0;
        comboN = 0;
        comboL = 0;
        bonusFActive = false;
        bonusNActive = false;
        bonusLActive = false;
        bonusF = null;
        bonusN = null;
        bonusL = null;
        food1Image = null;
        food2Image = null;
        food3Image = null;
        bonus = 0;
        limitB = 0;
        hitCount = 0;
        scoreA = 0;
        pauseTicks = 0;
        counter = 0;
        totalA = 0;
        totalB = 0;
        totalC = 0;
        scoreDelta = 0;
        lastScore = 0;
        countB = 0;
        countA = 0;
        countC = 0;
        animFramesA = 0;
        animFramesB = 0;
        animFramesC = 0;
        countD = 0;
        countE = 0;
        countF = 0;
        countG = 0;
        countH = 0;
        countI = 0;
        countJ = 0;
        countK = 0;
        countL = 0;
        // Music was switched off by the pause menu: switch it back on
        if (startFlag == 1) {
            firstFrame = true;
            startFlag = 0;
        }
        bossActive = false;
        bossDefeated = false;
    }

    @Override
    public void paint(Graphics graphics) {
        System.gc();
        try {
            switch (state) {
            case -1:
                drawFlashScreen(screenGraphics);
                break;
            case 0:
                paintTitle();
                break;
            case 1:
                paintState(screenGraphics);
                break;
            case 2:
                render(screenGraphics);
                break;
            default:
                break;
            }
            painted = true;
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.drawImage(this.backBuffer, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void paintTitle() {
        drawTitleScreen();
    }

    private void drawTitleScreen() {
        this.screenGraphics.setColor(0, 0, 0);
        this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
        if (null == this.backImage) {
            this.backImage = loadImage("logo");
        }
        if (null == this.gameUpImage) {
            this.gameUpImage = loadImage("gameup");
        }
        if (null == this.backgroundImage2) {
            this.backgroundImage2 = loadImage("gameback");
        }
        if (null == this.backImage2) {
        }
        try {
            if (effects == null) {
                effects = new Sprite[15];
                for (int i = 0; i < effects.length; i++) {
                    effects[i] = new Sprite(backImage2, 1);
                    effects[i].x = 0;
                    effects[i].y = (i * backImage2.getHeight()) - backImage2.getHeight();
                }
            }
        } catch (Exception e) {
        }
        this.screenGraphics.drawImage(this.gameUpImage, (screenWidth - this.gameUpImage.getWidth()) / 3, (screenHeight - this.gameUpImage.getHeight()) / 2, 0);
        if (!(this.backImage == null || this.backImage2 == null)) {
        }
        this.screenGraphics.drawImage(this.backgroundImage2, (screenWidth - this.backgroundImage2.getWidth()) / 2, 0, 0);
        this.screenGraphics.drawImage(this.backgroundImage2, (screenWidth - this.backgroundImage2.getWidth()) / 2, 104, 0);
        this.screenGraphics.drawImage(this.backgroundImage2, (screenWidth - this.backgroundImage2.getWidth()) / 2, 208, 0);
        this.screenGraphics.drawImage(this.backgroundImage2, (screenWidth - this.backgroundImage2.getWidth()) / 2, 312, 0);
        this.screenGraphics.drawImage(this.backImage, (screenWidth - this.backImage.getWidth()) / 2, ((screenHeight - this.backImage.getHeight()) / 2) - 50, 0);
        int pick = Math.abs(new Random().nextInt()) % 2;
        // Blinking prompt
        if ((this.frameCounter / 4) % 2 == 0) {
            this.screenGraphics.setColor(255, 255, 255);
            this.screenGraphics.setFont(smallFont);
            this.screenGraphics.drawString("按任意键继续", (screenWidth - smallFont.stringWidth("按任意键开始")) / 2, screenHeight - 50, 0);
        }
        if (pick == 2) {
            this.screenGraphics.setColor(170, 0, 255);
            this.screenGraphics.setFont(smallFont);
            this.screenGraphics.drawString("按任意键继续", (screenWidth - smallFont.stringWidth("按任意键开始")) / 2, screenHeight - 50, 0);
        }
        if (this.copyImage == null) {
            this.copyImage = loadImage("copy");
        }
        this.screenGraphics.drawImage(this.copyImage, (screenWidth - this.copyImage.getWidth()) / 2, (screenHeight - this.copyImage.getHeight()) - 3, 0);
    }

    private void drawSprites() {
        if (this.sprites != null) {
            int i = 0;
            while (i < this.sprites.length) {
                // Wrap sprites that scrolled off the bottom back to the top
                if (this.sprites[i].y > screenHeight) {
                    this.sprites[i].y = -this.backgroundImage2.getHeight();
                }
                this.sprites[i].dy = 2;
                this.sprites[i].move();
                this.sprites[i].paint(this.screenGraphics);
                i++;
            }
        }
    }

    private void updateMusic() {
        try {
            if (this.bgMusic == null && this.firstFrame) {
                this.bgMusic = new Sounds("/bac.mid");
            }
        } catch (Exception e) {
        }
        if (this.bgMusic != null && this.firstFrame) {
            this.bgMusic.play();
        }
        if (this.bgMusic != null && !this.firstFrame) {
            this.bgMusic.close();
            this.bgMusic = null;
        }
    }

    private void drawCurrentScene() {
        this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
        if (this.bannerSprite != null) {
            this.bannerSprite.paint(this.screenGraphics);
        }
    }

    public void keyPressed(int keyCode) {
        try {
            if (painted) {
                System.out.println("keyCode: " + keyCode);
                switch (state) {
                case -1:
                    flashFrame = 0;
                    flashImage = null;
                    mImage = null;
                    state = 0;
                    break;
                case 0:
                    handleIntroKey(keyCode);
                    break;
                case 1:
                    handleMenuKey(keyCode);
                    break;
                case 2:
                    handleGameKey(keyCode);
                    break;
                default:
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleGameKey(int key) {
        if (this.helpVisible) {
            if (this.menuCursor == 0) {
            }
            if (key != keyUp && key == 50) {
            }
            if (key != keyDown && key == 56) {
            }
            if (key == leftSoftKey || key == hitCount2) {
                this.screenGraphics.setColor(0, 0, 0);
                this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
                this.helpText = null;
                this.helpVisible = false;
                this.phase = 2;
                this.menuCursor = 0;
            }
        }
        // Open the pause menu, muting the music while it is shown
        if (key == leftSoftKey && !this.ending && !this.dead) {
            this.phase = 2;
            this.dead = true;
            key = 1119;
            if (this.firstFrame) {
                this.firstFrame = false;
                this.startFlag = 1;
            }
        }
        if (this.dead && this.phase == 1 && (key == leftSoftKey || key == hitCount2)) {
            key = 1118;
            this.phase = 0;
            this.dead = false;
            this.resetRequested = true;
        }
        if (this.dead && this.phase == 2 && (key == leftSoftKey || key == hitCount2)) {
            key = 1118;
            if (selectedIndex == 0) {
                this.phase = 0;
                this.dead = false;
                if (this.startFlag == 1) {
                    this.firstFrame = true;
                    this.startFlag = 0;
                }
            } else if (selectedIndex == 1) {
                this.helpVisible = true;
            } else if (selectedIndex == 2) {
                clearGameState();
                this.painted = false;
                this.state = 1;
                this.level2 = 0;
                this.frameCount = 0;
            }
            if (this.pendingReset == 1) {
                this.screenGraphics.setColor(0, 0, 0);
                this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
                this.helpText = null;
                this.helpVisible = false;
                this.phase = 2;
                resetSession();
                this.pendingReset = 0;
                this.menuCursor = 0;
            }
        }
        if (this.dead && this.phase == 2 && !this.helpVisible) {
            if (key == keyUp || key == 50) {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = 2;
                }
            }
            if (key == keyDown || key == 56) {
                selectedIndex++;
                if (selectedIndex > 2) {
                    selectedIndex = 0;
                }
            }
        }
        if (!(this.dead || this.player == null || this.player.flags != 0)) {
            if (key == keyLeft || key == 52) {
                this.mode = 0;
                this.player.dx = -8;
                this.player.frameIndex = (this.player.frameIndex + 1) % 2;
            }
            if (key == keyRight || key == 54) {
                this.mode = 2;
                this.player.dx = 8;
                this.player.frameIndex = ((this.player.frameIndex + 1) % 2) + 2;
            }
            if (key == keyUp || key == 50) {
                this.mode = 1;
                this.player.dy = -8;
                this.player.frameIndex = 3;
            }
            if (key == keyDown || key == 56) {
                this.mode = 1;
                this.player.dy = 8;
                this.player.frameIndex = 3;
            }
        }
        // '#' toggles the music
        if (key == 35) {
            if (this.firstFrame) {
                this.firstFrame = false;
            } else if (!this.firstFrame) {
                this.firstFrame = true;
            }
        }
        if ((key == 48 || key == hitCount2) && !this.ending && this.player.y > 0 && !this.helpVisible && !this.dead) {
            this.active = true;
        }
    }

    @Override
    public void keyReleased(int keyCode) {
        if (!this.painted) {
        }
        if (this.state == 2 && this.player != null && this.player.flags == 0) {
            if (!(keyCode == 53 || keyCode != hitCount2)) {
            }
            if (keyCode == keyLeft || keyCode == 52) {
                this.mode = 1;
                this.player.dx = 0;
            }
            if (keyCode == keyRight || keyCode == 54) {
                this.mode = 1;
                this.player.dx = 0;
            }
            if (keyCode == keyUp || keyCode == 50) {
                this.mode = 1;
                this.player.dy = 0;
            }
            if (keyCode == keyDown || keyCode == 56) {
                this.mode = 1;
                this.player.dy = 0;
            }
        }
    }

    private void handleIntroKey(int key) {
        this.backImage = null;
        this.backImage2 = null;
        this.backgroundImage2 = null;
        this.copyImage = null;
        this.state = 1;
    }

    private void handleMenuKey(int key) {
        if (key == keyUp || key == 50) {
            if (this.level2 == 2 || this.level2 == 3) {
                this.menuCursor--;
            } else if (this.level2 == 1) {
                this.firstFrame = true;
            }
        }
        if ((key == keyDown || key == 56) && this.level2 == 0) {
            this.menuIndex = (this.menuIndex + 1) % 5;
        }
        if (key == keyDown || key == 56) {
            if (this.level2 == 2 || this.level2 == 3) {
                this.menuCursor++;
            } else if (this.level2 == 1) {
                this.firstFrame = false;
            }
        }
        if ((key == keyUp || key == 50) && this.level2 == 0) {
            this.menuIndex--;
            if (this.menuIndex < 0) {
                this.menuIndex = 4;
            }
        }
        if (key == hitCount2 || key == leftSoftKey || key == 53) {
            if (this.menuIndex == 0) {
                this.painted = false;
                this.state = 2;
                this.mImage = null;
                releaseImages();
                resetState();
                loadAssets();
            } else if (this.menuIndex == 2) {
                if (this.level2 == 0) {
                    this.level2 = 2;
                } else {
                    this.level2 = 0;
                }
                if (this.level2 == 0) {
                    this.helpText = null;
                }
                this.menuCursor = 0;
            } else if (this.menuIndex == 1) {
                if (this.level2 == 0) {
                    this.level2 = 1;
                } else {
                    this.level2 = 0;
                }
                this.menuCursor = 0;
            } else if (this.menuIndex == 3) {
                if (this.level2 == 0) {
                    this.level2 = 3;
                } else {
                    this.level2 = 0;
                }
                if (this.level2 == 0) {
                    this.helpText = null;
                }
                this.menuCursor = 0;
            } else if (this.menuIndex == 4) {
                TheMIDlet.quit();
            }
        }
    }

    public void run() {
        long startTime = 0;
        long endTime = 0;
        while (this.loopActive) {
            startTime = System.currentTimeMillis();
            if (!this.suspended) {
                this.frameCounter++;
                repaint();
                serviceRepaints();
            }
            endTime = System.currentTimeMillis();
            // Aim for one frame every 80 ms
            try {
                Thread.sleep((80 - (endTime - startTime)) > 0 ? 80 - (endTime - startTime) : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Image loadImage(String name) {
        System.out.println(new StringBuffer().append("load image ").append(name).append(" !").toString());
        try {
            return Image.createImage(String.valueOf(new StringBuffer().append("/").append(name).append(".png")));
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("load image ").append(name).append(" error !").toString());
            return null;
        }
    }

    private void drawFlashScreen(Graphics graphics) {
        if (null == flashImage) {
            flashImage = loadImage("flash");
        }
        if (null == mImage) {
            mImage = loadImage("m");
        }
        this.flashFrame++;
        if (this.flashFrame < 10) {
            this.screenGraphics.setColor(255, 255, 255);
            this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.drawImage(flashImage, (screenWidth - flashImage.getWidth()) / 2, (screenHeight - flashImage.getHeight()) / 2, 0);
        } else if (this.flashFrame < 20) {
            this.screenGraphics.setColor(255, 255, 255);
            this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.drawImage(mImage, (screenWidth - mImage.getWidth()) / 2, (screenHeight - mImage.getHeight()) / 2, 0);
        } else {
            this.flashFrame = 0;
            this.flashImage = null;
            this.mImage = null;
            this.state += 1;
        }
    }

}
