import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {
    // --- Game variables ---
    public Graphics graphics;                            // Graphics context
    public static int screenHeight;

    private Image canvasImage;

    private GameSprite player;                                // Player sprite
    private GameSprite[] enemies;
    private GameSprite[] bricksA;
    private GameSprite[] bricksB;
    private GameSprite bonus1;
    private GameSprite[] blastShots;
    private GameSprite[] powerUps;
    private GameSprite[] items;
    private GameSprite[] ballsA;
    private GameSprite[] ballsB;
    private GameSprite[] pairShots;
    private GameSprite bigBoss;

    private GameSprite[] anchors;
    private Image bombImage;
    private int[][] mapData;

    // Stats
    private int lives=3;

    private int stage2;

    private boolean firstFrame = true;

    public static final int STATE_RUNNING = 1;

    // Boss state
    private boolean bossActive = false;

    private boolean bossDefeated = false;

    private int count = 0;
    private int countA = 0;
    private int counter = 0;
    private int comboCount = 0;

    int placed = 0;  // contador de bolas posicionadas
    int fase = 0;    // 0 = ainda preparando, 1 = bombas começam a andar

    private void initSpawn() {
        if (bombImage == null) {
            bombImage = loadImage("ball");
        }
        try {
    Random r2 = new Random();

    if (stage2 == 1) {
        switch (Math.abs(r2.nextInt()) % 3) {
            case 0: // PATTERN CIRCULAR
                if (anchors == null && bigBoss != null) {
                    if (mapData == null) {
                        mapData = new int[12][2];

                        mapData[0][0]=8;   mapData[0][1]=0;
                        mapData[1][0]=7;   mapData[1][1]=4;
                        mapData[2][0]=4;   mapData[2][1]=7;
                        mapData[3][0]=0;   mapData[3][1]=8;
                        mapData[4][0]=-4;  mapData[4][1]=7;
                        mapData[5][0]=-7;  mapData[5][1]=4;
                        mapData[6][0]=-8;  mapData[6][1]=0;
                        mapData[7][0]=-7;  mapData[7][1]=-4;
                        mapData[8][0]=-4;  mapData[8][1]=-7;
                        mapData[9][0]=0;   mapData[9][1]=-8;
                        mapData[10][0]=4;  mapData[10][1]=-7;
                        mapData[11][0]=6;  mapData[11][1]=-3;
                    }

                    anchors = new GameSprite[mapData.length];

                    for (int i = 0; i < anchors.length; i++) {
                        anchors[i] = new GameSprite(bombImage, 6);

                        if (i % 2 == 0) anchors[i].frameIndex = 0;
                        else            anchors[i].frameIndex = 4;

                        anchors[i].visible = false;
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

        if (stage2==2 || stage2==5) {         	    	 
        	switch (Math.abs(r2.nextInt()) % 6) {
                case 0:
                    if (anchors == null && bigBoss != null) {
                        if (mapData == null) {
                            mapData = new int[12][2];

                            mapData[0][0]=8;   mapData[0][1]=0;
                            mapData[1][0]=7;   mapData[1][1]=4;
                            mapData[2][0]=4;   mapData[2][1]=7;
                            mapData[3][0]=0;   mapData[3][1]=8;
                            mapData[4][0]=-4;  mapData[4][1]=7;
                            mapData[5][0]=-7;  mapData[5][1]=4;
                            mapData[6][0]=-8;  mapData[6][1]=0;
                            mapData[7][0]=-7;  mapData[7][1]=-4;
                            mapData[8][0]=-4;  mapData[8][1]=-7;
                            mapData[9][0]=0;   mapData[9][1]=-8;
                            mapData[10][0]=4;  mapData[10][1]=-7;
                            mapData[11][0]=6;  mapData[11][1]=-3;
                        }

                        anchors = new GameSprite[mapData.length];

                        for (int i = 0; i < anchors.length; i++) {
                            anchors[i] = new GameSprite(bombImage, 6);

                            if (i % 2 == 0) anchors[i].frameIndex = 0;
                            else            anchors[i].frameIndex = 2;

                            anchors[i].visible = false;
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

    private void spawnPattern(int patOpt){
        if (anchors == null && bigBoss != null) {
            if (mapData == null && patOpt == 1) {
                mapData = new int[24][2];
                mapData[0][0]=10;   mapData[0][1]=0;
                mapData[1][0]=5;   mapData[1][1]=5;
                mapData[2][0]=0;   mapData[2][1]=10;
                mapData[3][0]=-5;  mapData[3][1]=5;
                mapData[4][0]=-10;  mapData[4][1]=7;
                mapData[5][0]=-5;  mapData[5][1]=-5;
                mapData[6][0]=-10;  mapData[6][1]=0;
                mapData[7][0]=5;  mapData[7][1]=-5;
                mapData[8][0]=8;   mapData[8][1]=0;
                mapData[9][0]=0;   mapData[9][1]=8;
                mapData[10][0]=-8;  mapData[10][1]=0;
                mapData[11][0]=0;  mapData[11][1]=-8;
                mapData[12][0]=8;   mapData[12][1]=0;
                mapData[13][0]=7;   mapData[13][1]=4;
                mapData[14][0]=4;   mapData[14][1]=7;
                mapData[15][0]=0;   mapData[15][1]=8;
                mapData[16][0]=-4;  mapData[16][1]=7;
                mapData[17][0]=-7;  mapData[17][1]=4;
                mapData[18][0]=-8;  mapData[18][1]=0;
                mapData[19][0]=-7;  mapData[19][1]=-4;
                mapData[20][0]=-4;  mapData[20][1]=-7;
                mapData[21][0]=0;   mapData[21][1]=-8;
                mapData[22][0]=4;  mapData[22][1]=-7;
                mapData[23][0]=6;  mapData[23][1]=-3;
            }
            else if (mapData == null && patOpt == 2) {
                mapData = new int[28][2];
                mapData[0][0]=5;   mapData[0][1]=0;
                mapData[1][0]=0;   mapData[1][1]=5;
                mapData[2][0]=-5;  mapData[2][1]=0;
                mapData[3][0]=0;  mapData[3][1]=-5;
                mapData[4][0]=7;   mapData[4][1]=0;
                mapData[5][0]=0;   mapData[5][1]=7;
                mapData[6][0]=-7;  mapData[6][1]=0;
                mapData[7][0]=0;  mapData[7][1]=-7;
                mapData[8][0]=9;   mapData[8][1]=0;
                mapData[9][0]=0;   mapData[9][1]=9;
                mapData[10][0]=-9;  mapData[10][1]=0;
                mapData[11][0]=0;  mapData[11][1]=-9;
                mapData[12][0]=11;   mapData[12][1]=0;
                mapData[13][0]=0;   mapData[13][1]=11;
                mapData[14][0]=-11;  mapData[14][1]=0;
                mapData[15][0]=0;  mapData[15][1]=-11;
                mapData[16][0]=8;   mapData[16][1]=0;
                mapData[17][0]=7;   mapData[17][1]=4;
                mapData[18][0]=4;   mapData[18][1]=7;
                mapData[19][0]=0;   mapData[19][1]=8;
                mapData[20][0]=-4;  mapData[20][1]=7;
                mapData[21][0]=-7;  mapData[21][1]=4;
                mapData[22][0]=-8;  mapData[22][1]=0;
                mapData[23][0]=-7;  mapData[23][1]=-4;
                mapData[24][0]=-4;  mapData[24][1]=-7;
                mapData[25][0]=0;   mapData[25][1]=-8;
                mapData[26][0]=4;  mapData[26][1]=-7;
                mapData[27][0]=6;  mapData[27][1]=-3;
            }
            
            else if (mapData == null && patOpt == 3) {
                // the pattern depends on which side of the boss the player stands
                if (bigBoss.x >= player.x) {
                    mapData = new int[15][2];
                    mapData[0][0]=-1;   mapData[0][1]=5;
                    mapData[1][0]=-1;   mapData[1][1]=6;
                    mapData[2][0]=-1;   mapData[2][1]=7;

                    mapData[3][0]=0;   mapData[3][1]=6;
                    mapData[4][0]=0;   mapData[4][1]=7;
                    mapData[5][0]=0;   mapData[5][1]=8;

                    mapData[6][0]=-2;   mapData[6][1]=6;
                    mapData[7][0]=-2;   mapData[7][1]=7;
                    mapData[8][0]=-2;   mapData[8][1]=8;

                    mapData[9][0]=-3;   mapData[9][1]=8;
                    mapData[10][0]=-3;   mapData[10][1]=7;
                    mapData[11][0]=-3;   mapData[11][1]=6;

                    mapData[12][0]=1;   mapData[12][1]=8;
                    mapData[13][0]=1;   mapData[13][1]=6;
                    mapData[14][0]=1;   mapData[14][1]=7;
                } else if (bigBoss.x < player.x) {
                    mapData = new int[19][2];
                    mapData[0][0]=4;   mapData[0][1]=4;
                    mapData[1][0]=5;   mapData[1][1]=5;
                    mapData[2][0]=6;   mapData[2][1]=6;
                    mapData[3][0]=7;   mapData[3][1]=7;

                    mapData[4][0]=-4;   mapData[4][1]=4;
                    mapData[5][0]=-5;   mapData[5][1]=5;
                    mapData[6][0]=-6;   mapData[6][1]=6;
                    mapData[7][0]=-7;   mapData[7][1]=7;

                    mapData[8][0]=0;   mapData[8][1]=5;
                    mapData[9][0]=0;   mapData[9][1]=6;
                    mapData[10][0]=0;   mapData[10][1]=7;

                    mapData[11][0]=5;   mapData[11][1]=4;
                    mapData[12][0]=6;   mapData[12][1]=5;
                    mapData[13][0]=7;   mapData[13][1]=6;
                    mapData[14][0]=8;   mapData[14][1]=7;

                    mapData[15][0]=-5;   mapData[15][1]=4;
                    mapData[16][0]=-6;   mapData[16][1]=5;
                    mapData[17][0]=-7;   mapData[17][1]=6;
                    mapData[18][0]=-8;   mapData[18][1]=7;
                }
            }

            else if (mapData == null && patOpt == 4) {
                mapData = new int[22][2];
                mapData[0][0]=4;   mapData[0][1]=0;
                mapData[1][0]=4;   mapData[1][1]=1;
                mapData[2][0]=3;   mapData[2][1]=2;
                mapData[3][0]=2;   mapData[3][1]=3;
                mapData[4][0]=1;   mapData[4][1]=4;
                mapData[5][0]=0;   mapData[5][1]=4;
                mapData[6][0]=-1;  mapData[6][1]=4;
                mapData[7][0]=-2;   mapData[7][1]=3;
                mapData[8][0]=-3;  mapData[8][1]=2;
                mapData[9][0]=-4;   mapData[9][1]=1;
                mapData[10][0]=-4;  mapData[10][1]=0;
                mapData[11][0]=3;  mapData[11][1]=0;
                mapData[12][0]=3;   mapData[12][1]=1;
                mapData[13][0]=5;  mapData[13][1]=1;
                mapData[14][0]=5;  mapData[14][1]=2;
                mapData[15][0]=1;   mapData[15][1]=3;
                mapData[16][0]=-1;  mapData[16][1]=3;
                mapData[17][0]=0;  mapData[17][1]=3;
                mapData[18][0]=-5;  mapData[18][1]=2;
                mapData[19][0]=-5;   mapData[19][1]=1;
                mapData[20][0]=-3;  mapData[20][1]=0;
                mapData[21][0]=-3;   mapData[21][1]=1;
            }

            else if (mapData == null && patOpt == 5) {
                mapData = new int[11][2];
                mapData[0][0]=8;   mapData[0][1]=0;
                mapData[1][0]=7;   mapData[1][1]=4;
                mapData[2][0]=4;   mapData[2][1]=7;
                mapData[3][0]=0;   mapData[3][1]=8;
                mapData[4][0]=-4;  mapData[4][1]=7;
                mapData[5][0]=-7;  mapData[5][1]=4;
                mapData[6][0]=-8;  mapData[6][1]=0;
                mapData[7][0]=6;  mapData[7][1]=6;
                mapData[8][0]=7;  mapData[8][1]=3;
                mapData[9][0]=-6;  mapData[9][1]=6;
                mapData[10][0]=-7;  mapData[10][1]=3;
            }

            try {
                anchors = new GameSprite[mapData.length];
                
                    for (int i = 0; i < anchors.length; i++) {
                        anchors[i] = new GameSprite(bombImage, 6);

                        if (patOpt==3) anchors[i].frameIndex = 0;
                        if (patOpt==4) anchors[i].frameIndex = 2;
                        
                        anchors[i].visible = false;
                    }
                } 
            catch (Exception e) {}
        }
    }

    private void placeAnchors() {
        if (bigBoss != null && anchors != null) { // place each ball at the boss's centre
            for (int i = 0; i < anchors.length; i++) {
                if (!anchors[i].visible && bigBoss.visible && (bigBoss.y + bigBoss.frames[bigBoss.frameIndex][3]) > 8) {
                    int bossCenterX = bigBoss.x + (bigBoss.frames[bigBoss.frameIndex][2] / 2);
                    int bossCenterY = bigBoss.y + (bigBoss.frames[bigBoss.frameIndex][3] / 2);

                    int bombOffsetX = anchors[i].frames[anchors[i].frameIndex][2] / 2;
                    int bombOffsetY = anchors[i].frames[anchors[i].frameIndex][3] / 2;

                    int finalX = bossCenterX - bombOffsetX;
                    int finalY = bossCenterY - bombOffsetY;
                    
                    setAnchor(i, finalX, finalY, mapData[i][0], mapData[i][1]);
                    anchors[i].visible = true;
                }
            }
        }
    }

    private void setAnchor(int i, int x, int y, int dx, int dy){
        if (bigBoss != null && anchors != null) {
            anchors[i].x = x;
            anchors[i].y = y;
            anchors[i].dx = dx;
            anchors[i].dy = dy;
        }
    }
    
    private void updatePatternBalls() {
        if (bigBoss != null && anchors != null && !bossDefeated) {
            for (int i = 0; i < anchors.length; i++) {
                
                if (anchors[i].visible) {
                    if (anchors[i].state == 0) { // estado normal

                        placed++;
                        checkAnchorHit(anchors, i);

                        if (placed == anchors.length) fase = 1;

                        // Só move depois de todas as bolas estarem posicionadas
                        if(fase == 1) {
                            anchors[i].move();
                            anchors[i].paint(graphics);
                        } 

                        // Se saiu da tela → reseta pattern
                        if ((anchors[i].y + anchors[i].dy) >= (screenHeight+80)) {

                            anchors = null;
                            mapData = null;

                            initSpawn();

                            placed = 0;
                            fase = 0;
                        }
                    }
                }
            }
        }
    }

    private void checkAnchorHit(GameSprite[] ball, int i) {
        // JOGADOR
        if (ball[i].visible && ball[i].collidesWith(player) && player.flags == 0 && ball[i].state == 0) {
            player.animDelay++;
            ball[i].state = 1;
        }

        if (player.animDelay >= 3) {
            player.animDelay = 0;
            lives--;
            player.flags = 1;

            ballsA = null;
            ballsB = null;
            pairShots = null;
            comboCount = 0;
            bonus1 = null;
            blastShots = null;
            powerUps = null;
            items = null;

            initBullets();
            
            for (int i2 = 0; i2 < bricksA.length; i2++) bricksA[i2].animDelay = 0;
        }
    }
}
