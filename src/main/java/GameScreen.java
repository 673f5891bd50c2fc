import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.rms.RecordStore;

public class GameScreen extends FullCanvas implements Runnable {

    public static int screenWidth;
    public static int screenHeight;

    private static int keyUp;
    private static int keyDown;
    private static int keyLeft;
    private static int keyRight;
    private static int keyFire;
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
    private Image logoImage;
    private Image titleTileImage;
    private Image backgroundImage;
    private Image flameImage;
    private Image largeBulletImage;
    private Image burstBallImage;
    private Image bannerImage;
    private Image downArrow;
    private Image upArrow;
    private Thread thread;
    private boolean suspended;
    private boolean musicOn = true;
    private String[] helpText;
    private byte state;
    private int flashFrame;
    private int menuPage;
    private int textScroll;
    private boolean painted = false;
    private boolean paused = false;
    private boolean helpVisible = false;
    private boolean tallyDone = false;
    private boolean nextStageRequested = false;
    public Graphics screenGraphics;
    public boolean loopActive = true;
    private Image backBuffer;
    private int playFrameCount = 0;
    private Sprite bannerSprite;
    private Sprite[] backgroundTiles;
    private Sprite[] titleTiles;
    private Image bombLaneImage;
    private Sprite bombLane0;
    private Sprite bombLane3;
    private Sprite bombLane2;
    private Sprite bombLane1;
    private Sprite flame;
    private Sprite flameEnd;
    private Sprite leftCannon;
    private Sprite rightCannon;
    private int[] topScores;
    private int stage;
    private Image playerImage;
    private Sprite player;
    private int steering = 1;
    private Image sparkImage;
    private Sprite[] hitSparks;
    private Sprite[] ballSparks;
    private Image invincibleImage;
    private Sprite invincibleSprite;
    private Image food1Image;
    private Image food2Image;
    private Image food3Image;
    private Sprite bombItem;
    private Sprite upgradeItem;
    private Sprite helperItem;
    private boolean gameOver = false;
    public static final int MODE_START = 0;
    public static final int STATE_RUNNING = 1;
    public static final int MODE_END = 2;
    public static int pauseMenuIndex = 0;
    private Image mImage;
    private Image flameEndImage;
    private int deathFrame = 0;
    private boolean autoFire;
    private boolean invincibleActive = false;
    private boolean bombActive = false;
    private boolean bonusMode = false;
    private boolean bombItemActive = false;
    private boolean upgradeItemActive = false;
    private boolean helperItemActive = false;
    private int bombs = 3;
    private Sprite[] bullets;
    private boolean bossActive = false;
    private Image bulletImage;
    int frameCounter = 0;
    private Sprite[] formation;
    private Sprite[] enemyShots;
    private Sprite tallyIcon1;
    private Sprite tallyIcon2;
    private Sprite tallyIcon3;
    private Image formationImage;
    private Image rowFormationImage;
    private Image sideFormationImage;
    private Image bonusFormationImage;
    private Sprite bonusFlyer;
    private Sprite[] bonusFlyerShots;
    private Image bonusFlyerImage;
    private Image helperImage;
    private Sprite helperLeft;
    private Image helperBulletImage;
    private Sprite[] helperBulletsLeft;
    private Sprite[] helperBulletsRight;
    private Image helperShellImage;
    private Sprite[] helperShells;
    private Sprite helperRight;
    private int formationType;
    private int bonusFormationType;
    private int formationGone = 0;
    private Image enemyShotImage;
    private Image lifeImage;
    private int lives = 3;
    private Image bombStockImage;
    private Image hitSparkImage;
    private Sprite hitSpark;
    private int[] bossTriggers;
    private int wave;
    private Sounds bgMusic;
    private Sprite[] bulletsLevelThree;
    private Sprite[] bulletsLevelOne;
    private Sprite[] bulletsLevelTwo;
    private Image finalBossImage;
    private Sprite[] bossSprites;
    private Sprite[] rocks;
    private Image bigBossImage;
    private Image coreBossImage;
    private Sprite coreBoss;
    private Image miniBossImage;
    private Sprite[] miniBosses;
    private Sprite bigBoss;
    private Sprite[] bossBalls;
    private int[][] patternVelocities;
    private Image bossExplosionImage;
    private boolean bossDefeated = false;
    private int sequenceFrame = 0;
    private Image cannonImage;
    private Sprite[] bossExplosions;
    private Image cloudImage;
    private Sprite[] cloudsBack;
    private Sprite[] cloudsFront;
    private Image digitImage;
    private int score = 0;
    private int lastScore = 0;
    private int stageScore = 0;
    private Sprite digitSprite;
    private boolean victory = false;
    private boolean levelClear = false;
    private int scoreTensShown = 0;
    private int scoreHundredsShown = 0;
    private int scoreThousandsShown = 0;
    private int row1DigitShown = 0;
    private int row2DigitShown = 0;
    private int row3DigitShown = 0;
    private Image copyImage;
    private int musicMuted = 0;
    private int pauseScreen = 0;
    private int pauseHelpOpen = 0;
    private int helperFrameTick;
    private int upgradeItemBounces = 0;
    private int bombItemBounces = 0;
    private int helperItemBounces = 0;
    private int bombTicks = 0;
    private int laneX1;
    private int laneX2;
    private int laneX0;
    private int laneX3;
    private int flamePhase;
    private int fireInterval = 3;
    private int shieldTicks = 0;
    private int bonusWaves = 0;
    private int leaderIndex;
    int bombCombo;
    int upgradeCombo;
    int helperCombo;
    private int bonusTriggerTicks = 0;
    private int layoutId;
    private int miniBossesDown;
    private int stageKillsA;
    private int stageKillsB;
    private int stageKillsC;
    private int totalKillsA;
    private int totalKillsB;
    private int totalKillsC;
    private int stageKills;
    private int bombPickups = 0;
    private int upgradePickups = 0;
    private int helperPickups = 0;
    private int bombPickupTotal = 0;
    private int upgradePickupTotal = 0;
    private int helperPickupTotal = 0;
    private int bulletLevel = 0;
    private int centerPasses = 0;
    private int tallyPhase = 0;
    private int bossTicks = 0;
    private int flyOutStep = 0;
    int placedCount = 0;
    int allPlaced = 0;
    private int curtainY = 320;
    private int row1HundredsShown = 0;
    private int row1TensShown = 0;
    private int row1OnesShown = 0;
    private int row2HundredsShown = 0;
    private int row2TensShown = 0;
    private int row2OnesShown = 0;
    private int row3HundredsShown = 0;
    private int row3TensShown = 0;
    private int row3OnesShown = 0;
    private int endingFrame = 0;
    private Image stageImage;

