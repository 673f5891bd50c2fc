import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

    private boolean ending = false;
    public static int screenWidth;
    public static int screenHeight;
    public static final int STATE_RUNNING = 1;
    private Image backImage2, ballImage;
    public Graphics graphics;
    private Sprite[] sprites;
    private Sprite bullet, player;
    private int lives = 3, lives2 = 3;
    private Sprite[] bricksA, actors2, enemies, bullets, clouds, anchors, actors;
    private Sprite bonus2;
    private Sprite[] ballsA;
    private Sprite[] ballsB;
    private Sprite[] items;
    private Sprite boss2, boss3;
    private boolean bossDefeated = false;
    private int drawnC = 0, idleTicks = 0;
    private int leaderIndex;
    int frameCount;
    private int waveTimer, spawnTimer;
    private int scrollOffset = 0, stageIndex = 0, comboCount = 0, selection = 0;
    private Image bombImage, cursorImage, bonusLifeImage, cannonImage;
    private Sprite[] enemies2, pairShots, powerUps;

    private void updateWave() {
        if (boss2 != null && !bossDefeated) {
            if (bullets != null) {
                if (actors == null) {
                    try {
                        int pick = Math.abs(new Random().nextInt()) % 5;
                        actors = new Sprite[9];
                        for (int p = 0; p < actors.length; p++) {
                            actors[p] = new Sprite(bombImage, 6);
                            actors[p].visible = false;
                            actors[p].x = bullets[pick].x + bullets[pick].frames[0][2] / 2;
                            actors[p].y = bullets[pick].y;
                            actors[p].flags = 0;
                        }
                    } catch (Exception ex) { /* ignore */ }
                }
                if (actors != null) {
                    // each drop starts once the previous one has fallen below the leader
                    if (bullets[leaderIndex].visible) {
                        actors[0].visible = true;
                        if (actors[0].visible && actors[0].flags == 0) {
                            actors[0].dx = -1;
                            actors[0].dy = 4;
                            actors[0].move();
                            actors[0].paint(graphics);
                        }
                        if (actors[0].y > bullets[leaderIndex].y + bullets[leaderIndex].frames[0][3] && actors[0].visible) {
                            actors[1].visible = true;
                        }
                        if (actors[1].visible && actors[1].flags == 0) {
                            actors[1].dx = -1;
                            actors[1].dy = 4;
                            actors[1].move();
                            actors[1].paint(graphics);
                        }
                        if (actors[1].y > bullets[leaderIndex].y + bullets[leaderIndex].frames[0][3] && actors[1].visible) {
                            actors[2].visible = true;
                        }
                        if (actors[2].visible && actors[2].flags == 0) {
                            actors[2].dx = -1;
                            actors[2].dy = 4;
                            actors[2].move();
                            actors[2].paint(graphics);
                        }
                        if (actors[2].y > bullets[leaderIndex].y + bullets[leaderIndex].frames[0][3] && actors[2].visible) {
                            actors[3].visible = true;
                        }
                        if (actors[3].visible && actors[3].flags == 0) {
                            actors[3].dx = 1;
                            actors[3].dy = 4;
                            actors[3].move();
                            actors[3].paint(graphics);
                        }
                        if (actors[3].y > bullets[leaderIndex].y + bullets[leaderIndex].frames[0][3] && actors[3].visible) {
                            actors[4].visible = true;
                        }
                        if (actors[4].visible && actors[4].flags == 0) {
                            actors[4].dx = 1;
                            actors[4].dy = 4;
                            actors[4].move();
                            actors[4].paint(graphics);
                        }
                        if (actors[4].y > bullets[leaderIndex].y + bullets[leaderIndex].frames[0][3] && actors[4].visible) {
                            actors[5].visible = true;
                        }
                        if (actors[5].visible && actors[5].flags == 0) {
                            actors[5].dx = 1;
                            actors[5].dy = 4;
                            actors[5].move();
                            actors[5].paint(graphics);
                        }
                    }
                    checkEnemyBullets();
                    if (actors[5].flags == 1 || actors[5].y > screenWidth) {
                        actors = null;
                    }
                }
            }
            if (ballImage == null) {
                ballImage = loadImage("4ball");
            }
            if (anchors == null) {
                try {
                    anchors = new Sprite[9];

                    anchors[0] = new Sprite(ballImage, 9);
                    anchors[0].frames[0][0] = 0;
                    anchors[0].frames[0][1] = 0;
                    anchors[0].frames[0][2] = 23;
                    anchors[0].frames[0][3] = 25;
                    anchors[0].x = boss2.x;
                    anchors[0].y = boss2.y + boss2.frames[0][3] - anchors[0].frames[0][3];
                    anchors[0].dy = 5;

                    anchors[1] = new Sprite(ballImage, 9);
                    anchors[1].frames[0][0] = 24;
                    anchors[1].frames[0][1] = 0;
                    anchors[1].frames[0][2] = 13;
                    anchors[1].frames[0][3] = 5;
                    anchors[1].flags = 0;

                    anchors[2] = new Sprite(ballImage, 9);
                    anchors[2].frames[0][0] = 26;
                    anchors[2].frames[0][1] = 6;
                    anchors[2].frames[0][2] = 13;
                    anchors[2].frames[0][3] = 5;
                    anchors[2].flags = 0;

                    anchors[3] = new Sprite(ballImage, 9);
                    anchors[3].frames[0][0] = 24;
                    anchors[3].frames[0][1] = 12;
                    anchors[3].frames[0][2] = 5;
                    anchors[3].frames[0][3] = 13;
                    anchors[3].flags = 0;

                    anchors[4] = new Sprite(ballImage, 9);
                    anchors[4].frames[0][0] = 30;
                    anchors[4].frames[0][1] = 12;
                    anchors[4].frames[0][2] = 5;
                    anchors[4].frames[0][3] = 13;
                    anchors[4].flags = 0;

                    anchors[5] = new Sprite(ballImage, 9);
                    anchors[5].frames[0][0] = 42;
                    anchors[5].frames[0][1] = 0;
                    anchors[5].frames[0][2] = 11;
                    anchors[5].frames[0][3] = 11;
                    anchors[5].flags = 0;

                    anchors[6] = new Sprite(ballImage, 9);
                    anchors[6].frames[0][0] = 38;
                    anchors[6].frames[0][1] = 13;
                    anchors[6].frames[0][2] = 11;
                    anchors[6].frames[0][3] = 11;
                    anchors[6].flags = 0;

                    anchors[7] = new Sprite(ballImage, 9);
                    anchors[7].frames[0][0] = 54;
                    anchors[7].frames[0][1] = 0;
                    anchors[7].frames[0][2] = 11;
                    anchors[7].frames[0][3] = 11;
                    anchors[7].flags = 0;

                    anchors[8] = new Sprite(ballImage, 9);
                    anchors[8].frames[0][0] = 55;
                    anchors[8].frames[0][1] = 14;
                    anchors[8].frames[0][2] = 11;
                    anchors[8].frames[0][3] = 11;
                    anchors[8].flags = 0;
                } catch (Exception ex) { /* ignore */ }
            }

            if (anchors != null && boss2 != null) {
                anchors[0].move();
                anchors[0].paint(graphics);
            }
            if (anchors[0].y > screenWidth / 2 - 3 && anchors[0].visible) {
                drawEffects();
            }
            if (anchors[0].y > screenWidth / 2) {
                if (anchors[0].visible) {
                    for (int k = 1; k < anchors.length; k++) {
                        anchors[k].visible = false;
                        anchors[k].x = anchors[0].x + anchors[0].frames[0][2] / 2;
                        anchors[k].y = anchors[0].y + anchors[0].frames[0][3] / 2;
                    }
                }
                anchors[0].visible = false;
            }
            if (!anchors[0].visible && anchors[1].flags == 0) {
                anchors[1].visible = true;
                if (anchors[1].visible) {
                    anchors[1].dx = -5;
                    anchors[1].move();
                    anchors[1].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[2].flags == 0) {
                anchors[2].visible = true;
                if (anchors[2].visible) {
                    anchors[2].dx = 5;
                    anchors[2].move();
                    anchors[2].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[3].flags == 0) {
                anchors[3].visible = true;
                if (anchors[3].visible) {
                    anchors[3].dy = 5;
                    anchors[3].move();
                    anchors[3].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[4].flags == 0) {
                anchors[4].visible = true;
                if (anchors[4].visible) {
                    anchors[4].dy = -5;
                    anchors[4].move();
                    anchors[4].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[5].flags == 0) {
                anchors[5].visible = true;
                if (anchors[5].visible) {
                    anchors[5].dx = 5;
                    anchors[5].dy = -5;
                    anchors[5].move();
                    anchors[5].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[6].flags == 0) {
                anchors[6].visible = true;
                if (anchors[6].visible) {
                    anchors[6].dx = -5;
                    anchors[6].dy = 5;
                    anchors[6].move();
                    anchors[6].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[7].flags == 0) {
                anchors[7].visible = true;
                if (anchors[7].visible) {
                    anchors[7].dx = 5;
                    anchors[7].dy = 5;
                    anchors[7].move();
                    anchors[7].paint(graphics);
                }
            }
            if (!anchors[0].visible && anchors[8].flags == 0) {
                anchors[8].visible = true;
                if (anchors[8].visible) {
                    anchors[8].dx = -5;
                    anchors[8].dy = -5;
                    anchors[8].move();
                    anchors[8].paint(graphics);
                }
            }
            if (anchors[1].x < -10) anchors[1].flags = 1;
            if (anchors[2].x > screenWidth) anchors[2].flags = 1;
            if (anchors[3].y > screenHeight) anchors[3].flags = 1;
            if (anchors[4].y < -10) anchors[4].flags = 1;
            if (anchors[5].y < 0 || anchors[5].x > screenWidth) anchors[5].flags = 1;
            if (anchors[6].y > screenHeight || anchors[6].x < -10) anchors[6].flags = 1;
            if (anchors[7].y > screenHeight || anchors[7].x > screenWidth) anchors[7].flags = 1;
            if (anchors[8].y < -10 || anchors[8].x < 0) anchors[8].flags = 1;
            checkSwarmHits();

            if (anchors[1].flags == 1 && anchors[2].flags == 1 && anchors[3].flags == 1
                    && anchors[4].flags == 1 && anchors[5].flags == 1 && anchors[6].flags == 1
                    && anchors[7].flags == 1 && anchors[8].flags == 1 && idleTicks == 0) {
                anchors = null;
            }
        }
    }

    private void updateShots() {
        if (actors2 != null) {
            for (int n = 0; n < actors2.length; n++) {
                if (enemies[n].visible) {
                    checkShotHits(n);
                    if (enemies[n].dx == 0 && enemies[n].dy == 0) {
                        enemies[n].dy = 2;
                    }
                    enemies[n].move();
                    enemies[n].paint(graphics);
                    if (enemies[n].x < -screenWidth || enemies[n].x > 2 * screenWidth
                            || enemies[n].y < -screenHeight || enemies[n].y > 2 * screenHeight) {
                        enemies[n].visible = false;
                    }
                }
            }
        }
    }

    private void checkSwarmHits() {
        for (int k = 1; k < anchors.length; k++) {
            if (anchors[k].visible && anchors[k].collidesWith(player) && player.flags == 0) {
                ++player.animDelay;
                anchors[k].flags = 1;
                anchors[k].visible = false;
            }
        }

        if (player.animDelay >= 3) {
            player.animDelay = 0;
            --lives;
            player.flags = 1;
            enemies2 = null;
            pairShots = null;
            powerUps = null;
            comboCount = 0;
            bonus2 = null;
            boss3 = null;
            ballsA = null;
            ballsB = null;
            items = null;
            initBullets();
            for (int k = 0; k < bricksA.length; k++) {
                bricksA[k].animDelay = 0;
            }
        }
    }

    private void checkEnemyBullets() {
        for (int k = 0; k < actors.length; k++) {
            if (actors[k].visible && actors[k].collidesWith(player) && player.flags == 0) {
                ++player.animDelay;
                actors[k].flags = 1;
                actors[k].visible = false;
            }
        }
        if (player.animDelay >= 5) {
            player.animDelay = 0;
            --lives;
            player.flags = 1;
            enemies2 = null;
            pairShots = null;
            powerUps = null;
            comboCount = 0;
            bonus2 = null;
            boss3 = null;
            ballsA = null;
            ballsB = null;
            items = null;
            initBullets();
            for (int k = 0; k < bricksA.length; k++) {
                bricksA[k].animDelay = 0;
            }
        }
    }

    private void checkRockHits() {
        if (clouds != null) {
            for (int k = 0; k < clouds.length; k++) {
                if (clouds[k].visible && clouds[k].collidesWith(player) && player.flags == 0) {
                    clouds[k].visible = false;
                    ++player.animDelay;
                }
            }
            if (player.animDelay >= 10) {
                player.animDelay = 0;
                --lives;
                player.flags = 1;
                enemies2 = null;
                pairShots = null;
                powerUps = null;
                comboCount = 0;
                bonus2 = null;
                boss3 = null;
                ballsA = null;
                ballsB = null;
                items = null;
                initBullets();
                for (int k = 0; k < bricksA.length; k++) {
                    bricksA[k].animDelay = 0;
                }
            }
        }
    }

    private void checkShotHits(int index) {
        if (enemies[index].visible && enemies[index].collidesWith(player) && player.flags == 0) {
            ++player.animDelay;
            enemies[index].visible = false;
        }
        if (player.animDelay >= 3) {
            player.animDelay = 0;
            --lives;
            player.flags = 1;
            enemies2 = null;
            pairShots = null;
            powerUps = null;
            comboCount = 0;
            bonus2 = null;
            boss3 = null;
            ballsA = null;
            ballsB = null;
            items = null;
            initBullets();
            for (int k = 0; k < bricksA.length; k++) {
                bricksA[k].animDelay = 0;
            }
        }
    }

    private void checkBulletHits() {
        if (actors2 != null) {
            for (int l = 0; l < actors2.length; l++) {
                if (actors2[l].visible && actors2[l].collidesWith(player) && player.flags == 0) {
                    if (!ending) {
                        --lives;
                        enemies2 = null;
                        pairShots = null;
                        powerUps = null;
                        comboCount = 0;
                        bonus2 = null;
                        ballsA = null;
                        ballsB = null;
                        items = null;

                        for (int m = 0; m < bricksA.length; m++) {
                            bricksA[m].animDelay = 0;
                        }
                        player.flags = 1;
                    }
                    actors2[l].visible = false;
                    destroyActor(l);
                }
            }
        }
    }

    private void checkSpecialHit() {
        if (bullet.visible && bullet.collidesWith(player) && player.flags == 0) {
            ++player.animDelay;
        }

        if (player.animDelay >= 5) {
            player.animDelay = 0;
            --lives;
            player.flags = 1;
            enemies2 = null;
            pairShots = null;
            powerUps = null;
            comboCount = 0;
            bonus2 = null;
            ballsA = null;
            ballsB = null;
            items = null;
            initBullets();
            for (int k = 0; k < bricksA.length; k++) {
                bricksA[k].animDelay = 0;
            }
        }
    }

    private void drawLives() {
        if (cursorImage == null) {
            cursorImage = loadImage("life");
        }
        if (cursorImage != null) {
            for (int i = 0; i < lives; i++) {
                graphics.drawImage(cursorImage, screenWidth - i * cursorImage.getWidth() - 10 + i * 1, 5, 0);
            }
        }

        if (bonusLifeImage != null) {
            for (int i = 0; i < lives2; i++) {
                graphics.drawImage(bonusLifeImage, screenWidth - i * bonusLifeImage.getWidth() - 10 + i * 1, 20, 0);
            }
        }
    }
}