    public GameScreen() {
        try {
            screenWidth = 240;
            screenHeight = 320;
            keyUp = -1;
            keyDown = -2;
            keyLeft = -3;
            keyRight = -4;
            keyFire = -5;
            leftSoftKey = -6;
            rightSoftKey = -7;
            applyDeviceSettings();
            // Everything is drawn into an off-screen buffer first
            backBuffer = Image.createImage(screenWidth, screenHeight);
            screenGraphics = backBuffer.getGraphics();
            topScores = new int[3];
            topScores[0] = 0;
            topScores[1] = 0;
            topScores[2] = 0;
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Screen size and key codes depend on the handset named in the "SettingName" application property
    private void applyDeviceSettings() {
        String appProperty = TheMIDlet.instance.getAppProperty("SettingName");
        if (appProperty.equals("Nokia7610")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("NokiaS60")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("MOTOV600")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = 22;
            rightSoftKey = 21;
        } else if (appProperty.equals("MOTOE398")) {
            screenWidth = 176;
            screenHeight = 208;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -22;
            rightSoftKey = -21;
        } else if (appProperty.equals("MOTOV3")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -22;
            rightSoftKey = -21;
        } else if (appProperty.equals("SEK700C")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("PanasonicX800")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = -6;
            rightSoftKey = -7;
        } else if (appProperty.equals("SamSungD508")) {
            screenWidth = 176;
            screenHeight = 220;
            keyUp = getKeyCode(Canvas.UP);
            keyDown = getKeyCode(Canvas.DOWN);
            keyLeft = getKeyCode(Canvas.LEFT);
            keyRight = getKeyCode(Canvas.RIGHT);
            keyFire = getKeyCode(Canvas.FIRE);
            leftSoftKey = 42;
            rightSoftKey = 35;
        }
    }

    private void init() {
        state = -1;
        flashFrame = 0;
        menuPage = 0;
        resetState();
        startThread();
    }

    private void resetState() {
        loopActive = true;
        suspended = false;
        bonusMode = false;
        bossTriggers = new int[]{2, 2, 2, 2, 2};
        stage = 1;
        bombs = 3;
        this.formationType = 3;
        score = 0;
        autoFire = true;
        pauseScreen = 0;
        paused = false;
        pauseMenuIndex = 0;
    }

    public void startThread() {
        if (null == thread) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void clearGameState() {
        stageKills = 0;
        bonusTriggerTicks = 0;
        bonusMode = false;
        deathFrame = 0;
        bombTicks = 0;
        bonusTriggerTicks = 0;
        pauseScreen = 0;
        tallyPhase = 0;
        curtainY = 320;
        pauseScreen = 0;
        sequenceFrame = 0;
        tallyPhase = 0;
        bossTriggers = null;
        gameOver = false;
        backgroundImage = null;
        backgroundTiles = null;
        wave = 0;
        bonusWaves = 0;
        bonusFormationType = 0;
        player = null;
        playerImage = null;
        bullets = null;
        bulletImage = null;
        bulletsLevelThree = null;
        bulletsLevelOne = null;
        bulletsLevelTwo = null;
        bulletLevel = 0;
        hitSparkImage = null;
        formation = null;
        enemyShotImage = null;
        enemyShots = null;
        formationImage = null;
        rowFormationImage = null;
        sideFormationImage = null;
        lives = 3;
        stage = 1;
        score = 0;
        digitImage = null;
        digitSprite = null;
        sparkImage = null;
        hitSparks = null;
        gameOver = false;
        autoFire = true;
        bigBoss = null;
        bigBossImage = null;
        bossBalls = null;
        coreBoss = null;
        coreBossImage = null;
        miniBosses = null;
        miniBossImage = null;
        finalBossImage = null;
        bossSprites = null;
        bossBalls = null;
        patternVelocities = null;
        helperImage = null;
        helperLeft = null;
        helperBulletImage = null;
        helperBulletsLeft = null;
        helperBulletsRight = null;
        helperLeft = null;
        helperBulletsLeft = null;
        helperBulletsRight = null;
        helperShells = null;
        flame = null;
        leftCannon = null;
        flameImage = null;
        formation = null;
        enemyShots = null;
        bonusFlyerImage = null;
        sideFormationImage = null;
        formationImage = null;
        rowFormationImage = null;
        levelClear = false;
        victory = false;
        bombActive = false;
        upgradeItemBounces = 0;
        helperItemBounces = 0;
        bombItemBounces = 0;
        bombCombo = 0;
        upgradeCombo = 0;
        helperCombo = 0;
        bombItemActive = false;
        upgradeItemActive = false;
        helperItemActive = false;
        bombItem = null;
        upgradeItem = null;
        helperItem = null;
        food1Image = null;
        food2Image = null;
        food3Image = null;
        helperPickups = 0;
        upgradePickups = 0;
        bombPickups = 0;
        bombPickupTotal = 0;
        upgradePickupTotal = 0;
        helperPickupTotal = 0;
        totalKillsA = 0;
        totalKillsB = 0;
        totalKillsC = 0;
        stageScore = 0;
        lastScore = 0;
        scoreHundredsShown = 0;
        scoreThousandsShown = 0;
        scoreTensShown = 0;
        stageKillsA = 0;
        stageKillsB = 0;
        stageKillsC = 0;
        row1HundredsShown = 0;
        row1TensShown = 0;
        row1OnesShown = 0;
        row2HundredsShown = 0;
        row2TensShown = 0;
        row2OnesShown = 0;
        row3HundredsShown = 0;
        row3TensShown = 0;
        row3OnesShown = 0;
        // Music was switched off by the pause menu or the ranking: switch it back on
        if (musicMuted == 1) {
            musicOn = true;
            musicMuted = 0;
        }
        bossActive = false;
        bossDefeated = false;
        miniBossesDown = 0;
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
                paintMenuScreen(screenGraphics);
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
        if (null == this.logoImage) {
            this.logoImage = loadImage("logo");
        }
        if (null == this.bannerImage) {
            this.bannerImage = loadImage("gameup");
        }
        if (null == this.backgroundImage) {
            this.backgroundImage = loadImage("gameback");
        }
        if (null == this.titleTileImage) {
        }
        try {
            if (titleTiles == null) {
                titleTiles = new Sprite[15];
                for (int i = 0; i < titleTiles.length; i++) {
                    titleTiles[i] = new Sprite(titleTileImage, 1);
                    titleTiles[i].x = 0;
                    titleTiles[i].y = (i * titleTileImage.getHeight()) - titleTileImage.getHeight();
                }
            }
        } catch (Exception e) {
        }
        this.screenGraphics.drawImage(this.bannerImage, (screenWidth - this.bannerImage.getWidth()) / 3, (screenHeight - this.bannerImage.getHeight()) / 2, 0);
        if (!(this.logoImage == null || this.titleTileImage == null)) {
        }
        this.screenGraphics.drawImage(this.backgroundImage, (screenWidth - this.backgroundImage.getWidth()) / 2, 0, 0);
        this.screenGraphics.drawImage(this.backgroundImage, (screenWidth - this.backgroundImage.getWidth()) / 2, 104, 0);
        this.screenGraphics.drawImage(this.backgroundImage, (screenWidth - this.backgroundImage.getWidth()) / 2, 208, 0);
        this.screenGraphics.drawImage(this.backgroundImage, (screenWidth - this.backgroundImage.getWidth()) / 2, 312, 0);
        this.screenGraphics.drawImage(this.logoImage, (screenWidth - this.logoImage.getWidth()) / 2, ((screenHeight - this.logoImage.getHeight()) / 2) - 50, 0);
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

    private void scrollBackground() {
        if (this.backgroundTiles != null) {
            int i = 0;
            while (i < this.backgroundTiles.length) {
                // Wrap sprites that scrolled off the bottom back to the top
                if (this.backgroundTiles[i].y > screenHeight) {
                    this.backgroundTiles[i].y = -this.backgroundImage.getHeight();
                }
                this.backgroundTiles[i].dy = 2;
                this.backgroundTiles[i].move();
                this.backgroundTiles[i].paint(this.screenGraphics);
                i++;
            }
        }
    }

    private void updateMusic() {
        try {
            if (this.bgMusic == null && this.musicOn) {
                this.bgMusic = new Sounds("/bac.mid");
            }
        } catch (Exception e) {
        }
        if (this.bgMusic != null && this.musicOn) {
            this.bgMusic.play();
        }
        if (this.bgMusic != null && !this.musicOn) {
            this.bgMusic.close();
            this.bgMusic = null;
        }
    }

    private void drawBanner() {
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
                    handleTitleKey(keyCode);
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
            if (this.textScroll == 0) {
            }
            if (key != keyUp && key == KEY_NUM2) {
            }
            if (key != keyDown && key == KEY_NUM8) {
            }
            if (key == leftSoftKey || key == keyFire) {
                this.screenGraphics.setColor(0, 0, 0);
                this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
                this.helpText = null;
                this.helpVisible = false;
                this.pauseScreen = 2;
                this.textScroll = 0;
            }
        }
        // Open the pause menu, muting the music while it is shown
        if (key == leftSoftKey && !this.gameOver && !this.paused) {
            this.pauseScreen = 2;
            this.paused = true;
            key = 1119;
            if (this.musicOn) {
                this.musicOn = false;
                this.musicMuted = 1;
            }
        }
        if (this.paused && this.pauseScreen == 1 && (key == leftSoftKey || key == keyFire)) {
            key = 1118;
            this.pauseScreen = 0;
            this.paused = false;
            this.nextStageRequested = true;
        }
        if (this.paused && this.pauseScreen == 2 && (key == leftSoftKey || key == keyFire)) {
            key = 1118;
            if (pauseMenuIndex == 0) {
                this.pauseScreen = 0;
                this.paused = false;
                if (this.musicMuted == 1) {
                    this.musicOn = true;
                    this.musicMuted = 0;
                }
            } else if (pauseMenuIndex == 1) {
                this.helpVisible = true;
            } else if (pauseMenuIndex == 2) {
                clearGameState();
                this.painted = false;
                this.state = 1;
                this.menuPage = 0;
                this.playFrameCount = 0;
            }
            if (this.pauseHelpOpen == 1) {
                this.screenGraphics.setColor(0, 0, 0);
                this.screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
                this.helpText = null;
                this.helpVisible = false;
                this.pauseScreen = 2;
                releaseImages();
                this.pauseHelpOpen = 0;
                this.textScroll = 0;
            }
        }
        if (this.paused && this.pauseScreen == 2 && !this.helpVisible) {
            if (key == keyUp || key == KEY_NUM2) {
                pauseMenuIndex--;
                if (pauseMenuIndex < 0) {
                    pauseMenuIndex = 2;
                }
            }
            if (key == keyDown || key == KEY_NUM8) {
                pauseMenuIndex++;
                if (pauseMenuIndex > 2) {
                    pauseMenuIndex = 0;
                }
            }
        }
        if (!(this.paused || this.player == null || this.player.flags != 0)) {
            if (key == keyLeft || key == KEY_NUM4) {
                this.steering = 0;
                this.player.dx = -8;
                this.player.frameIndex = (this.player.frameIndex + 1) % 2;
            }
            if (key == keyRight || key == KEY_NUM6) {
                this.steering = 2;
                this.player.dx = 8;
                this.player.frameIndex = ((this.player.frameIndex + 1) % 2) + 2;
            }
            if (key == keyUp || key == KEY_NUM2) {
                this.steering = 1;
                this.player.dy = -8;
                this.player.frameIndex = 3;
            }
            if (key == keyDown || key == KEY_NUM8) {
                this.steering = 1;
                this.player.dy = 8;
                this.player.frameIndex = 3;
            }
        }
        // '#' toggles the music
        if (key == KEY_POUND) {
            if (this.musicOn) {
                this.musicOn = false;
            } else if (!this.musicOn) {
                this.musicOn = true;
            }
        }
        if ((key == KEY_NUM0 || key == keyFire) && !this.gameOver && this.player.y > 0 && !this.helpVisible && !this.paused) {
            this.bombActive = true;
        }
    }

    @Override
    public void keyReleased(int keyCode) {
        if (!this.painted) {
        }
        if (this.state == 2 && this.player != null && this.player.flags == 0) {
            if (!(keyCode == KEY_NUM5 || keyCode != keyFire)) {
            }
            if (keyCode == keyLeft || keyCode == KEY_NUM4) {
                this.steering = 1;
                this.player.dx = 0;
            }
            if (keyCode == keyRight || keyCode == KEY_NUM6) {
                this.steering = 1;
                this.player.dx = 0;
            }
            if (keyCode == keyUp || keyCode == KEY_NUM2) {
                this.steering = 1;
                this.player.dy = 0;
            }
            if (keyCode == keyDown || keyCode == KEY_NUM8) {
                this.steering = 1;
                this.player.dy = 0;
            }
        }
    }

    private void handleTitleKey(int key) {
        this.logoImage = null;
        this.titleTileImage = null;
        this.backgroundImage = null;
        this.copyImage = null;
        this.state = 1;
    }

    private void handleMenuKey(int key) {
        if (key == keyUp || key == KEY_NUM2) {
            if (this.menuPage == 2 || this.menuPage == 3) {
                this.textScroll--;
            } else if (this.menuPage == 1) {
                this.musicOn = true;
            }
        }
        if ((key == keyDown || key == KEY_NUM8) && this.menuPage == 0) {
            this.menuIndex = (this.menuIndex + 1) % 5;
        }
        if (key == keyDown || key == KEY_NUM8) {
            if (this.menuPage == 2 || this.menuPage == 3) {
                this.textScroll++;
            } else if (this.menuPage == 1) {
                this.musicOn = false;
            }
        }
        if ((key == keyUp || key == KEY_NUM2) && this.menuPage == 0) {
            this.menuIndex--;
            if (this.menuIndex < 0) {
                this.menuIndex = 4;
            }
        }
        if (key == keyFire || key == leftSoftKey || key == KEY_NUM5) {
            if (this.menuIndex == 0) {
                this.painted = false;
                this.state = 2;
                this.mImage = null;
                releaseImages();
                resetState();
                loadAssets();
            } else if (this.menuIndex == 2) {
                if (this.menuPage == 0) {
                    this.menuPage = 2;
                } else {
                    this.menuPage = 0;
                }
                if (this.menuPage == 0) {
                    this.helpText = null;
                }
                this.textScroll = 0;
            } else if (this.menuIndex == 1) {
                if (this.menuPage == 0) {
                    this.menuPage = 1;
                } else {
                    this.menuPage = 0;
                }
                this.textScroll = 0;
            } else if (this.menuIndex == 3) {
                if (this.menuPage == 0) {
                    this.menuPage = 3;
                } else {
                    this.menuPage = 0;
                }
                if (this.menuPage == 0) {
                    this.helpText = null;
                }
                this.textScroll = 0;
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
        System.out.println("load image " + name + " !");
        try {
            return Image.createImage("/" + name + ".png");
        } catch (Exception e) {
            System.out.println("load image " + name + " error !");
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

	
	
	private void paintMenuScreen(Graphics g) {
		g.setColor(0,0,0);
		g.fillRect(0,0,screenWidth,screenHeight);
		if(menuPage == 0){
			paintMenu(g);
		}else if(menuPage == 1){
			paintSound(g);
		}else if(menuPage == 2){
			paintHelp(g);
		}else if(menuPage == 3){
			paintRanking(g);
		}
	}


	private void paintHelp(Graphics g) {
		
		try{			
			if(helpText == null){
				String str = "示例游戏工作室制作\n";
				str += "[网址]\n";
				str += "www.studio.example";
				str += "\n客服电话:0000-00000000\n客服邮箱:support@studio.example\n";
				str += "[游戏名称]\n天际传说\n";
				str +="[游戏介绍]\n作为一个伟大的太空冒险家，太空中大大小小的星球总是吸引着我，开始一次次的冒险之旅，也许这一生都没有办法停止我的脚步。因为有太多没有解开的谜团充斥着我！这个星光奕奕的神秘空间，究竟还有多少所不为人知的秘密呢？ ";
				str += "\n[基本规则]\n";
				str +="1.通过方向键移动主人公飞行.\n";
				str +="2.打掉敌机后会得到相应的奖励.";
				str += "\n[操作指南]\n1.数字键4(左):向左移动\n2.数字键6(右):向右移动\n3.数字键2(上):向上移动\n4.数字键8(下):向下移动\n5.数字键0:发雷";
				helpText = wrapText(str,screenWidth - 18,smallFont);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		screenGraphics.setColor(0, 0, 0);
		screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		screenGraphics.setFont(smallFont);
		screenGraphics.setColor(100, 100,255);
		screenGraphics.drawString("帮助信息", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 15,0);
		screenGraphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 20,0);

		textScroll = drawTextList(helpText, 45, 13,textScroll, smallFont, true);
	}
	
	private void paintPauseHelp(){
		pauseHelpOpen = 1;
		try{			
			if(helpText == null){
				String str = "示例游戏工作室制作\n";
				str += "[操作指南]\n";
				str +="1.通过方向键移动主人公飞行.\n";
				str +="2.击落敌机后会得到红色，绿色，紫色的物品来增长火力\n";
				str +="5.数字键0:发雷";
				helpText = wrapText(str,screenWidth - 18,smallFont);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		screenGraphics.setColor(0, 0, 0);
		screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		screenGraphics.setFont(smallFont);
		screenGraphics.setColor(100, 100,255);
		screenGraphics.drawString("帮助信息", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 15,0);
		screenGraphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 20,0);
		
		textScroll = drawTextList(helpText, 45, 10,textScroll, smallFont, true);
	}
	private void paintSound(Graphics g) {
		screenGraphics.setColor(1, 1,1);
		screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		
		screenGraphics.setFont(smallFont);
		screenGraphics.setColor(100, 100,255);
		screenGraphics.drawString("声音设置", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 30,0);
		screenGraphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 35,0);
		if(musicOn){
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("打开声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, screenHeight / 3 - 15,0);
			screenGraphics.drawString("*", (screenWidth - smallFont.stringWidth("打开声音")) / 2 - 8, screenHeight / 3 - 13,0);
			screenGraphics.setColor(200, 200, 200);
			screenGraphics.drawString("关闭声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, screenHeight / 3 + 5,0);
			screenGraphics.drawString("#键开/关", (screenWidth - smallFont.stringWidth("#键开/关")) / 2, screenHeight / 3 + 25,0);
		}else{
			screenGraphics.setColor(200, 200, 200);
			screenGraphics.drawString("打开声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, screenHeight / 3 - 15,0);
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("关闭声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, screenHeight / 3 + 5,0);
			screenGraphics.drawString("*", (screenWidth - smallFont.stringWidth("打开声音")) / 2 - 8, screenHeight / 3 + 7,0);
			screenGraphics.drawString("#键开/关", (screenWidth - smallFont.stringWidth("#键开/关")) / 2, screenHeight / 3 + 25,0);
		}
	}
	private void paintRanking(Graphics g) {
		
		loadRanking();
		Font font = Font.getDefaultFont();
		
		screenGraphics.setColor(255, 255,255);
		String rank = "积 分 排 行 榜";
		screenGraphics.drawString(rank, screenWidth/2-font.stringWidth(rank)/2,screenHeight/2 -3*font.getHeight(),0);
		screenGraphics.drawString("(1)", screenWidth/4+10,screenHeight/2 -font.getHeight(),0);
		screenGraphics.drawString("(2)", screenWidth/4+10,screenHeight/2,0);
		screenGraphics.drawString("(3)", screenWidth/4+10,screenHeight/2 + font.getHeight(),0);
		screenGraphics.drawString(String.valueOf(topScores[0]), screenWidth/2-font.stringWidth("30秒")/2+5,screenHeight/2 -font.getHeight(),0);
		screenGraphics.drawString(String.valueOf(topScores[1]), screenWidth/2-font.stringWidth("30秒")/2+5,screenHeight/2,0);
		screenGraphics.drawString(String.valueOf(topScores[2]), screenWidth/2-font.stringWidth("30秒")/2+5,screenHeight/2 + font.getHeight(),0);
		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2 -font.getHeight(),0);
		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2,0);
		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2 + font.getHeight(),0);
	}

	
	 // the three top scores are kept as 4-byte records; an empty store gets three zero entries
	 private void loadRanking(){
		  try{
			  RecordStore rs = RecordStore.openRecordStore("winner1", true);
			  if (rs.getNumRecords() == 0){
				  for (int i = 0; i < 3; i++) {
					  rs.addRecord(intToBytes(0), 0,4);
				  }
			  } else{
				  for (int i = 0; i < 3; i++){
					topScores[i] = bytesToInt(rs.getRecord(i+1));
				  }
			  }
		  } catch (Exception e){
			  System.out.println("get winner-paihang");
		  }
	  }
	public int bytesToInt(byte[]bytes){
		int n=0;
		if(bytes.length!=4){
			return 0;
		}
		DataInputStream input=new DataInputStream(
				new ByteArrayInputStream(bytes,0,bytes.length));
		try{
			n=input.readInt();
		}catch(Exception e){
			System.out.println("int转换成byte[]出错！");
		}
		return n;
	}   
	public byte[] intToBytes(int n){
		byte[]bytes=new byte[4];
		ByteArrayOutputStream bo=new ByteArrayOutputStream(4);
		DataOutputStream output=new DataOutputStream(bo);
		try{
			output.writeInt(n);
			bytes=bo.toByteArray();
		}catch(Exception e){
			System.out.println("int转换成byte[]出错！");
		}
		return bytes;
	} 
	
	// draws up to `lines` lines from y `top`, starting at textCursor, with scroll arrows, and returns the clamped cursor
	private int drawTextList(String[] text, int top, int lines, int textCursor,Font font, boolean showArrows) {
		int result = textCursor;
		int lineGap = 2;
		screenGraphics.setFont(font);
		if (result <= 0) {
			result = 0;
		} else if (showArrows) {
			if (upArrow == null)
				upArrow = loadImage("up");
			screenGraphics.drawImage(upArrow, screenWidth - 15, 40, 0);
		}
		if (result >= text.length - 1 - 3) {
			result = text.length - 1 - 3;
		} else if (showArrows) {

			if (downArrow == null) {
				downArrow = loadImage("down");
			}
			if (!helpVisible)
				screenGraphics.drawImage(downArrow, screenWidth - 15, screenHeight - 40,0);
		}
		screenGraphics.setColor(255, 255, 255);
		
		for (int i = 0; i < lines && i + result < text.length; i++) {
			if (!helpVisible) {
				screenGraphics.drawString(text[i + result], 8, top + i * (smallFont.getHeight() + lineGap),0);
			}else{ 
			 screenGraphics.drawString(text[i +result], 20, top + i * (smallFont.getHeight() + lineGap),0);
			} 
		}
		return result;
	}
	
	  public void releaseImages(){ 
		helpText=null;
		downArrow=null;
		upArrow=null;
		logoImage=null;
		titleTileImage = null;
		titleTiles = null;
	  }
	
	private void paintMenu(Graphics g) {
		
		screenGraphics.setFont(smallFont);
		
		if(lifeImage == null){
			lifeImage = loadImage("life");			
		}
		
		screenGraphics.setColor(0, 0, 0);		
		switch(menuIndex){
			case 0:
				screenGraphics.setColor(255, 206, 51);
				screenGraphics.drawImage(lifeImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,screenHeight / 2 - 40 + 10/2-20,0);
				screenGraphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 40-20, 0);
				
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20-20, 0);
				screenGraphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20, 0);
				screenGraphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 20-20, 0);
				screenGraphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 40-20, 0);
				break;
			case 1:
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 40-20, 0);
				
				screenGraphics.setColor(255, 206, 51);
				screenGraphics.drawImage(lifeImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,screenHeight / 2 - 20 + 10/2-20,0);
				screenGraphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20-20, 0);
				
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20, 0);
				screenGraphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 20-20, 0);
				screenGraphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 40-20, 0);
				break;
			case 2:
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 40-20, 0);
				screenGraphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20-20, 0);
				
				screenGraphics.setColor(255, 206, 51);
				screenGraphics.drawImage(lifeImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,screenHeight / 2 + 10/2-20,0);
				screenGraphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20, 0);
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 20-20, 0);
				screenGraphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 40-20, 0);
				break;
			case 3:
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 40-20, 0);
				screenGraphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20-20, 0);
				screenGraphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20, 0);
				
				screenGraphics.setColor(255, 206, 51);
				screenGraphics.drawImage(lifeImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,screenHeight / 2 + 20 + 10/2-20,0);
				screenGraphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 20-20, 0);
				
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 40-20, 0);
				break;
			case 4:
				screenGraphics.setColor(255, 255, 255);
				screenGraphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 40-20, 0);
				screenGraphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("声音开始")) / 2,screenHeight / 2 - 20-20, 0);
				screenGraphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 - 20, 0);
				screenGraphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("战绩开始")) / 2,screenHeight / 2 + 20-20, 0);
				
				screenGraphics.setColor(255, 206, 51);
				screenGraphics.drawImage(lifeImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,screenHeight / 2 + 40 + 10/2 -20,0);
				screenGraphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,screenHeight / 2 + 40-20, 0);
				break;
			default:
				break;
		}
	}


   private void render(Graphics screenGraphics) {
      this.updateMusic();
      if (!this.paused) {
         ++this.playFrameCount;
      }

      if (!this.paused && !this.gameOver) {
         this.drawBanner();
         this.scrollBackground();
         if (this.stage == 1 || this.stage == 2) {
            this.drawCloudsFront();
         }

         if (this.stage == 3 || this.stage == 4) {
            this.drawCloudsBack();
         }

         this.updateEnemyShots();
         this.fireEnemyShots();
         this.moveFormation();
         this.updateBomb();
         this.updateBullets();
         if (!this.bonusMode) {
            this.drawLeftCannon();
            this.clearLeftCannonIfPassed();
            this.drawRightCannon();
            this.clearRightCannonIfPassed();
         }

         this.drawHelpers();
         this.updateHelperBullets();
         this.updateBonusFlyer();
         this.updatePlayer();
         this.checkFormationHits();
         this.drawLives();
         this.drawScore();
         this.updateDeath();
         this.updateItems();
         this.updateCoreBossAttack();
         this.updateRocks();
         this.checkCollisions();
         this.placeBossBalls();
         this.updateBosses();
         this.updatePatternBalls();
         this.startFirstPattern();
      }

      if (this.victory) {
         this.drawVictory();
      }

      if (this.levelClear) {
         this.drawLevelClear();
      }

      if (!this.paused) {
         this.drawGameOver();
      }
      if (this.tallyPhase == 4) {
         this.pauseScreen = 1;
         this.paused = true;
      }
      if (this.paused && this.pauseScreen == 1) {
         this.tallyDone = true;
         this.drawLevelClear();
      }

      if (this.paused && this.pauseScreen == 2) {
         this.paintPauseMenu();
      }

      if (this.helpVisible) {
         this.paintPauseHelp();
      }
   }

   private void clearLeftCannonIfPassed() {
      if (this.leftCannon != null && this.leftCannon.y > screenHeight && !this.leftCannon.visible) {
         this.leftCannon = null;
         this.drawLeftCannon();
      }

   }

   private void drawHelpers() {
      if (this.helperLeft != null) {
         // eight animation frames, each shown for two ticks
         this.helperFrameTick = this.frameCounter++ % 16;
         if (this.helperFrameTick < 2) {
            this.helperLeft.frameIndex = 0;
            this.helperRight.frameIndex = 0;
         }

         if (this.helperFrameTick < 4 && this.helperFrameTick >= 2) {
            this.helperLeft.frameIndex = 1;
            this.helperRight.frameIndex = 1;
         }

         if (this.helperFrameTick < 6 && this.helperFrameTick >= 4) {
            this.helperLeft.frameIndex = 2;
            this.helperRight.frameIndex = 2;
         }

         if (this.helperFrameTick < 8 && this.helperFrameTick >= 6) {
            this.helperLeft.frameIndex = 3;
            this.helperRight.frameIndex = 3;
         }

         if (this.helperFrameTick < 10 && this.helperFrameTick >= 8) {
            this.helperLeft.frameIndex = 4;
            this.helperRight.frameIndex = 4;
         }

         if (this.helperFrameTick < 12 && this.helperFrameTick >= 10) {
            this.helperLeft.frameIndex = 5;
            this.helperRight.frameIndex = 5;
         }

         if (this.helperFrameTick < 14 && this.helperFrameTick >= 12) {
            this.helperLeft.frameIndex = 6;
            this.helperRight.frameIndex = 6;
         }

         if (this.helperFrameTick < 16 && this.helperFrameTick >= 14) {
            this.helperLeft.frameIndex = 7;
            this.helperRight.frameIndex = 7;
         }

         this.helperLeft.x = this.player.x - this.helperLeft.frames[this.helperLeft.frameIndex][2] / 2 - 14 + 6;
         this.helperLeft.y = this.player.y + 6 + 9;
         this.helperLeft.paint(this.screenGraphics);
         this.helperRight.x = this.player.x + 14 - this.helperRight.frames[this.helperRight.frameIndex][2] / 2 + this.player.frames[0][2] - 6;
         this.helperRight.y = this.player.y + 6 + 9;
         this.helperRight.paint(this.screenGraphics);
      }

   }

   private void clearRightCannonIfPassed() {
      if (this.rightCannon == null) {
      }

      if (this.rightCannon != null && this.rightCannon.y > screenHeight && !this.rightCannon.visible) {
         this.rightCannon = null;
         this.drawRightCannon();
      }

   }

   private void drawCloudsBack() {
      if (this.cloudsBack == null) {
         try {
            this.cloudsBack = new Sprite[3];
            this.cloudsBack[0] = new Sprite(this.cloudImage, 1);
            this.cloudsBack[0].x = -20;
            this.cloudsBack[0].y = -100;
            this.cloudsBack[1] = new Sprite(this.cloudImage, 1);
            this.cloudsBack[1].x = 60;
            this.cloudsBack[1].y = -200;
            this.cloudsBack[2] = new Sprite(this.cloudImage, 1);
            this.cloudsBack[2].x = -60;
            this.cloudsBack[2].y = -300;
         } catch (Exception e) {
         }
      }

      if (this.cloudsBack != null) {
         this.cloudsBack[0].dy = 5;
         this.cloudsBack[0].move();
         this.cloudsBack[0].paint(this.screenGraphics);
         this.cloudsBack[1].dy = 5;
         this.cloudsBack[1].move();
         this.cloudsBack[1].paint(this.screenGraphics);
         this.cloudsBack[2].dy = 5;
         this.cloudsBack[2].move();
         this.cloudsBack[2].paint(this.screenGraphics);
         if (this.cloudsBack[2].y > screenHeight) {
            this.cloudsBack = null;
         }
      }

   }

   private void drawCloudsFront() {
      if (this.cloudsFront == null) {
         try {
            this.cloudsFront = new Sprite[3];
            this.cloudsFront[0] = new Sprite(this.cloudImage, 1);
            this.cloudsFront[0].x = -20;
            this.cloudsFront[0].y = -100;
            this.cloudsFront[1] = new Sprite(this.cloudImage, 1);
            this.cloudsFront[1].x = 60;
            this.cloudsFront[1].y = -200;
            this.cloudsFront[2] = new Sprite(this.cloudImage, 1);
            this.cloudsFront[2].x = -60;
            this.cloudsFront[2].y = -300;
         } catch (Exception e) {
         }
      }

      if (this.cloudsFront != null) {
         this.cloudsFront[0].dy = 5;
         this.cloudsFront[0].move();
         this.cloudsFront[0].paint(this.screenGraphics);
         this.cloudsFront[1].dy = 5;
         this.cloudsFront[1].move();
         this.cloudsFront[1].paint(this.screenGraphics);
         this.cloudsFront[2].dy = 5;
         this.cloudsFront[2].move();
         this.cloudsFront[2].paint(this.screenGraphics);
         if (this.cloudsFront[2].y > screenHeight) {
            this.cloudsFront = null;
         }
      }

   }

   private void updateItems() {
      if (this.bombItemActive) {
         if (this.bombItem == null) {
            try {
               this.bombItem = new Sprite(this.food1Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.bombItem.frameIndex = (this.bombItem.frameIndex + 1) % 2;
         if (this.bombItemBounces == 0) {
            this.bombItem.dy = 2;
         }

         if (this.bombItemBounces < 3) {
            if (this.bombItem.y + this.bombItem.frames[0][3] >= screenHeight) {
               this.bombItem.dx = -3;
               this.bombItem.dy = -4;
               ++this.bombItemBounces;
            }

            if (this.bombItem.x < 0) {
               this.bombItem.dx = 3;
               this.bombItem.dy = -4;
            }

            if (this.bombItem.y <= 0) {
               this.bombItem.dx = 3;
               this.bombItem.dy = 4;
            }

            if (this.bombItem.x + this.bombItem.frames[0][2] >= screenWidth) {
               this.bombItem.dx = -3;
               this.bombItem.dy = 4;
            }
         }

         if (this.bombItemBounces >= 3) {
            this.bombItem.dy = -4;
         }

         if (this.bombItem.y < -this.bombItem.frames[0][3] || this.bombItem.x > screenWidth + this.bombItem.frames[0][2] || this.bombItem.x < -this.bombItem.frames[0][2]) {
            this.bombItemActive = false;
            this.bombItemBounces = 0;
         }

         this.checkBombPickup();
         this.bombItem.move();
         this.bombItem.paint(this.screenGraphics);
      }

      if (this.upgradeItemActive) {
         if (this.upgradeItem == null) {
            try {
               this.upgradeItem = new Sprite(this.food2Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.upgradeItem.frameIndex = (this.upgradeItem.frameIndex + 1) % 2;
         if (this.upgradeItemBounces == 0) {
            this.upgradeItem.dy = 4;
         }

         if (this.upgradeItemBounces < 3) {
            if (this.upgradeItem.y + this.upgradeItem.frames[0][3] >= screenHeight) {
               this.upgradeItem.dx = -3;
               this.upgradeItem.dy = -4;
               ++this.upgradeItemBounces;
            }

            if (this.upgradeItem.x < 0) {
               this.upgradeItem.dx = 3;
               this.upgradeItem.dy = -4;
            }

            if (this.upgradeItem.y <= 0) {
               this.upgradeItem.dx = 3;
               this.upgradeItem.dy = 4;
            }

            if (this.upgradeItem.x + this.upgradeItem.frames[0][2] >= screenWidth) {
               this.upgradeItem.dx = -3;
               this.upgradeItem.dy = 4;
            }
         }

         if (this.upgradeItemBounces >= 3) {
            this.upgradeItem.dy = -4;
         }

         if (this.upgradeItem.y < -this.upgradeItem.frames[0][3] || this.upgradeItem.x > screenWidth + this.upgradeItem.frames[0][2] || this.upgradeItem.x < -this.upgradeItem.frames[0][2]) {
            this.upgradeItemActive = false;
            this.upgradeItemBounces = 0;
         }

         this.checkUpgradePickup();
         this.upgradeItem.move();
         this.upgradeItem.paint(this.screenGraphics);
      }

      if (this.helperItemActive) {
         if (this.helperItem == null) {
            try {
               this.helperItem = new Sprite(this.food3Image, 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         this.helperItem.frameIndex = (this.helperItem.frameIndex + 1) % 2;
         if (this.helperItemBounces == 0) {
            this.helperItem.dy = 4;
         }

         if (this.helperItemBounces < 3) {
            if (this.helperItem.y + this.helperItem.frames[0][3] >= screenHeight) {
               this.helperItem.dx = -3;
               this.helperItem.dy = -4;
               ++this.helperItemBounces;
            }

            if (this.helperItem.x < 0) {
               this.helperItem.dx = 3;
               this.helperItem.dy = -4;
            }

            if (this.helperItem.y <= 0) {
               this.helperItem.dx = 3;
               this.helperItem.dy = 4;
            }

            if (this.helperItem.x + this.helperItem.frames[0][2] >= screenWidth) {
               this.helperItem.dx = -3;
               this.helperItem.dy = 4;
            }
         }

         if (this.helperItemBounces >= 3) {
            this.helperItem.dy = -4;
         }

         if (this.helperItem.y < -this.helperItem.frames[0][3] || this.helperItem.x > screenWidth + this.helperItem.frames[0][2] || this.helperItem.x < -this.helperItem.frames[0][2]) {
            this.helperItemActive = false;
            this.helperItemBounces = 0;
         }

         this.checkHelperPickup();
         this.helperItem.move();
         this.helperItem.paint(this.screenGraphics);
      }

   }


	// Four-lane sweep: each lane sprite rises from the bottom, then a full-height
	// column hides every visible sprite it touches.
	private void updateBombSweep() {

		if (bombActive) {

			bombTicks++; // Increment bomb tick

			if (bombTicks == 1) {
				// Use up one bomb at start of animation
				if (bombs > -1) {
					bombs--;
				}
			}
			// Initialize lane 0 sprite if needed
			try {

				if (bombLane0 == null) {
					bombLane0 = new Sprite(bombLaneImage, 6);
					// Lane 0 definitions
					bombLane0.frames[0][0] = 0;
					bombLane0.frames[0][1] = 0;
					bombLane0.frames[0][2] = 39;// width
					bombLane0.frames[0][3] = 9;// height
					bombLane0.frames[1][0] = 0;
					bombLane0.frames[1][1] = 9;
					bombLane0.frames[1][2] = 49;// witdh
					bombLane0.frames[1][3] = 29;// height
					bombLane0.frames[2][0] = 0;
					bombLane0.frames[2][1] = 38;
					bombLane0.frames[2][2] = 49;// witdh
					bombLane0.frames[2][3] = 64;// height
					bombLane0.frames[3][0] = 49;
					bombLane0.frames[3][1] = 0;
					bombLane0.frames[3][2] = 34;// witdh
					bombLane0.frames[3][3] = 320;// height
					bombLane0.frames[4][0] = 84;
					bombLane0.frames[4][1] = 0;
					bombLane0.frames[4][2] = 34;// witdh
					bombLane0.frames[4][3] = 320;// height
					bombLane0.frames[5][0] = 117;
					bombLane0.frames[5][1] = 0;
					bombLane0.frames[5][2] = 10;// witdh
					bombLane0.frames[5][3] = 320;// height
				}
				// Initialize lane 1 sprite if needed
				if (bombLane1 == null) {
					bombLane1 = new Sprite(bombLaneImage, 6);
					// Lane 1 definitions
					bombLane1.frames[0][0] = 0;
					bombLane1.frames[0][1] = 0;
					bombLane1.frames[0][2] = 39;// width
					bombLane1.frames[0][3] = 9;// height
					bombLane1.frames[1][0] = 0;
					bombLane1.frames[1][1] = 9;
					bombLane1.frames[1][2] = 49;// witdh
					bombLane1.frames[1][3] = 29;// height
					bombLane1.frames[2][0] = 0;
					bombLane1.frames[2][1] = 38;
					bombLane1.frames[2][2] = 49;// witdh
					bombLane1.frames[2][3] = 64;// height
					bombLane1.frames[3][0] = 49;
					bombLane1.frames[3][1] = 0;
					bombLane1.frames[3][2] = 34;// witdh
					bombLane1.frames[3][3] = 320;// height
					bombLane1.frames[4][0] = 84;
					bombLane1.frames[4][1] = 0;
					bombLane1.frames[4][2] = 34;// witdh
					bombLane1.frames[4][3] = 320;// height
					bombLane1.frames[5][0] = 117;
					bombLane1.frames[5][1] = 0;
					bombLane1.frames[5][2] = 10;// witdh
					bombLane1.frames[5][3] = 320;// height
				}
				// Initialize lane 2 sprite if needed
				if (bombLane2 == null) {
					bombLane2 = new Sprite(bombLaneImage, 6);
					// Lane 2 definitions
					bombLane2.frames[0][0] = 0;
					bombLane2.frames[0][1] = 0;
					bombLane2.frames[0][2] = 39;// width
					bombLane2.frames[0][3] = 9;// height
					bombLane2.frames[1][0] = 0;
					bombLane2.frames[1][1] = 9;
					bombLane2.frames[1][2] = 49;// witdh
					bombLane2.frames[1][3] = 29;// height
					bombLane2.frames[2][0] = 0;
					bombLane2.frames[2][1] = 38;
					bombLane2.frames[2][2] = 49;// witdh
					bombLane2.frames[2][3] = 64;// height
					bombLane2.frames[3][0] = 49;
					bombLane2.frames[3][1] = 0;
					bombLane2.frames[3][2] = 34;// witdh
					bombLane2.frames[3][3] = 320;// height
					bombLane2.frames[4][0] = 84;
					bombLane2.frames[4][1] = 0;
					bombLane2.frames[4][2] = 34;// witdh
					bombLane2.frames[4][3] = 320;// height
					bombLane2.frames[5][0] = 117;
					bombLane2.frames[5][1] = 0;
					bombLane2.frames[5][2] = 10;// witdh
					bombLane2.frames[5][3] = 320;// height
				}
				// Initialize lane 3 sprite if needed
				if (bombLane3 == null) {
					bombLane3 = new Sprite(bombLaneImage, 6);
					// Lane 3 definitions
					bombLane3.frames[0][0] = 0;
					bombLane3.frames[0][1] = 0;
					bombLane3.frames[0][2] = 39;// width
					bombLane3.frames[0][3] = 9;// height
					bombLane3.frames[1][0] = 0;
					bombLane3.frames[1][1] = 9;
					bombLane3.frames[1][2] = 49;// witdh
					bombLane3.frames[1][3] = 29;// height
					bombLane3.frames[2][0] = 0;
					bombLane3.frames[2][1] = 38;
					bombLane3.frames[2][2] = 49;// witdh
					bombLane3.frames[2][3] = 64;// height
					bombLane3.frames[3][0] = 49;
					bombLane3.frames[3][1] = 0;
					bombLane3.frames[3][2] = 34;// witdh
					bombLane3.frames[3][3] = 320;// height
					bombLane3.frames[4][0] = 84;
					bombLane3.frames[4][1] = 0;
					bombLane3.frames[4][2] = 34;// witdh
					bombLane3.frames[4][3] = 320;// height
					bombLane3.frames[5][0] = 117;
					bombLane3.frames[5][1] = 0;
					bombLane3.frames[5][2] = 10;// witdh
					bombLane3.frames[5][3] = 320;// height
				}

			} catch (Exception x) {
			}

			// Draw the lanes and hide every visible sprite they touch
			if (bombLane0 != null) {

				if (bombTicks == 2) {

					// Pick one of six lane layouts
					Random r = new Random();
					int layout = Math.abs(r.nextInt()) % 6;
					if (layout == 0) {
						laneX1 = 30;
						laneX2 = 65;
						laneX0 = 110;
						laneX3 = 150;
					}
					if (layout == 1) {
						laneX1 = 0;
						laneX2 = 40;
						laneX0 = 80;
						laneX3 = 120;
					}

					if (layout == 2) {
						laneX1 = 0;
						laneX2 = 50;
						laneX0 = 90;
						laneX3 = 130;
					}
					if (layout == 3) {
						laneX1 = 10;
						laneX2 = 50;
						laneX0 = 90;
						laneX3 = 140;
					}

					if (layout == 4) {
						laneX1 = 140;
						laneX2 = 50;
						laneX0 = 10;
						laneX3 = 90;
					}
					if (layout == 5) {
						laneX1 = 80;
						laneX2 = 40;
						laneX0 = 0;
						laneX3 = 120;
					}
				}
				// Lane 0: rises from screenHeight, then flickers as a full-height column
				if (bombTicks > 1 && bombTicks < 3) {

					bombLane0.frameIndex = 0;
					bombLane0.x = laneX0;
					bombLane0.y = screenHeight - bombLane0.frames[0][3];
					bombLane0.paint(screenGraphics);
				}
				if (bombTicks >= 3 && bombTicks < 6) {

					bombLane0.frameIndex = 1;
					bombLane0.x = laneX0;
					bombLane0.y = screenHeight - bombLane0.frames[1][3];
					bombLane0.paint(screenGraphics);
				}

				if (bombTicks >= 6 && bombTicks < 9) {

					bombLane0.frameIndex = 2;
					bombLane0.x = laneX0;
					bombLane0.y = screenHeight - bombLane0.frames[2][3];
					bombLane0.paint(screenGraphics);
				}

				if (bombTicks >= 9 && bombTicks < 11) {

					bombLane0.frameIndex = 3;
					bombLane0.x = laneX0 + bombLane0.frames[1][2] / 2 - bombLane0.frames[4][2] / 2;
					bombLane0.y = 0;
					bombLane0.paint(screenGraphics);
				}
				if (bombTicks >= 11 && bombTicks < 13) {

					bombLane0.frameIndex = 4;
					bombLane0.x = laneX0 + bombLane0.frames[1][2] / 2 - bombLane0.frames[4][2] / 2;
					bombLane0.y = 0;
					bombLane0.paint(screenGraphics);
				}
				if (bombTicks >= 13 && bombTicks < 15) {

					bombLane0.frameIndex = 3;
					bombLane0.x = laneX0 + bombLane0.frames[1][2] / 2 - bombLane0.frames[4][2] / 2;
					bombLane0.y = 0;
					bombLane0.paint(screenGraphics);
				}
				if (bombTicks >= 15 && bombTicks < 17) {

					bombLane0.frameIndex = 4;
					bombLane0.x = laneX0 + bombLane0.frames[1][2] / 2 - bombLane0.frames[4][2] / 2;
					bombLane0.y = 0;
					bombLane0.paint(screenGraphics);
				}
				if (bombTicks >= 17 && bombTicks < 19) {

					bombLane0.frameIndex = 5;
					bombLane0.x = laneX0 + bombLane0.frames[1][2] / 2 - bombLane0.frames[5][2] / 2;
					bombLane0.y = 0;
					bombLane0.paint(screenGraphics);
				}
				// Lane 1
				if (bombTicks > 3 && bombTicks < 6) {

					bombLane1.frameIndex = 0;
					bombLane1.x = laneX1;
					bombLane1.y = screenHeight - bombLane1.frames[0][3];
					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 6 && bombTicks < 9) {

					bombLane1.frameIndex = 1;
					bombLane1.x = laneX1;
					bombLane1.y = screenHeight - bombLane1.frames[1][3];
					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 9 && bombTicks < 12) {

					bombLane1.frameIndex = 2;
					bombLane1.x = laneX1;
					bombLane1.y = screenHeight - bombLane1.frames[2][3];
					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 12 && bombTicks < 14) {

					bombLane1.frameIndex = 3;
					bombLane1.x = laneX1 + bombLane1.frames[1][2] / 2 - bombLane1.frames[4][2] / 2;
					bombLane1.y = 0;

					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 14 && bombTicks < 16) {

					bombLane1.frameIndex = 4;
					bombLane1.x = laneX1 + bombLane1.frames[1][2] / 2 - bombLane1.frames[4][2] / 2;
					bombLane1.y = 0;

					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 16 && bombTicks < 18) {

					bombLane1.frameIndex = 3;
					bombLane1.x = laneX1 + bombLane1.frames[1][2] / 2 - bombLane1.frames[4][2] / 2;
					bombLane1.y = 0;

					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 18 && bombTicks < 20) {

					bombLane1.frameIndex = 4;
					bombLane1.x = laneX1 + bombLane1.frames[1][2] / 2 - bombLane1.frames[4][2] / 2;
					bombLane1.y = 0;

					bombLane1.paint(screenGraphics);
				}
				if (bombTicks >= 20 && bombTicks < 22) {

					bombLane1.frameIndex = 5;
					bombLane1.x = laneX1 + bombLane1.frames[1][2] / 2 - bombLane1.frames[5][2] / 2;
					bombLane1.y = 0;

					bombLane1.paint(screenGraphics);
				}
				// Lane 2
				if (bombTicks > 9 && bombTicks < 12) {

					bombLane2.frameIndex = 0;
					bombLane2.x = laneX2;
					bombLane2.y = screenHeight - bombLane2.frames[0][3];
					bombLane2.paint(screenGraphics);
				}
				if (bombTicks >= 12 && bombTicks < 15) {

					bombLane2.frameIndex = 1;
					bombLane2.x = laneX2;
					bombLane2.y = screenHeight - bombLane2.frames[1][3];
					bombLane2.paint(screenGraphics);
				}
				if (bombTicks >= 15 && bombTicks < 18) {

					bombLane2.frameIndex = 2;
					bombLane2.x = laneX2;
					bombLane2.y = screenHeight - bombLane2.frames[2][3];
					bombLane2.paint(screenGraphics);
				}

				if (bombTicks >= 18 && bombTicks < 20) {

					bombLane2.frameIndex = 3;
					bombLane2.x = laneX2 + bombLane2.frames[1][2] / 2 - bombLane2.frames[4][2] / 2;
					bombLane2.y = 0;

					bombLane2.paint(screenGraphics);
				}
				if (bombTicks >= 20 && bombTicks < 22) {

					bombLane2.frameIndex = 4;
					bombLane2.x = laneX2 + bombLane2.frames[1][2] / 2 - bombLane2.frames[4][2] / 2;
					bombLane2.y = 0;

					bombLane2.paint(screenGraphics);
				}
				if (bombTicks >= 22 && bombTicks < 24) {

					bombLane2.frameIndex = 3;
					bombLane2.x = laneX2 + bombLane2.frames[1][2] / 2 - bombLane2.frames[4][2] / 2;
					bombLane2.y = 0;

					bombLane2.paint(screenGraphics);
				}
				if (bombTicks >= 24 && bombTicks < 26) {

					bombLane2.frameIndex = 4;
					bombLane2.x = laneX2 + bombLane2.frames[1][2] / 2 - bombLane2.frames[4][2] / 2;
					bombLane2.y = 0;

					bombLane2.paint(screenGraphics);
				}

				if (bombTicks >= 26 && bombTicks < 28) {

					bombLane2.frameIndex = 5;
					bombLane2.x = laneX2 + bombLane2.frames[1][2] / 2 - bombLane2.frames[5][2] / 2;
					bombLane2.y = 0;

					bombLane2.paint(screenGraphics);
				}
				// Lane 3
				if (bombTicks > 3 && bombTicks < 6) {

					bombLane3.frameIndex = 0;
					bombLane3.x = laneX3;
					bombLane3.y = screenHeight - bombLane3.frames[0][3];
					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 6 && bombTicks < 9) {

					bombLane3.frameIndex = 1;
					bombLane3.x = laneX3;
					bombLane3.y = screenHeight - bombLane3.frames[1][3];
					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 9 && bombTicks < 12) {

					bombLane3.frameIndex = 2;
					bombLane3.x = laneX3;
					bombLane3.y = screenHeight - bombLane3.frames[2][3];
					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 12 && bombTicks < 14) {

					bombLane3.frameIndex = 3;
					bombLane3.x = laneX3 + bombLane3.frames[1][2] / 2 - bombLane3.frames[4][2] / 2;
					bombLane3.y = 0;

					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 14 && bombTicks < 16) {

					bombLane3.frameIndex = 4;
					bombLane3.x = laneX3 + bombLane3.frames[1][2] / 2 - bombLane3.frames[4][2] / 2;
					bombLane3.y = 0;

					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 16 && bombTicks < 18) {

					bombLane3.frameIndex = 3;
					bombLane3.x = laneX3 + bombLane3.frames[1][2] / 2 - bombLane3.frames[4][2] / 2;
					bombLane3.y = 0;

					bombLane3.paint(screenGraphics);
				}
				if (bombTicks >= 18 && bombTicks < 20) {

					bombLane3.frameIndex = 4;
					bombLane3.x = laneX3 + bombLane3.frames[1][2] / 2 - bombLane3.frames[4][2] / 2;
					bombLane3.y = 0;

					bombLane3.paint(screenGraphics);
				}

				if (bombTicks >= 20 && bombTicks < 22) {

					bombLane3.frameIndex = 5;
					bombLane3.x = laneX3 + bombLane3.frames[1][2] / 2 - bombLane3.frames[5][2] / 2;
					bombLane3.y = 0;

					bombLane3.paint(screenGraphics);
				}

				if (enemyShots != null) {

					for (int i = 0; i < enemyShots.length; i++) {

						if (bombLane0.collidesWith(enemyShots[i])) {
							if (enemyShots[i].visible) {
								enemyShots[i].visible = false;
							}
						}

						if (bombLane1.collidesWith(enemyShots[i])) {
							if (enemyShots[i].visible) {
								enemyShots[i].visible = false;
							}
						}

						if (bombLane2.collidesWith(enemyShots[i])) {
							if (enemyShots[i].visible) {
								enemyShots[i].visible = false;
							}
						}

						if (bombLane3.collidesWith(enemyShots[i])) {
							if (enemyShots[i].visible) {
								enemyShots[i].visible = false;
							}
						}

					}
				}

				if (bigBoss != null) {

					if (bossBalls != null) {

						for (int i = 0; i < bossBalls.length; i++) {

							if (bossBalls[i].visible && bombLane0.collidesWith(bossBalls[i])) {

								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane1.collidesWith(bossBalls[i])) {

								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane2.collidesWith(bossBalls[i])) {

								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane3.collidesWith(bossBalls[i])) {

								bossBalls[i].visible = false;
							}
						}

					}

				}

				if (bossSprites != null) {

					if (rocks != null) {
						for (int i = 0; i < rocks.length; i++) {

							if (rocks[i].visible && bombLane0.collidesWith(rocks[i])) {

								rocks[i].visible = false;
							}
							if (rocks[i].visible && bombLane1.collidesWith(rocks[i])) {

								rocks[i].visible = false;
							}
							if (rocks[i].visible && bombLane2.collidesWith(rocks[i])) {

								rocks[i].visible = false;
							}
							if (rocks[i].visible && bombLane3.collidesWith(rocks[i])) {

								rocks[i].visible = false;
							}
						}
					}
				}

				if (coreBoss != null) {

					if (bossBalls != null) {

						for (int i = 0; i < bossBalls.length; i++) {

							if (bossBalls[i].visible && bombLane0.collidesWith(bossBalls[i])) {
								bossBalls[i].flags = 0x1;
								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane1.collidesWith(bossBalls[i])) {
								bossBalls[i].flags = 0x1;
								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane2.collidesWith(bossBalls[i])) {
								bossBalls[i].flags = 0x1;
								bossBalls[i].visible = false;
							}
							if (bossBalls[i].visible && bombLane3.collidesWith(bossBalls[i])) {
								bossBalls[i].flags = 0x1;
								bossBalls[i].visible = false;
							}
						}

					}
				}

			}

			// Animation finished: reset and release the lane sprites
			if (bombTicks > 26) {

				bombActive = false;
				bombTicks = 0;
				bombLane0 = null;
				bombLane1 = null;
				bombLane2 = null;
				bombLane3 = null;
			}
		}
	}

	private void drawRightCannon() {

		try {

			if (rightCannon == null) {
				rightCannon = new Sprite(cannonImage, 1);

				rightCannon.y = -screenWidth - screenWidth / 2; // Above the screen

			}
		} catch (Exception x) {
		}

		if (rightCannon != null) {

			rightCannon.x = screenWidth - rightCannon.frames[0][2] / 2 - 3;
			rightCannon.dy = 3; // Moves downward
			rightCannon.move();
			rightCannon.paint(screenGraphics);

			if (rightCannon.y > screenHeight) {
				rightCannon.visible = false;
			}
		}
		if (flame != null && rightCannon != null && rightCannon.visible) {

			if (flamePhase >= 8 && flamePhase < 10) {
				flame.frameIndex = 9;
				flame.y = rightCannon.y + rightCannon.frames[rightCannon.frameIndex][3] / 2 - 3;
				flame.x = rightCannon.x - flame.frames[flame.frameIndex][2];
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 10 && flamePhase < 12) {
				flame.frameIndex = 10;
				flame.y = rightCannon.y + rightCannon.frames[rightCannon.frameIndex][3] / 2 - 4;
				flame.x = rightCannon.x - flame.frames[flame.frameIndex][2] + 1;
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 12 && flamePhase < 14) {
				flame.frameIndex = 11;
				flame.y = rightCannon.y + rightCannon.frames[rightCannon.frameIndex][3] / 2 - 5;
				flame.x = rightCannon.x - flame.frames[flame.frameIndex][2] + 1;
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 14 && flamePhase < 16) {
				flameEnd.y = rightCannon.y + rightCannon.frames[rightCannon.frameIndex][3] / 2 - 5;
				flameEnd.x = rightCannon.x - flame.frames[flame.frameIndex][2] - 4;
				flameEnd.frameIndex = 3;
				flameEnd.paint(screenGraphics);
			}
			checkFlameHit();
		}
	}

	private void drawLeftCannon() {
		try {

			if (leftCannon == null) {
				leftCannon = new Sprite(cannonImage, 1);

				leftCannon.y = -screenWidth - leftCannon.frames[0][2]; // Above the screen

			}
			if (flame == null) {

				flame = new Sprite(flameImage, 12);

				flame.frames[0][0] = 0;
				flame.frames[0][1] = 0;
				flame.frames[0][2] = 7;
				flame.frames[0][3] = 14;

				flame.frames[1][0] = 7;
				flame.frames[1][1] = 0;
				flame.frames[1][2] = 9;
				flame.frames[1][3] = 23;

				flame.frames[2][0] = 16;
				flame.frames[2][1] = 0;
				flame.frames[2][2] = 12;
				flame.frames[2][3] = 33;

				flame.frames[3][0] = 33;
				flame.frames[3][1] = 19;
				flame.frames[3][2] = 7;
				flame.frames[3][3] = 14;

				flame.frames[4][0] = 40;
				flame.frames[4][1] = 10;
				flame.frames[4][2] = 9;
				flame.frames[4][3] = 23;

				flame.frames[5][0] = 49;
				flame.frames[5][1] = 0;
				flame.frames[5][2] = 12;
				flame.frames[5][3] = 33;

				flame.frames[6][0] = 73;
				flame.frames[6][1] = 0;
				flame.frames[6][2] = 14;
				flame.frames[6][3] = 7;

				flame.frames[7][0] = 73;
				flame.frames[7][1] = 7;
				flame.frames[7][2] = 23;
				flame.frames[7][3] = 9;

				flame.frames[8][0] = 73;
				flame.frames[8][1] = 16;
				flame.frames[8][2] = 33;
				flame.frames[8][3] = 12;

				flame.frames[9][0] = 125;
				flame.frames[9][1] = 0;
				flame.frames[9][2] = 14;
				flame.frames[9][3] = 7;

				flame.frames[10][0] = 116;
				flame.frames[10][1] = 7;
				flame.frames[10][2] = 24;
				flame.frames[10][3] = 9;

				flame.frames[11][0] = 106;
				flame.frames[11][1] = 16;
				flame.frames[11][2] = 33;
				flame.frames[11][3] = 12;

				flameEnd = new Sprite(flameEndImage, 4);

				flameEnd.frames[0][0] = 0;
				flameEnd.frames[0][1] = 0;
				flameEnd.frames[0][2] = 12;
				flameEnd.frames[0][3] = 14;

				flameEnd.frames[1][0] = 13;
				flameEnd.frames[1][1] = 0;
				flameEnd.frames[1][2] = 12;
				flameEnd.frames[1][3] = 14;

				flameEnd.frames[2][0] = 27;
				flameEnd.frames[2][1] = 0;
				flameEnd.frames[2][2] = 14;
				flameEnd.frames[2][3] = 12;

				flameEnd.frames[3][0] = 41;
				flameEnd.frames[3][1] = 1;
				flameEnd.frames[3][2] = 14;
				flameEnd.frames[3][3] = 14;
			}
		} catch (Exception x) {
		}

		if (leftCannon != null) {

			leftCannon.x = -leftCannon.frames[0][2] / 2 + 3;
			leftCannon.dy = 3; // Moves downward
			leftCannon.move();
			leftCannon.paint(screenGraphics);

			if (leftCannon.y > screenHeight) {
				leftCannon.visible = false;
			}
		}
		// Shared animation phase, also read by drawRightCannon()
		flamePhase = frameCounter++ % 26;
		if (flame != null) {
			if (flamePhase >= 18 && flamePhase < 20) {
				flame.frameIndex = 6;
				flame.y = leftCannon.y + leftCannon.frames[leftCannon.frameIndex][3] / 2 - 3;
				flame.x = leftCannon.x + leftCannon.frames[leftCannon.frameIndex][2] - 1;
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 20 && flamePhase < 22) {
				flame.frameIndex = 7;
				flame.y = leftCannon.y + leftCannon.frames[leftCannon.frameIndex][3] / 2 - 4;
				flame.x = leftCannon.x + leftCannon.frames[leftCannon.frameIndex][2] - 1;
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 22 && flamePhase < 24) {
				flame.frameIndex = 8;
				flame.y = leftCannon.y + leftCannon.frames[leftCannon.frameIndex][3] / 2 - 5;
				flame.x = leftCannon.x + leftCannon.frames[leftCannon.frameIndex][2] - 1;
				flame.paint(screenGraphics);
			}
			if (flamePhase >= 24 && flamePhase < 26) {
				flameEnd.frameIndex = 2;
				flameEnd.y = leftCannon.y + leftCannon.frames[leftCannon.frameIndex][3] / 2 - 5;
				flameEnd.x = leftCannon.x + leftCannon.frames[leftCannon.frameIndex][2] + flame.frames[8][2] + 5;
				flameEnd.paint(screenGraphics);
			}
			checkFlameHit();
		}
	}

   
   public void loadAssets() {
       if (cannonImage == null) {
	        this.cannonImage = loadImage("di");
	      }
	      if (largeBulletImage == null) {
	        this.largeBulletImage = loadImage("iball2");
	      }
	      if (bombLaneImage == null) {
	        this.bombLaneImage = loadImage("leib");
	      }
	      if (flameImage == null) {
	        this.flameImage = loadImage("huo");
	      }
	      if (flameEndImage == null) {
	        this.flameEndImage = loadImage("111");
	      }
	      if (digitImage == null) {
	        this.digitImage = loadImage("num");
	      }
	      if (bombStockImage == null) {
	        this.bombStockImage = loadImage("lei");
	      }
	      if (sparkImage == null) {
	        this.sparkImage = loadImage("zha");
	      }
	      if (enemyShotImage == null) {
	        this.enemyShotImage = loadImage("ball");
	      }
	      if (food1Image == null) {
	        this.food1Image = loadImage("food1");
	      }
	      if (food2Image == null) {
	        this.food2Image = loadImage("food2");
	      }
	      if (food3Image == null) {
	        this.food3Image = loadImage("food3");
	      }
	      if (playerImage == null) {
	        this.playerImage = loadImage("i");
	      }
	      if (bulletImage == null) {
	        this.bulletImage = loadImage("iball1");
	      }
	      if (cloudImage == null) {
	        this.cloudImage = loadImage("yun");
	      } 
	      try{
	    	  if(hitSparkImage==null){
		          this.hitSparkImage = loadImage("zha");
		      }
		      if (hitSpark == null) {
		        this.hitSpark = new Sprite(hitSparkImage, 5);
		      }
		      if (bullets == null) {
		        this.bullets = new Sprite[8];
		          for (int i = 0; i < this.bullets.length; i++) {
		            this.bullets[i] = new Sprite(bulletImage, 1);
		            this.bullets[i].visible = false;
		          }
		      }
	      }
	      catch(Exception e){
	    	  e.printStackTrace();
	      }
	      if (hitSparks == null) {
	          try {
	            this.hitSparks = new Sprite[5];
	            this.hitSparks[0] = new Sprite(sparkImage, 5);
	            this.hitSparks[1] = new Sprite(sparkImage, 5);
	            this.hitSparks[2] = new Sprite(sparkImage, 5);
	            this.hitSparks[3] = new Sprite(sparkImage, 5);
	            this.hitSparks[4] = new Sprite(sparkImage, 5);
	          } catch (Exception e) {
	          }
	        }
	      try{
	    	  if(bannerImage==null){
	    		  this.bannerImage =loadImage("gameup");
	    	  }
	    	  if(bannerSprite==null){
	    		  this.bannerSprite=new Sprite(bannerImage, 1);
	    		  this.bannerSprite.x = (screenWidth - bannerImage.getWidth()) / 2;
	    		  this.bannerSprite.y = 0;
	    	  }
	    	  if(player==null){
	    		  this.player=new Sprite(playerImage,5);
	    		  this.player.frameIndex=2;
	    		  this.player.x=88;
	    		  this.player.y=this.screenHeight-40;
	    		  this.player.insetX=2;
	    		  this.player.insetY=8;
	    		  this.player.boundsHeight=16;
	    		  this.player.boundsWidth=22;
	    	  }
	    	  if ((stage == 1)||(stage == 2)) {
	  	       if (lives > -1) {
	  	         player.flags = 0;
	  	         autoFire = true;
	  	         player.x = 88;
	  	         player.y = this.screenHeight - 40;
	  	       }
	  	       
	  	      if(this.backgroundImage==null){
	    			  this.backgroundImage=loadImage("gameback");
	    		  }
	    	  
	    	  
	    		  if(this.backgroundTiles==null){
	    			  this.backgroundTiles=new Sprite[5];
	    			  for(int i=0;i<this.backgroundTiles.length;i++){
	    				  this.backgroundTiles[i]=new Sprite(this.backgroundImage,1);
	    				  this.backgroundTiles[i].x=0;
	    				  this.backgroundTiles[i].y=i*this.backgroundImage.getHeight()-backgroundImage.getHeight();
	    			  }
	    		  }
	    	  buildLayout(2);
	    	  }
	    	  if ((stage == 3)||(stage==4)) {
	  	       if (lives > -1) {
	  	         player.flags = 0;
	  	         player.x = 88;
	  	         player.y = this.screenHeight - 40;
	  	         autoFire = true;
	  	       }
	  	     if(this.backgroundImage==null){
	  			  this.backgroundImage=loadImage("gameback2");
	  		  }
	  	  
	  	
	  		  if(this.backgroundTiles==null){
	  			  this.backgroundTiles=new Sprite[3];
	  			  for(int i=0;i<this.backgroundTiles.length;i++){
	  				  this.backgroundTiles[i]=new Sprite(this.backgroundImage,1);
	  				  this.backgroundTiles[i].x=0;
	  				  this.backgroundTiles[i].y=i*this.backgroundImage.getHeight()-backgroundImage.getHeight();
	  			  }
	  		  }
	    	  buildLayout(7);
	    	  }
	    	  if(enemyShots==null){
	    		  enemyShots=new Sprite[16];
	    		  enemyShots[0]=new Sprite(enemyShotImage,6);
	    		  enemyShots[0].visible = false;
	    		  enemyShots[0].frameIndex = 2;
	    		  for(int i=1;i<enemyShots.length;i++){
	    			  this.enemyShots[i]=new Sprite(this.enemyShotImage,6);
	    			  this.enemyShots[i].visible=false;
	    			  this.enemyShots[i].frameIndex=2;
	    		  }
	    	  }
	    	  if(bombItem==null){
	    		  bombItem=new Sprite(food1Image,2);
	    		  this.bombItem.x=20;
	    		  this.bombItem.y=0;
	    	  }
	    	  if(upgradeItem==null){
	    		  this.upgradeItem=new Sprite(food2Image,2);
	    	  }
	    	  if(helperItem==null){
	    		  helperItem=new Sprite(food3Image,2);
	    	  }
	      }
	      catch(Exception e){
	    	  e.printStackTrace();
	      }
	     
	  }
	  
	private void updatePlayer() {
	    if (player != null) {
	      if (player.flags == 0) {
	        if (steering == 1) {
	          player.frameIndex = 2;
	        }
	        if (player.y + player.dy <= this.screenHeight / 100) {
	          player.dy = 0;
	        }
	        if (player.y + player.frames[player.frameIndex][3] + player.dy >= this.screenHeight+ 5) {
	          player.dy = 0;
	        }
	        if (player.x + player.dx <= 0) {
	          player.dx = 0;
	        }
	        if (player.x + player.frames[player.frameIndex][2] + player.dx >= this.screenWidth - 5) {
	          player.dx = 0;
	        }
	        
	      }
	      player.move();
	      player.paint(screenGraphics);
	    }
	  }
	private void updateBonusFlyer() {
	    if (bonusMode) {
	      if (bonusFlyerImage == null) {
	        bonusFlyerImage = loadImage("f8");
	      }
	      if (bonusFlyer == null) {
	        try {
	          bonusFlyer = new Sprite(bonusFlyerImage, 3);
	          bonusFlyer.dy = 3;
	          bonusFlyer.dx = 5;
	        } catch (Exception e) {
	        }
	      }
	      bonusFlyer.frameIndex = ((bonusFlyer.frameIndex + 1) % 3);
	      if (bonusFlyer.x < 0) {
	        bonusFlyer.dx = 2;
	        bonusFlyer.dy = -2;
	      }
	      if (bonusFlyer.x > this.screenWidth - bonusFlyer.frames[bonusFlyer.frameIndex][2]) {
	        bonusFlyer.dx = -2;
	        bonusFlyer.dy = -2;
	      }
	      if (bonusFlyer.y < 0) {
	        bonusFlyer.dy = 2;
	        bonusFlyer.dx = 2;
	      }
	      if (bonusFlyer.y > this.screenHeight / 3) {
	        bonusFlyer.dy = -5;
	        bonusFlyer.dx = -3;
	      }
	      bonusFlyer.move();
	      bonusFlyer.paint(screenGraphics);
	      this.helperFrameTick = ((frameCounter++)% 360 - 180);
	      if (bonusFlyerShots == null) {
	        try {
	          bonusFlyerShots = new Sprite[8];
	          for (int i = 0; i < bonusFlyerShots.length; i++) {
	            bonusFlyerShots[i] = new Sprite(enemyShotImage, 6);
	            bonusFlyerShots[i].visible = false;
	            bonusFlyerShots[i].x = (bonusFlyer.x + bonusFlyer.frames[0][2] / 2);
	            bonusFlyerShots[i].y = (bonusFlyer.y + bonusFlyer.frames[0][3] / 2);
	            bonusFlyerShots[i].flags = 0;
	            
	          }
	        }
	        catch(Exception e){}
	        
	      }
	      if (bonusFlyerShots != null) {
	          for (int i = 0; i < bonusFlyerShots.length; i++) {
	            bonusFlyerShots[i].visible = true;
	            
	          }
	      
	          // each spark starts moving once the previous one has left the boss
	          if (bonusFlyerShots[0].visible) {
	        	  if(bonusFlyerShots[0].flags == 0){
		            bonusFlyerShots[0].dx = 0;
		            bonusFlyerShots[0].dy = -1;
		            bonusFlyerShots[0].move();
		            bonusFlyerShots[0].paint(screenGraphics);
	        	  }
	          }
	          if ((bonusFlyerShots[0].x > bonusFlyer.x +  bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[0].x < bonusFlyer.x)
	              || (bonusFlyerShots[0].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[0].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[1].visible) {
	            	if(bonusFlyerShots[1].flags == 0){
	              bonusFlyerShots[1].dx = 1;
	              bonusFlyerShots[1].dy = -1;
	              bonusFlyerShots[1].move();
	              bonusFlyerShots[1].paint(screenGraphics);
	              }
	            }
	          }
	          if ((bonusFlyerShots[1].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[1].x < bonusFlyer.x)
	              || (bonusFlyerShots[1].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[1].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[2].visible) {
	            	if(bonusFlyerShots[2].flags == 0){
	              bonusFlyerShots[2].dx = 1;
	              bonusFlyerShots[2].dy = 0;
	              bonusFlyerShots[2].move();
	              bonusFlyerShots[2].paint(screenGraphics);
	              }
	            }
	          }
	          if ((bonusFlyerShots[2].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[2].x < bonusFlyer.x)
	              || (bonusFlyerShots[2].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[2].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[3].visible) {
	            	if(bonusFlyerShots[3].flags == 0){
	              bonusFlyerShots[3].dx = 1;
	              bonusFlyerShots[3].dy = 1;
	              bonusFlyerShots[3].move();
	              bonusFlyerShots[3].paint(screenGraphics);
	              }
	            }
	          }
	          if ((bonusFlyerShots[3].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[3].x < bonusFlyer.x)
	              || (bonusFlyerShots[3].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[3].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[4].visible) {
	            	if(bonusFlyerShots[4].flags == 0){
	              bonusFlyerShots[4].dx = 0;
	              bonusFlyerShots[4].dy = 2;
	              bonusFlyerShots[4].move();
	              bonusFlyerShots[4].paint(screenGraphics);
	              }
	            }
	          }
	          if ((bonusFlyerShots[4].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[4].x < bonusFlyer.x)
	              || (bonusFlyerShots[4].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[4].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[5].visible) {
	              if(bonusFlyerShots[5].flags == 0){
	            	  bonusFlyerShots[5].dx = -1;
	            	  bonusFlyerShots[5].dy = 1;
	            	  bonusFlyerShots[5].move();
	            	  bonusFlyerShots[5].paint(screenGraphics);
	              }
	            }
	          }
	          if ((bonusFlyerShots[5].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[5].x < bonusFlyer.x)
	              || (bonusFlyerShots[5].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[5].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[6].visible) {
	            	if(bonusFlyerShots[6].flags == 0){
	            		bonusFlyerShots[6].dx = -1;
	            		bonusFlyerShots[6].dy = 0;
	            		bonusFlyerShots[6].move();
	            		bonusFlyerShots[6].paint(screenGraphics);
	            	}
	           }
	          }
	          if ((bonusFlyerShots[6].x > bonusFlyer.x + bonusFlyer.frames[0][2])
	              || (bonusFlyerShots[6].x < bonusFlyer.x)
	              || (bonusFlyerShots[6].y > bonusFlyer.y + bonusFlyer.frames[0][3])
	              || (bonusFlyerShots[6].y < bonusFlyer.y)) {
	            if (bonusFlyerShots[7].visible) {
	              if(bonusFlyerShots[7].flags == 0){
	            	  bonusFlyerShots[7].dx = -1;
	            	  bonusFlyerShots[7].dy = -1;
	            	  bonusFlyerShots[7].move();
	            	  bonusFlyerShots[7].paint(screenGraphics);
	              }
	            }
	          }
	          if (bonusFlyerShots[6].x < 0)
	            bonusFlyerShots = null;
	        } 
	     }
	  }
	  private void updateHelperBullets() {
	    if ((helperLeft != null) && (helperBulletsLeft != null)) {
	      for (int i = 0; i < helperBulletsLeft.length - 1; i++) {
	        if (!helperBulletsLeft[i].visible) {
	          helperBulletsLeft[i].x = (helperLeft.x + helperLeft.frames[helperLeft.frameIndex][2] / 2 - helperBulletsLeft[i].frames[0][2] / 2);
	          helperBulletsLeft[i].y = (helperLeft.y - 5);
	          helperBulletsLeft[i].dy = (-helperBulletsLeft[i].frames[helperBulletsLeft[i].frameIndex][3] - 5);
	          helperBulletsLeft[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < helperBulletsLeft.length - 1; i++) {
	        if (helperBulletsLeft[i].visible) {
	          helperBulletsLeft[i].move();
	          helperBulletsLeft[i].paint(screenGraphics);
	          if ((helperBulletsLeft[i].x < -10) || (helperBulletsLeft[i].x > this.screenWidth ) || (helperBulletsLeft[i].y < 0) || (helperBulletsLeft[i].y > this.screenHeight)) {
	            helperBulletsLeft[i].visible = false;
	          }
	        }
	      }
	    }
	    if ((helperLeft != null) && (helperShells != null)) {
	      helperShells[0].frameIndex = ((helperShells[0].frameIndex + 1) % 2);
	      helperShells[0].x = (helperLeft.x + helperLeft.frames[helperLeft.frameIndex][2] / 2 -   helperShells[0].frames[helperShells[0].frameIndex][2] / 2);
	      helperShells[0].y = (helperLeft.y -  helperShells[0].frames[helperShells[0].frameIndex][3]);
	      helperShells[0].paint(screenGraphics);
	    }
	    if ((helperRight != null) && (helperShells != null)) {
	      helperShells[1].frameIndex = ((helperShells[1].frameIndex + 1) % 2);
	      helperShells[1].x = (helperRight.x + helperLeft.frames[helperLeft.frameIndex][2] / 2 - helperShells[1].frames[helperShells[1].frameIndex][2] / 2);
	      helperShells[1].y = (helperRight.y - helperShells[1].frames[helperShells[1].frameIndex][3]);
	      helperShells[1].paint(screenGraphics);
	    }

	    if ((helperRight != null) && (helperBulletsRight != null)) {
	      for (int i = 0; i < helperBulletsRight.length - 1; i++) {
	        if (!helperBulletsRight[i].visible) {
	          helperBulletsRight[i].x = (helperRight.x + helperRight.frames[helperRight.frameIndex][2] / 2 - helperBulletsRight[i].frames[0][2] / 2);
	          helperBulletsRight[i].y = (helperRight.y - 5);
	          helperBulletsRight[i].dy = (-helperBulletsRight[i].frames[helperBulletsRight[i].frameIndex][3] - 5);
	          helperBulletsRight[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < helperBulletsRight.length - 1; i++) {
	        if (helperBulletsRight[i].visible) {
	          helperBulletsRight[i].move();
	          helperBulletsRight[i].paint(screenGraphics);
	          if ((helperBulletsRight[i].x < 0) || (helperBulletsRight[i].x > this.screenWidth+10) || (helperBulletsRight[i].y < 0) || (helperBulletsRight[i].y > this.screenHeight)) {
	            helperBulletsRight[i].visible = false;
	          }
	          
	        }
	      }
	    }
	  }
	private void updateBullets() {
	    if ((player != null) && (bullets != null)) {
	      for (int i = 0; i < bullets.length ; i++) {
	        if ((!bullets[i].visible) && (this.autoFire) && (bullets[i].hits == 0) && (frameCounter % this.fireInterval == 0)) {
	          bullets[i].x = (player.x + player.frames[0][2]  / 2 - bullets[i].frames[0][2] / 2);
	          bullets[i].y = (player.y + 15);
	          bullets[i].dy = -15;
	          bullets[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < bullets.length ; i++) {
	        if (bullets[i].visible) {
	          bullets[i].move();
	          bullets[i].paint(screenGraphics);
	          if ((bullets[i].x < 0) || (bullets[i].x > this.screenWidth ) || (bullets[i].y < 0) || (bullets[i].y > this.screenHeight)) {
	            bullets[i].visible = false;
	          }
	          
	        }
	      }
	    } 
	    if ((player != null) && (bulletsLevelThree != null)) {
	        // shots are fired in groups of three
	        for (int i = 0; i < bulletsLevelThree.length - 3; i = i + 3) {
	          if ((!bulletsLevelThree[i].visible) && (this.autoFire)) {
	        	  
	        	  bulletsLevelThree[i].x = (player.x + player.frames[player.frameIndex][2]  / 2 - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][2] / 2 - 10);
	              bulletsLevelThree[i].y = (player.y - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][3]  / 2 + 10);
	              bulletsLevelThree[i].visible = true;
	              bulletsLevelThree[i].dy = -15;
	              bulletsLevelThree[i + 1].x = (player.x + player.frames[player.frameIndex][2]  / 2 - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][2] / 2);
	              bulletsLevelThree[i + 1].y = (player.y - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][3]  / 2);
	              bulletsLevelThree[i + 1].visible = true;
	              bulletsLevelThree[i + 1].dy = -15;
	              bulletsLevelThree[i + 2].x = (player.x + player.frames[player.frameIndex][2]  / 2 - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][2] / 2 + 10);
	              bulletsLevelThree[i + 2].y = (player.y - bulletsLevelThree[i].frames[bulletsLevelThree[i].frameIndex][3]  / 2 + 10);
	              bulletsLevelThree[i + 2].visible = true;
	              bulletsLevelThree[i + 2].dy = -15;
	              break;
	          }
	        }
	        for (int j = 0; j < bulletsLevelThree.length - 1; j++) {
	            if (bulletsLevelThree[j].visible) {
	              bulletsLevelThree[j].move();
	              bulletsLevelThree[j].paint(screenGraphics);
	              if ((bulletsLevelThree[j].x > this.screenWidth ) || (bulletsLevelThree[j].y < 0) || (bulletsLevelThree[j].y > this.screenHeight)) {
	                bulletsLevelThree[j].visible = false;
	                bulletsLevelThree[j + 1].visible = false;
	                bulletsLevelThree[j + 2].visible = false;
	              }
	            }
	          }
	    } 
	    if ((player != null) && (bulletsLevelOne != null)) {
	        for (int i = 0; i < bulletsLevelOne.length - 2; i = i + 2) {
	          if ((!bulletsLevelOne[i].visible) && (this.autoFire) && (frameCounter % this.fireInterval == 0)) {
	        	  bulletsLevelOne[i].x = (player.x + player.frames[player.frameIndex][2]  / 2 - bulletsLevelOne[i].frames[bulletsLevelOne[i].frameIndex][2] / 2 - 5);
		              bulletsLevelOne[i].y = (player.y - bulletsLevelOne[i].frames[bulletsLevelOne[i].frameIndex][3]  / 2);
		              bulletsLevelOne[i].visible = true;
		              bulletsLevelOne[i].dy = -15;
		              bulletsLevelOne[i + 1].x = (player.x + player.frames[player.frameIndex][2]  / 2 - bulletsLevelOne[i].frames[bulletsLevelOne[i].frameIndex][2] / 2 + 5);
		              bulletsLevelOne[i + 1].y = (player.y - bulletsLevelOne[i].frames[bulletsLevelOne[i].frameIndex][3]  / 2);
		              bulletsLevelOne[i + 1].visible = true;
		              bulletsLevelOne[i + 1].dy = -15;
	            break;
	          }
	        }
	        for (int i = 0; i < bulletsLevelOne.length ; i++) {
	          if (bulletsLevelOne[i].visible) {
	            bulletsLevelOne[i].move();
	            bulletsLevelOne[i].paint(screenGraphics);
	            if ((bulletsLevelOne[i].x < -5) || (bulletsLevelOne[i].x > this.screenWidth+5) || (bulletsLevelOne[i].y < 0) || (bulletsLevelOne[i].y > this.screenHeight)) {
	              bulletsLevelOne[i].visible = false;
	              bulletsLevelOne[i + 1].visible = false;
	            }
	          }
	        }
	    }
	    if ((player != null) && (bulletsLevelTwo != null)) {
	        for (int i = 0; i < bulletsLevelTwo.length - 1; i++) {
	          if ((!bulletsLevelTwo[i].visible) && (this.autoFire) && (frameCounter % this.fireInterval == 0)) {
	        	  
	        	  bulletsLevelTwo[i].x = (player.x + player.frames[0][2] / 2 - bulletsLevelTwo[i].frames[0][2] / 2);
	              bulletsLevelTwo[i].y = (player.y + 15);
	              bulletsLevelTwo[i].dy = -10;
	              bulletsLevelTwo[i].visible = true;
	              break;
	          }
	        }
	        for (int j = 0; j < bulletsLevelTwo.length; j++) {
	            if (bulletsLevelTwo[j].visible) {
	              bulletsLevelTwo[j].move();
	              bulletsLevelTwo[j].paint(screenGraphics);
	              if ((bulletsLevelTwo[j].x < -5) || (bulletsLevelTwo[j].x > this.screenWidth+5) || (bulletsLevelTwo[j].y < 0) || (bulletsLevelTwo[j].y > this.screenHeight)) {
	                bulletsLevelTwo[j].visible = false;
	              }
	              
	            }
	          }
	      } 
	  }
	  private void updateDeath() {
	    if (player != null) {
	      if (player.flags == 1) {
	        this.deathFrame += 1;
	        this.steering = -1;
	        if (this.deathFrame < 6) {
	          drawPlayerExplosion();
	          this.autoFire = false;
	        }
	      }
	      if ((this.deathFrame >= 6) && (this.deathFrame < 8)) {
	    	this.invincibleActive = true;
	    	this.steering = -1;
	    	player.frameIndex = 2;
	    	player.x = ((this.screenWidth - player.frames[player.frameIndex][3])/2);
	    	player.y = this.screenHeight;
	    	player.dx = 0;
	    	player.dy = -3;
	      }
	      else if ((this.deathFrame >= 7) && (this.deathFrame < 10) && (player.flags == 1) 
	              && (player.y + player.frames[player.frameIndex][3] <= this.screenHeight - 5)) {
	          player.dy = 0;
	          this.autoFire = true;
	        }
	      
	      if ((this.deathFrame >= 20) && (player.flags == 1)) {
	          this.autoFire = true;
	          player.dy = 0;
	          this.steering = 1;
	          this.deathFrame = 0;
	          player.flags = 0;
	        }
	      
	      if (this.invincibleActive) {
	        this.shieldTicks += 1;
	        if (this.shieldTicks < 50) {
	          if (invincibleImage == null) {
	            this.invincibleImage = loadImage("wudi");
	          }
	          if (invincibleSprite == null) {
	            try {
	              this.invincibleSprite = new Sprite(invincibleImage, 2);
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
	          }
	          if (this.shieldTicks < 50) {
	            this.invincibleSprite.x = (player.x - 5);
	            this.invincibleSprite.y = (player.y - 5);
	            this.invincibleSprite.frameIndex = ((this.invincibleSprite.frameIndex + 1) % 2);
	            this.invincibleSprite.paint(this.screenGraphics);
	          }
	        }
	        if (this.shieldTicks >= 50) {
	          this.shieldTicks = 0;
	          this.invincibleSprite = null;
	          this.invincibleActive = false;
	        }
	      }
	    }
	  }
	  private void drawPlayerExplosion() {
	    if (deathFrame < 6) {
	        if ((this.deathFrame > 0) && (this.deathFrame < 6)) {
	          this.hitSparks[0].frameIndex = ((this.hitSparks[0].frameIndex + 1) % 5);
	          this.hitSparks[0].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	            this.hitSparks[0].frames[this.hitSparks[0].frameIndex][2] / 2);
	          this.hitSparks[0].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	            this.hitSparks[0].frames[this.hitSparks[0].frameIndex][3] / 2);
	          this.hitSparks[0].paint(this.screenGraphics);
	        }
	        if ((this.deathFrame > 1) && (this.deathFrame < 6)) {
	          this.hitSparks[1].frameIndex = ((this.hitSparks[1].frameIndex + 1) % 5);
	          this.hitSparks[1].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	            this.hitSparks[1].frames[this.hitSparks[1].frameIndex][2] / 2 + this.deathFrame);
	          this.hitSparks[1].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	            this.hitSparks[1].frames[this.hitSparks[1].frameIndex][3] / 2 + this.deathFrame);
	          this.hitSparks[1].paint(this.screenGraphics);
	        }
	        this.hitSparks[2].frameIndex = ((this.hitSparks[2].frameIndex + 1) % 5);
	        this.hitSparks[2].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.hitSparks[2].frames[this.hitSparks[2].frameIndex][2] / 2 - this.deathFrame);
	        this.hitSparks[2].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.hitSparks[2].frames[this.hitSparks[2].frameIndex][3] / 2 - this.deathFrame);
	        this.hitSparks[2].paint(this.screenGraphics);
	        this.hitSparks[3].frameIndex = ((this.hitSparks[3].frameIndex + 1) % 5);
	        this.hitSparks[3].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.hitSparks[3].frames[this.hitSparks[3].frameIndex][2] / 2 - this.deathFrame);
	        this.hitSparks[3].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.hitSparks[3].frames[this.hitSparks[3].frameIndex][3] / 2 + this.deathFrame);
	        this.hitSparks[3].paint(this.screenGraphics);
	        this.hitSparks[4].frameIndex = ((this.hitSparks[4].frameIndex + 1) % 5);
	        this.hitSparks[4].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.hitSparks[4].frames[this.hitSparks[4].frameIndex][2] / 2 + this.deathFrame);
	        this.hitSparks[4].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.hitSparks[4].frames[this.hitSparks[4].frameIndex][3] / 2 - this.deathFrame);
	        this.hitSparks[4].paint(this.screenGraphics);
	      }		  }


    // Builds the sprite formation for the given layout, unless one is already active.
    private void buildLayout(int which) {
        try {
            if (!bonusMode) {
                if (which == 1) {
                    layoutId = 1;
                    if (formation == null) {
                        formationType = 1;
                        if ((stage==1||stage==3)&&formationImage==null) formationImage = loadImage("f1");
                        if ((stage==2||stage==4)&&formationImage==null) formationImage = loadImage("f2");
                        formation = new Sprite[5];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=screenWidth/2-formation[0].frames[0][2]/2; formation[0].y=-30; formation[0].flags=0;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=screenWidth/2-formation[1].frames[0][2]/2-formation[1].frames[0][2]; formation[1].y=-60; formation[1].flags=0;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=screenWidth/2-formation[1].frames[0][2]/2-2*formation[1].frames[0][2]; formation[2].y=-90; formation[2].flags=0;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=screenWidth/2-formation[1].frames[0][2]/2+formation[1].frames[0][2]; formation[3].y=-60; formation[3].flags=0;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=screenWidth/2-formation[1].frames[0][2]/2+2*formation[1].frames[0][2]; formation[4].y=-90; formation[4].flags=0;
                    }
                } else if (which == 2) {
                    if (formation == null) {
                        formationType = 2; layoutId = 2;
                        if ((stage==1||stage==3)&&formationImage==null) formationImage = loadImage("f3");
                        if ((stage==2||stage==4)&&formationImage==null) formationImage = loadImage("f4");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=screenWidth+formation[0].frames[formation[0].frameIndex][2]; formation[0].y=-formation[0].frames[formation[0].frameIndex][3]; formation[0].flags=2;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=screenWidth+2*formation[1].frames[formation[1].frameIndex][2]; formation[1].y=-2*formation[1].frames[formation[1].frameIndex][3]; formation[1].flags=2;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=screenWidth+3*formation[2].frames[formation[2].frameIndex][2]; formation[2].y=-3*formation[2].frames[formation[2].frameIndex][3]; formation[2].flags=2;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=screenWidth+4*formation[3].frames[formation[3].frameIndex][2]; formation[3].y=-4*formation[3].frames[formation[3].frameIndex][3]; formation[3].flags=2;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=screenWidth+5*formation[4].frames[formation[4].frameIndex][2]; formation[4].y=-5*formation[4].frames[formation[4].frameIndex][3]; formation[4].flags=2;
                        formation[5]=new Sprite(formationImage,1); formation[5].x=screenWidth+6*formation[5].frames[formation[5].frameIndex][2]; formation[5].y=-6*formation[5].frames[formation[5].frameIndex][3]; formation[5].flags=2;
                    }
                } else if (which == 3) {
                    if (formation == null) {
                        formationType = 3; layoutId = 3;
                        if ((stage==1||stage==3)&&formationImage==null) formationImage = loadImage("f3");
                        if ((stage==2||stage==4)&&formationImage==null) formationImage = loadImage("f4");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=-formation[0].frames[formation[0].frameIndex][2]; formation[0].y=-formation[0].frames[formation[0].frameIndex][3]; formation[0].flags=2;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=-2*formation[1].frames[formation[1].frameIndex][2]; formation[1].y=-2*formation[1].frames[formation[1].frameIndex][3]; formation[1].flags=2;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=-3*formation[2].frames[formation[2].frameIndex][2]; formation[2].y=-3*formation[2].frames[formation[2].frameIndex][3]; formation[2].flags=2;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=-4*formation[3].frames[formation[3].frameIndex][2]; formation[3].y=-4*formation[3].frames[formation[3].frameIndex][3]; formation[3].flags=2;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=-5*formation[4].frames[formation[4].frameIndex][2]; formation[4].y=-5*formation[4].frames[formation[4].frameIndex][3]; formation[4].flags=2;
                        formation[5]=new Sprite(formationImage,1); formation[5].x=-6*formation[5].frames[formation[5].frameIndex][2]; formation[5].y=-6*formation[5].frames[formation[5].frameIndex][3]; formation[5].flags=2;
                    }
                } else if (which == 4) {
                    if (formation == null) {
                        formationType = 4; layoutId = 4;
                        if ((stage==1||stage==3)&&rowFormationImage==null) rowFormationImage = loadImage("f1");
                        if ((stage==4||stage==2)&&rowFormationImage==null) rowFormationImage = loadImage("f2");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(rowFormationImage,1); formation[0].x=-formation[0].frames[0][2]; formation[0].y=30; formation[0].flags=0;
                        formation[1]=new Sprite(rowFormationImage,1); formation[1].x=-2*formation[0].frames[0][2]-5; formation[1].y=30; formation[1].flags=0;
                        formation[2]=new Sprite(rowFormationImage,1); formation[2].x=-3*formation[0].frames[0][2]-10; formation[2].y=30; formation[2].flags=0;
                        formation[3]=new Sprite(rowFormationImage,1); formation[3].x=-4*formation[0].frames[0][2]-15; formation[3].y=30; formation[3].flags=0;
                        formation[4]=new Sprite(rowFormationImage,1); formation[4].x=-5*formation[0].frames[0][2]-20; formation[4].y=30; formation[4].flags=0;
                        formation[5]=new Sprite(rowFormationImage,1); formation[5].x=-6*formation[0].frames[0][2]-25; formation[5].y=30; formation[5].flags=0;
                    }
                } else if (which == 6) {
                    if (formation == null) {
                        formationType = 6; layoutId = 6;
                        if (sideFormationImage==null) sideFormationImage = loadImage("f7");
                        formation = new Sprite[8];
                        formation[0]=new Sprite(sideFormationImage,3); formation[0].x=screenWidth+formation[0].frames[0][2]; formation[0].y=screenHeight/2-2*formation[0].frames[0][3]-10; formation[0].flags=3; formation[0].frameIndex=0;
                        formation[1]=new Sprite(sideFormationImage,3); formation[1].x=screenWidth+formation[0].frames[0][2]; formation[1].y=screenHeight/2-formation[0].frames[0][3]-5; formation[1].flags=3; formation[1].frameIndex=0;
                        formation[2]=new Sprite(sideFormationImage,3); formation[2].x=screenWidth+formation[0].frames[0][2]; formation[2].y=screenHeight/2; formation[2].flags=3; formation[2].frameIndex=0;
                        formation[7]=new Sprite(sideFormationImage,3); formation[7].x=screenWidth+formation[0].frames[0][2]; formation[7].y=screenHeight/2-3*formation[0].frames[0][3]-15; formation[7].flags=3; formation[7].frameIndex=0;
                        formation[3]=new Sprite(sideFormationImage,3); formation[3].x=-2*formation[0].frames[0][2]; formation[3].y=screenHeight/2-2*formation[0].frames[0][3]-10; formation[3].flags=3; formation[3].frameIndex=2;
                        formation[4]=new Sprite(sideFormationImage,3); formation[4].x=-2*formation[0].frames[0][2]; formation[4].y=screenHeight/2-formation[0].frames[0][3]-5; formation[4].flags=3; formation[4].frameIndex=2;
                        formation[5]=new Sprite(sideFormationImage,3); formation[5].x=-2*formation[0].frames[0][2]; formation[5].y=screenHeight/2; formation[5].flags=3; formation[5].frameIndex=2;
                        formation[6]=new Sprite(sideFormationImage,3); formation[6].x=-2*formation[0].frames[0][2]; formation[6].y=screenHeight/2-3*formation[0].frames[0][3]-15; formation[6].flags=3; formation[6].frameIndex=2;
                    }
                } else if (which == 7) {
                    if (formation == null) {
                        formationType = 7; layoutId = 7;
                        if ((stage==1||stage==3)&&formationImage==null) formationImage = loadImage("f3");
                        if ((stage==4||stage==2)&&formationImage==null) formationImage = loadImage("f4");
                        formation = new Sprite[9];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=screenWidth/2+formation[0].frames[0][2]/2-formation[0].frames[0][2]; formation[0].y=-3*formation[0].frames[0][3]; formation[0].flags=2;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=screenWidth/2+formation[0].frames[0][2]/2; formation[1].y=-2*formation[0].frames[0][3]; formation[1].flags=2;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=screenWidth/2+formation[0].frames[0][2]/2-2*formation[0].frames[0][2]; formation[2].y=-2*formation[0].frames[0][3]; formation[2].flags=2;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=screenWidth/2+formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[3].y=-formation[0].frames[0][3]; formation[3].flags=2;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=screenWidth/2+formation[0].frames[0][2]/2-3*formation[0].frames[0][2]; formation[4].y=-formation[0].frames[0][3]; formation[4].flags=2;
                        formation[5]=new Sprite(formationImage,1); formation[5].x=screenWidth/2+formation[0].frames[0][2]/2; formation[5].y=-4*formation[0].frames[0][3]; formation[5].flags=2;
                        formation[6]=new Sprite(formationImage,1); formation[6].x=screenWidth/2+formation[0].frames[0][2]/2-2*formation[0].frames[0][2]; formation[6].y=-4*formation[0].frames[0][3]; formation[6].flags=2;
                        formation[7]=new Sprite(formationImage,1); formation[7].x=screenWidth/2+formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[7].y=-5*formation[0].frames[0][3]; formation[7].flags=2;
                        formation[8]=new Sprite(formationImage,1); formation[8].x=screenWidth/2+formation[0].frames[0][2]/2-3*formation[0].frames[0][2]; formation[8].y=-5*formation[0].frames[0][3]; formation[8].flags=2;
                    }
                } else if (which == 8) {
                    if (formation == null) {
                        formationType = 8; layoutId = 8;
                        if ((stage==1||stage==3)&&formationImage==null) formationImage = loadImage("f3");
                        if ((stage==4||stage==2)&&formationImage==null) formationImage = loadImage("f4");
                        formation = new Sprite[8];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=screenWidth/4-formation[0].frames[0][2]/2; formation[0].y=0; formation[0].flags=2;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=screenWidth/4-formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[1].y=-formation[0].frames[0][3]; formation[1].flags=2;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=screenWidth/4-formation[0].frames[0][2]/2-formation[0].frames[0][2]; formation[2].y=-formation[0].frames[0][3]; formation[2].flags=2;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=screenWidth/4-formation[0].frames[0][2]/2; formation[3].y=-2*formation[0].frames[0][3]; formation[3].flags=2;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=3*screenWidth/4-formation[0].frames[0][2]/2; formation[4].y=0; formation[4].flags=2;
                        formation[5]=new Sprite(formationImage,1); formation[5].x=3*screenWidth/4-formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[5].y=-formation[0].frames[0][3]; formation[5].flags=2;
                        formation[6]=new Sprite(formationImage,1); formation[6].x=3*screenWidth/4-formation[0].frames[0][2]/2-formation[0].frames[0][2]; formation[6].y=-formation[0].frames[0][3]; formation[6].flags=2;
                        formation[7]=new Sprite(formationImage,1); formation[7].x=3*screenWidth/4-formation[0].frames[0][2]/2; formation[7].y=-2*formation[0].frames[0][3]; formation[7].flags=2;
                    }
                } else if (which == 9) {
                    if (formation == null) {
                        formationType = 9; layoutId = 9;
                        if ((stage==1||stage==3)&&rowFormationImage==null) rowFormationImage = loadImage("f1");
                        if ((stage==4||stage==2)&&rowFormationImage==null) rowFormationImage = loadImage("f2");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(rowFormationImage,1); formation[0].x=screenWidth/6-formation[0].frames[0][3]; formation[0].y=-formation[0].frames[0][3]; formation[0].flags=2;
                        formation[1]=new Sprite(rowFormationImage,1); formation[1].x=2*screenWidth/6-formation[0].frames[0][3]; formation[1].y=-formation[0].frames[0][3]; formation[1].flags=2;
                        formation[2]=new Sprite(rowFormationImage,1); formation[2].x=3*screenWidth/6-formation[0].frames[0][3]; formation[2].y=-formation[0].frames[0][3]; formation[2].flags=2;
                        formation[3]=new Sprite(rowFormationImage,1); formation[3].x=4*screenWidth/6-formation[0].frames[0][3]; formation[3].y=-formation[0].frames[0][3]; formation[3].flags=2;
                        formation[4]=new Sprite(rowFormationImage,1); formation[4].x=5*screenWidth/6-formation[0].frames[0][3]; formation[4].y=-formation[0].frames[0][3]; formation[4].flags=2;
                        formation[5]=new Sprite(rowFormationImage,1); formation[5].x=6*screenWidth/6-formation[0].frames[0][3]; formation[5].y=-formation[0].frames[0][3]; formation[5].flags=2;
                    }
                } else if (which == 10) {
                    if (formation == null) {
                        formationType = 10; layoutId = 10;
                        if (sideFormationImage==null) sideFormationImage = loadImage("f7");
                        formation = new Sprite[8];
                        formation[0]=new Sprite(sideFormationImage,3); formation[0].x=screenWidth/4; formation[0].y=-formation[0].frames[0][3]; formation[0].flags=2; formation[0].frameIndex=1;
                        formation[1]=new Sprite(sideFormationImage,3); formation[1].x=screenWidth/4; formation[1].y=-2*formation[0].frames[0][3]; formation[1].flags=2; formation[1].frameIndex=1;
                        formation[2]=new Sprite(sideFormationImage,3); formation[2].x=screenWidth/4; formation[2].y=-3*formation[0].frames[0][3]; formation[2].flags=2; formation[2].frameIndex=1;
                        formation[3]=new Sprite(sideFormationImage,3); formation[3].x=screenWidth/4; formation[3].y=-4*formation[0].frames[0][3]; formation[3].flags=2; formation[3].frameIndex=1;
                        formation[4]=new Sprite(sideFormationImage,3); formation[4].x=3*screenWidth/4-formation[4].frames[formation[4].frameIndex][3]; formation[4].y=-formation[0].frames[0][3]; formation[4].flags=2; formation[4].frameIndex=1;
                        formation[5]=new Sprite(sideFormationImage,3); formation[5].x=3*screenWidth/4-formation[4].frames[formation[4].frameIndex][3]; formation[5].y=-2*formation[0].frames[0][3]; formation[5].flags=2; formation[5].frameIndex=1;
                        formation[6]=new Sprite(sideFormationImage,3); formation[6].x=3*screenWidth/4-formation[4].frames[formation[4].frameIndex][3]; formation[6].y=-3*formation[0].frames[0][3]; formation[6].flags=2; formation[6].frameIndex=1;
                        formation[7]=new Sprite(sideFormationImage,3); formation[7].x=3*screenWidth/4-formation[4].frames[formation[4].frameIndex][3]; formation[7].y=-4*formation[0].frames[0][3]; formation[7].flags=2; formation[7].frameIndex=1;
                    }
                } else if (which == 12) {
                    if (formation == null) {
                        formationType = 12;
                        if (formationImage==null) formationImage = loadImage("f3");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(formationImage,1); formation[0].x=formation[0].frames[0][2]; formation[0].y=-formation[0].frames[0][3]; formation[0].flags=2;
                        formation[1]=new Sprite(formationImage,1); formation[1].x=2*formation[1].frames[0][2]; formation[1].y=-2*formation[1].frames[0][3]; formation[1].flags=2;
                        formation[2]=new Sprite(formationImage,1); formation[2].x=3*formation[2].frames[0][2]; formation[2].y=-formation[2].frames[0][3]; formation[2].flags=2;
                        formation[3]=new Sprite(formationImage,1); formation[3].x=4*formation[3].frames[0][2]; formation[3].y=-formation[3].frames[0][3]; formation[3].flags=2;
                        formation[4]=new Sprite(formationImage,1); formation[4].x=5*formation[4].frames[0][2]; formation[4].y=-2*formation[4].frames[0][3]; formation[4].flags=2;
                        formation[5]=new Sprite(formationImage,1); formation[5].x=3*formation[5].frames[0][2]; formation[5].y=-7*formation[5].frames[0][2]; formation[5].flags=2;
                    }
                }
            }
            if (bonusMode) {
                if (which == 1) {
                    if (formation == null) {
                        bonusFormationType = 1;
                        if (bonusFormationImage==null) bonusFormationImage = loadImage("f6");
                        formation = new Sprite[9];
                        formation[0]=new Sprite(bonusFormationImage,3); formation[0].x=screenWidth/2; formation[0].y=-formation[0].frames[0][3]; formation[0].flags=2; formation[0].dx=-6;
                        formation[1]=new Sprite(bonusFormationImage,3); formation[1].x=screenWidth/2; formation[1].y=-2*formation[0].frames[0][3]; formation[1].flags=2; formation[1].dx=-6;
                        formation[2]=new Sprite(bonusFormationImage,3); formation[2].x=screenWidth/2; formation[2].y=-3*formation[0].frames[0][3]; formation[2].flags=2; formation[2].dx=-6;
                        formation[3]=new Sprite(bonusFormationImage,3); formation[3].x=screenWidth/2; formation[3].y=-4*formation[0].frames[0][3]; formation[3].flags=2; formation[3].dx=-6;
                        formation[4]=new Sprite(bonusFormationImage,3); formation[4].x=screenWidth/2; formation[4].y=-formation[0].frames[0][3]; formation[4].flags=2; formation[4].dx=6;
                        formation[5]=new Sprite(bonusFormationImage,3); formation[5].x=screenWidth/2; formation[5].y=-2*formation[0].frames[0][3]; formation[5].flags=2; formation[5].dx=6;
                        formation[6]=new Sprite(bonusFormationImage,3); formation[6].x=screenWidth/2; formation[6].y=-3*formation[0].frames[0][3]; formation[6].flags=2; formation[6].dx=6;
                        formation[7]=new Sprite(bonusFormationImage,3); formation[7].x=screenWidth/2; formation[7].y=-4*formation[0].frames[0][3]; formation[7].dx=6; formation[7].flags=2;
                        formation[8]=new Sprite(bonusFormationImage,3); formation[8].x=screenWidth/2; formation[8].y=-5*formation[0].frames[0][3]; formation[8].flags=2; formation[8].dx=6;
                    }
                } else if (which == 2) {
                    if (formation == null) {
                        bonusFormationType = 2;
                        if (bonusFormationImage==null) bonusFormationImage = loadImage("f6");
                        formation = new Sprite[8];
                        formation[0]=new Sprite(bonusFormationImage,3); formation[0].x=screenWidth/4-formation[0].frames[0][2]/2; formation[0].y=0; formation[0].flags=2;
                        formation[1]=new Sprite(bonusFormationImage,3); formation[1].x=screenWidth/4-formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[1].y=-formation[0].frames[0][3]; formation[1].flags=2;
                        formation[2]=new Sprite(bonusFormationImage,3); formation[2].x=screenWidth/4-formation[0].frames[0][2]/2-formation[0].frames[0][2]; formation[2].y=-formation[0].frames[0][3]; formation[2].flags=2;
                        formation[3]=new Sprite(bonusFormationImage,3); formation[3].x=screenWidth/4-formation[0].frames[0][2]/2; formation[3].y=-2*formation[0].frames[0][3]; formation[3].flags=2;
                        formation[4]=new Sprite(bonusFormationImage,3); formation[4].x=3*screenWidth/4-formation[0].frames[0][2]/2; formation[4].y=0; formation[4].flags=2;
                        formation[5]=new Sprite(bonusFormationImage,3); formation[5].x=3*screenWidth/4-formation[0].frames[0][2]/2+formation[0].frames[0][2]; formation[5].y=-formation[0].frames[0][3]; formation[5].flags=2;
                        formation[6]=new Sprite(bonusFormationImage,3); formation[6].x=3*screenWidth/4-formation[0].frames[0][2]/2-formation[0].frames[0][2]; formation[6].y=-formation[0].frames[0][3]; formation[6].flags=2;
                        formation[7]=new Sprite(bonusFormationImage,3); formation[7].x=3*screenWidth/4-formation[0].frames[0][2]/2; formation[7].y=-2*formation[0].frames[0][3]; formation[7].flags=2;
                    }
                } else if (which == 5) {
                    if (formation == null) {
                        bonusFormationType = 5;
                        if (rowFormationImage==null) rowFormationImage = loadImage("f1");
                        formation = new Sprite[6];
                        formation[0]=new Sprite(rowFormationImage,1); formation[0].x=screenWidth+formation[0].frames[formation[0].frameIndex][2]; formation[0].y=30; formation[0].flags=0;
                        formation[1]=new Sprite(rowFormationImage,1); formation[1].x=screenWidth+2*formation[0].frames[formation[0].frameIndex][2]+5; formation[1].y=30; formation[1].flags=0;
                        formation[2]=new Sprite(rowFormationImage,1); formation[2].x=screenWidth+3*formation[0].frames[formation[0].frameIndex][2]+10; formation[2].y=30; formation[2].flags=0;
                        formation[3]=new Sprite(rowFormationImage,1); formation[3].x=screenWidth+4*formation[0].frames[formation[0].frameIndex][2]+15; formation[3].y=30; formation[3].flags=0;
                        formation[4]=new Sprite(rowFormationImage,1); formation[4].x=screenWidth+5*formation[0].frames[formation[0].frameIndex][2]+20; formation[4].y=30; formation[4].flags=0;
                        formation[5]=new Sprite(rowFormationImage,1); formation[5].x=screenWidth+6*formation[0].frames[formation[0].frameIndex][2]+25; formation[5].y=30; formation[5].flags=0;
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }


	private void moveFormation() {
		if (!bonusMode && formation != null) {

			if (formationType == 1) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						formation[i].dy = 4;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][2]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(10);
					return;
				}

			} else if (formationType == 2) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						formation[i].dx = -3;
						formation[i].dy = 3;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]
								|| formation[i].x + formation[i].dx < -formation[i].frames[formation[i].frameIndex][2]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(3);
					return;
				}

			} else if (formationType == 3) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						formation[i].dx = 3;
						formation[i].dy = 3;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]
								|| formation[i].x + formation[i].dx > screenWidth + formation[i].frames[formation[i].frameIndex][2]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					if (wave == 0 || wave == 2 || wave == 5) {

						buildLayout(4);

					} else {
						buildLayout(1);

					}
					return;
				}

			}

			else if (formationType == 4) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						formation[i].dx = 3;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].x + formation[i].dx >= screenWidth) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(1);
					return;
				}

			}

			else if (formationType == 6) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						if (formation[0].x > screenWidth / 2 - formation[0].frames[0][2]
								|| formation[1].x > screenWidth / 2 - formation[0].frames[0][2]
								|| formation[2].x > screenWidth / 2 - formation[0].frames[0][2]) {
							formation[0].dx = -6;
							formation[1].dx = -6;
							formation[2].dx = -6;
							formation[7].dx = -6;
						}

						if (formation[0].x <= screenWidth / 2 - formation[0].frames[0][2]
								|| formation[1].x <= screenWidth / 2 - formation[0].frames[0][2]
								|| formation[2].x <= screenWidth / 2 - formation[0].frames[0][2]) {
							formation[0].dy = 6;
							formation[1].dy = 6;
							formation[2].dy = 6;
							formation[7].dy = 6;

							formation[0].frameIndex = 2;
							formation[1].frameIndex = 2;
							formation[2].frameIndex = 2;
							formation[7].frameIndex = 2;

						}

						if (formation[3].x < screenWidth / 2 || formation[4].x < screenWidth / 2
								|| formation[5].x < screenWidth / 2) {
							formation[3].dx = 6;
							formation[4].dx = 6;
							formation[5].dx = 6;
							formation[6].dx = 6;
						}

						if (formation[3].x >= screenWidth / 2 || formation[4].x >= screenWidth / 2
								|| formation[5].x >= screenWidth / 2) {
							formation[3].dy = 6;
							formation[4].dy = 6;
							formation[5].dy = 6;
							formation[6].dy = 6;

							formation[3].frameIndex = 0;
							formation[4].frameIndex = 0;
							formation[5].frameIndex = 0;
							formation[6].frameIndex = 0;

						}

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].x + formation[i].dx >= screenWidth + formation[i].frames[formation[i].frameIndex][3]
								|| formation[i].x + formation[i].dx <= -2 * formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state + formation[6].state + formation[7].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(8);
					return;
				}

			}

			else if (formationType == 7) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dy = 6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state + formation[6].state + formation[7].state + formation[8].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					wave++;
					if (wave < bossTriggers[stage - 1]) {
						buildLayout(2);
					}
					return;
				}

			} else if (formationType == 8) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dy = 6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state + formation[6].state + formation[7].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					if (wave == 1 || wave == 5) {
						buildLayout(9);
					} else {
						buildLayout(7);
					}
					return;
				}

			} else if (formationType == 9) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dy = 6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(7);
					return;
				}

			} else if (formationType == 10) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dy = 4;
						for (int j = 0; j < 4; j++) {
							if (formation[j].y > screenHeight / 3) {
								formation[j].frameIndex = 0;
								formation[j].dx = 4;
							}
						}

						for (int j = 4; j < 8; j++) {
							if (formation[j].y > screenHeight / 3) {
								formation[j].frameIndex = 0;
								formation[j].dx = -4;

							}
						}

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state + formation[6].state + formation[7].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					buildLayout(6);
					return;
				}

			} else if (formationType == 12) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dy = 6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state + formation[4].state
						+ formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					return;
				}

			}
		}

		if (bonusMode) {

			if (bonusFormationType == 1) {
				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						for (int j = 0; j < 4; j++) {
							if (formation[j].x < 0) {
								formation[j].frameIndex = 2;
								formation[j].dx = 6;

							}

							if (formation[j].x > screenWidth - formation[j].frames[formation[j].frameIndex][2]) {
								formation[j].frameIndex = 0;
								formation[j].dx = -6;
							}
						}

						for (int j = 4; j < 9; j++) {
							if (formation[j].x < 0) {
								formation[j].dx = 6;
								formation[j].frameIndex = 2;

							}

							if (formation[j].x > screenWidth - formation[j].frames[formation[j].frameIndex][2]) {
								formation[j].frameIndex = 0;
								formation[j].dx = -6;
							}
						}

						formation[i].dy = 5;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state
						+ formation[4].state + formation[5].state + formation[6].state + formation[7].state + formation[8].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					bonusWaves++;
					if (bonusWaves >= 5) {
						buildLayout(5);

					}

					if (bonusWaves < 5) {
						buildLayout(2);
					}
					return;
				}

			} else if (bonusFormationType == 2) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {

						formation[i].frameIndex = 1;

						formation[i].dy = 6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].y + formation[i].dy >= screenHeight + formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state
						+ formation[4].state + formation[5].state + formation[6].state + formation[7].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					if (bonusWaves < 5) {
						buildLayout(1);
					}
					return;
				}

			} else if (bonusFormationType == 5) {

				for (int i = 0; i < formation.length; i++) {

					if (formation[i].visible) {
						formation[i].dx = -6;

						formation[i].move();

						formation[i].paint(screenGraphics);

						if (formation[i].x + formation[i].dx <= -formation[i].frames[formation[i].frameIndex][3]) {
							formation[i].visible = false;
						}
					}

					if (formation[i].visible == false) {
						formation[i].state = 1;
					}

				}

				formationGone = formation[0].state + formation[1].state + formation[2].state + formation[3].state
						+ formation[4].state + formation[5].state;

				if (formationGone == formation.length) {
					formation = null;
					formationGone = 0;
					bonusMode = false;

					buildLayout(layoutId);

					bonusFormationImage = null;

					bonusFormationType = 0;
					bonusWaves = 0;
					return;
				}

			}

		}

	}

	private void updateRocks() {
		if (stage == 4 && bossSprites != null) {
			if (bossSprites[0].visible && bossDefeated == false) {

				if (rocks == null) {
					try {
						rocks = new Sprite[9];
						for (int i = 0; i < rocks.length; i++) {

							rocks[i] = new Sprite(enemyShotImage, 6);

							rocks[i].visible = false;

							rocks[i].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2];
							rocks[i].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3];

							rocks[i].flags = 0;
						}
						rocks[0].visible = true;
						rocks[0].dx = 8;
						rocks[0].dy = 5;
					} catch (Exception e) {

					}
				}

				if (rocks != null) {

					if (bossSprites[0].visible) {

						for (int i = 0; i < rocks.length; i++) {

							if ((rocks[0].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[0].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[1].visible = true;
								rocks[1].dx = 6;
								rocks[1].dy = 6;

							}

							if ((rocks[1].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[1].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[2].visible = true;
								rocks[2].dx = 4;
								rocks[2].dy = 7;
							}

							if ((rocks[2].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[2].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[3].visible = true;
								rocks[3].dx = 2;
								rocks[3].dy = 8;
							}

							if ((rocks[3].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[3].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[4].visible = true;
								rocks[4].dx = 0;
								rocks[4].dy = 9;
							}

							if ((rocks[4].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[4].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[5].visible = true;
								rocks[5].dx = -2;
								rocks[5].dy = 8;
							}

							if ((rocks[5].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[5].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[6].visible = true;
								rocks[6].dx = -4;
								rocks[6].dy = 7;
							}

							if ((rocks[6].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[6].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[7].visible = true;
								rocks[7].dx = -6;
								rocks[7].dy = 6;
							}

							if ((rocks[7].x == bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2])
									|| rocks[7].y == bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3]) {
								rocks[8].visible = true;
								rocks[8].dx = -8;
								rocks[8].dy = 5;
							}

							rocks[i].move();
							rocks[i].paint(screenGraphics);

						}

						if (rocks[1].y > 2 * screenWidth) {
							rocks[1].visible = false;

						}

						if (rocks[1].visible == false && bombTicks == 0) {
							rocks = null;

						}

						checkRockHits();

					}
				}

			}

		}

	}

	private void fireEnemyShots() {
		if (enemyShots != null) {

		}

		if (formation != null && enemyShots != null) {

			for (int i = 0; i < formation.length; i++) {

				if (formation[i].visible) {

					// launch a shot from each fully on-screen actor whose slot is free
					if (!enemyShots[i].visible && formation[i].x >= 0
							&& formation[i].x <= screenWidth - formation[i].frames[formation[i].frameIndex][2]
							&& formation[i].y >= 0
							&& formation[i].y <= screenHeight - formation[i].frames[formation[i].frameIndex][3]) {
						placeEnemyShot(i, formation[i].x + formation[i].frames[formation[i].frameIndex][2] / 2,
								formation[i].y + formation[i].frames[formation[i].frameIndex][3] / 2, formation[i].flags);

						if (formationType != 9 && formationType != 1 && bonusFormationType != 1 && bonusFormationType != 2
								&& formationType != 7) {
							if (formationType == 2 || formationType == 5) {
								enemyShots[i].dy = 5;
								enemyShots[i].dx = -i;

							} else if (formationType == 3 || formationType == 4) {
								enemyShots[i].dy = 5;
								enemyShots[i].dx = i;

							} else {

								// aim toward the player
								enemyShots[i].dy = (player.y - formation[i].y + formation[i].frames[formation[i].frameIndex][3])
										/ 18;
								enemyShots[i].dx = (player.x - formation[i].x + formation[i].frames[formation[i].frameIndex][2])
										/ 18;

							}
						} else {
							enemyShots[i].dy = 8;
							enemyShots[i].dx = 0;
						}

						enemyShots[i].visible = true;
					}
				}
			}

		}
	}

	private void placeEnemyShot(int i, int centerX, int centerY, int frame) {
		if (formation != null && enemyShots != null) {
			enemyShots[i].x = centerX - enemyShots[i].frames[enemyShots[i].frameIndex][2] / 2;
			enemyShots[i].y = centerY - enemyShots[i].frames[enemyShots[i].frameIndex][3] / 2;
			enemyShots[i].frameIndex = frame;
		}
	}


    private void updateCoreBossAttack() {
        if (coreBoss != null && !bossDefeated) {
            if (miniBosses != null) {
                if (bossSprites == null) {
                    try {
                        int pick = Math.abs(new Random().nextInt()) % 5;
                        leaderIndex = pick;
                        bossSprites = new Sprite[9];
                        for (int p = 0; p < bossSprites.length; p++) {
                            bossSprites[p] = new Sprite(enemyShotImage, 6);
                            bossSprites[p].visible = false;
                            bossSprites[p].x = miniBosses[pick].x + miniBosses[pick].frames[0][2] / 2;
                            bossSprites[p].y = miniBosses[pick].y;
                            bossSprites[p].flags = 0;
                        }
                    } catch (Exception ex) { /* ignore */ }
                }
                if (bossSprites != null) {
                    // each drop starts once the previous one has fallen below the leader
                    if (miniBosses[leaderIndex].visible) {
                        bossSprites[0].visible = true;
                        if (bossSprites[0].visible && bossSprites[0].flags == 0) {
                            bossSprites[0].dx = -1;
                            bossSprites[0].dy = 4;
                            bossSprites[0].move();
                            bossSprites[0].paint(screenGraphics);
                        }
                        if (bossSprites[0].y > miniBosses[leaderIndex].y + miniBosses[leaderIndex].frames[0][3] && bossSprites[0].visible) {
                            bossSprites[1].visible = true;
                        }
                        if (bossSprites[1].visible && bossSprites[1].flags == 0) {
                            bossSprites[1].dx = -1;
                            bossSprites[1].dy = 4;
                            bossSprites[1].move();
                            bossSprites[1].paint(screenGraphics);
                        }
                        if (bossSprites[1].y > miniBosses[leaderIndex].y + miniBosses[leaderIndex].frames[0][3] && bossSprites[1].visible) {
                            bossSprites[2].visible = true;
                        }
                        if (bossSprites[2].visible && bossSprites[2].flags == 0) {
                            bossSprites[2].dx = -1;
                            bossSprites[2].dy = 4;
                            bossSprites[2].move();
                            bossSprites[2].paint(screenGraphics);
                        }
                        if (bossSprites[2].y > miniBosses[leaderIndex].y + miniBosses[leaderIndex].frames[0][3] && bossSprites[2].visible) {
                            bossSprites[3].visible = true;
                        }
                        if (bossSprites[3].visible && bossSprites[3].flags == 0) {
                            bossSprites[3].dx = 1;
                            bossSprites[3].dy = 4;
                            bossSprites[3].move();
                            bossSprites[3].paint(screenGraphics);
                        }
                        if (bossSprites[3].y > miniBosses[leaderIndex].y + miniBosses[leaderIndex].frames[0][3] && bossSprites[3].visible) {
                            bossSprites[4].visible = true;
                        }
                        if (bossSprites[4].visible && bossSprites[4].flags == 0) {
                            bossSprites[4].dx = 1;
                            bossSprites[4].dy = 4;
                            bossSprites[4].move();
                            bossSprites[4].paint(screenGraphics);
                        }
                        if (bossSprites[4].y > miniBosses[leaderIndex].y + miniBosses[leaderIndex].frames[0][3] && bossSprites[4].visible) {
                            bossSprites[5].visible = true;
                        }
                        if (bossSprites[5].visible && bossSprites[5].flags == 0) {
                            bossSprites[5].dx = 1;
                            bossSprites[5].dy = 4;
                            bossSprites[5].move();
                            bossSprites[5].paint(screenGraphics);
                        }
                    }
                    checkDropHits();
                    if (bossSprites[5].flags == 1 || bossSprites[5].y > screenHeight) {
                        bossSprites = null;
                    }
                }
            }
            if (burstBallImage == null) {
                burstBallImage = loadImage("4ball");
            }
            if (bossBalls == null) {
                try {
                    bossBalls = new Sprite[9];

                    bossBalls[0] = new Sprite(burstBallImage, 9);
                    bossBalls[0].frames[0][0] = 0;
                    bossBalls[0].frames[0][1] = 0;
                    bossBalls[0].frames[0][2] = 23;
                    bossBalls[0].frames[0][3] = 25;
                    bossBalls[0].x = coreBoss.x;
                    bossBalls[0].y = coreBoss.y + coreBoss.frames[0][3] - bossBalls[0].frames[0][3];
                    bossBalls[0].dy = 5;

                    bossBalls[1] = new Sprite(burstBallImage, 9);
                    bossBalls[1].frames[0][0] = 24;
                    bossBalls[1].frames[0][1] = 0;
                    bossBalls[1].frames[0][2] = 13;
                    bossBalls[1].frames[0][3] = 5;
                    bossBalls[1].flags = 0;

                    bossBalls[2] = new Sprite(burstBallImage, 9);
                    bossBalls[2].frames[0][0] = 26;
                    bossBalls[2].frames[0][1] = 6;
                    bossBalls[2].frames[0][2] = 13;
                    bossBalls[2].frames[0][3] = 5;
                    bossBalls[2].flags = 0;

                    bossBalls[3] = new Sprite(burstBallImage, 9);
                    bossBalls[3].frames[0][0] = 24;
                    bossBalls[3].frames[0][1] = 12;
                    bossBalls[3].frames[0][2] = 5;
                    bossBalls[3].frames[0][3] = 13;
                    bossBalls[3].flags = 0;

                    bossBalls[4] = new Sprite(burstBallImage, 9);
                    bossBalls[4].frames[0][0] = 30;
                    bossBalls[4].frames[0][1] = 12;
                    bossBalls[4].frames[0][2] = 5;
                    bossBalls[4].frames[0][3] = 13;
                    bossBalls[4].flags = 0;

                    bossBalls[5] = new Sprite(burstBallImage, 9);
                    bossBalls[5].frames[0][0] = 42;
                    bossBalls[5].frames[0][1] = 0;
                    bossBalls[5].frames[0][2] = 11;
                    bossBalls[5].frames[0][3] = 11;
                    bossBalls[5].flags = 0;

                    bossBalls[6] = new Sprite(burstBallImage, 9);
                    bossBalls[6].frames[0][0] = 38;
                    bossBalls[6].frames[0][1] = 13;
                    bossBalls[6].frames[0][2] = 11;
                    bossBalls[6].frames[0][3] = 11;
                    bossBalls[6].flags = 0;

                    bossBalls[7] = new Sprite(burstBallImage, 9);
                    bossBalls[7].frames[0][0] = 54;
                    bossBalls[7].frames[0][1] = 0;
                    bossBalls[7].frames[0][2] = 11;
                    bossBalls[7].frames[0][3] = 11;
                    bossBalls[7].flags = 0;

                    bossBalls[8] = new Sprite(burstBallImage, 9);
                    bossBalls[8].frames[0][0] = 55;
                    bossBalls[8].frames[0][1] = 14;
                    bossBalls[8].frames[0][2] = 11;
                    bossBalls[8].frames[0][3] = 11;
                    bossBalls[8].flags = 0;
                } catch (Exception ex) { /* ignore */ }
            }

            if (bossBalls != null && coreBoss != null) {
                bossBalls[0].move();
                bossBalls[0].paint(screenGraphics);
            }
            if (bossBalls[0].y > screenWidth / 2 - 3 && bossBalls[0].visible) {
                drawBallSparks();
            }
            if (bossBalls[0].y > screenWidth / 2) {
                if (bossBalls[0].visible) {
                    for (int k = 1; k < bossBalls.length; k++) {
                        bossBalls[k].visible = false;
                        bossBalls[k].x = bossBalls[0].x + bossBalls[0].frames[0][2] / 2;
                        bossBalls[k].y = bossBalls[0].y + bossBalls[0].frames[0][3] / 2;
                    }
                }
                bossBalls[0].visible = false;
            }
            if (!bossBalls[0].visible && bossBalls[1].flags == 0) {
                bossBalls[1].visible = true;
                if (bossBalls[1].visible) {
                    bossBalls[1].dx = -5;
                    bossBalls[1].move();
                    bossBalls[1].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[2].flags == 0) {
                bossBalls[2].visible = true;
                if (bossBalls[2].visible) {
                    bossBalls[2].dx = 5;
                    bossBalls[2].move();
                    bossBalls[2].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[3].flags == 0) {
                bossBalls[3].visible = true;
                if (bossBalls[3].visible) {
                    bossBalls[3].dy = 5;
                    bossBalls[3].move();
                    bossBalls[3].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[4].flags == 0) {
                bossBalls[4].visible = true;
                if (bossBalls[4].visible) {
                    bossBalls[4].dy = -5;
                    bossBalls[4].move();
                    bossBalls[4].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[5].flags == 0) {
                bossBalls[5].visible = true;
                if (bossBalls[5].visible) {
                    bossBalls[5].dx = 5;
                    bossBalls[5].dy = -5;
                    bossBalls[5].move();
                    bossBalls[5].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[6].flags == 0) {
                bossBalls[6].visible = true;
                if (bossBalls[6].visible) {
                    bossBalls[6].dx = -5;
                    bossBalls[6].dy = 5;
                    bossBalls[6].move();
                    bossBalls[6].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[7].flags == 0) {
                bossBalls[7].visible = true;
                if (bossBalls[7].visible) {
                    bossBalls[7].dx = 5;
                    bossBalls[7].dy = 5;
                    bossBalls[7].move();
                    bossBalls[7].paint(screenGraphics);
                }
            }
            if (!bossBalls[0].visible && bossBalls[8].flags == 0) {
                bossBalls[8].visible = true;
                if (bossBalls[8].visible) {
                    bossBalls[8].dx = -5;
                    bossBalls[8].dy = -5;
                    bossBalls[8].move();
                    bossBalls[8].paint(screenGraphics);
                }
            }
            if (bossBalls[1].x < -10) bossBalls[1].flags = 1;
            if (bossBalls[2].x > screenWidth) bossBalls[2].flags = 1;
            if (bossBalls[3].y > screenHeight) bossBalls[3].flags = 1;
            if (bossBalls[4].y < -10) bossBalls[4].flags = 1;
            if (bossBalls[5].y < 0 || bossBalls[5].x > screenWidth) bossBalls[5].flags = 1;
            if (bossBalls[6].y > screenHeight || bossBalls[6].x < -10) bossBalls[6].flags = 1;
            if (bossBalls[7].y > screenHeight || bossBalls[7].x > screenWidth) bossBalls[7].flags = 1;
            if (bossBalls[8].y < -10 || bossBalls[8].x < 0) bossBalls[8].flags = 1;
            checkBurstBallHits();

            if (bossBalls[1].flags == 1 && bossBalls[2].flags == 1 && bossBalls[3].flags == 1
                    && bossBalls[4].flags == 1 && bossBalls[5].flags == 1 && bossBalls[6].flags == 1
                    && bossBalls[7].flags == 1 && bossBalls[8].flags == 1 && bombTicks == 0) {
                bossBalls = null;
            }
        }
    }

    private void updateEnemyShots() {
        if (formation != null) {
            for (int n = 0; n < formation.length; n++) {
                if (enemyShots[n].visible) {
                    checkEnemyShotHit(n);
                    if (enemyShots[n].dx == 0 && enemyShots[n].dy == 0) {
                        enemyShots[n].dy = 2;
                    }
                    enemyShots[n].move();
                    enemyShots[n].paint(screenGraphics);
                    if (enemyShots[n].x < -screenWidth || enemyShots[n].x > 2 * screenWidth
                            || enemyShots[n].y < -screenHeight || enemyShots[n].y > 2 * screenHeight) {
                        enemyShots[n].visible = false;
                    }
                }
            }
        }
    }

    private void checkBurstBallHits() {
        for (int k = 1; k < bossBalls.length; k++) {
            if (bossBalls[k].visible && bossBalls[k].collidesWith(player) && player.flags == 0) {
                ++player.hits;
                bossBalls[k].flags = 1;
                bossBalls[k].visible = false;
            }
        }

        if (player.hits >= 3) {
            player.hits = 0;
            --lives;
            player.flags = 1;
            bulletsLevelThree = null;
            bulletsLevelOne = null;
            bulletsLevelTwo = null;
            bulletLevel = 0;
            helperLeft = null;
            helperRight = null;
            helperBulletsLeft = null;
            helperBulletsRight = null;
            helperShells = null;
            initBullets();
            for (int k = 0; k < bullets.length; k++) {
                bullets[k].hits = 0;
            }
        }
    }

    private void checkDropHits() {
        for (int k = 0; k < bossSprites.length; k++) {
            if (bossSprites[k].visible && bossSprites[k].collidesWith(player) && player.flags == 0) {
                ++player.hits;
                bossSprites[k].flags = 1;
                bossSprites[k].visible = false;
            }
        }
        if (player.hits >= 5) {
            player.hits = 0;
            --lives;
            player.flags = 1;
            bulletsLevelThree = null;
            bulletsLevelOne = null;
            bulletsLevelTwo = null;
            bulletLevel = 0;
            helperLeft = null;
            helperRight = null;
            helperBulletsLeft = null;
            helperBulletsRight = null;
            helperShells = null;
            initBullets();
            for (int k = 0; k < bullets.length; k++) {
                bullets[k].hits = 0;
            }
        }
    }

    private void checkRockHits() {
        if (rocks != null) {
            for (int k = 0; k < rocks.length; k++) {
                if (rocks[k].visible && rocks[k].collidesWith(player) && player.flags == 0) {
                    rocks[k].visible = false;
                    ++player.hits;
                }
            }
            if (player.hits >= 10) {
                player.hits = 0;
                --lives;
                player.flags = 1;
                bulletsLevelThree = null;
                bulletsLevelOne = null;
                bulletsLevelTwo = null;
                bulletLevel = 0;
                helperLeft = null;
                helperRight = null;
                helperBulletsLeft = null;
                helperBulletsRight = null;
                helperShells = null;
                initBullets();
                for (int k = 0; k < bullets.length; k++) {
                    bullets[k].hits = 0;
                }
            }
        }
    }

    private void checkEnemyShotHit(int index) {
        if (enemyShots[index].visible && enemyShots[index].collidesWith(player) && player.flags == 0) {
            ++player.hits;
            enemyShots[index].visible = false;
        }
        if (player.hits >= 3) {
            player.hits = 0;
            --lives;
            player.flags = 1;
            bulletsLevelThree = null;
            bulletsLevelOne = null;
            bulletsLevelTwo = null;
            bulletLevel = 0;
            helperLeft = null;
            helperRight = null;
            helperBulletsLeft = null;
            helperBulletsRight = null;
            helperShells = null;
            initBullets();
            for (int k = 0; k < bullets.length; k++) {
                bullets[k].hits = 0;
            }
        }
    }

    private void checkFormationHits() {
        if (formation != null) {
            for (int l = 0; l < formation.length; l++) {
                if (formation[l].visible && formation[l].collidesWith(player) && player.flags == 0) {
                    if (!gameOver) {
                        --lives;
                        bulletsLevelThree = null;
                        bulletsLevelOne = null;
                        bulletsLevelTwo = null;
                        bulletLevel = 0;
                        helperLeft = null;
                        helperBulletsLeft = null;
                        helperBulletsRight = null;
                        helperShells = null;

                        for (int m = 0; m < bullets.length; m++) {
                            bullets[m].hits = 0;
                        }
                        player.flags = 1;
                    }
                    formation[l].visible = false;
                    destroyEnemy(l);
                }
            }
        }
    }

    private void checkFlameHit() {
        if (flame.visible && flame.collidesWith(player) && player.flags == 0) {
            ++player.hits;
        }

        if (player.hits >= 5) {
            player.hits = 0;
            --lives;
            player.flags = 1;
            bulletsLevelThree = null;
            bulletsLevelOne = null;
            bulletsLevelTwo = null;
            bulletLevel = 0;
            helperLeft = null;
            helperBulletsLeft = null;
            helperBulletsRight = null;
            helperShells = null;
            initBullets();
            for (int k = 0; k < bullets.length; k++) {
                bullets[k].hits = 0;
            }
        }
    }

    private void drawLives() {
        if (lifeImage == null) {
            lifeImage = loadImage("life");
        }
        if (lifeImage != null) {
            for (int i = 0; i < lives; i++) {
                screenGraphics.drawImage(lifeImage, screenWidth - i * lifeImage.getWidth() - 10 + i * 1, 5, 0);
            }
        }

        if (bombStockImage != null) {
            for (int i = 0; i < bombs; i++) {
                screenGraphics.drawImage(bombStockImage, screenWidth - i * bombStockImage.getWidth() - 10 + i * 1, 20, 0);
            }
        }
    }


	// Resolves hits between the player's shots and enemies, mini bosses and bosses,
	// spawns combo bonuses and plays the boss explosion sequence.
	private void checkCollisions() {
		if (stageKills > 60 + stage * 10) {
			bonusTriggerTicks++;
			if (bonusTriggerTicks == 2) {
				bonusMode = true;
				formation = null;
				buildLayout(1);
			}
		}
		if (player != null && formation != null) {
			int i = 0;
			for (int i1 = 0; i1 < formation.length; i1++) {
				if (formation[i1].visible) {
					i++;
					if (bullets != null) {
						for (int i2 = 0; i2 < bullets.length; i2++) {
							if (bullets[i2].visible && formation[i1].visible) {
								if (bullets[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									bullets[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = bullets[i2].x - 3;
										hitSpark.y = bullets[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 1 && (formationType == 4 || bonusFormationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (!bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
									formation[i1].visible = false;
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 2 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									if (bonusFormationType != 5 && formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
									formation[i1].visible = false;
								}
							}
						}
					}
					if (bulletsLevelTwo != null) {
						for (int i2 = 0; i2 < bulletsLevelTwo.length; i2++) {
							if (bulletsLevelTwo[i2].visible && formation[i1].visible) {
								if (bulletsLevelTwo[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									bulletsLevelTwo[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = bulletsLevelTwo[i2].x - 3;
										hitSpark.y = bulletsLevelTwo[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 1 && (formationType == 4 || bonusFormationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (bonusFormationType != 5 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
									formation[i1].visible = false;
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 1 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									if (formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
									formation[i1].visible = false;
								}
							}
						}
					}
					if (bulletsLevelThree != null) {
						for (int i2 = 0; i2 < bulletsLevelThree.length; i2++) {
							if (bulletsLevelThree[i2].visible && formation[i1].visible) {
								if (bulletsLevelThree[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									bulletsLevelThree[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = bulletsLevelThree[i2].x - 3;
										hitSpark.y = bulletsLevelThree[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 1 && (formationType == 4 || bonusFormationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (!bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 2 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (bulletsLevelOne != null) {
						for (int i2 = 0; i2 < bulletsLevelOne.length; i2++) {
							if (bulletsLevelOne[i2].visible && formation[i1].visible) {
								if (bulletsLevelOne[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									bulletsLevelOne[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = bulletsLevelOne[i2].x - 3;
										hitSpark.y = bulletsLevelOne[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 1 && (formationType == 4 || bonusFormationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (bonusFormationType != 5 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 2 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (helperBulletsLeft != null) {
						for (int i2 = 0; i2 < helperBulletsLeft.length; i2++) {
							if (helperBulletsLeft[i2].visible && formation[i1].visible) {
								if (helperBulletsLeft[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									helperBulletsLeft[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = helperBulletsLeft[i2].x - 3;
										hitSpark.y = helperBulletsLeft[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 2 && (formationType == 4 || formationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (!bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 4 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (helperBulletsRight != null) {
						for (int i2 = 0; i2 < helperBulletsRight.length; i2++) {
							if (helperBulletsRight[i2].visible && formation[i1].visible) {
								if (helperBulletsRight[i2].collidesWith(formation[i1])) {
									formation[i1].hits++;
									helperBulletsRight[i2].visible = false;
									if (formation[i1].hits % 1 == 0) {
										hitSpark.x = helperBulletsRight[i2].x - 3;
										hitSpark.y = helperBulletsRight[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (formation[i1].hits >= 2 && (formationType == 4 || formationType == 5 || formationType == 9)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType == 9 && !bonusMode) {
										bombCombo++;
									} else {
										bombCombo = 0;
									}
									if (formationType == 4 && !bonusMode) {
										upgradeCombo++;
									} else {
										upgradeCombo = 0;
									}
									if (bonusFormationType == 5) {
										helperCombo++;
									} else {
										helperCombo = 0;
									}
									if (!bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (bombCombo == 6) {
									bombItem.visible = true;
									bombItemActive = true;
									bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
									bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
									bombCombo = 0;
								}
								if (upgradeCombo == 6) {
									upgradeItem.visible = true;
									upgradeItemActive = true;
									upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
									upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
									upgradeCombo = 0;
								}
								if (helperCombo == 6) {
									helperItem.visible = true;
									helperItemActive = true;
									helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
									helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
									helperCombo = 0;
								}
								if (formation[i1].hits >= 4 && (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 6 || formationType == 7 || formationType == 8
										|| formationType == 12 || formationType == 10)) {
									formation[i1].hits = 0;
									formation[i1].visible = false;
									if (formationType != 12 && !bonusMode) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (bombs > -1) {
						if (bombActive && bombLane0 != null) {
							if (bombLane0.collidesWith(formation[i1]) && formation[i1].visible) {
								formation[i1].visible = false;
								if (formationType == 9 && !bonusMode) {
									bombCombo++;
								} else {
									bombCombo = 0;
								}
								if (formationType == 4 && !bonusMode) {
									upgradeCombo++;
								} else {
									upgradeCombo = 0;
								}
								if (bonusFormationType == 5) {
									helperCombo++;
								} else {
									helperCombo = 0;
								}
								if (!bonusMode) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (bombLane3.collidesWith(formation[i1]) && formation[i1].visible) {
								formation[i1].visible = false;
								if (formationType == 9 && !bonusMode) {
									bombCombo++;
								} else {
									bombCombo = 0;
								}
								if (formationType == 4 && !bonusMode) {
									upgradeCombo++;
								} else {
									upgradeCombo = 0;
								}
								if (bonusFormationType == 5) {
									helperCombo++;
								} else {
									helperCombo = 0;
								}
								if (!bonusMode) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (bombLane2.collidesWith(formation[i1]) && formation[i1].visible) {
								formation[i1].visible = false;
								if (formationType == 9 && !bonusMode) {
									bombCombo++;
								} else {
									bombCombo = 0;
								}
								if (formationType == 4 && !bonusMode) {
									upgradeCombo++;
								} else {
									upgradeCombo = 0;
								}
								if (bonusFormationType == 5) {
									helperCombo++;
								} else {
									helperCombo = 0;
								}
								if (!bonusMode) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (bombLane1.collidesWith(formation[i1]) && formation[i1].visible) {
								formation[i1].visible = false;
								if (formationType == 9 && !bonusMode) {
									bombCombo++;
								} else {
									bombCombo = 0;
								}
								if (formationType == 4 && !bonusMode) {
									upgradeCombo++;
								} else {
									upgradeCombo = 0;
								}
								if (bonusFormationType == 5) {
									helperCombo++;
								} else {
									helperCombo = 0;
								}
								if (!bonusMode) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (bombCombo == 6) {
								bombItem.visible = true;
								bombItemActive = true;
								bombItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - bombItem.frames[bombItem.frameIndex][2] / 2;
								bombItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - bombItem.frames[bombItem.frameIndex][3] / 2;
								bombCombo = 0;
							}
							if (upgradeCombo == 6) {
								upgradeItem.visible = true;
								upgradeItemActive = true;
								upgradeItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - upgradeItem.frames[upgradeItem.frameIndex][2] / 2;
								upgradeItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - upgradeItem.frames[upgradeItem.frameIndex][3] / 2;
								upgradeCombo = 0;
							}
							if (helperCombo == 6) {
								helperItem.visible = true;
								helperItemActive = true;
								helperItem.x = formation[i1].x + formation[i1].frames[formation[i1].frameIndex][2] / 2 - helperItem.frames[helperItem.frameIndex][2] / 2;
								helperItem.y = formation[i1].y + formation[i1].frames[formation[i1].frameIndex][3] / 2 - helperItem.frames[helperItem.frameIndex][3] / 2;
								helperCombo = 0;
							}
						}
						if (invincibleSprite != null) {
							if (invincibleSprite.collidesWith(formation[i1]) && formation[i1].visible) {
								formation[i1].visible = false;
								if (formationType == 9 && !bonusMode) {
									bombCombo++;
								} else {
									bombCombo = 0;
								}
								if (formationType == 4 && !bonusMode) {
									upgradeCombo++;
								} else {
									upgradeCombo = 0;
								}
								if (bonusFormationType == 5) {
									helperCombo++;
								} else {
									helperCombo = 0;
								}
							}
							if (bigBoss != null && bossBalls != null) {
								for (int i2 = 0; i2 < bossBalls.length; i2++) {
									if (invincibleSprite.collidesWith(bossBalls[i2]) && bossBalls[i2].visible) {
										bossBalls[i2].visible = false;
									}
								}
							}
							if (bossSprites != null && stage == 3) {
								for (int i2 = 0; i2 < bossSprites.length; i2++) {
									if (invincibleSprite.collidesWith(bossSprites[i2]) && bossSprites[i2].visible) {
										bossSprites[i2].visible = false;
									}
								}
							}
							if (rocks != null && stage == 4) {
								for (int i2 = 0; i2 < rocks.length; i2++) {
									if (invincibleSprite.collidesWith(rocks[i2]) && rocks[i2].visible) {
										rocks[i2].visible = false;
									}
								}
							}
							if (enemyShots != null && invincibleSprite.collidesWith(enemyShots[i1]) && enemyShots[i1].visible) {
								enemyShots[i1].visible = false;
							}
							if (bigBoss != null && bossBalls != null) {
								for (int i2 = 0; i2 < bossBalls.length; i2++) {
									if (bossBalls[i2].visible && invincibleSprite.collidesWith(bossBalls[i2])) {
										bossBalls[i2].visible = false;
									}
								}
							}
						}
					}
				}
			}
		}
		if (player != null && miniBosses != null) {
			for (int i = 0; i < miniBosses.length; i++) {
				if (bullets != null) {
					for (int i1 = 0; i1 < bullets.length; i1++) {
						if (bullets[i1].visible && miniBosses[i].visible && miniBosses[i].flags != 1 && bullets[i1].collidesWith(miniBosses[i]) && miniBosses[i].flags != 1) {
							miniBosses[i].hits++;
							bullets[i1].visible = false;
							hitSpark.x = bullets[i1].x - 3;
							hitSpark.y = bullets[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 50) {
								if (miniBossesDown < 2) {
									miniBosses[i].flags = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (bulletsLevelThree != null) {
					for (int i1 = 0; i1 < bulletsLevelThree.length; i1++) {
						if (bulletsLevelThree[i1].visible && miniBosses[i].visible && bulletsLevelThree[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							bulletsLevelThree[i1].visible = false;
							hitSpark.x = bulletsLevelThree[i1].x - 3;
							hitSpark.y = bulletsLevelThree[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].flags = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (bulletsLevelOne != null) {
					for (int i1 = 0; i1 < bulletsLevelOne.length; i1++) {
						if (bulletsLevelOne[i1].visible && miniBosses[i].visible && bulletsLevelOne[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							bulletsLevelOne[i1].visible = false;
							hitSpark.x = bulletsLevelOne[i1].x - 3;
							hitSpark.y = bulletsLevelOne[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].flags = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (bulletsLevelTwo != null) {
					for (int i1 = 0; i1 < bulletsLevelTwo.length; i1++) {
						if (bulletsLevelTwo[i1].visible && miniBosses[i].visible && bulletsLevelTwo[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							bulletsLevelTwo[i1].visible = false;
							hitSpark.x = bulletsLevelTwo[i1].x - 3;
							hitSpark.y = bulletsLevelTwo[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].flags = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
			}
		}
		if (player != null && coreBoss != null) {
			if (bullets != null) {
				for (int i = 0; i < bullets.length; i++) {
					if (bullets[i].visible && coreBoss.visible && bullets[i].collidesWith(coreBoss)) {
						coreBoss.hits++;
						bullets[i].visible = false;
						hitSpark.x = bullets[i].x - 3;
						hitSpark.y = bullets[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (coreBoss.hits == 50) {
							buildLayout(12);
						}
						if (coreBoss.hits == 100) {
							buildLayout(12);
						}
						if (coreBoss.hits == 200) {
							buildLayout(12);
						}
						if (coreBoss.hits == 250) {
							buildLayout(12);
						}
						if (coreBoss.hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelThree != null) {
				for (int i = 0; i < bulletsLevelThree.length; i++) {
					if (bulletsLevelThree[i].visible && coreBoss.visible && bulletsLevelThree[i].collidesWith(coreBoss)) {
						coreBoss.hits++;
						bulletsLevelThree[i].visible = false;
						hitSpark.x = bulletsLevelThree[i].x - 3;
						hitSpark.y = bulletsLevelThree[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (coreBoss.hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelOne != null) {
				for (int i = 0; i < bulletsLevelOne.length; i++) {
					if (bulletsLevelOne[i].visible && coreBoss.visible && bulletsLevelOne[i].collidesWith(coreBoss)) {
						coreBoss.hits++;
						bulletsLevelOne[i].visible = false;
						hitSpark.x = bulletsLevelOne[i].x - 3;
						hitSpark.y = bulletsLevelOne[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (coreBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelTwo != null) {
				for (int i = 0; i < bulletsLevelTwo.length; i++) {
					if (bulletsLevelTwo[i].visible && coreBoss.visible && bulletsLevelTwo[i].collidesWith(coreBoss)) {
						coreBoss.hits++;
						bulletsLevelTwo[i].visible = false;
						hitSpark.x = bulletsLevelTwo[i].x - 3;
						hitSpark.y = bulletsLevelTwo[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (coreBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated && coreBoss.visible && stage == 3) {
				if (bossExplosionImage == null) {
					bossExplosionImage = loadImage("bigzha");
				}
				try {
					if (bossExplosions == null) {
						bossExplosions = new Sprite[6];
						bossExplosions[0] = new Sprite(bossExplosionImage, 6);
						bossExplosions[1] = new Sprite(bossExplosionImage, 6);
						bossExplosions[2] = new Sprite(bossExplosionImage, 6);
						bossExplosions[3] = new Sprite(bossExplosionImage, 6);
						bossExplosions[4] = new Sprite(bossExplosionImage, 6);
						bossExplosions[5] = new Sprite(bossExplosionImage, 6);
					}
					sequenceFrame++;
					if (bossExplosions != null) {
						if (sequenceFrame > 0) {
							bossExplosions[0].frameIndex = (bossExplosions[0].frameIndex + 1) % 4;
							bossExplosions[0].x = coreBoss.x;
							bossExplosions[0].y = 30;
							bossExplosions[0].paint(screenGraphics);
						}
						if (sequenceFrame > 4) {
							bossExplosions[1].frameIndex = (bossExplosions[1].frameIndex + 1) % 4;
							bossExplosions[1].x = coreBoss.x + 20;
							bossExplosions[1].y = 30;
							bossExplosions[1].paint(screenGraphics);
						}
						if (sequenceFrame > 8) {
							bossExplosions[2].frameIndex = (bossExplosions[2].frameIndex + 1) % 4;
							bossExplosions[2].x = coreBoss.x + 20;
							bossExplosions[2].y = 50;
							bossExplosions[2].paint(screenGraphics);
						}
						if (sequenceFrame > 12) {
							bossExplosions[3].frameIndex = (bossExplosions[3].frameIndex + 1) % 4;
							bossExplosions[3].x = coreBoss.x;
							bossExplosions[3].y = 60;
							bossExplosions[3].paint(screenGraphics);
						}
						if (sequenceFrame > 16) {
							bossExplosions[4].frameIndex = (bossExplosions[4].frameIndex + 1) % 4;
							bossExplosions[4].x = coreBoss.x + 10;
							bossExplosions[4].y = 40;
							bossExplosions[4].paint(screenGraphics);
						}
						if (sequenceFrame > 10) {
							bossExplosions[5].frameIndex = (bossExplosions[5].frameIndex + 1) % 4;
							bossExplosions[5].x = coreBoss.x + 15;
							bossExplosions[5].y = 40;
							bossExplosions[5].paint(screenGraphics);
						}
						if (sequenceFrame > 30) {
							sequenceFrame = 0;
							this.bossActive = false;
							coreBoss.hits = 0;
							bossExplosions = null;
							bossExplosionImage = null;
							coreBoss = null;
							bossDefeated = false;
							bossBalls = null;
							levelClear = true;
							wave = 0;
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (player != null && bigBoss != null) {
			if (bullets != null) {
				for (int i = 0; i < bullets.length; i++) {
					if (bullets[i].visible && bigBoss.visible && bullets[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						bullets[i].visible = false;
						hitSpark.x = bullets[i].x - 3;
						hitSpark.y = bullets[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits == 50) {
							buildLayout(12);
						}
						if (bigBoss.hits == 100) {
							buildLayout(12);
						}
						if (bigBoss.hits == 200) {
							buildLayout(12);
						}
						if (bigBoss.hits == 250) {
							buildLayout(12);
						}
						if (bigBoss.hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelThree != null) {
				for (int i = 0; i < bulletsLevelThree.length; i++) {
					if (bulletsLevelThree[i].visible && bigBoss.visible && bulletsLevelThree[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						bulletsLevelThree[i].visible = false;
						hitSpark.x = bulletsLevelThree[i].x - 3;
						hitSpark.y = bulletsLevelThree[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits == 50) {
							buildLayout(12);
						}
						if (bigBoss.hits == 200) {
							buildLayout(12);
						}
						if (bigBoss.hits == 400) {
							buildLayout(12);
						}
						if (bigBoss.hits == 600) {
							buildLayout(12);
						}
						if (bigBoss.hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelOne != null) {
				for (int i = 0; i < bulletsLevelOne.length; i++) {
					if (bulletsLevelOne[i].visible && bigBoss.visible && bulletsLevelOne[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						bulletsLevelOne[i].visible = false;
						hitSpark.x = bulletsLevelOne[i].x - 3;
						hitSpark.y = bulletsLevelOne[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits == 200) {
							buildLayout(12);
						}
						if (bigBoss.hits == 400) {
							buildLayout(12);
						}
						if (bigBoss.hits == 600) {
							buildLayout(12);
						}
						if (bigBoss.hits == 800) {
							buildLayout(12);
						}
						if (bigBoss.hits == 1000) {
							buildLayout(12);
						}
						if (bigBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelTwo != null) {
				for (int i = 0; i < bulletsLevelTwo.length; i++) {
					if (bulletsLevelTwo[i].visible && bigBoss.visible && bulletsLevelTwo[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						bulletsLevelTwo[i].visible = false;
						hitSpark.x = bulletsLevelTwo[i].x - 3;
						hitSpark.y = bulletsLevelTwo[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits == 200) {
							buildLayout(12);
						}
						if (bigBoss.hits == 400) {
							buildLayout(12);
						}
						if (bigBoss.hits == 600) {
							buildLayout(12);
						}
						if (bigBoss.hits == 800) {
							buildLayout(12);
						}
						if (bigBoss.hits == 1000) {
							buildLayout(12);
						}
						if (bigBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated) {
				if (bossExplosionImage == null) {
					bossExplosionImage = loadImage("bigzha");
				}
				try {
					if (bossExplosions == null) {
						bossExplosions = new Sprite[6];
						bossExplosions[0] = new Sprite(bossExplosionImage, 6);
						bossExplosions[1] = new Sprite(bossExplosionImage, 6);
						bossExplosions[2] = new Sprite(bossExplosionImage, 6);
						bossExplosions[3] = new Sprite(bossExplosionImage, 6);
						bossExplosions[4] = new Sprite(bossExplosionImage, 6);
						bossExplosions[5] = new Sprite(bossExplosionImage, 6);
					}
					sequenceFrame++;
					if (bossExplosions != null) {
						if (sequenceFrame > 0) {
							bossExplosions[0].frameIndex = (bossExplosions[0].frameIndex + 1) % 4;
							bossExplosions[0].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[0].frames[bossExplosions[0].frameIndex][2] / 2;
							bossExplosions[0].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[0].frames[bossExplosions[0].frameIndex][3] / 2;
							bossExplosions[0].paint(screenGraphics);
						}
						if (sequenceFrame > 4) {
							bossExplosions[1].frameIndex = (bossExplosions[1].frameIndex + 1) % 4;
							bossExplosions[1].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[1].frames[bossExplosions[1].frameIndex][2] / 2 + 8;
							bossExplosions[1].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[1].frames[bossExplosions[1].frameIndex][3] / 2 + 8;
							bossExplosions[1].paint(screenGraphics);
						}
						if (sequenceFrame > 8) {
							bossExplosions[2].frameIndex = (bossExplosions[2].frameIndex + 1) % 4;
							bossExplosions[2].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[2].frames[bossExplosions[2].frameIndex][2] / 2 + 8;
							bossExplosions[2].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[2].frames[bossExplosions[2].frameIndex][3] / 2 - 8;
							bossExplosions[2].paint(screenGraphics);
						}
						if (sequenceFrame > 12) {
							bossExplosions[3].frameIndex = (bossExplosions[3].frameIndex + 1) % 4;
							bossExplosions[3].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[3].frames[bossExplosions[3].frameIndex][2] / 2 - 5;
							bossExplosions[3].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[3].frames[bossExplosions[3].frameIndex][3] / 2 - 5;
							bossExplosions[3].paint(screenGraphics);
						}
						if (sequenceFrame > 16) {
							bossExplosions[4].frameIndex = (bossExplosions[4].frameIndex + 1) % 4;
							bossExplosions[4].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[4].frames[bossExplosions[4].frameIndex][2] / 2 - 8;
							bossExplosions[4].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[4].frames[bossExplosions[4].frameIndex][3] / 2 + 8;
							bossExplosions[4].paint(screenGraphics);
						}
						if (sequenceFrame > 10) {
							bossExplosions[5].frameIndex = (bossExplosions[5].frameIndex + 1) % 4;
							bossExplosions[5].x = bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] / 2 - bossExplosions[5].frames[bossExplosions[5].frameIndex][2] / 2 + 5;
							bossExplosions[5].y = bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3] / 2 - bossExplosions[5].frames[bossExplosions[5].frameIndex][3] / 2 + 5;
							bossExplosions[5].paint(screenGraphics);
						}
						if (sequenceFrame > 30) {
							this.bossActive = false;
							bigBossImage = null;
							bigBoss = null;
							bossBalls = null;
							sequenceFrame = 0;
							bossExplosions = null;
							bossExplosionImage = null;
							bossDefeated = false;
							levelClear = true;
							wave = 0;
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (player != null && bossSprites != null && stage == 4) {
			if (bullets != null) {
				for (int i = 0; i < bullets.length; i++) {
					if (bullets[i].visible && bossSprites[0].visible && bullets[i].collidesWith(bossSprites[0])) {
						bossSprites[0].hits++;
						bullets[i].visible = false;
						hitSpark.x = bullets[i].x - 3;
						hitSpark.y = bullets[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossSprites[0].hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelThree != null) {
				for (int i = 0; i < bulletsLevelThree.length; i++) {
					if (bulletsLevelThree[i].visible && bossSprites[0].visible && bulletsLevelThree[i].collidesWith(bossSprites[0])) {
						bossSprites[0].hits++;
						bulletsLevelThree[i].visible = false;
						hitSpark.x = bulletsLevelThree[i].x - 3;
						hitSpark.y = bulletsLevelThree[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossSprites[0].hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelOne != null) {
				for (int i = 0; i < bulletsLevelOne.length; i++) {
					if (bulletsLevelOne[i].visible && bossSprites[0].visible && bulletsLevelOne[i].collidesWith(bossSprites[0])) {
						bossSprites[0].hits++;
						bulletsLevelOne[i].visible = false;
						hitSpark.x = bulletsLevelOne[i].x - 3;
						hitSpark.y = bulletsLevelOne[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossSprites[0].hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bulletsLevelTwo != null) {
				for (int i = 0; i < bulletsLevelTwo.length; i++) {
					if (bulletsLevelTwo[i].visible && bossSprites[0].visible && bulletsLevelTwo[i].collidesWith(bossSprites[0])) {
						bossSprites[0].hits++;
						bulletsLevelTwo[i].visible = false;
						hitSpark.x = bulletsLevelTwo[i].x - 3;
						hitSpark.y = bulletsLevelTwo[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossSprites[0].hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated && bossSprites[0].visible) {
				if (bossExplosionImage == null) {
					bossExplosionImage = loadImage("bigzha");
				}
				try {
					if (bossExplosions == null) {
						bossExplosions = new Sprite[6];
						bossExplosions[0] = new Sprite(bossExplosionImage, 6);
						bossExplosions[1] = new Sprite(bossExplosionImage, 6);
						bossExplosions[2] = new Sprite(bossExplosionImage, 6);
						bossExplosions[3] = new Sprite(bossExplosionImage, 6);
						bossExplosions[4] = new Sprite(bossExplosionImage, 6);
						bossExplosions[5] = new Sprite(bossExplosionImage, 6);
					}
					sequenceFrame++;
					if (bossExplosions == null) {
						return;
					}
					if (sequenceFrame > 0) {
						bossExplosions[0].frameIndex = (bossExplosions[0].frameIndex + 1) % 4;
						bossExplosions[0].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[0].frames[bossExplosions[0].frameIndex][2] / 2;
						bossExplosions[0].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[0].frames[bossExplosions[0].frameIndex][3] / 2;
						bossExplosions[0].paint(screenGraphics);
					}
					if (sequenceFrame > 4) {
						bossExplosions[1].frameIndex = (bossExplosions[1].frameIndex + 1) % 4;
						bossExplosions[1].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[1].frames[bossExplosions[1].frameIndex][2] / 2 + 8;
						bossExplosions[1].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[1].frames[bossExplosions[1].frameIndex][3] / 2 - 8;
						bossExplosions[1].paint(screenGraphics);
					}
					if (sequenceFrame > 8) {
						bossExplosions[2].frameIndex = (bossExplosions[2].frameIndex + 1) % 4;
						bossExplosions[2].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[2].frames[bossExplosions[2].frameIndex][2] / 2 - 8;
						bossExplosions[2].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[2].frames[bossExplosions[2].frameIndex][3] / 2 - 8;
						bossExplosions[2].paint(screenGraphics);
					}
					if (sequenceFrame > 12) {
						bossExplosions[3].frameIndex = (bossExplosions[3].frameIndex + 1) % 4;
						bossExplosions[3].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[3].frames[bossExplosions[3].frameIndex][2] / 2 + 8;
						bossExplosions[3].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[3].frames[bossExplosions[3].frameIndex][3] / 2 + 8;
						bossExplosions[3].paint(screenGraphics);
					}
					if (sequenceFrame > 16) {
						bossExplosions[4].frameIndex = (bossExplosions[4].frameIndex + 1) % 4;
						bossExplosions[4].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[4].frames[bossExplosions[4].frameIndex][2] / 2 + 8;
						bossExplosions[4].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[4].frames[bossExplosions[4].frameIndex][3] / 2 - 8;
						bossExplosions[4].paint(screenGraphics);
					}
					if (sequenceFrame > 10) {
						bossExplosions[5].frameIndex = (bossExplosions[5].frameIndex + 1) % 4;
						bossExplosions[5].x = bossSprites[0].x + bossSprites[0].frames[bossSprites[0].frameIndex][2] / 2 - bossExplosions[5].frames[bossExplosions[5].frameIndex][2] / 2 + 5;
						bossExplosions[5].y = bossSprites[0].y + bossSprites[0].frames[bossSprites[0].frameIndex][3] / 2 - bossExplosions[5].frames[bossExplosions[5].frameIndex][3] / 2 + 5;
						bossExplosions[5].paint(screenGraphics);
					}
					if (sequenceFrame <= 30) {
						return;
					}
					sequenceFrame = 0;
					this.bossActive = false;
					bossSprites[0].hits = 0;
					bossExplosions = null;
					bossExplosionImage = null;
					bossSprites = null;
					bossDefeated = false;
					rocks = null;
					victory = true;
					wave = 0;
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}


  //按种类计数, 并在目标上画三个火花
  private void destroyEnemy(int index) {
    if (formationType == 4 || formationType == 5 || formationType == 9) {
      stageKillsA++;
      totalKillsA++;
      stageKills++;
    }
    if (formationType == 1 || formationType == 2 || formationType == 3 || formationType == 7 || formationType == 8 || formationType == 12) {
      stageKillsB++;
      totalKillsB++;
      stageKills++;
    }
    if (formationType == 10 || formationType == 6) {
      stageKillsC++;
      totalKillsC++;
      stageKills++;
    }
    if (hitSparks[0].frameIndex != -1) {
      if (hitSparks[0].hits < 2) {
        hitSparks[0].frameIndex = hitSparks[0].frameIndex + 1;
        hitSparks[0].hits++;
      } else if (hitSparks[0].frameIndex == 0) {
        hitSparks[0].frameIndex = 2;
      } else {
        hitSparks[0].frameIndex = hitSparks[0].frameIndex - 1;
      }
      hitSparks[0].x = formation[index].x + formation[index].frames[formation[index].frameIndex][2] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][2] / 2;
      hitSparks[0].y = formation[index].y + formation[index].frames[formation[index].frameIndex][3] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][3] / 2;
      hitSparks[0].paint(screenGraphics);
      hitSparks[1].x = formation[index].x + formation[index].frames[formation[index].frameIndex][2] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][2] / 2 + 3;
      hitSparks[1].y = formation[index].y + formation[index].frames[formation[index].frameIndex][3] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][3] / 2 + 3;
      hitSparks[1].paint(screenGraphics);
      hitSparks[2].x = formation[index].x + formation[index].frames[formation[index].frameIndex][2] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][2] / 2 - 3;
      hitSparks[2].y = formation[index].y + formation[index].frames[formation[index].frameIndex][3] / 2 - hitSparks[0].frames[hitSparks[0].frameIndex][3] / 2 - 3;
      hitSparks[2].paint(screenGraphics);
    }
  }

  //在爆裂球上画三个火花
  private void drawBallSparks() {
    if (ballSparks == null) {
      try {
        ballSparks = new Sprite[3];
        ballSparks[0] = new Sprite(sparkImage, 5);
        ballSparks[1] = new Sprite(sparkImage, 5);
        ballSparks[2] = new Sprite(sparkImage, 5);
      } catch (Exception e) {}
    }
    if (ballSparks[0].frameIndex != -1) {
      if (ballSparks[0].hits < 2) {
        ballSparks[0].frameIndex = ballSparks[0].frameIndex + 1;
        ballSparks[0].hits++;
      } else if (ballSparks[0].frameIndex == 0) {
        ballSparks[0].frameIndex = 2;
      } else {
        ballSparks[0].frameIndex = ballSparks[0].frameIndex - 1;
      }
      ballSparks[0].x = bossBalls[0].x + 6;
      ballSparks[0].y = bossBalls[0].y + 6;
      ballSparks[0].paint(screenGraphics);
      ballSparks[1].x = bossBalls[0].x + 3;
      ballSparks[1].y = bossBalls[0].y + 3;
      ballSparks[1].paint(screenGraphics);
      ballSparks[2].x = bossBalls[0].x + 3;
      ballSparks[2].y = bossBalls[0].y + 6;
      ballSparks[2].paint(screenGraphics);
    }
  }

  //吃到加雷道具: 雷满时加分
  private void checkBombPickup() {
    if (bombItem.collidesWith(player)) {
      bombItem.visible = false;
      bombItemActive = false;
      bombItem.hits++;
      bombPickups++;
      bombPickupTotal++;
      if (bombItem.hits == 1) {
        if (bombs < 3) {
          if (bombs >= 0) {
            bombs++;
          } else if (bombs == -1) {
            bombs = 1;
          }
        } else if (bombs >= 3) {
          bombs = 3;
          score += 30;
        }
        bombItem.hits = 0;
      }
    }
  }

  //吃到升级道具: 换下一级子弹
  private void checkUpgradePickup() {
    if (upgradeItem.collidesWith(player)) {
      upgradeItem.visible = false;
      upgradeItemActive = false;
      upgradeItem.hits++;
      upgradePickups++;
      upgradePickupTotal++;
      if (upgradeItem.hits == 1) {
        if (bulletLevel == 0) {
          initBulletsLevelOne();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].hits = 1;
          }
          bulletsLevelThree = null;
          bulletsLevelTwo = null;
          upgradeItem.hits = 0;
          bulletLevel = 1;
        } else if (bulletLevel == 1) {
          initBulletsLevelTwo();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].hits = 1;
          }
          bulletsLevelThree = null;
          bulletsLevelOne = null;
          upgradeItem.hits = 0;
          bulletLevel = 2;
        } else if (bulletLevel == 2) {
          initBulletsLevelThree();
          for (int i = 0; i < bullets.length; i++) {
            bullets[i].hits = 1;
          }
          bulletsLevelTwo = null;
          bulletsLevelOne = null;
          upgradeItem.hits = 0;
          bulletLevel = 3;
        }
      }
    }
  }

  //吃到僚机道具: 第一次创建僚机, 以后加命或加分
  private void checkHelperPickup() {
    if (helperItem.collidesWith(player)) {
      helperItem.visible = false;
      helperItemActive = false;
      helperItem.hits++;
      helperPickups++;
      helperPickupTotal++;
      if (helperItem.hits == 1 && helperLeft == null) {
        initHelpers();
      } else if (helperItem.hits == 1 && helperLeft != null) {
        if (lives < 3) {
          lives++;
        } else if (lives >= 3) {
          score += 50;
        }
      }
      helperItem.hits = 0;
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
    if (digitSprite == null) {
      try {
        digitSprite = new Sprite(digitImage, 10);
        digitSprite.frames[0][0] = 0;
        digitSprite.frames[0][1] = 0;
        digitSprite.frames[0][2] = 10;
        digitSprite.frames[0][3] = 12;
        digitSprite.frames[1][0] = 10;
        digitSprite.frames[1][1] = 0;
        digitSprite.frames[1][2] = 6;
        digitSprite.frames[1][3] = 12;
        digitSprite.frames[2][0] = 16;
        digitSprite.frames[2][1] = 0;
        digitSprite.frames[2][2] = 10;
        digitSprite.frames[2][3] = 12;
        digitSprite.frames[3][0] = 26;
        digitSprite.frames[3][1] = 0;
        digitSprite.frames[3][2] = 10;
        digitSprite.frames[3][3] = 12;
        digitSprite.frames[4][0] = 36;
        digitSprite.frames[4][1] = 0;
        digitSprite.frames[4][2] = 10;
        digitSprite.frames[4][3] = 12;
        digitSprite.frames[5][0] = 48;
        digitSprite.frames[5][1] = 0;
        digitSprite.frames[5][2] = 10;
        digitSprite.frames[5][3] = 12;
        digitSprite.frames[6][0] = 58;
        digitSprite.frames[6][1] = 0;
        digitSprite.frames[6][2] = 10;
        digitSprite.frames[6][3] = 12;
        digitSprite.frames[7][0] = 68;
        digitSprite.frames[7][1] = 0;
        digitSprite.frames[7][2] = 10;
        digitSprite.frames[7][3] = 12;
        digitSprite.frames[8][0] = 78;
        digitSprite.frames[8][1] = 0;
        digitSprite.frames[8][2] = 10;
        digitSprite.frames[8][3] = 12;
        digitSprite.frames[9][0] = 90;
        digitSprite.frames[9][1] = 0;
        digitSprite.frames[9][2] = 10;
        digitSprite.frames[9][3] = 12;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (digitSprite != null && score >= 0) {
      int thousands = score / 1000 % 10;
      int hundreds = score / 100 % 10;
      int tens = score / 10 % 10;
      int ones = score % 10;
      if (thousands >= 0) {
        digitSprite.frameIndex = thousands;
        digitSprite.x = 3;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      }
      if (thousands > 0 && hundreds >= 0) {
        digitSprite.frameIndex = hundreds;
        digitSprite.x = 15;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      } else if (hundreds >= 0) {
        digitSprite.frameIndex = hundreds;
        digitSprite.x = 15;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      }
      if (hundreds > 0 && tens >= 0) {
        digitSprite.frameIndex = tens;
        digitSprite.x = 27;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      } else if (thousands > 0 && hundreds == 0 && tens == 0) {
        digitSprite.frameIndex = tens;
        digitSprite.x = 27;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      }
      if (tens >= 0) {
        digitSprite.frameIndex = tens;
        digitSprite.x = 27;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      }
      if (tens > 0 && ones >= 0) {
        digitSprite.frameIndex = ones;
        digitSprite.x = 39;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      } else if (ones >= 0) {
        digitSprite.frameIndex = ones;
        digitSprite.x = 39;
        digitSprite.y = 1;
        digitSprite.paint(screenGraphics);
      }
    }
  }

  //有雷时继续轰炸, 雷为-1时停止
  private void updateBomb() {
    if (bombs > -1 && bombActive) {
      updateBombSweep();
    }
    if (bombs == -1) {
      bombTicks = 0;
      bombActive = false;
    }
  }


    private void updateBosses()
    {
        
        if (wave == bossTriggers[stage - 1]) 
        {
            bossActive = true;
            bossTicks++;
        }

        if (bossActive && stage == 4 && bossTicks > 50)
        {
            if (finalBossImage == null) 
            {
                finalBossImage = loadImage("boss4");
            }

            if (bossSprites == null) 
            {

                try
                {

                    bossSprites = new Sprite[4];

                    bossSprites[ 0 ] = new Sprite(finalBossImage, 3);
                    
                    bossSprites[ 0 ].frameIndex = 0;
                    bossSprites[ 0 ].x = -bossSprites[ 0 ].frames[ 0 ][ 2 ];
                    bossSprites[ 0 ].y = bossSprites[ 0 ].frames[ 0 ][ 3 ];
                    bossSprites[ 0 ].dx = 5;
                } catch (Exception e) {}
            }

            if (bossSprites[ 0 ] != null) 
            {
                if ((bossSprites[ 0 ].x + bossSprites[ 0 ].dx) >= ((GameScreen.screenWidth / 2) - bossSprites[ 0 ].frames[ 0 ][ 2 ]) - 2 && (bossSprites[ 0 ].x + bossSprites[ 0 ].dx) <= ((GameScreen.screenWidth / 2) - bossSprites[ 0 ].frames[ 0 ][ 2 ]) + 2)
                {
                    centerPasses++;
                }

                if ((bossSprites[ 0 ].x + bossSprites[ 0 ].dx) >= GameScreen.screenWidth - bossSprites[ 0 ].frames[ 0 ][ 2 ]) 
                {
                    bossSprites[ 0 ].frameIndex = 2;
                    bossSprites[ 0 ].dx = -5;
                    bossSprites[ 0 ].dy = 0;
                }

                if (bossSprites[ 0 ].x <= 0 && centerPasses != 0) 
                {
                    bossSprites[ 0 ].frameIndex = 0;
                    bossSprites[ 0 ].dx = 5;
                    bossSprites[ 0 ].dy = 0;
                }

                if ((bossSprites[ 0 ].x + bossSprites[ 0 ].dx) >= (GameScreen.screenWidth / 2 - bossSprites[ 0 ].frames[ 0 ][ 2 ] / 2 - 10) && (bossSprites[ 0 ].x + bossSprites[ 0 ].dx) <= (GameScreen.screenWidth / 2 - bossSprites[ 0 ].frames[ 0 ][ 2 ] / 2 + 10) && centerPasses >= 5)
                {
                    centerPasses = 0;
                    bossSprites[ 0 ].frameIndex = 1;
                    bossSprites[ 0 ].dx = 0;
                    bossSprites[ 0 ].dy = -5;
                }

                int random = Math.abs( new Random().nextInt() ) % 2;

                if ((bossSprites[ 0 ].y + bossSprites[ 0 ].dy) <= 0 - bossSprites[ 0 ].frames[ 0 ][ 3 ] && random == 0) 
                {
                    bossSprites[ 0 ].frameIndex = 0;
                    bossSprites[ 0 ].x = -bossSprites[ 0 ].frames[ 0 ][ 2 ];
                    bossSprites[ 0 ].y = bossSprites[ 0 ].frames[ 0 ][ 3 ];
                    bossSprites[ 0 ].dx = 5;
                    bossSprites[ 0 ].dy = 0;
                }

                if ((bossSprites[ 0 ].y + bossSprites[ 0 ].dy) <= 0 - bossSprites[ 0 ].frames[ 0 ][ 3 ] && random == 1) 
                {
                    centerPasses = 0;
                    bossSprites[ 0 ].frameIndex = 1;
                    bossSprites[ 0 ].x = GameScreen.screenWidth;
                    bossSprites[ 0 ].y = bossSprites[ 0 ].frames[ 0 ][ 3 ];
                    bossSprites[ 0 ].dx = -5;
                    bossSprites[ 0 ].dy = 0;
                }

                bossSprites[ 0 ].move();
                bossSprites[ 0 ].paint(screenGraphics);
            }
        }
        
        if (bossActive && stage == 3 && bossTicks > 50)
        {
            if (coreBossImage == null) {
                coreBossImage = loadImage("boss3");
            }
            if (miniBossImage == null)
            {
                miniBossImage = loadImage("boss3x");
            }

            if (miniBosses == null) {

                try
                {

                    miniBosses = new Sprite[5];

                    miniBosses[0] = new Sprite(miniBossImage, 1);
                    miniBosses[0].x = (screenWidth/2) - (miniBosses[0].frames[0][2]/2) - 2*(miniBosses[0].frames[0][2]);
                    miniBosses[0].y = -90;
                    miniBosses[0].dy = 5;
                    miniBosses[0].flags = 0;
                    
                    miniBosses[1] = new Sprite(miniBossImage, 1);
                    miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - (miniBosses[1].frames[0][2]);
                    miniBosses[1].y = -60;
                    miniBosses[1].dy = 5;
                    miniBosses[1].flags = 0;

                    miniBosses[2] = new Sprite(miniBossImage, 1);
                    miniBosses[2].x = (screenWidth/2) - (miniBosses[2].frames[0][2]/2);
                    miniBosses[2].y = -30;
                    miniBosses[2].dy = 5;
                    miniBosses[2].flags = 0;


                    miniBosses[3] = new Sprite(miniBossImage, 1);
                    miniBosses[3].x = (screenWidth/2) - (miniBosses[3].frames[0][2]/2) + (miniBosses[3].frames[0][2]);
                    miniBosses[3].y = -60;
                    miniBosses[3].dy = 5;
                    miniBosses[3].flags = 0;

                    miniBosses[4] = new Sprite(miniBossImage, 1);
                    miniBosses[4].x = (screenWidth/2) - (miniBosses[4].frames[0][2]/2) + 2*(miniBosses[4].frames[0][2]);
                    miniBosses[4].y = -90;
                    miniBosses[4].dy = 5;
                    miniBosses[4].flags = 0;

                } catch (Exception e) {}
            }


            if (coreBoss == null)
            {

                try
                {
                    coreBoss = new Sprite(coreBossImage,1);
                    coreBoss.x = (screenWidth/2) - (miniBosses[2].frames[0][2]/2);
                    coreBoss.y = -120;
                    coreBoss.dy = 5;
                } catch (Exception e) {}
            }
            //--------no mini boss down---------
            if (miniBossesDown == 0)
            {

                if(miniBosses[0] != null)
                {
                    if (miniBosses[0].y + miniBosses[0].dy >= 40) 
                    {
                        miniBosses[0].dy = 0;
                    }
                    miniBosses[0].move();
                    miniBosses[0].paint(screenGraphics);
                    
                }

                if(miniBosses[1] != null)
                {
                    if (miniBosses[1].y + miniBosses[1].dy >= 40)
                    {
                        miniBosses[1].dy = 0;
                    }
                    miniBosses[1].move();
                    miniBosses[1].paint(screenGraphics);
                    
                  
                }

                if(miniBosses[2] != null)
                {
                    if (miniBosses[2].y + miniBosses[2].dy >= 40)
                    {
                        miniBosses[2].dy = 0;
                    }
                    miniBosses[2].move();
                    miniBosses[2].paint(screenGraphics);
  
                
                }

                if(miniBosses[3] != null)
                {
                    if (miniBosses[3].y + miniBosses[3].dy >= 40)
                    {
                        miniBosses[3].dy = 0;
                    }
                    miniBosses[3].move();
                    miniBosses[3].paint(screenGraphics);
             
                }

                
                  if(miniBosses[4] != null)
                {
                      if (miniBosses[4].y + miniBosses[4].dy >= 40)
                    {
                        miniBosses[4].dy = 0;
                    }
                    miniBosses[4].move();
                    miniBosses[4].paint(screenGraphics);
                 
                  }

                  if (coreBoss != null)
                  {
                      if (coreBoss.y + coreBoss.dy >= 55 - coreBoss.frames[0][3]/2)
                      {
                          coreBoss.dy = 0;
                          coreBoss.dx = 3;
                      }
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                  }

                  if (coreBoss.x > (screenWidth - (miniBosses[4].frames[0][2]*1))) 
                  {
                      coreBoss.dx = -5;
                  }
                  if (coreBoss.x < ((screenWidth - (miniBosses[4].frames[0][2])*5)/2))
                  {
                      coreBoss.dx = 5;
                  }
                  
              }
            
            //--------one mini boss down--------

              if (miniBossesDown == 1)
              {               
                if (miniBosses[0].flags == 1)
                {
                        miniBosses[1].x = (screenWidth/2) - (2*(miniBosses[1].frames[0][2]));
                        miniBosses[1].y = 40;

                        miniBosses[1].visible = true;
                        miniBosses[1].paint(screenGraphics);
                        miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]);
                        miniBosses[2].y = 40;
                        miniBosses[2].visible = true;
                        miniBosses[2].paint(screenGraphics);

                        miniBosses[3].x = (screenWidth/2);
                        miniBosses[3].y = 40;
                        miniBosses[3].visible = true;
                        miniBosses[3].paint(screenGraphics);

                        miniBosses[4].x = (screenWidth/2) + (miniBosses[3].frames[0][2]);
                        miniBosses[4].y = 40;
                        miniBosses[4].visible = true;
                        miniBosses[4].paint(screenGraphics);

                        if (coreBoss.x > (((screenWidth/2) + (2*miniBosses[4].frames[0][2]) - coreBoss.frames[0][2])))
                      {
                          coreBoss.dx = -5;
                      }
                      if (coreBoss.x < (screenWidth - (2*miniBosses[4].frames[0][2])))
                      {
                          coreBoss.dx = 5;
                      }
                      coreBoss.visible = true;
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                }

                if (miniBosses[1].flags == 1)
                {
                        miniBosses[0].x = (screenWidth/2) - (2*(miniBosses[1].frames[0][2]));
                        miniBosses[0].y = 40;

                        miniBosses[0].visible = true;
                        miniBosses[0].paint(screenGraphics);
                        miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]);
                        miniBosses[2].y = 40;
                        miniBosses[2].visible = true;
                        miniBosses[2].paint(screenGraphics);

                        miniBosses[3].x = (screenWidth/2);
                        miniBosses[3].y = 40;
                        miniBosses[3].visible = true;
                        miniBosses[3].paint(screenGraphics);

                        miniBosses[4].x = (screenWidth/2) + (miniBosses[3].frames[0][2]);
                        miniBosses[4].y = 40;
                        miniBosses[4].visible = true;
                        miniBosses[4].paint(screenGraphics);

                        if (coreBoss.x > (((screenWidth/2) + (2*miniBosses[4].frames[0][2]) - coreBoss.frames[0][2])))
                      {
                          coreBoss.dx = -5;
                      }
                      if (coreBoss.x < ((screenWidth/2) -  (2*miniBosses[4].frames[0][2])))
                      {
                          coreBoss.dx = 5;
                      }
                      coreBoss.visible = true;
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                }

                if (miniBosses[2].flags == 1)
                {
                    if (miniBosses[0] != null)
                    {
                        miniBosses[0].x = (screenWidth/2) - (2*(miniBosses[1].frames[0][2]));
                        miniBosses[0].y = 40;

                        miniBosses[0].visible = true;
                        miniBosses[0].paint(screenGraphics);
                    }
                    miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]);
                    miniBosses[1].y = 40;

                    miniBosses[1].visible = true;
                    miniBosses[1].paint(screenGraphics);

                    

                    miniBosses[3].x = (screenWidth/2);
                    miniBosses[3].y = 40;
                    miniBosses[3].visible = true;
                    miniBosses[3].paint(screenGraphics);

                    miniBosses[4].x = (screenWidth/2) + (miniBosses[1].frames[0][2]);
                    miniBosses[4].y = 40;
                    miniBosses[4].visible = true;
                    miniBosses[4].paint(screenGraphics);

                    if (coreBoss.x > (((screenWidth/2) + (2*miniBosses[4].frames[0][2]) - coreBoss.frames[0][2])))
                      {
                          coreBoss.dx = -5;
                      }
                      if (coreBoss.x < ((screenWidth/2) -  (2*miniBosses[4].frames[0][2])))
                      {
                          coreBoss.dx = 5;
                      }
                      coreBoss.visible = true;
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                }

                if (miniBosses[3].flags == 1)
                {
                        miniBosses[0].x = (screenWidth/2) - (2*(miniBosses[1].frames[0][2]));
                        miniBosses[0].y = 40;

                        miniBosses[0].visible = true;
                        miniBosses[0].paint(screenGraphics);
                        miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]);
                        miniBosses[1].y = 40;
                        miniBosses[1].visible = true;
                        miniBosses[1].paint(screenGraphics);

                        miniBosses[2].x = (screenWidth/2);
                        miniBosses[2].y = 40;
                        miniBosses[2].visible = true;
                        miniBosses[2].paint(screenGraphics);

                        miniBosses[4].x = (screenWidth/2) + (miniBosses[3].frames[0][2]);
                        miniBosses[4].y = 40;
                        miniBosses[4].visible = true;
                        miniBosses[4].paint(screenGraphics);

                        if (coreBoss.x > (((screenWidth/2) + (2*miniBosses[4].frames[0][2]) - coreBoss.frames[0][2])))
                      {
                          coreBoss.dx = -5;
                      }
                      if (coreBoss.x < ((screenWidth/2) -  (2*miniBosses[4].frames[0][2])))
                      {
                          coreBoss.dx = 5;
                      }
                      coreBoss.visible = true;
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                }

                if (miniBosses[4].flags == 1)
                {
                        miniBosses[0].x = (screenWidth/2) - (2*(miniBosses[1].frames[0][2]));
                        miniBosses[0].y = 40;

                        miniBosses[0].visible = true;
                        miniBosses[0].paint(screenGraphics);
                        miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]);
                        miniBosses[1].y = 40;
                        miniBosses[1].visible = true;
                        miniBosses[1].paint(screenGraphics);

                        miniBosses[2].x = (screenWidth/2);
                        miniBosses[2].y = 40;
                        miniBosses[2].visible = true;
                        miniBosses[2].paint(screenGraphics);

                        miniBosses[3].x = (screenWidth/2) + (miniBosses[3].frames[0][2]);
                        miniBosses[3].y = 40;
                        miniBosses[3].visible = true;
                        miniBosses[3].paint(screenGraphics);

                        if (coreBoss.x > (((screenWidth/2) + (2*miniBosses[4].frames[0][2]) - coreBoss.frames[0][2])))
                      {
                          coreBoss.dx = -5;
                      }
                      if (coreBoss.x < ((screenWidth/2) -  (2*miniBosses[4].frames[0][2])))
                      {
                          coreBoss.dx = 5;
                      }
                      coreBoss.visible = true;
                      coreBoss.move();
                      coreBoss.paint(screenGraphics);
                }

              }

              //-------two mini bosses down-------
              
              if (miniBossesDown == 2 )
              {
                  if (miniBosses[0].flags == 1 && miniBosses[1].flags == 1)
                  {
                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[0].flags == 1 && miniBosses[2].flags == 1)
                  {
                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[0].flags == 1 && miniBosses[3].flags == 1)
                  {
                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[0].flags == 1 && miniBosses[4].flags == 1)
                  {
                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[1].flags == 1 && miniBosses[2].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[1].flags == 1 && miniBosses[3].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }

                  if (miniBosses[2].flags == 1 && miniBosses[3].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[4].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[4].y = 40;
                          miniBosses[4].visible = true;
                          miniBosses[4].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }
                  if (miniBosses[1].flags == 1 && miniBosses[4].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }
                  if (miniBosses[2].flags == 1 && miniBosses[4].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[3].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[3].y = 40;
                          miniBosses[3].visible = true;
                          miniBosses[3].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }
                  if (miniBosses[3].flags == 1 && miniBosses[4].flags == 1)
                  {
                          miniBosses[0].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) - miniBosses[1].frames[0][2];
                          miniBosses[0].y = 40;
                          miniBosses[0].visible = true;
                          miniBosses[0].paint(screenGraphics);

                          miniBosses[1].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2);
                          miniBosses[1].y = 40;
                          miniBosses[1].visible = true;
                          miniBosses[1].paint(screenGraphics);

                          miniBosses[2].x = (screenWidth/2) - (miniBosses[1].frames[0][2]/2) + miniBosses[1].frames[0][2];
                          miniBosses[2].y = 40;
                          miniBosses[2].visible = true;
                          miniBosses[2].paint(screenGraphics);

                          if (coreBoss.x > (((screenWidth/2) + miniBosses[4].frames[0][2] + miniBosses[4].frames[0][2]/2 - coreBoss.frames[0][2])))
                          {
                              coreBoss.dx = -5;
                          }
                          if (coreBoss.x < ((screenWidth/2) -  ((3*miniBosses[4].frames[0][2])/2)))
                          {
                              coreBoss.dx = 5;
                          }
                          coreBoss.visible = true;
                          coreBoss.move();
                          coreBoss.paint(screenGraphics);
                  }
              }

            }

            

        //-------------------------------------------
        if (bossActive && stage == 1 && bossTicks > 50)
        {
            if (bigBossImage == null) {
                bigBossImage = loadImage("boss1");
            }

            if (bigBoss == null)
            {
                try
                {

                    bigBoss = new Sprite(bigBossImage, 2);

                } catch (Exception e) {
                }
            }

            int random = Math.abs(new Random().nextInt()) % 3 - 1;
            if (bigBoss.y <= -23)
            {
                bigBoss.dy = 1;
                bigBoss.dx = random;
            }

            if (bigBoss.y + bigBoss.dy >= screenHeight / 3)
            {
                bigBoss.dy = -1;
                bigBoss.dx = random;
            }


            if (bigBoss.dy == 0 && bigBoss.dx == 0)
            {
                bigBoss.dx = 1;
            }

            if (bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] - 20 >= screenWidth)
            {
                bigBoss.dx = -1;
                bigBoss.dy = random;
            }

            if (bigBoss.x <= -20)
            {
                bigBoss.dx = 1;
                bigBoss.dy = random;
            }

            bigBoss.frameIndex = (bigBoss.frameIndex + 1) % 2;

            bigBoss.move();

            bigBoss.paint(screenGraphics);

        }



        //-------------------------------------------
        if (bossActive && stage == 2 && bossTicks > 50)
        {
            if (bigBossImage == null)
            {
                bigBossImage = loadImage("boss2");
            }

            if (bigBoss == null)
            {
                try
                {

                    bigBoss = new Sprite(bigBossImage, 1);

                } catch (Exception e) {
                }
            }

            int random = Math.abs(new Random().nextInt()) % 3 - 1;
            if (bigBoss.y <= -23)
            {
                bigBoss.dy = 1;
                bigBoss.dx = random;
            }

            if (bigBoss.y + bigBoss.dy >= screenHeight / 3)
            {
                bigBoss.dy = -1;
                bigBoss.dx = random;
            }


            if (bigBoss.dy == 0 && bigBoss.dx == 0)
            {
                bigBoss.dx = 1;
            }

            if (bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] - 20 >= screenWidth)
            {
                bigBoss.dx = -1;
                bigBoss.dy = random;
            }

            if (bigBoss.x <= -20)
            {
                bigBoss.dx = 1;
                bigBoss.dy = random;
            }

            bigBoss.move();

            bigBoss.paint(screenGraphics);

            

            bigBoss.paint(screenGraphics);

        }

        if (levelClear)
        {

        }


    }


    private void drawLevelClear() {
      
       int scoreThousands, scoreHundreds, scoreTens, scoreOnes,
           row1Digit, row2Digit, row3Digit;
       int row1Ones, row1Tens, row1Hundreds, row2Ones, row2Tens, row2Hundreds, row3Ones, row3Tens, row3Hundreds;
    
if (levelClear) {
            /* 位拆解 */
    scoreThousands = stageScore / 1000 % 10;
    scoreHundreds = stageScore / 100 % 10;
    scoreTens = stageScore / 10 % 10;
    scoreOnes = stageScore % 10;
    row1Digit = bombPickups % 10;
    row2Digit = upgradePickups % 10;
    row3Digit = helperPickups % 10;
    /* 动画折返数字 */
    row1Hundreds = stageKillsA / 100 % 10;  
    row1Tens = stageKillsA / 10 % 10;
    row1Ones = stageKillsA % 10;
    row2Hundreds = stageKillsB / 100 % 10;  
    row2Tens = stageKillsB / 10 % 10;
    row2Ones = stageKillsB % 10;
    row3Hundreds = stageKillsC / 100 % 10;      
    row3Tens = stageKillsC / 10 % 10;
    row3Ones = stageKillsC % 10;

    if (player.flags == 0) player.flags = 2;
    if (player.flags == 2) {
    autoFire =false;
        if (flyOutStep == 0) {
                player.dx = (screenWidth / 2 - player.frames[player.frameIndex][2] / 2 - player.x) / 10;
                player.dy = (screenHeight - player.frames[0][3] - 10 - player.y) / 10;
             if (player.dx == 0 && player.dy == 0) {
                    flyOutStep = 1;
                }
                 
            }
            if (flyOutStep == 1) {
                player.dx = 0;
                player.dy = -10;
            }
        }

          if(player.y > screenHeight-10){player.y = -300;}
     clearStage();

         /* 地面缓动 */
    if (curtainY > 0 && sequenceFrame <= 100 && sequenceFrame > 30) {
        curtainY -= 15;
        if (curtainY < 0) curtainY = -1;
        
    }

  if(curtainY != 0){
      screenGraphics.setColor(0x000000);
       screenGraphics.fillRect(0, curtainY, screenWidth, screenHeight+1);
  }

 screenGraphics.setFont(smallFont);
 screenGraphics.setColor(0xffffff);

 sequenceFrame++;
  if(sequenceFrame == 1){
      if(stage == 1 || stage == 2
              || stage == 3 || stage == 4){
    stage ++;
      }}
 if(sequenceFrame >= 30&&
    sequenceFrame <= 50){
    try{
     switch(stage){
         case 1:case 3:
        if(tallyIcon1 == null)
{tallyIcon1 = new Sprite(loadImage("f1"), 1);}                   
        if (tallyIcon2 == null) {
    tallyIcon2 = new Sprite(loadImage("f3"), 1);}
         break;
        case 2:case 4:
        if(tallyIcon1 == null)
{tallyIcon1 = new Sprite(loadImage("f2"), 1);}                   
        if (tallyIcon2 == null) {
    tallyIcon2 = new Sprite(loadImage("f4"), 1);
 }}
         if(tallyIcon3 == null){
   tallyIcon3 = new Sprite(loadImage("f7"), 3);
   tallyIcon3.frameIndex = 1;
        } 
      
 }catch(Exception e){}

    /*框*/
    digitSprite.frameIndex = 0;
    digitSprite.x = screenWidth / 3;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = screenWidth / 3 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = screenWidth / 3 + 40;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = screenWidth / 3 + 60;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
    digitSprite.paint(screenGraphics);

    bombItem.visible = true;
    bombItem.frameIndex = (bombItem.frameIndex + 1) % 2;
    bombItem.x = screenWidth / 7;
    bombItem.y = curtainY + 3 * screenHeight / 10 - 40;
    bombItem.paint(screenGraphics);
    upgradeItem.visible = true; 
    upgradeItem.frameIndex = (upgradeItem.frameIndex + 1) % 2;
    upgradeItem.x = screenWidth / 7;
    upgradeItem.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
    upgradeItem.paint(screenGraphics);
    helperItem.visible = true; 
    helperItem.frameIndex = (helperItem.frameIndex + 1) % 2;
    helperItem.x = screenWidth / 7;
    helperItem.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
    helperItem.paint(screenGraphics);
     
    digitSprite.frameIndex = 0;
    digitSprite.x = 2 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 2 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 2 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
    digitSprite.paint(screenGraphics);

if (tallyIcon1 != null) {
    tallyIcon1.x = 4 * screenWidth / 7 - 5;
    tallyIcon1.y = curtainY + 3 * screenHeight / 10 - 40-5;
    tallyIcon1.paint(screenGraphics);
}
if (tallyIcon2 != null) {
    tallyIcon2.x = 4 * screenWidth / 7 + 2-5;
    tallyIcon2.y = curtainY + 3 * screenHeight / 10 + 32+3 - 40-5;
    tallyIcon2.paint(screenGraphics);
}
if (tallyIcon3 != null) {
    tallyIcon3.x = 4 * screenWidth / 7-5;
    tallyIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
    tallyIcon3.paint(screenGraphics);
}

    /*框*/
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 5;
    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 35;
    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
    digitSprite.paint(screenGraphics);

    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 5;
    digitSprite.y = curtainY + 3 * screenHeight / 10+32 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10+32 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 35;
    digitSprite.y = curtainY + 3 * screenHeight / 10+32 - 40;
    digitSprite.paint(screenGraphics);

    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 5;
    digitSprite.y = curtainY + 3 * screenHeight / 10+64 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 20;
    digitSprite.y = curtainY + 3 * screenHeight / 10+64 - 40;
    digitSprite.paint(screenGraphics);
    digitSprite.frameIndex = 0;
    digitSprite.x = 5 * screenWidth / 7 + 35;
    digitSprite.y = curtainY + 3 * screenHeight / 10+64 - 40;
    digitSprite.paint(screenGraphics);
    }
    
    if(sequenceFrame > 50&&sequenceFrame < 120){
          if(sequenceFrame == 51){
           stageScore = score - lastScore;
           lastScore = score;        
       }
     // Count the result rows up one after another, then the score digits
       if (tallyPhase == 0) {
       if (bombPickups >= 0 && row1DigitShown < row1Digit) {
        digitSprite.frameIndex = row1DigitShown;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
        row1DigitShown++;
       }
       if(row1HundredsShown < row1Hundreds){
        digitSprite.frameIndex = row1HundredsShown;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
        row1HundredsShown++;
       }
       if(row1TensShown < row1Tens){
        digitSprite.frameIndex = row1TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
        row1TensShown++;
       }
       if(row1OnesShown < row1Ones){
        digitSprite.frameIndex = row1OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
        row1OnesShown++;
       }
        digitSprite.frameIndex = 0;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);

          digitSprite.frameIndex = 0;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);     
        digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);

        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 40;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 60;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        if(row1OnesShown == row1Ones&&row1TensShown == row1Tens&&row1HundredsShown == row1Hundreds
        
        ){
        tallyPhase = 1;}
       }
       if (tallyPhase == 1) {
       if (upgradePickups >= 0 && row2DigitShown < row2Digit) {
        digitSprite.frameIndex = row2DigitShown;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
        row2DigitShown++;
       }
       if(row2HundredsShown < row2Hundreds){
        digitSprite.frameIndex = row2HundredsShown;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +32 - 40;
        digitSprite.paint(screenGraphics);
        row2HundredsShown++;
       }
       if(row2TensShown < row2Tens){
        digitSprite.frameIndex = row2TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +32 - 40;
        digitSprite.paint(screenGraphics);
        row2TensShown++;
       }
       if(row2OnesShown < row2Ones){
        digitSprite.frameIndex = row2OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10+32 - 40;
        digitSprite.paint(screenGraphics);
        row2OnesShown++;
       }
        digitSprite.frameIndex = 0;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
         digitSprite.frameIndex = 0;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);

        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 40;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        digitSprite.frameIndex = 0;
        digitSprite.x = screenWidth / 3 + 60;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        if(row2OnesShown == row2Ones&&row2TensShown == row2Tens&&row2HundredsShown == row2Hundreds
        
        ){
        tallyPhase = 2;}
       }
       if (tallyPhase == 2) {
       if (helperPickups >= 0 && row3DigitShown < row3Digit) {
        digitSprite.frameIndex = row3DigitShown;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
        row3DigitShown++;
       }
       if(row3HundredsShown < row3Hundreds){
        digitSprite.frameIndex = row3HundredsShown;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
        row3HundredsShown++;
       }
       if(row3TensShown < row3Tens){
        digitSprite.frameIndex = row3TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
        row3TensShown++;
       }
       if(row3OnesShown < row3Ones){
        digitSprite.frameIndex = row3OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +64 - 40;
        digitSprite.paint(screenGraphics);
        row3OnesShown++;
       }
        if(row3OnesShown == row3Ones&&row3TensShown == row3Tens&&row3HundredsShown == row3Hundreds){
        tallyPhase = 3;}
       }
       if (tallyPhase == 3 && stageScore >= 0) {
       if(scoreThousandsShown < scoreThousands){
        digitSprite.frameIndex = scoreThousandsShown;
        digitSprite.x = screenWidth / 3;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
        scoreThousandsShown++;
       }
       if(scoreHundredsShown < scoreHundreds){
        digitSprite.frameIndex = scoreHundredsShown;
        digitSprite.x = screenWidth / 3 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        scoreHundredsShown++;
       }
       if(scoreTensShown < scoreTens){
        digitSprite.frameIndex = scoreTensShown;
        digitSprite.x = screenWidth / 3 + 40;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
        scoreTensShown++;
       }
       }
           if(row1DigitShown == row1Digit){
        digitSprite.frameIndex = row1Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row2DigitShown == row2Digit){
        digitSprite.frameIndex = row2Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row3DigitShown == row3Digit){
        digitSprite.frameIndex = row3Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row1HundredsShown == row1Hundreds){
        digitSprite.frameIndex = row1Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);   
       }
       if(row1TensShown == row1Tens){
        digitSprite.frameIndex = row1TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row1OnesShown == row1Ones){
        digitSprite.frameIndex = row1OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row2HundredsShown == row2Hundreds){
        digitSprite.frameIndex = row2Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +32 - 40;
        digitSprite.paint(screenGraphics);   
       }
       if(row2TensShown == row2Tens){
        digitSprite.frameIndex = row2TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row2OnesShown == row2Ones){
        digitSprite.frameIndex = row2OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10+32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row3HundredsShown == row3Hundreds){
        digitSprite.frameIndex = row3Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row3TensShown == row3Tens){
        digitSprite.frameIndex = row3TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(row3OnesShown == row3Ones){
        digitSprite.frameIndex = row3Ones;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if(scoreThousandsShown == scoreThousands){
        digitSprite.frameIndex = scoreThousands;
        digitSprite.x = screenWidth / 3;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if(scoreHundredsShown == scoreHundreds){
        digitSprite.frameIndex = scoreHundreds;
        digitSprite.x = screenWidth / 3 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if(scoreTensShown == scoreTens){
        digitSprite.frameIndex = scoreTens;
        digitSprite.x = screenWidth / 3 + 40;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if(scoreOnes >=0){
        digitSprite.frameIndex = scoreOnes;
        digitSprite.x = screenWidth / 3 + 60;
        digitSprite.y = curtainY + 3 * screenHeight / 10 +48 + 16;
        digitSprite.paint(screenGraphics);
       }
    bombItem.visible = true;
    bombItem.frameIndex = (bombItem.frameIndex + 1) % 2;
    bombItem.x = screenWidth / 7;
    bombItem.y = curtainY + 3 * screenHeight / 10 - 40;
    bombItem.paint(screenGraphics);
    upgradeItem.visible = true; 
    upgradeItem.frameIndex = (upgradeItem.frameIndex + 1) % 2;
    upgradeItem.x = screenWidth / 7;
    upgradeItem.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
    upgradeItem.paint(screenGraphics);
    helperItem.visible = true; 
    helperItem.frameIndex = (helperItem.frameIndex + 1) % 2;
    helperItem.x = screenWidth / 7;
    helperItem.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
    helperItem.paint(screenGraphics);

if (tallyIcon1 != null) {
    tallyIcon1.x = 4 * screenWidth / 7 - 5;
    tallyIcon1.y = curtainY + 3 * screenHeight / 10 - 40-5;
    tallyIcon1.paint(screenGraphics);
}
if (tallyIcon2 != null) {
    tallyIcon2.x = 4 * screenWidth / 7 + 2-5;
    tallyIcon2.y = curtainY + 3 * screenHeight / 10 + 32-2 - 40-5;
    tallyIcon2.paint(screenGraphics);
}
if (tallyIcon3 != null) {
    tallyIcon3.x = 4 * screenWidth / 7-5;
    tallyIcon3.y = curtainY + 3 * screenHeight / 10 + 64-5 - 40;
    tallyIcon3.paint(screenGraphics);
}
if(scoreTensShown == scoreTens && scoreHundredsShown == scoreHundreds && scoreThousandsShown == scoreThousands &&sequenceFrame > 118){
  
        tallyPhase++;
        screenGraphics.setColor(0xffffff);
        screenGraphics.drawString("按左键继续",
       (screenWidth - smallFont.stringWidth("按左键继续")) / 2,
       screenHeight / 2 + 25, Graphics.TOP | Graphics.LEFT);
        tallyDone = true;
}        
    }

      if (tallyDone) {
        if (row1DigitShown == row1Digit) {
        digitSprite.frameIndex = row1Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row2DigitShown == row2Digit) {
        digitSprite.frameIndex = row2Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row3DigitShown == row3Digit) {
        digitSprite.frameIndex = row3Digit;
        digitSprite.x = 2 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row1HundredsShown == row1Hundreds) {
        digitSprite.frameIndex = row1Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row1TensShown == row1Tens) {
        digitSprite.frameIndex = row1TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row1OnesShown == row1Ones) {
        digitSprite.frameIndex = row1OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row2HundredsShown == row2Hundreds) {
        digitSprite.frameIndex = row2Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row2TensShown == row2Tens) {
        digitSprite.frameIndex = row2TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row2OnesShown == row2Ones) {
        digitSprite.frameIndex = row2OnesShown;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row3HundredsShown == row3Hundreds) {
        digitSprite.frameIndex = row3Hundreds;
        digitSprite.x = 5 * screenWidth / 7 + 5;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row3TensShown == row3Tens) {
        digitSprite.frameIndex = row3TensShown;
        digitSprite.x = 5 * screenWidth / 7 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (row3OnesShown == row3Ones) {
        digitSprite.frameIndex = row3Ones;
        digitSprite.x = 5 * screenWidth / 7 + 35;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
        digitSprite.paint(screenGraphics);
       }
       if (scoreThousandsShown == scoreThousands) {
        digitSprite.frameIndex = scoreThousands;
        digitSprite.x = screenWidth / 3;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if (scoreHundredsShown == scoreHundreds) {
        digitSprite.frameIndex = scoreHundreds;
        digitSprite.x = screenWidth / 3 + 20;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if (scoreTensShown == scoreTens) {
        digitSprite.frameIndex = scoreTens;
        digitSprite.x = screenWidth / 3 + 40;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
       }
       if (scoreOnes >= 0) {
        digitSprite.frameIndex = scoreOnes;
        digitSprite.x = screenWidth / 3 + 60;
        digitSprite.y = curtainY + 3 * screenHeight / 10 + 48 + 16;
        digitSprite.paint(screenGraphics);
       }
    bombItem.visible = true;
    bombItem.frameIndex = (bombItem.frameIndex + 1) % 2;
    bombItem.x = screenWidth / 7;
    bombItem.y = curtainY + 3 * screenHeight / 10 - 40;
    bombItem.paint(screenGraphics);
    upgradeItem.visible = true; 
    upgradeItem.frameIndex = (upgradeItem.frameIndex + 1) % 2;
    upgradeItem.x = screenWidth / 7;
    upgradeItem.y = curtainY + 3 * screenHeight / 10 + 32 - 40;
    upgradeItem.paint(screenGraphics);
    helperItem.visible = true; 
    helperItem.frameIndex = (helperItem.frameIndex + 1) % 2;
    helperItem.x = screenWidth / 7;
    helperItem.y = curtainY + 3 * screenHeight / 10 + 64 - 40;
    helperItem.paint(screenGraphics);
if (tallyIcon1 != null) {
    tallyIcon1.x = 4 * screenWidth / 7 - 5;
    tallyIcon1.y = curtainY + 3 * screenHeight / 10 - 40-5;
    tallyIcon1.paint(screenGraphics);
}
if (tallyIcon2 != null) {
    tallyIcon2.x = 4 * screenWidth / 7 + 2-5;
    tallyIcon2.y = curtainY + 3 * screenHeight / 10 + 32-2 - 40-5;
    tallyIcon2.paint(screenGraphics);
}
if (tallyIcon3 != null) {
    tallyIcon3.x = 4 * screenWidth / 7-5;
    tallyIcon3.y = curtainY + 3 * screenHeight / 10 + 64-5 - 40;
    tallyIcon3.paint(screenGraphics);
}

// 文本
screenGraphics.setColor(0xffffff);
screenGraphics.drawString("按左键继续",
       (screenWidth - smallFont.stringWidth("按左键继续")) / 2,
       screenHeight / 2 + 25, Graphics.TOP | Graphics.LEFT);

}

    if (nextStageRequested) {
        stageKills = 0;
        bonusTriggerTicks = 0;
        bonusMode = false;
        bossTicks = 0;
        flyOutStep = 0;
        nextStageRequested = false;
        tallyDone = false;
        player = null;
    tallyPhase = 0;
    curtainY = 320;

    sequenceFrame = 0;
    bombPickups = 0;
    upgradePickups = 0;
    helperPickups = 0;
    victory = false;
    levelClear = false;

    bossExplosions = null;

    bossExplosionImage = null;
    bigBoss = null;

    bossDefeated=false;
    bossBalls = null;
    bossActive = false;
    stageImage = null;

    backgroundTiles = null;

    stageKillsA = 0;
    stageKillsB = 0;
    stageKillsC = 0;
    row1HundredsShown=row1TensShown=row1OnesShown=row2HundredsShown=row2TensShown=row2OnesShown=row3HundredsShown= row3TensShown= row3OnesShown=scoreTensShown= scoreHundredsShown= scoreThousandsShown= row1DigitShown = row2DigitShown = row3DigitShown = 0;
    loadAssets();
        
    }

   }
}


    private void initPattern() {
        if (enemyShotImage == null) {
            enemyShotImage = loadImage("ball");
        }
        try {
    Random r2 = new Random();

    if (stage == 1) {
        switch (Math.abs(r2.nextInt()) % 3) {
            case 0: // PATTERN CIRCULAR
                if (bossBalls == null && bigBoss != null) {
                    if (patternVelocities == null) {
                        patternVelocities = new int[12][2];

                        patternVelocities[0][0]=8;   patternVelocities[0][1]=0;
                        patternVelocities[1][0]=7;   patternVelocities[1][1]=4;
                        patternVelocities[2][0]=4;   patternVelocities[2][1]=7;
                        patternVelocities[3][0]=0;   patternVelocities[3][1]=8;
                        patternVelocities[4][0]=-4;  patternVelocities[4][1]=7;
                        patternVelocities[5][0]=-7;  patternVelocities[5][1]=4;
                        patternVelocities[6][0]=-8;  patternVelocities[6][1]=0;
                        patternVelocities[7][0]=-7;  patternVelocities[7][1]=-4;
                        patternVelocities[8][0]=-4;  patternVelocities[8][1]=-7;
                        patternVelocities[9][0]=0;   patternVelocities[9][1]=-8;
                        patternVelocities[10][0]=4;  patternVelocities[10][1]=-7;
                        patternVelocities[11][0]=6;  patternVelocities[11][1]=-3;
                    }

                    bossBalls = new Sprite[patternVelocities.length];

                    for (int i = 0; i < bossBalls.length; i++) {
                        bossBalls[i] = new Sprite(enemyShotImage, 6);

                        if (i % 2 == 0) bossBalls[i].frameIndex = 0;
                        else            bossBalls[i].frameIndex = 4;

                        bossBalls[i].visible = false;
                    }
                }
                break;

            case 1:
                spawnPattern(3);
                break;

            case 2:
                spawnPattern(4);
                break;
        }
    }

        if (stage==2 || stage==5) {         	    	 
        	switch (Math.abs(r2.nextInt()) % 6) {
                case 0:
                    if (bossBalls == null && bigBoss != null) {
                        if (patternVelocities == null) {
                            patternVelocities = new int[12][2];

                            patternVelocities[0][0]=8;   patternVelocities[0][1]=0;
                            patternVelocities[1][0]=7;   patternVelocities[1][1]=4;
                            patternVelocities[2][0]=4;   patternVelocities[2][1]=7;
                            patternVelocities[3][0]=0;   patternVelocities[3][1]=8;
                            patternVelocities[4][0]=-4;  patternVelocities[4][1]=7;
                            patternVelocities[5][0]=-7;  patternVelocities[5][1]=4;
                            patternVelocities[6][0]=-8;  patternVelocities[6][1]=0;
                            patternVelocities[7][0]=-7;  patternVelocities[7][1]=-4;
                            patternVelocities[8][0]=-4;  patternVelocities[8][1]=-7;
                            patternVelocities[9][0]=0;   patternVelocities[9][1]=-8;
                            patternVelocities[10][0]=4;  patternVelocities[10][1]=-7;
                            patternVelocities[11][0]=6;  patternVelocities[11][1]=-3;
                        }

                        bossBalls = new Sprite[patternVelocities.length];

                        for (int i = 0; i < bossBalls.length; i++) {
                            bossBalls[i] = new Sprite(enemyShotImage, 6);

                            if (i % 2 == 0) bossBalls[i].frameIndex = 0;
                            else            bossBalls[i].frameIndex = 2;

                            bossBalls[i].visible = false;
                        }
                    }
                    break;
                case 1:
                    spawnPattern(1);
                    break;
                case 2:
                    spawnPattern(2);
                    break;
                case 3:
                    spawnPattern(3);
                    break;
                case 4:
                    spawnPattern(4);
                    break;
                case 5:
                    spawnPattern(5);
                    break;
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }      
       
    }

    private void spawnPattern(int pattern){
        if (bossBalls == null && bigBoss != null) {
            if (patternVelocities == null && pattern == 1) {
                patternVelocities = new int[24][2];
                patternVelocities[0][0]=10;   patternVelocities[0][1]=0;
                patternVelocities[1][0]=5;   patternVelocities[1][1]=5;
                patternVelocities[2][0]=0;   patternVelocities[2][1]=10;
                patternVelocities[3][0]=-5;  patternVelocities[3][1]=5;
                patternVelocities[4][0]=-10;  patternVelocities[4][1]=7;
                patternVelocities[5][0]=-5;  patternVelocities[5][1]=-5;
                patternVelocities[6][0]=-10;  patternVelocities[6][1]=0;
                patternVelocities[7][0]=5;  patternVelocities[7][1]=-5;
                patternVelocities[8][0]=8;   patternVelocities[8][1]=0;
                patternVelocities[9][0]=0;   patternVelocities[9][1]=8;
                patternVelocities[10][0]=-8;  patternVelocities[10][1]=0;
                patternVelocities[11][0]=0;  patternVelocities[11][1]=-8;
                patternVelocities[12][0]=8;   patternVelocities[12][1]=0;
                patternVelocities[13][0]=7;   patternVelocities[13][1]=4;
                patternVelocities[14][0]=4;   patternVelocities[14][1]=7;
                patternVelocities[15][0]=0;   patternVelocities[15][1]=8;
                patternVelocities[16][0]=-4;  patternVelocities[16][1]=7;
                patternVelocities[17][0]=-7;  patternVelocities[17][1]=4;
                patternVelocities[18][0]=-8;  patternVelocities[18][1]=0;
                patternVelocities[19][0]=-7;  patternVelocities[19][1]=-4;
                patternVelocities[20][0]=-4;  patternVelocities[20][1]=-7;
                patternVelocities[21][0]=0;   patternVelocities[21][1]=-8;
                patternVelocities[22][0]=4;  patternVelocities[22][1]=-7;
                patternVelocities[23][0]=6;  patternVelocities[23][1]=-3;
            }
            else if (patternVelocities == null && pattern == 2) {
                patternVelocities = new int[28][2];
                patternVelocities[0][0]=5;   patternVelocities[0][1]=0;
                patternVelocities[1][0]=0;   patternVelocities[1][1]=5;
                patternVelocities[2][0]=-5;  patternVelocities[2][1]=0;
                patternVelocities[3][0]=0;  patternVelocities[3][1]=-5;
                patternVelocities[4][0]=7;   patternVelocities[4][1]=0;
                patternVelocities[5][0]=0;   patternVelocities[5][1]=7;
                patternVelocities[6][0]=-7;  patternVelocities[6][1]=0;
                patternVelocities[7][0]=0;  patternVelocities[7][1]=-7;
                patternVelocities[8][0]=9;   patternVelocities[8][1]=0;
                patternVelocities[9][0]=0;   patternVelocities[9][1]=9;
                patternVelocities[10][0]=-9;  patternVelocities[10][1]=0;
                patternVelocities[11][0]=0;  patternVelocities[11][1]=-9;
                patternVelocities[12][0]=11;   patternVelocities[12][1]=0;
                patternVelocities[13][0]=0;   patternVelocities[13][1]=11;
                patternVelocities[14][0]=-11;  patternVelocities[14][1]=0;
                patternVelocities[15][0]=0;  patternVelocities[15][1]=-11;
                patternVelocities[16][0]=8;   patternVelocities[16][1]=0;
                patternVelocities[17][0]=7;   patternVelocities[17][1]=4;
                patternVelocities[18][0]=4;   patternVelocities[18][1]=7;
                patternVelocities[19][0]=0;   patternVelocities[19][1]=8;
                patternVelocities[20][0]=-4;  patternVelocities[20][1]=7;
                patternVelocities[21][0]=-7;  patternVelocities[21][1]=4;
                patternVelocities[22][0]=-8;  patternVelocities[22][1]=0;
                patternVelocities[23][0]=-7;  patternVelocities[23][1]=-4;
                patternVelocities[24][0]=-4;  patternVelocities[24][1]=-7;
                patternVelocities[25][0]=0;   patternVelocities[25][1]=-8;
                patternVelocities[26][0]=4;  patternVelocities[26][1]=-7;
                patternVelocities[27][0]=6;  patternVelocities[27][1]=-3;
            }
            
            else if (patternVelocities == null && pattern == 3) {
                // the pattern depends on which side of the boss the player stands
                if (bigBoss.x >= player.x) {
                    patternVelocities = new int[15][2];
                    patternVelocities[0][0]=-1;   patternVelocities[0][1]=5;
                    patternVelocities[1][0]=-1;   patternVelocities[1][1]=6;
                    patternVelocities[2][0]=-1;   patternVelocities[2][1]=7;

                    patternVelocities[3][0]=0;   patternVelocities[3][1]=6;
                    patternVelocities[4][0]=0;   patternVelocities[4][1]=7;
                    patternVelocities[5][0]=0;   patternVelocities[5][1]=8;

                    patternVelocities[6][0]=-2;   patternVelocities[6][1]=6;
                    patternVelocities[7][0]=-2;   patternVelocities[7][1]=7;
                    patternVelocities[8][0]=-2;   patternVelocities[8][1]=8;

                    patternVelocities[9][0]=-3;   patternVelocities[9][1]=8;
                    patternVelocities[10][0]=-3;   patternVelocities[10][1]=7;
                    patternVelocities[11][0]=-3;   patternVelocities[11][1]=6;

                    patternVelocities[12][0]=1;   patternVelocities[12][1]=8;
                    patternVelocities[13][0]=1;   patternVelocities[13][1]=6;
                    patternVelocities[14][0]=1;   patternVelocities[14][1]=7;
                } else if (bigBoss.x < player.x) {
                    patternVelocities = new int[19][2];
                    patternVelocities[0][0]=4;   patternVelocities[0][1]=4;
                    patternVelocities[1][0]=5;   patternVelocities[1][1]=5;
                    patternVelocities[2][0]=6;   patternVelocities[2][1]=6;
                    patternVelocities[3][0]=7;   patternVelocities[3][1]=7;

                    patternVelocities[4][0]=-4;   patternVelocities[4][1]=4;
                    patternVelocities[5][0]=-5;   patternVelocities[5][1]=5;
                    patternVelocities[6][0]=-6;   patternVelocities[6][1]=6;
                    patternVelocities[7][0]=-7;   patternVelocities[7][1]=7;

                    patternVelocities[8][0]=0;   patternVelocities[8][1]=5;
                    patternVelocities[9][0]=0;   patternVelocities[9][1]=6;
                    patternVelocities[10][0]=0;   patternVelocities[10][1]=7;

                    patternVelocities[11][0]=5;   patternVelocities[11][1]=4;
                    patternVelocities[12][0]=6;   patternVelocities[12][1]=5;
                    patternVelocities[13][0]=7;   patternVelocities[13][1]=6;
                    patternVelocities[14][0]=8;   patternVelocities[14][1]=7;

                    patternVelocities[15][0]=-5;   patternVelocities[15][1]=4;
                    patternVelocities[16][0]=-6;   patternVelocities[16][1]=5;
                    patternVelocities[17][0]=-7;   patternVelocities[17][1]=6;
                    patternVelocities[18][0]=-8;   patternVelocities[18][1]=7;
                }
            }

            else if (patternVelocities == null && pattern == 4) {
                patternVelocities = new int[22][2];
                patternVelocities[0][0]=4;   patternVelocities[0][1]=0;
                patternVelocities[1][0]=4;   patternVelocities[1][1]=1;
                patternVelocities[2][0]=3;   patternVelocities[2][1]=2;
                patternVelocities[3][0]=2;   patternVelocities[3][1]=3;
                patternVelocities[4][0]=1;   patternVelocities[4][1]=4;
                patternVelocities[5][0]=0;   patternVelocities[5][1]=4;
                patternVelocities[6][0]=-1;  patternVelocities[6][1]=4;
                patternVelocities[7][0]=-2;   patternVelocities[7][1]=3;
                patternVelocities[8][0]=-3;  patternVelocities[8][1]=2;
                patternVelocities[9][0]=-4;   patternVelocities[9][1]=1;
                patternVelocities[10][0]=-4;  patternVelocities[10][1]=0;
                patternVelocities[11][0]=3;  patternVelocities[11][1]=0;
                patternVelocities[12][0]=3;   patternVelocities[12][1]=1;
                patternVelocities[13][0]=5;  patternVelocities[13][1]=1;
                patternVelocities[14][0]=5;  patternVelocities[14][1]=2;
                patternVelocities[15][0]=1;   patternVelocities[15][1]=3;
                patternVelocities[16][0]=-1;  patternVelocities[16][1]=3;
                patternVelocities[17][0]=0;  patternVelocities[17][1]=3;
                patternVelocities[18][0]=-5;  patternVelocities[18][1]=2;
                patternVelocities[19][0]=-5;   patternVelocities[19][1]=1;
                patternVelocities[20][0]=-3;  patternVelocities[20][1]=0;
                patternVelocities[21][0]=-3;   patternVelocities[21][1]=1;
            }

            else if (patternVelocities == null && pattern == 5) {
                patternVelocities = new int[11][2];
                patternVelocities[0][0]=8;   patternVelocities[0][1]=0;
                patternVelocities[1][0]=7;   patternVelocities[1][1]=4;
                patternVelocities[2][0]=4;   patternVelocities[2][1]=7;
                patternVelocities[3][0]=0;   patternVelocities[3][1]=8;
                patternVelocities[4][0]=-4;  patternVelocities[4][1]=7;
                patternVelocities[5][0]=-7;  patternVelocities[5][1]=4;
                patternVelocities[6][0]=-8;  patternVelocities[6][1]=0;
                patternVelocities[7][0]=6;  patternVelocities[7][1]=6;
                patternVelocities[8][0]=7;  patternVelocities[8][1]=3;
                patternVelocities[9][0]=-6;  patternVelocities[9][1]=6;
                patternVelocities[10][0]=-7;  patternVelocities[10][1]=3;
            }

            try {
                bossBalls = new Sprite[patternVelocities.length];
                
                    for (int i = 0; i < bossBalls.length; i++) {
                        bossBalls[i] = new Sprite(enemyShotImage, 6);

                        if (pattern==3) bossBalls[i].frameIndex = 0;
                        if (pattern==4) bossBalls[i].frameIndex = 2;
                        
                        bossBalls[i].visible = false;
                    }
                } 
            catch (Exception e) {}
        }
    }

    private void placeBossBalls() {
        if (bigBoss != null && bossBalls != null) { // place each ball at the boss's centre
            for (int i = 0; i < bossBalls.length; i++) {
                if (!bossBalls[i].visible && bigBoss.visible && (bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3]) > 8) {
                    int bossCenterX = bigBoss.x + (bigBoss.frames[bigBoss.frameIndex][2] / 2);
                    int bossCenterY = bigBoss.y + (bigBoss.frames[bigBoss.frameIndex][3] / 2);

                    int ballOffsetX = bossBalls[i].frames[bossBalls[i].frameIndex][2] / 2;
                    int ballOffsetY = bossBalls[i].frames[bossBalls[i].frameIndex][3] / 2;

                    int finalX = bossCenterX - ballOffsetX;
                    int finalY = bossCenterY - ballOffsetY;
                    
                    setBossBall(i, finalX, finalY, patternVelocities[i][0], patternVelocities[i][1]);
                    bossBalls[i].visible = true;
                }
            }
        }
    }

    private void setBossBall(int i, int x, int y, int dx, int dy){
        if (bigBoss != null && bossBalls != null) {
            bossBalls[i].x = x;
            bossBalls[i].y = y;
            bossBalls[i].dx = dx;
            bossBalls[i].dy = dy;
        }
    }
    
    private void updatePatternBalls() {
        if (bigBoss != null && bossBalls != null && !bossDefeated) {
            for (int i = 0; i < bossBalls.length; i++) {
                
                if (bossBalls[i].visible) {
                    if (bossBalls[i].state == 0) { // estado normal

                        placedCount++;
                        checkBossBallHit(bossBalls, i);

                        if (placedCount == bossBalls.length) allPlaced = 1;

                        // Só move depois de todas as bolas estarem posicionadas
                        if(allPlaced == 1) {
                            bossBalls[i].move();
                            bossBalls[i].paint(screenGraphics);
                        } 

                        // Se saiu da tela → reseta pattern
                        if ((bossBalls[i].y + bossBalls[i].dy) >= (screenHeight+80)) {

                            bossBalls = null;
                            patternVelocities = null;

                            initPattern();

                            placedCount = 0;
                            allPlaced = 0;
                        }
                    }
                }
            }
        }
    }

    private void checkBossBallHit(Sprite[] ball, int i) {
        // JOGADOR
        if (ball[i].visible && ball[i].collidesWith(player) && player.flags == 0 && ball[i].state == 0) {
            player.hits++;
            ball[i].state = 1;
        }

        if (player.hits >= 3) {
            player.hits = 0;
            lives--;
            player.flags = 1;

            helperBulletsLeft = null;
            helperBulletsRight = null;
            bulletsLevelOne = null;
            bulletLevel = 0;
            helperLeft = null;
            bulletsLevelThree = null;
            bulletsLevelTwo = null;
            helperShells = null;

            initBullets();
            
            for (int i2 = 0; i2 < bullets.length; i2++) bullets[i2].hits = 0;
        }
    }

    // The first ball pattern of a stage 1-2 boss fight; updatePatternBalls starts the next ones
    private void startFirstPattern() {
        if (bossBalls == null && bigBoss != null) {
            initPattern();
        }
    }


    // Draws the results and ending sequence, including the digit counters and the scrolling
    // end text, and advances its timing.
    private void drawVictory() {
        if (victory) {
            if (player.flags == 0) {
                player.flags = 2;
                player.dy = -10;
                player.dx = 0;
            }
            if (player.flags == 2) {
                autoFire = false;
                if (flyOutStep == 0) {
                    player.dx = (screenWidth / 2 - player.frames[player.frameIndex][2] / 2 - player.x) / 10;
                    player.dy = (screenHeight - player.frames[0][3] - 10 - player.y) / 10;
                    if (player.dx == 0 && player.dy == 0) {
                        flyOutStep = 1;
                    }
                }
                if (flyOutStep == 1) {
                    player.dx = 0;
                    player.dy = -10;
                }
            }
            int scoreThousands = (score / 1000) % 10;
            int scoreHundreds = (score / 100) % 10;
            int scoreTens = (score / 10) % 10;
            int scoreOnes = score % 10;
            int row1Digit = bombPickupTotal % 10;
            int row2Digit = upgradePickupTotal % 10;
            int row3Digit = helperPickupTotal % 10;
            int row1Hundreds = (totalKillsA / 100) % 10;
            int row1Tens = (totalKillsA / 10) % 10;
            int row1Ones = totalKillsA % 10;
            int row2Hundreds = (totalKillsB / 100) % 10;
            int row2Tens = (totalKillsB / 10) % 10;
            int row2Ones = totalKillsB % 10;
            int row3Hundreds = (totalKillsC / 100) % 10;
            int row3Tens = (totalKillsC / 10) % 10;
            int row3Ones = totalKillsC % 10;
            endingFrame++;
            if (curtainY > 0 && endingFrame <= 100 && endingFrame > 30) {
                curtainY -= 9;
                if (curtainY < 0) {
                    curtainY = -1;
                }
            }
            if (curtainY != 0) {
                screenGraphics.setColor(0, 0, 0);
                screenGraphics.fillRect(0, curtainY, GameScreen.screenWidth, GameScreen.screenHeight + 2);
            }
            screenGraphics.setFont(smallFont);
            screenGraphics.setColor(255, 255, 255);
            if (endingFrame >= 30 && this.endingFrame <= 50) {
                try {
                    if (stage == 2 || stage == 4) {
                        if (tallyIcon1 == null) {
                            tallyIcon1 = new Sprite(loadImage("f2"), 1);
                        }
                        if (tallyIcon2 == null) {
                            tallyIcon2 = new Sprite(loadImage("f4"), 1);
                        }
                    }
                    if (stage == 3 || stage == 1) {
                        if (tallyIcon1 == null) {
                            tallyIcon1 = new Sprite(loadImage("f1"), 1);
                        }
                        if (tallyIcon2 == null) {
                            tallyIcon2 = new Sprite(loadImage("f3"), 1);
                        }
                    }
                    if (tallyIcon3 == null) {
                        tallyIcon3 = new Sprite(loadImage("f7"), 3);
                        tallyIcon3.frameIndex = 1;
                    }
                } catch (Exception e) {
                }
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = GameScreen.screenWidth / 3;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = GameScreen.screenWidth / 3 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = GameScreen.screenWidth / 3 + 40;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = GameScreen.screenWidth / 3 + 60;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.bombItem.visible = true;
                this.bombItem.frameIndex = (this.bombItem.frameIndex + 1) % 2;
                this.bombItem.x = GameScreen.screenWidth / 7;
                this.bombItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.bombItem.paint(this.screenGraphics);
                this.upgradeItem.visible = true;
                this.upgradeItem.frameIndex = (this.upgradeItem.frameIndex + 1) % 2;
                this.upgradeItem.x = GameScreen.screenWidth / 7;
                this.upgradeItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.upgradeItem.paint(this.screenGraphics);
                this.helperItem.visible = true;
                this.helperItem.frameIndex = (this.helperItem.frameIndex + 1) % 2;
                this.helperItem.x = GameScreen.screenWidth / 7;
                this.helperItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.helperItem.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                if (tallyIcon1 != null) {
                    tallyIcon1.x = 4 * GameScreen.screenWidth / 7 - 5;
                    tallyIcon1.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 - 5 + GameScreen.screenHeight / 8;
                    tallyIcon1.paint(this.screenGraphics);
                }
                if (tallyIcon2 != null) {
                    tallyIcon2.x = 4 * GameScreen.screenWidth / 7 + 2 - 5;
                    tallyIcon2.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 + 3 - 40 - 5 + GameScreen.screenHeight / 8;
                    tallyIcon2.paint(this.screenGraphics);
                }
                if (tallyIcon3 != null) {
                    tallyIcon3.x = 4 * GameScreen.screenWidth / 7 - 5;
                    tallyIcon3.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    tallyIcon3.paint(this.screenGraphics);
                }
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
                this.digitSprite.frameIndex = 0;
                this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.digitSprite.paint(this.screenGraphics);
            }
            if (endingFrame > 50 && this.endingFrame < 120) {
                if (this.tallyPhase == 0) {
                    if (this.bombPickupTotal >= 0 && this.row1DigitShown < row1Digit) {
                        this.digitSprite.frameIndex = row1DigitShown;
                        this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row1DigitShown;
                    }
                    if (this.row1HundredsShown < row1Hundreds) {
                        this.digitSprite.frameIndex = row1HundredsShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row1HundredsShown;
                    }
                    if (this.row1TensShown < row1Tens) {
                        this.digitSprite.frameIndex = row1TensShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row1TensShown;
                    }
                    if (this.row1OnesShown < row1Ones) {
                        this.digitSprite.frameIndex = row1OnesShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row1OnesShown;
                    }
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    if (this.row1OnesShown == row1Ones && this.row1TensShown == row1Tens && this.row1HundredsShown == row1Hundreds) {
                        this.tallyPhase = 1;
                    }
                }
                if (tallyPhase == 1) {
                    if (this.upgradePickupTotal >= 0 && this.row2DigitShown < row2Digit) {
                        this.digitSprite.frameIndex = this.row2DigitShown;
                        this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row2DigitShown;
                    }
                    if (this.row2HundredsShown < row2Hundreds) {
                        this.digitSprite.frameIndex = this.row2HundredsShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row2HundredsShown;
                    }
                    if (this.row2TensShown < row2Tens) {
                        this.digitSprite.frameIndex = this.row2TensShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row2TensShown;
                    }
                    if (this.row2OnesShown < row2Ones) {
                        this.digitSprite.frameIndex = this.row2OnesShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row2OnesShown;
                    }
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    this.digitSprite.frameIndex = 0;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                    if (this.row2OnesShown == row2Ones && this.row2TensShown == row2Tens && this.row2HundredsShown == row2Hundreds) {
                        this.tallyPhase = 2;
                    }
                }
                if (tallyPhase == 2) {
                    if (this.helperPickupTotal >= 0 && this.row3DigitShown < row3Digit) {
                        this.digitSprite.frameIndex = this.row3DigitShown;
                        this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row3DigitShown;
                    }
                    if (this.row3HundredsShown < row3Hundreds) {
                        this.digitSprite.frameIndex = this.row3HundredsShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row3HundredsShown;
                    }
                    if (this.row3TensShown < row3Tens) {
                        this.digitSprite.frameIndex = this.row3TensShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row3TensShown;
                    }
                    if (this.row3OnesShown < row3Ones) {
                        this.digitSprite.frameIndex = this.row3OnesShown;
                        this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.row3OnesShown;
                    }
                    if (this.row3OnesShown == row3Ones && this.row3TensShown == row3Tens && this.row3HundredsShown == row3Hundreds) {
                        this.tallyPhase = 3;
                    }
                }
                if (tallyPhase == 3 && this.stageScore >= 0) {
                    if (this.scoreThousandsShown < scoreThousands) {
                        this.digitSprite.frameIndex = this.scoreThousandsShown;
                        this.digitSprite.x = GameScreen.screenWidth / 3;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.scoreThousandsShown;
                    }
                    if (this.scoreHundredsShown < scoreHundreds) {
                        this.digitSprite.frameIndex = this.scoreHundredsShown;
                        this.digitSprite.x = GameScreen.screenWidth / 3 + 20;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.scoreHundredsShown;
                    }
                    if (this.scoreTensShown < scoreTens) {
                        this.digitSprite.frameIndex = this.scoreTensShown;
                        this.digitSprite.x = GameScreen.screenWidth / 3 + 40;
                        this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                        this.digitSprite.paint(this.screenGraphics);
                        ++this.scoreTensShown;
                    }
                }
                if (this.row1DigitShown == row1Digit) {
                    this.digitSprite.frameIndex = row1Digit;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row2DigitShown == row2Digit) {
                    this.digitSprite.frameIndex = row2Digit;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row3DigitShown == row3Digit) {
                    this.digitSprite.frameIndex = row3Digit;
                    this.digitSprite.x = 2 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row1HundredsShown == row1Hundreds) {
                    this.digitSprite.frameIndex = row1Hundreds;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row1TensShown == row1Tens) {
                    this.digitSprite.frameIndex = row1Tens;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row1OnesShown == row1Ones) {
                    this.digitSprite.frameIndex = row1Ones;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row2HundredsShown == row2Hundreds) {
                    this.digitSprite.frameIndex = row2Hundreds;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row2TensShown == row2Tens) {
                    this.digitSprite.frameIndex = row2Tens;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row2OnesShown == row2Ones) {
                    this.digitSprite.frameIndex = row2Ones;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row3HundredsShown == row3Hundreds) {
                    this.digitSprite.frameIndex = row3Hundreds;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 5;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row3TensShown == row3Tens) {
                    this.digitSprite.frameIndex = row3Tens;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.row3OnesShown == row3Ones) {
                    this.digitSprite.frameIndex = row3Ones;
                    this.digitSprite.x = 5 * GameScreen.screenWidth / 7 + 35;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.scoreThousandsShown == scoreThousands) {
                    this.digitSprite.frameIndex = scoreThousands;
                    this.digitSprite.x = GameScreen.screenWidth / 3;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.scoreHundredsShown == scoreHundreds) {
                    this.digitSprite.frameIndex = scoreHundreds;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 20;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (this.scoreTensShown == scoreTens) {
                    this.digitSprite.frameIndex = scoreTens;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 40;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                if (scoreOnes >= 0) {
                    this.digitSprite.frameIndex = scoreOnes;
                    this.digitSprite.x = GameScreen.screenWidth / 3 + 60;
                    this.digitSprite.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 + GameScreen.screenHeight / 8;
                    this.digitSprite.paint(this.screenGraphics);
                }
                this.bombItem.visible = true;
                this.bombItem.frameIndex = (this.bombItem.frameIndex + 1) % 2;
                this.bombItem.x = GameScreen.screenWidth / 7;
                this.bombItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 + GameScreen.screenHeight / 8;
                this.bombItem.paint(this.screenGraphics);
                this.upgradeItem.visible = true;
                this.upgradeItem.frameIndex = (this.upgradeItem.frameIndex + 1) % 2;
                this.upgradeItem.x = GameScreen.screenWidth / 7;
                this.upgradeItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 40 + GameScreen.screenHeight / 8;
                this.upgradeItem.paint(this.screenGraphics);
                this.helperItem.visible = true;
                this.helperItem.frameIndex = (this.helperItem.frameIndex + 1) % 2;
                this.helperItem.x = GameScreen.screenWidth / 7;
                this.helperItem.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 40 + GameScreen.screenHeight / 8;
                this.helperItem.paint(this.screenGraphics);
                if (tallyIcon1 != null) {
                    tallyIcon1.x = 4 * GameScreen.screenWidth / 7 - 5;
                    tallyIcon1.y = this.curtainY + 3 * GameScreen.screenHeight / 10 - 40 - 5 + GameScreen.screenHeight / 8;
                    tallyIcon1.paint(this.screenGraphics);
                }
                if (tallyIcon2 != null) {
                    tallyIcon2.x = 4 * GameScreen.screenWidth / 7 + 2 - 5;
                    tallyIcon2.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 32 - 2 - 40 - 5 + GameScreen.screenHeight / 8;
                    tallyIcon2.paint(this.screenGraphics);
                }
                if (tallyIcon3 != null) {
                    tallyIcon3.x = 4 * GameScreen.screenWidth / 7 - 5;
                    tallyIcon3.y = this.curtainY + 3 * GameScreen.screenHeight / 10 + 64 - 5 - 40 + GameScreen.screenHeight / 8;
                    tallyIcon3.paint(this.screenGraphics);
                }
            }
            if (endingFrame > 100) {
                ++this.sequenceFrame;
            }
            if (this.sequenceFrame < 100 && this.sequenceFrame > 0) {
                if (this.curtainY > 0 && this.sequenceFrame < 100 && this.sequenceFrame > 0) {
                    curtainY -= 30;
                    if (curtainY < 0) {
                        curtainY = -1;
                    }
                }
                if (curtainY != 0) {
                    screenGraphics.setColor(0, 0, 0);
                    screenGraphics.fillRect(0, curtainY, GameScreen.screenWidth, GameScreen.screenHeight + 1);
                }
                this.screenGraphics.setColor(255, 255, 255);
                if (this.sequenceFrame >= 10 && this.sequenceFrame < 12) {
                    this.screenGraphics.drawString("硝", 40, 40, 0);
                }
                if (this.sequenceFrame >= 12 && this.sequenceFrame < 14) {
                    this.screenGraphics.drawString("硝烟", 40, 40, 0);
                }
                if (this.sequenceFrame >= 14 && this.sequenceFrame < 16) {
                    this.screenGraphics.drawString("硝烟弥", 40, 40, 0);
                }
                if (this.sequenceFrame >= 16 && this.sequenceFrame < 18) {
                    this.screenGraphics.drawString("硝烟弥漫", 40, 40, 0);
                }
                if (this.sequenceFrame >= 18 && this.sequenceFrame < 20) {
                    this.screenGraphics.drawString("硝烟弥漫在", 40, 40, 0);
                }
                if (this.sequenceFrame >= 20 && this.sequenceFrame < 22) {
                    this.screenGraphics.drawString("硝烟弥漫在空", 40, 40, 0);
                }
                if (this.sequenceFrame >= 22 && this.sequenceFrame < 100) {
                    this.screenGraphics.drawString("硝烟弥漫在空中，", 40, 40, 0);
                }
                if (this.sequenceFrame >= 24 && this.sequenceFrame < 26) {
                    this.screenGraphics.drawString("慢", 10, 60, 0);
                }
                if (this.sequenceFrame >= 26 && this.sequenceFrame < 28) {
                    this.screenGraphics.drawString("慢慢", 10, 60, 0);
                }
                if (this.sequenceFrame >= 28 && this.sequenceFrame < 30) {
                    this.screenGraphics.drawString("慢慢的", 10, 60, 0);
                }
                if (this.sequenceFrame >= 30 && this.sequenceFrame < 32) {
                    this.screenGraphics.drawString("慢慢的散", 10, 60, 0);
                }
                if (this.sequenceFrame >= 30 && this.sequenceFrame < 32) {
                    this.screenGraphics.drawString("慢慢的散去，", 10, 60, 0);
                }
                if (this.sequenceFrame >= 32 && this.sequenceFrame < 34) {
                    this.screenGraphics.drawString("慢慢的散去，人", 10, 60, 0);
                }
                if (this.sequenceFrame >= 34 && this.sequenceFrame < 36) {
                    this.screenGraphics.drawString("慢慢的散去，人们", 10, 60, 0);
                }
                if (this.sequenceFrame >= 36 && this.sequenceFrame < 38) {
                    this.screenGraphics.drawString("慢慢的散去，人们终", 10, 60, 0);
                }
                if (this.sequenceFrame >= 38 && this.sequenceFrame < 100) {
                    this.screenGraphics.drawString("慢慢的散去，人们终于", 10, 60, 0);
                }
                if (this.sequenceFrame >= 40 && this.sequenceFrame < 42) {
                    this.screenGraphics.drawString("迎", 10, 80, 0);
                }
                if (this.sequenceFrame >= 42 && this.sequenceFrame < 44) {
                    this.screenGraphics.drawString("迎来", 10, 80, 0);
                }
                if (this.sequenceFrame >= 44 && this.sequenceFrame < 46) {
                    this.screenGraphics.drawString("迎来了", 10, 80, 0);
                }
                if (this.sequenceFrame >= 46 && this.sequenceFrame < 48) {
                    this.screenGraphics.drawString("迎来了胜", 10, 80, 0);
                }
                if (this.sequenceFrame >= 48 && this.sequenceFrame < 50) {
                    this.screenGraphics.drawString("迎来了胜利，", 10, 80, 0);
                }
                if (this.sequenceFrame >= 50 && this.sequenceFrame < 52) {
                    this.screenGraphics.drawString("迎来了胜利，和", 10, 80, 0);
                }
                if (this.sequenceFrame >= 52 && this.sequenceFrame < 54) {
                    this.screenGraphics.drawString("迎来了胜利，和平", 10, 80, 0);
                }
                if (this.sequenceFrame >= 54 && this.sequenceFrame < 56) {
                    this.screenGraphics.drawString("迎来了胜利，和平时", 10, 80, 0);
                }
                if (this.sequenceFrame >= 56 && this.sequenceFrame < 100) {
                    this.screenGraphics.drawString("迎来了胜利，和平时光", 10, 80, 0);
                }
                if (this.sequenceFrame >= 58 && this.sequenceFrame < 60) {
                    this.screenGraphics.drawString("总", 10, 100, 0);
                }
                if (this.sequenceFrame >= 60 && this.sequenceFrame < 62) {
                    this.screenGraphics.drawString("总是", 10, 100, 0);
                }
                if (this.sequenceFrame >= 62 && this.sequenceFrame < 64) {
                    this.screenGraphics.drawString("总是那", 10, 100, 0);
                }
                if (this.sequenceFrame >= 64 && this.sequenceFrame < 66) {
                    this.screenGraphics.drawString("总是那么", 10, 100, 0);
                }
                if (this.sequenceFrame >= 66 && this.sequenceFrame < 68) {
                    this.screenGraphics.drawString("总是那么美", 10, 100, 0);
                }
                if (this.sequenceFrame >= 68 && this.sequenceFrame < 70) {
                    this.screenGraphics.drawString("总是那么美好，", 10, 100, 0);
                }
                if (this.sequenceFrame >= 70 && this.sequenceFrame < 72) {
                    this.screenGraphics.drawString("总是那么美好，人", 10, 100, 0);
                }
                if (this.sequenceFrame >= 72 && this.sequenceFrame < 74) {
                    this.screenGraphics.drawString("总是那么美好，人们", 10, 100, 0);
                }
                if (this.sequenceFrame >= 74 && this.sequenceFrame < 100) {
                    this.screenGraphics.drawString("总是那么美好，人们期", 10, 100, 0);
                }
                if (this.sequenceFrame >= 76 && this.sequenceFrame < 78) {
                    this.screenGraphics.drawString("待", 10, 120, 0);
                }
                if (this.sequenceFrame >= 78 && this.sequenceFrame < 80) {
                    this.screenGraphics.drawString("待永", 10, 120, 0);
                }
                if (this.sequenceFrame >= 80 && this.sequenceFrame < 82) {
                    this.screenGraphics.drawString("待永远不", 10, 120, 0);
                }
                if (this.sequenceFrame >= 82 && this.sequenceFrame < 84) {
                    this.screenGraphics.drawString("待永远不要", 10, 120, 0);
                }
                if (this.sequenceFrame >= 84 && this.sequenceFrame < 86) {
                    this.screenGraphics.drawString("待永远不要再", 10, 120, 0);
                }
                if (this.sequenceFrame >= 86 && this.sequenceFrame < 88) {
                    this.screenGraphics.drawString("待永远不要再发", 10, 120, 0);
                }
                if (this.sequenceFrame >= 88 && this.sequenceFrame < 90) {
                    this.screenGraphics.drawString("待永远不要再发生", 10, 120, 0);
                }
                if (this.sequenceFrame >= 90 && this.sequenceFrame < 92) {
                    this.screenGraphics.drawString("待永远不要再发生战", 10, 120, 0);
                }
                if (this.sequenceFrame >= 92 && this.sequenceFrame < 100) {
                    this.screenGraphics.drawString("待永远不要再发生战争。", 10, 120, 0);
                }
            }
            if (this.sequenceFrame == 96) {
                updateRanking();
            }
            if (this.sequenceFrame >= 99 && this.sequenceFrame <= 120) {
                drawRanking();
                if (this.musicOn) {
                    this.musicOn = false;
                    this.musicMuted = 1;
                }
            }
            if (this.sequenceFrame > 119) {
                bossTicks = 0;
                flyOutStep = 0;
                this.endingFrame = 0;
                this.sequenceFrame = 0;
                clearGameState();
                this.sequenceFrame = 0;
                this.painted = false;
                this.state = 1;
                this.menuPage = 0;
                this.playFrameCount = 0;
                this.tallyPhase = 0;
                this.pauseScreen = 0;
                this.bombPickupTotal = 0;
                this.upgradePickupTotal = 0;
                this.helperPickupTotal = 0;
                this.totalKillsA = 0;
                this.totalKillsB = 0;
                this.totalKillsC = 0;
                this.scoreTensShown = 0;
                this.scoreHundredsShown = 0;
                this.scoreThousandsShown = 0;
                this.row1DigitShown = 0;
                this.row2DigitShown = 0;
                this.row3DigitShown = 0;
            }
        }
    }


	// loads the stored top three, inserts the current score and saves them back
	private void updateRanking()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore("winner1",true);
			
			if(rs.getNumRecords() == 0)
			{
				for(int i=0;i<3;i++)
				{
					rs.addRecord(intToBytes(0),0,4);
				}
			}
			else
			{
				for(int i=0;i<3;i++)
				{
					byte r[] = rs.getRecord(i+1);
					topScores[i] = bytesToInt(r);
				}
			}

			if(topScores[0] < score)
			{
				topScores[2] = topScores[1];
				topScores[1] = topScores[0];
				topScores[0] = score;
			}
			else if(topScores[1] < score)
			{
				topScores[2] = topScores[1];
				topScores[1] = score;
			}
			else if(topScores[2] < score)
			{
				topScores[2] = score;
			}
			
			for(int i=0;i<3;i++)
			{
				rs.setRecord(i+1,intToBytes(topScores[i]),0,4);
			}
		}
		catch (Exception e)
		{
			System.out.println("get winner");
		}

	}

	private void drawRanking()
	{
		screenGraphics.setColor(0,0,0);
		screenGraphics.fillRect(0, 0,screenWidth, screenHeight);
		Font f = Font.getDefaultFont();
		screenGraphics.setColor(255,255,255);
		screenGraphics.drawString("积分排行榜",screenWidth/2-f.stringWidth("积分排行榜")/2,screenHeight/2-f.getHeight()*3,0);
		
		screenGraphics.drawString("(1)", screenWidth/4 + 10,screenHeight/2-f.getHeight(),0);
		screenGraphics.drawString("(2)", screenWidth/4 + 10,screenHeight/2,0);
		screenGraphics.drawString("(3)", screenWidth/4 + 10,screenHeight/2+f.getHeight(),0);

		screenGraphics.drawString(String.valueOf(topScores[0]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2-f.getHeight(),0);
		screenGraphics.drawString(String.valueOf(topScores[1]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2,0);
		screenGraphics.drawString(String.valueOf(topScores[2]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2+f.getHeight(),0);

		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2-f.getHeight(),0);
		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2,0);
		screenGraphics.drawString("分",3*screenWidth/4-20,screenHeight/2+f.getHeight(),0);
		
	}


    // Draws the game over screen: the curtain slides up, the result rows count up
    // digit by digit, then the closing text is typed out before the ranking and reset.
    private void drawGameOver() {
        if (lives < 0) {
            gameOver = true;
            int scoreThousands = score / 1000 % 10;
            int scoreHundreds = score / 100 % 10;
            int scoreTens = score / 10 % 10;
            int scoreOnes = score % 10;
            int row1Digit = bombPickupTotal % 10;
            int row2Digit = upgradePickupTotal % 10;
            int row3Digit = this.helperPickupTotal % 10;
            int row1Hundreds = totalKillsA / 100 % 10;
            int row1Tens = totalKillsA / 10 % 10;
            int row1Ones = totalKillsA % 10;
            int row2Hundreds = totalKillsB / 100 % 10;
            int row2Tens = totalKillsB / 10 % 10;
            int row2Ones = totalKillsB % 10;
            int row3Hundreds = totalKillsC / 100 % 10;
            int row3Tens = totalKillsC / 10 % 10;
            int row3Ones = totalKillsC % 10;
            endingFrame++;
            if (endingFrame < 12) {
                drawPlayerExplosion();
            }
            if (curtainY > 0 && endingFrame <= 100 && endingFrame > 30) {
                curtainY -= 9;
                if (curtainY < 0) {
                    curtainY = -1;
                }
            }
            if (curtainY != 0) {
                screenGraphics.setColor(0, 0, 0);
                screenGraphics.fillRect(0, curtainY, screenWidth, screenHeight + 2);
            }
            screenGraphics.setFont(smallFont);
            screenGraphics.setColor(255, 255, 255);
            if (endingFrame >= 30 && endingFrame <= 50) {
                try {
                    if (stage == 2 || stage == 4) {
                        if (tallyIcon1 == null) {
                            tallyIcon1 = new Sprite(loadImage("f2"), 1);
                        }
                        if (tallyIcon2 == null) {
                            tallyIcon2 = new Sprite(loadImage("f4"), 1);
                        }
                    }
                    if (stage == 3 || stage == 1) {
                        if (tallyIcon1 == null) {
                            tallyIcon1 = new Sprite(loadImage("f1"), 1);
                        }
                        if (tallyIcon2 == null) {
                            tallyIcon2 = new Sprite(loadImage("f3"), 1);
                        }
                    }
                    if (tallyIcon3 == null) {
                        tallyIcon3 = new Sprite(loadImage("f7"), 3);
                        tallyIcon3.frameIndex = 1;
                    }
                } catch (Exception e) {}
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 40;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 60;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                bombItem.visible = true;
                bombItem.frameIndex = (bombItem.frameIndex + 1) % 2;
                bombItem.x = screenWidth / 7;
                bombItem.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                bombItem.paint(screenGraphics);
                upgradeItem.visible = true;
                upgradeItem.frameIndex = (upgradeItem.frameIndex + 1) % 2;
                upgradeItem.x = screenWidth / 7;
                upgradeItem.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                upgradeItem.paint(screenGraphics);
                helperItem.visible = true;
                helperItem.frameIndex = (helperItem.frameIndex + 1) % 2;
                helperItem.x = screenWidth / 7;
                helperItem.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                helperItem.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                if (tallyIcon1 != null) {
                    tallyIcon1.x = 4 * screenWidth / 7 - 5;
                    tallyIcon1.y = curtainY + 3 * screenHeight / 10 - 40 - 5 + screenHeight / 8;
                    tallyIcon1.paint(screenGraphics);
                }
                if (tallyIcon2 != null) {
                    tallyIcon2.x = 4 * screenWidth / 7 + 2 - 5;
                    tallyIcon2.y = curtainY + 3 * screenHeight / 10 + 32 + 3 - 40 - 5 + screenHeight / 8;
                    tallyIcon2.paint(screenGraphics);
                }
                if (tallyIcon3 != null) {
                    tallyIcon3.x = 4 * screenWidth / 7 - 5;
                    tallyIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    tallyIcon3.paint(screenGraphics);
                }
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(screenGraphics);
            }
            if (endingFrame > 50 && endingFrame < 120) {
                // Count up the first row, then the second, then the third, then the score
                if (tallyPhase == 0) {
                    if (bombPickupTotal >= 0 && row1DigitShown < row1Digit) {
                        digitSprite.frameIndex = row1DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row1DigitShown++;
                    }
                    if (row1HundredsShown < row1Hundreds) {
                        digitSprite.frameIndex = row1HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row1HundredsShown++;
                    }
                    if (row1TensShown < row1Tens) {
                        digitSprite.frameIndex = row1TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row1TensShown++;
                    }
                    if (row1OnesShown < row1Ones) {
                        digitSprite.frameIndex = row1OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row1OnesShown++;
                    }
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    if (row1OnesShown == row1Ones && row1TensShown == row1Tens && row1HundredsShown == row1Hundreds) {
                        tallyPhase = 1;
                    }
                }
                if (tallyPhase == 1) {
                    if (upgradePickupTotal >= 0 && row2DigitShown < row2Digit) {
                        digitSprite.frameIndex = row2DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row2DigitShown++;
                    }
                    if (row2HundredsShown < row2Hundreds) {
                        digitSprite.frameIndex = row2HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row2HundredsShown++;
                    }
                    if (row2TensShown < row2Tens) {
                        digitSprite.frameIndex = row2TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row2TensShown++;
                    }
                    if (row2OnesShown < row2Ones) {
                        digitSprite.frameIndex = row2OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row2OnesShown++;
                    }
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                    if (row2OnesShown == row2Ones && row2TensShown == row2Tens && row2HundredsShown == row2Hundreds) {
                        tallyPhase = 2;
                    }
                }
                if (tallyPhase == 2) {
                    if (helperPickupTotal >= 0 && row3DigitShown < row3Digit) {
                        digitSprite.frameIndex = row3DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row3DigitShown++;
                    }
                    if (row3HundredsShown < row3Hundreds) {
                        digitSprite.frameIndex = row3HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row3HundredsShown++;
                    }
                    if (row3TensShown < row3Tens) {
                        digitSprite.frameIndex = row3TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row3TensShown++;
                    }
                    if (row3OnesShown < row3Ones) {
                        digitSprite.frameIndex = row3OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        row3OnesShown++;
                    }
                    if (row3OnesShown == row3Ones && row3TensShown == row3Tens && row3HundredsShown == row3Hundreds) {
                        tallyPhase = 3;
                    }
                }
                if (tallyPhase == 3 && score >= 0) {
                    if (scoreThousandsShown < scoreThousands) {
                        digitSprite.frameIndex = scoreThousandsShown;
                        digitSprite.x = screenWidth / 3;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        scoreThousandsShown++;
                    }
                    if (scoreHundredsShown < scoreHundreds) {
                        digitSprite.frameIndex = scoreHundredsShown;
                        digitSprite.x = screenWidth / 3 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        scoreHundredsShown++;
                    }
                    if (scoreTensShown < scoreTens) {
                        digitSprite.frameIndex = scoreTensShown;
                        digitSprite.x = screenWidth / 3 + 40;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(screenGraphics);
                        scoreTensShown++;
                    }
                }
                // Digits that have finished counting stay on their final value
                if (row1DigitShown == row1Digit) {
                    digitSprite.frameIndex = row1Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row2DigitShown == row2Digit) {
                    digitSprite.frameIndex = row2Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row3DigitShown == row3Digit) {
                    digitSprite.frameIndex = row3Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row1HundredsShown == row1Hundreds) {
                    digitSprite.frameIndex = row1Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row1TensShown == row1Tens) {
                    digitSprite.frameIndex = row1Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row1OnesShown == row1Ones) {
                    digitSprite.frameIndex = row1Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row2HundredsShown == row2Hundreds) {
                    digitSprite.frameIndex = row2Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row2TensShown == row2Tens) {
                    digitSprite.frameIndex = row2Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row2OnesShown == row2Ones) {
                    digitSprite.frameIndex = row2Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row3HundredsShown == row3Hundreds) {
                    digitSprite.frameIndex = row3Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row3TensShown == row3Tens) {
                    digitSprite.frameIndex = row3Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (row3OnesShown == row3Ones) {
                    digitSprite.frameIndex = row3Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (scoreThousandsShown == scoreThousands) {
                    digitSprite.frameIndex = scoreThousands;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (scoreHundredsShown == scoreHundreds) {
                    digitSprite.frameIndex = scoreHundreds;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (scoreTensShown == scoreTens) {
                    digitSprite.frameIndex = scoreTens;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                if (scoreOnes >= 0) {
                    digitSprite.frameIndex = scoreOnes;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(screenGraphics);
                }
                bombItem.visible = true;
                bombItem.frameIndex = (bombItem.frameIndex + 1) % 2;
                bombItem.x = screenWidth / 7;
                bombItem.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                bombItem.paint(screenGraphics);
                upgradeItem.visible = true;
                upgradeItem.frameIndex = (upgradeItem.frameIndex + 1) % 2;
                upgradeItem.x = screenWidth / 7;
                upgradeItem.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                upgradeItem.paint(screenGraphics);
                helperItem.visible = true;
                helperItem.frameIndex = (helperItem.frameIndex + 1) % 2;
                helperItem.x = screenWidth / 7;
                helperItem.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                helperItem.paint(screenGraphics);
                if (tallyIcon1 != null) {
                    tallyIcon1.x = 4 * screenWidth / 7 - 5;
                    tallyIcon1.y = curtainY + 3 * screenHeight / 10 - 40 - 5 + screenHeight / 8;
                    tallyIcon1.paint(screenGraphics);
                }
                if (tallyIcon2 != null) {
                    tallyIcon2.x = 4 * screenWidth / 7 + 2 - 5;
                    tallyIcon2.y = curtainY + 3 * screenHeight / 10 + 32 - 2 - 40 - 5 + screenHeight / 8;
                    tallyIcon2.paint(screenGraphics);
                }
                if (tallyIcon3 != null) {
                    tallyIcon3.x = 4 * screenWidth / 7 - 5;
                    tallyIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 5 - 40 + screenHeight / 8;
                    tallyIcon3.paint(screenGraphics);
                }
            }
            if (endingFrame > 100) {
                sequenceFrame++;
            }
            if (sequenceFrame > 0 && sequenceFrame < 100) {
                if (curtainY > 0 && sequenceFrame < 100 && sequenceFrame > 0) {
                    curtainY -= 30;
                    if (curtainY < 0) {
                        curtainY = -1;
                    }
                }
                if (curtainY != 0) {
                    screenGraphics.setColor(0, 0, 0);
                    screenGraphics.fillRect(0, curtainY, screenWidth, screenHeight + 1);
                }
                scoreThousandsShown = 0;
                scoreHundredsShown = 0;
                scoreTensShown = 0;
            }
            // Closing text, typed out a character at a time
            if (sequenceFrame <= 100 && sequenceFrame > 0) {
                screenGraphics.setColor(255, 255, 255);
                if (sequenceFrame > 8 && sequenceFrame < 100) {}
                if (sequenceFrame >= 8 && sequenceFrame < 10) {
                    screenGraphics.drawString("\u785d", 40, 40, 0);
                }
                if (sequenceFrame >= 10 && sequenceFrame < 12) {
                    screenGraphics.drawString("\u785d\u70df", 40, 40, 0);
                }
                if (sequenceFrame >= 12 && sequenceFrame < 14) {
                    screenGraphics.drawString("\u785d\u70df\u4f34", 40, 40, 0);
                }
                if (sequenceFrame >= 14 && sequenceFrame < 16) {
                    screenGraphics.drawString("\u785d\u70df\u4f34\u968f", 40, 40, 0);
                }
                if (sequenceFrame >= 16 && sequenceFrame < 18) {
                    screenGraphics.drawString("\u785d\u70df\u4f34\u968f\u4e00", 40, 40, 0);
                }
                if (sequenceFrame >= 18 && sequenceFrame < 20) {
                    screenGraphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a", 40, 40, 0);
                }
                if (sequenceFrame >= 20 && sequenceFrame < 22) {
                    screenGraphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a\u82f1", 40, 40, 0);
                }
                if (sequenceFrame >= 22 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a\u82f1\u96c4", 40, 40, 0);
                }
                if (sequenceFrame >= 24 && sequenceFrame < 26) {
                    screenGraphics.drawString("\u6563", 20, 60, 0);
                }
                if (sequenceFrame >= 26 && sequenceFrame < 28) {
                    screenGraphics.drawString("\u6563\u843d", 20, 60, 0);
                }
                if (sequenceFrame >= 28 && sequenceFrame < 30) {
                    screenGraphics.drawString("\u6563\u843d\u5728", 20, 60, 0);
                }
                if (sequenceFrame >= 30 && sequenceFrame < 32) {
                    screenGraphics.drawString("\u6563\u843d\u5728\u5b87", 20, 60, 0);
                }
                if (sequenceFrame >= 30 && sequenceFrame < 32) {
                    screenGraphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c", 20, 60, 0);
                }
                if (sequenceFrame >= 32 && sequenceFrame < 34) {
                    screenGraphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a", 20, 60, 0);
                }
                if (sequenceFrame >= 34 && sequenceFrame < 36) {
                    screenGraphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a\u7272\uff0c", 20, 60, 0);
                }
                if (sequenceFrame >= 36 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a\u7272\uff0c\u4e3a", 20, 60, 0);
                }
                if (sequenceFrame >= 38 && sequenceFrame < 40) {
                    screenGraphics.drawString("\u4e86", 20, 80, 0);
                }
                if (sequenceFrame >= 40 && sequenceFrame < 42) {
                    screenGraphics.drawString("\u4e86\u548c", 20, 80, 0);
                }
                if (sequenceFrame >= 42 && sequenceFrame < 44) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73", 20, 80, 0);
                }
                if (sequenceFrame >= 44 && sequenceFrame < 46) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06", 20, 80, 0);
                }
                if (sequenceFrame >= 46 && sequenceFrame < 48) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a", 20, 80, 0);
                }
                if (sequenceFrame >= 48 && sequenceFrame < 50) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709", 20, 80, 0);
                }
                if (sequenceFrame >= 50 && sequenceFrame < 52) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4", 20, 80, 0);
                }
                if (sequenceFrame >= 52 && sequenceFrame < 54) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a", 20, 80, 0);
                }
                if (sequenceFrame >= 54 && sequenceFrame < 56) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a\u7684", 20, 80, 0);
                }
                if (sequenceFrame >= 56 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a\u7684\u4eba", 20, 80, 0);
                }
                if (sequenceFrame >= 58 && sequenceFrame < 60) {
                    screenGraphics.drawString("\u6295", 20, 100, 0);
                }
                if (sequenceFrame >= 60 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u6295\u5165", 20, 100, 0);
                }
                if (sequenceFrame >= 62 && sequenceFrame < 64) {
                    screenGraphics.drawString("\u6295\u5165\u5230", 20, 100, 0);
                }
                if (sequenceFrame >= 64 && sequenceFrame < 66) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218", 20, 100, 0);
                }
                if (sequenceFrame >= 66 && sequenceFrame < 68) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c", 20, 100, 0);
                }
                if (sequenceFrame >= 68 && sequenceFrame < 70) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0", 20, 100, 0);
                }
                if (sequenceFrame >= 70 && sequenceFrame < 72) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a", 20, 100, 0);
                }
                if (sequenceFrame >= 72 && sequenceFrame < 74) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a\u4eba", 20, 100, 0);
                }
                if (sequenceFrame >= 74 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a\u4eba\u4eec", 20, 100, 0);
                }
                if (sequenceFrame >= 76 && sequenceFrame < 78) {
                    screenGraphics.drawString("\u671f", 20, 120, 0);
                }
                if (sequenceFrame >= 78 && sequenceFrame < 80) {
                    screenGraphics.drawString("\u671f\u5f85", 20, 120, 0);
                }
                if (sequenceFrame >= 80 && sequenceFrame < 82) {
                    screenGraphics.drawString("\u671f\u5f85\u548c", 20, 120, 0);
                }
                if (sequenceFrame >= 82 && sequenceFrame < 100) {
                    screenGraphics.drawString("\u671f\u5f85\u548c\u5e73\u3002", 20, 120, 0);
                }
            }
            if (sequenceFrame == 84) {
                updateRanking();
            } else if (sequenceFrame >= 100 && sequenceFrame <= 120) {
                drawRanking();
                if (musicOn) {
                    musicOn = false;
                    musicMuted = 1;
                }
            } else if (sequenceFrame > 120) {
                // Back to the start: reset the game and every counter of this screen
                clearGameState();
                endingFrame = 0;
                scoreThousandsShown = 0;
                scoreHundredsShown = 0;
                scoreTensShown = 0;
                sequenceFrame = 0;
                painted = false;
                state = 1;
                menuPage = 0;
                playFrameCount = 0;
                bombPickupTotal = 0;
                upgradePickupTotal = 0;
                this.helperPickupTotal = 0;
                totalKillsA = 0;
                totalKillsB = 0;
                totalKillsC = 0;
                scoreTensShown = 0;
                scoreHundredsShown = 0;
                scoreThousandsShown = 0;
                row1DigitShown = 0;
                row2DigitShown = 0;
                row3DigitShown = 0;
            }
        }
    }


	private void clearStage() {
		victory = false;
		bossActive = false;
		bossExplosions = null;
		formation = null;
		enemyShots = null;
		bonusFlyerImage = null;
		sideFormationImage = null;
		formationImage = null;
		rowFormationImage = null;
		bigBoss = null;
		bigBossImage = null;
		bossBalls = null;
		wave = 0;
		bonusWaves = 0;
		bonusFormationType = 0;
		bonusFlyer = null;
		bonusFlyerImage = null;
		coreBoss = null;
		coreBossImage = null;
		miniBosses = null;
		miniBossImage = null;
		finalBossImage = null;
		bossSprites = null;
		bossBalls = null;
		patternVelocities = null;
		upgradeItemBounces = 0;
		helperItemBounces = 0;
		bombItemBounces = 0;
	}

	public void paintPauseMenu() {
		screenGraphics.setColor(0, 0, 0);
		screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		if (pauseMenuIndex == 0) {
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(lifeImage,
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2 - 15,
					screenHeight / 2 - 20 + 5, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("继续游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 - 20, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("游戏帮助",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("退出游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT);
		} else if (pauseMenuIndex == 1) {
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("继续游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 - 20, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(lifeImage,
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2 - 15,
					screenHeight / 2 + 5, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("游戏帮助",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("退出游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT);
		} else if (pauseMenuIndex == 2) {
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("继续游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 - 20, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("游戏帮助",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(lifeImage,
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2 - 15,
					screenHeight / 2 + 20 + 5, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("退出游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawStatusBar(String scoreStr, String roundStr) {
		screenGraphics.setFont(smallFont);
		screenGraphics.setColor(187, 171, 93);
		screenGraphics.fillRect(0, 84, screenWidth, 3);
		screenGraphics.setColor(103, 102, 100);
		screenGraphics.fillRect(0, 87, screenWidth, screenHeight - 87);
		screenGraphics.setColor(255, 255, 255);
		screenGraphics.drawString(scoreStr, 2, 90, Graphics.TOP | Graphics.LEFT);
		screenGraphics.drawString(roundStr, 2, 105, Graphics.TOP
				| Graphics.LEFT);
	}

	// Splits text into lines at '\n' or where the width would exceed maxWidth
	public String[] wrapText(String text, int maxWidth, Font font) {
		Vector chunks;
		String result[];
		chunks = new Vector();
		int lineCount = 0;
		int length = text.length();
		int start = 0;
		do {
			boolean newLine = false;
			int stringWidth = 0;
			int lineStart = start;
			for (; start < length; start++) {
				char c = text.charAt(start);
				if (c == '\n') {
					start++;
					newLine = true;
					break;
				}
				stringWidth += font.stringWidth("" + text.charAt(start));
				if (stringWidth > maxWidth) {
					break;
				}
			}
			lineCount++;

			if (newLine) {
				chunks.addElement(text.substring(lineStart, start - 1));
			} else {
				chunks.addElement(text.substring(lineStart, start));
			}
		} while (start < length);
		result = new String[lineCount];
		chunks.copyInto(result);

		return result;
	}
}
