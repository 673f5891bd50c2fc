import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {
	private Image backImage;
	public Graphics screenGraphics;
	private Sprite[] sprites;
	private Sprite barrierTop;
	private Sprite barrierBottom;
	private Sprite barrierLeft;
	private Sprite barrierRight;
	private int level;
	private Sprite player;
	private Sprite bombBlast;
	private Sprite bonusF;
	private Sprite bonusN;
	private Sprite bonusL;
	public static final int STATE_RUNNING = 1;
	private boolean barriersActive = false;
	private boolean timeUp = false;
	private boolean bonusFActive = false;
	private boolean bonusNActive = false;
	private boolean bonusLActive = false;
	private int lives = 3;
	private Sprite[] shots;
	private boolean bossFight = false;
	private Sprite[] enemies;
	private Sprite[] enemyShots;
	private Sprite[] smallShots;
	private Sprite[] extraShots;
	private int enemyType;
	private int stageType;
	private Sprite hitSpark;
	private int bossTimer;
	private Sprite[] waveShots;
	private Sprite[] spreadShots;
	private Sprite[] sideShots;
	private Sprite[] bossParts;
	private Sprite[] bossShots;
	private Image bossImage;
	private Sprite bigBoss;
	private Sprite[] miniBosses;
	private Sprite boss;
	private Sprite[] bossBullets;
	private Image explosionImage;
	private boolean bossDefeated = false;
	private int explosionFrame = 0;
	private Sprite[] explosions;
	private int score = 0;
	private boolean bossPartsCleared = false;
	private boolean bossCleared = false;
	int comboF;
	int comboN;
	int comboL;
	private int timeUpCount = 0;
	private int miniBossesDown;
	private int stageTime;
	private int counter = 0;
	private int scrollLimit = 320;

	// Resolves hits between the player's shots and enemies, mini bosses and bosses,
	// spawns combo bonuses and plays the boss explosion sequence.
	private void checkCollisions() {
		if (stageTime > 60 + level * 10) {
			timeUpCount++;
			if (timeUpCount == 2) {
				timeUp = true;
				enemies = null;
				playEffect(1);
			}
		}
		new Random();
		if (player != null && enemies != null) {
			int i = 0;
			for (int i1 = 0; i1 < enemies.length; i1++) {
				if (enemies[i1].visible) {
					i++;
					if (shots != null) {
						for (int i2 = 0; i2 < shots.length; i2++) {
							if (shots[i2].visible && enemies[i1].visible) {
								if (shots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									shots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = shots[i2].x - 3;
										hitSpark.y = shots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 1 && (enemyType == 4 || stageType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (!timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
									enemies[i1].visible = false;
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 2 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									if (stageType != 5 && enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
									enemies[i1].visible = false;
								}
							}
						}
					}
					if (sideShots != null) {
						for (int i2 = 0; i2 < sideShots.length; i2++) {
							if (sideShots[i2].visible && enemies[i1].visible) {
								if (sideShots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									sideShots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = sideShots[i2].x - 3;
										hitSpark.y = sideShots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 1 && (enemyType == 4 || stageType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (stageType != 5 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
									enemies[i1].visible = false;
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 1 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									if (enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
									enemies[i1].visible = false;
								}
							}
						}
					}
					if (waveShots != null) {
						for (int i2 = 0; i2 < waveShots.length; i2++) {
							if (waveShots[i2].visible && enemies[i1].visible) {
								if (waveShots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									waveShots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = waveShots[i2].x - 3;
										hitSpark.y = waveShots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 1 && (enemyType == 4 || stageType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (!timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 2 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (spreadShots != null) {
						for (int i2 = 0; i2 < spreadShots.length; i2++) {
							if (spreadShots[i2].visible && enemies[i1].visible) {
								if (spreadShots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									spreadShots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = spreadShots[i2].x - 3;
										hitSpark.y = spreadShots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 1 && (enemyType == 4 || stageType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (stageType != 5 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 2 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (smallShots != null) {
						for (int i2 = 0; i2 < smallShots.length; i2++) {
							if (smallShots[i2].visible && enemies[i1].visible) {
								if (smallShots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									smallShots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = smallShots[i2].x - 3;
										hitSpark.y = smallShots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 2 && (enemyType == 4 || enemyType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (!timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 4 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (extraShots != null) {
						for (int i2 = 0; i2 < extraShots.length; i2++) {
							if (extraShots[i2].visible && enemies[i1].visible) {
								if (extraShots[i2].collidesWith(enemies[i1])) {
									enemies[i1].hits++;
									extraShots[i2].visible = false;
									if (enemies[i1].hits % 1 == 0) {
										hitSpark.x = extraShots[i2].x - 3;
										hitSpark.y = extraShots[i2].y - 8;
										hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
										hitSpark.paint(screenGraphics);
									}
								}
								if (enemies[i1].hits >= 2 && (enemyType == 4 || enemyType == 5 || enemyType == 9)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType == 9 && !timeUp) {
										comboF++;
									} else {
										comboF = 0;
									}
									if (enemyType == 4 && !timeUp) {
										comboN++;
									} else {
										comboN = 0;
									}
									if (stageType == 5) {
										comboL++;
									} else {
										comboL = 0;
									}
									if (!timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
								if (comboF == 6) {
									bonusF.visible = true;
									bonusFActive = true;
									bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
									bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
									comboF = 0;
								}
								if (comboN == 6) {
									bonusN.visible = true;
									bonusNActive = true;
									bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
									bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
									comboN = 0;
								}
								if (comboL == 6) {
									bonusL.visible = true;
									bonusLActive = true;
									bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
									bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
									comboL = 0;
								}
								if (enemies[i1].hits >= 4 && (enemyType == 1 || enemyType == 2 || enemyType == 3 || enemyType == 6 || enemyType == 7 || enemyType == 8
										|| enemyType == 12 || enemyType == 10)) {
									enemies[i1].hits = 0;
									enemies[i1].visible = false;
									if (enemyType != 12 && !timeUp) {
										score += 10;
									}
									destroyEnemy(i1);
								}
							}
						}
					}
					if (lives > -1) {
						if (barriersActive && barrierTop != null) {
							if (barrierTop.collidesWith(enemies[i1]) && enemies[i1].visible) {
								enemies[i1].visible = false;
								if (enemyType == 9 && !timeUp) {
									comboF++;
								} else {
									comboF = 0;
								}
								if (enemyType == 4 && !timeUp) {
									comboN++;
								} else {
									comboN = 0;
								}
								if (stageType == 5) {
									comboL++;
								} else {
									comboL = 0;
								}
								if (!timeUp) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (barrierBottom.collidesWith(enemies[i1]) && enemies[i1].visible) {
								enemies[i1].visible = false;
								if (enemyType == 9 && !timeUp) {
									comboF++;
								} else {
									comboF = 0;
								}
								if (enemyType == 4 && !timeUp) {
									comboN++;
								} else {
									comboN = 0;
								}
								if (stageType == 5) {
									comboL++;
								} else {
									comboL = 0;
								}
								if (!timeUp) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (barrierLeft.collidesWith(enemies[i1]) && enemies[i1].visible) {
								enemies[i1].visible = false;
								if (enemyType == 9 && !timeUp) {
									comboF++;
								} else {
									comboF = 0;
								}
								if (enemyType == 4 && !timeUp) {
									comboN++;
								} else {
									comboN = 0;
								}
								if (stageType == 5) {
									comboL++;
								} else {
									comboL = 0;
								}
								if (!timeUp) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (barrierRight.collidesWith(enemies[i1]) && enemies[i1].visible) {
								enemies[i1].visible = false;
								if (enemyType == 9 && !timeUp) {
									comboF++;
								} else {
									comboF = 0;
								}
								if (enemyType == 4 && !timeUp) {
									comboN++;
								} else {
									comboN = 0;
								}
								if (stageType == 5) {
									comboL++;
								} else {
									comboL = 0;
								}
								if (!timeUp) {
									score += 10;
								}
								destroyEnemy(i1);
							}
							if (comboF == 6) {
								bonusF.visible = true;
								bonusFActive = true;
								bonusF.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusF.frames[bonusF.frameIndex][2] / 2;
								bonusF.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusF.frames[bonusF.frameIndex][3] / 2;
								comboF = 0;
							}
							if (comboN == 6) {
								bonusN.visible = true;
								bonusNActive = true;
								bonusN.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusN.frames[bonusN.frameIndex][2] / 2;
								bonusN.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusN.frames[bonusN.frameIndex][3] / 2;
								comboN = 0;
							}
							if (comboL == 6) {
								bonusL.visible = true;
								bonusLActive = true;
								bonusL.x = enemies[i1].x + enemies[i1].frames[enemies[i1].frameIndex][2] / 2 - bonusL.frames[bonusL.frameIndex][2] / 2;
								bonusL.y = enemies[i1].y + enemies[i1].frames[enemies[i1].frameIndex][3] / 2 - bonusL.frames[bonusL.frameIndex][3] / 2;
								comboL = 0;
							}
						}
						if (bombBlast != null) {
							if (bombBlast.collidesWith(enemies[i1]) && enemies[i1].visible) {
								enemies[i1].visible = false;
								if (enemyType == 9 && !timeUp) {
									comboF++;
								} else {
									comboF = 0;
								}
								if (enemyType == 4 && !timeUp) {
									comboN++;
								} else {
									comboN = 0;
								}
								if (stageType == 5) {
									comboL++;
								} else {
									comboL = 0;
								}
							}
							if (boss != null && bossBullets != null) {
								for (int i2 = 0; i2 < bossBullets.length; i2++) {
									if (bombBlast.collidesWith(enemyShots[i2]) && bossBullets[i2].visible) {
										bossBullets[i2].visible = false;
									}
								}
							}
							if (bossParts != null && level == 3) {
								for (int i2 = 0; i2 < bossParts.length; i2++) {
									if (bombBlast.collidesWith(bossParts[i2]) && bossParts[i2].visible) {
										bossParts[i2].visible = false;
									}
								}
							}
							if (bossShots != null && level == 4) {
								for (int i2 = 0; i2 < bossShots.length; i2++) {
									if (bombBlast.collidesWith(bossShots[i2]) && bossShots[i2].visible) {
										bossShots[i2].visible = false;
									}
								}
							}
							if (enemyShots != null && bombBlast.collidesWith(enemyShots[i1]) && enemyShots[i1].visible) {
								enemyShots[i1].visible = false;
							}
							if (boss != null && bossBullets != null) {
								for (int i2 = 0; i2 < bossBullets.length; i2++) {
									if (bossBullets[i2].visible && bombBlast.collidesWith(bossBullets[i2])) {
										bossBullets[i2].visible = false;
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
				if (shots != null) {
					for (int i1 = 0; i1 < shots.length; i1++) {
						if (shots[i1].visible && miniBosses[i].visible && miniBosses[i].state != 1 && shots[i1].collidesWith(miniBosses[i]) && miniBosses[i].state != 1) {
							miniBosses[i].hits++;
							shots[i1].visible = false;
							hitSpark.x = shots[i1].x - 3;
							hitSpark.y = shots[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 50) {
								if (miniBossesDown < 2) {
									miniBosses[i].state = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (waveShots != null) {
					for (int i1 = 0; i1 < waveShots.length; i1++) {
						if (waveShots[i1].visible && miniBosses[i].visible && waveShots[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							waveShots[i1].visible = false;
							hitSpark.x = waveShots[i1].x - 3;
							hitSpark.y = waveShots[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].state = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (spreadShots != null) {
					for (int i1 = 0; i1 < spreadShots.length; i1++) {
						if (spreadShots[i1].visible && miniBosses[i].visible && spreadShots[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							spreadShots[i1].visible = false;
							hitSpark.x = spreadShots[i1].x - 3;
							hitSpark.y = spreadShots[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].state = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
				if (sideShots != null) {
					for (int i1 = 0; i1 < sideShots.length; i1++) {
						if (sideShots[i1].visible && miniBosses[i].visible && sideShots[i1].collidesWith(miniBosses[i])) {
							miniBosses[i].hits++;
							sideShots[i1].visible = false;
							hitSpark.x = sideShots[i1].x - 3;
							hitSpark.y = sideShots[i1].y - 8;
							hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
							hitSpark.paint(screenGraphics);
							if (miniBosses[i].hits == 100) {
								if (miniBossesDown < 2) {
									miniBosses[i].state = 1;
									miniBossesDown++;
								}
								return;
							}
						}
					}
				}
			}
		}
		if (player != null && bigBoss != null) {
			if (shots != null) {
				for (int i = 0; i < shots.length; i++) {
					if (shots[i].visible && bigBoss.visible && shots[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						shots[i].visible = false;
						hitSpark.x = shots[i].x - 3;
						hitSpark.y = shots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits == 50) {
							playEffect(12);
						}
						if (bigBoss.hits == 100) {
							playEffect(12);
						}
						if (bigBoss.hits == 200) {
							playEffect(12);
						}
						if (bigBoss.hits == 250) {
							playEffect(12);
						}
						if (bigBoss.hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (waveShots != null) {
				for (int i = 0; i < waveShots.length; i++) {
					if (waveShots[i].visible && bigBoss.visible && waveShots[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						waveShots[i].visible = false;
						hitSpark.x = waveShots[i].x - 3;
						hitSpark.y = waveShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (spreadShots != null) {
				for (int i = 0; i < spreadShots.length; i++) {
					if (spreadShots[i].visible && bigBoss.visible && spreadShots[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						spreadShots[i].visible = false;
						hitSpark.x = spreadShots[i].x - 3;
						hitSpark.y = spreadShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (sideShots != null) {
				for (int i = 0; i < sideShots.length; i++) {
					if (sideShots[i].visible && bigBoss.visible && sideShots[i].collidesWith(bigBoss)) {
						bigBoss.hits++;
						sideShots[i].visible = false;
						hitSpark.x = sideShots[i].x - 3;
						hitSpark.y = sideShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bigBoss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated && bigBoss.visible && level == 3) {
				if (explosionImage == null) {
					explosionImage = loadImage("bigzha");
				}
				try {
					if (explosions == null) {
						explosions = new Sprite[6];
						explosions[0] = new Sprite(explosionImage, 6);
						explosions[1] = new Sprite(explosionImage, 6);
						explosions[2] = new Sprite(explosionImage, 6);
						explosions[3] = new Sprite(explosionImage, 6);
						explosions[4] = new Sprite(explosionImage, 6);
						explosions[5] = new Sprite(explosionImage, 6);
					}
					explosionFrame++;
					if (explosions != null) {
						if (explosionFrame > 0) {
							explosions[0].frameIndex = (explosions[0].frameIndex + 1) % 4;
							explosions[0].x = bigBoss.x;
							explosions[0].y = 30;
							explosions[0].paint(screenGraphics);
						}
						if (explosionFrame > 4) {
							explosions[1].frameIndex = (explosions[1].frameIndex + 1) % 4;
							explosions[1].x = bigBoss.x + 20;
							explosions[1].y = 30;
							explosions[1].paint(screenGraphics);
						}
						if (explosionFrame > 8) {
							explosions[2].frameIndex = (explosions[2].frameIndex + 1) % 4;
							explosions[2].x = bigBoss.x + 20;
							explosions[2].y = 50;
							explosions[2].paint(screenGraphics);
						}
						if (explosionFrame > 12) {
							explosions[3].frameIndex = (explosions[3].frameIndex + 1) % 4;
							explosions[3].x = bigBoss.x;
							explosions[3].y = 60;
							explosions[3].paint(screenGraphics);
						}
						if (explosionFrame > 16) {
							explosions[4].frameIndex = (explosions[4].frameIndex + 1) % 4;
							explosions[4].x = bigBoss.x + 10;
							explosions[4].y = 40;
							explosions[4].paint(screenGraphics);
						}
						if (explosionFrame > 10) {
							explosions[5].frameIndex = (explosions[5].frameIndex + 1) % 4;
							explosions[5].x = bigBoss.x + 15;
							explosions[5].y = 40;
							explosions[5].paint(screenGraphics);
						}
						if (explosionFrame > 30) {
							explosionFrame = 0;
							this.bossFight = false;
							bigBoss.hits = 0;
							explosions = null;
							explosionImage = null;
							bigBoss = null;
							bossDefeated = false;
							bossBullets = null;
							bossCleared = true;
							bossTimer = 0;
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (player != null && boss != null) {
			if (shots != null) {
				for (int i = 0; i < shots.length; i++) {
					if (shots[i].visible && boss.visible && shots[i].collidesWith(boss)) {
						boss.hits++;
						shots[i].visible = false;
						hitSpark.x = shots[i].x - 3;
						hitSpark.y = shots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (boss.hits == 50) {
							playEffect(12);
						}
						if (boss.hits == 100) {
							playEffect(12);
						}
						if (boss.hits == 200) {
							playEffect(12);
						}
						if (boss.hits == 250) {
							playEffect(12);
						}
						if (boss.hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (waveShots != null) {
				for (int i = 0; i < waveShots.length; i++) {
					if (waveShots[i].visible && boss.visible && waveShots[i].collidesWith(boss)) {
						boss.hits++;
						waveShots[i].visible = false;
						hitSpark.x = waveShots[i].x - 3;
						hitSpark.y = waveShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (boss.hits == 50) {
							playEffect(12);
						}
						if (boss.hits == 200) {
							playEffect(12);
						}
						if (boss.hits == 400) {
							playEffect(12);
						}
						if (boss.hits == 600) {
							playEffect(12);
						}
						if (boss.hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (spreadShots != null) {
				for (int i = 0; i < spreadShots.length; i++) {
					if (spreadShots[i].visible && boss.visible && spreadShots[i].collidesWith(boss)) {
						boss.hits++;
						spreadShots[i].visible = false;
						hitSpark.x = spreadShots[i].x - 3;
						hitSpark.y = spreadShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (boss.hits == 200) {
							playEffect(12);
						}
						if (boss.hits == 400) {
							playEffect(12);
						}
						if (boss.hits == 600) {
							playEffect(12);
						}
						if (boss.hits == 800) {
							playEffect(12);
						}
						if (boss.hits == 1000) {
							playEffect(12);
						}
						if (boss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (sideShots != null) {
				for (int i = 0; i < sideShots.length; i++) {
					if (sideShots[i].visible && boss.visible && sideShots[i].collidesWith(boss)) {
						boss.hits++;
						sideShots[i].visible = false;
						hitSpark.x = sideShots[i].x - 3;
						hitSpark.y = sideShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (boss.hits == 200) {
							playEffect(12);
						}
						if (boss.hits == 400) {
							playEffect(12);
						}
						if (boss.hits == 600) {
							playEffect(12);
						}
						if (boss.hits == 800) {
							playEffect(12);
						}
						if (boss.hits == 1000) {
							playEffect(12);
						}
						if (boss.hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated) {
				if (explosionImage == null) {
					explosionImage = loadImage("bigzha");
				}
				try {
					if (explosions == null) {
						explosions = new Sprite[6];
						explosions[0] = new Sprite(explosionImage, 6);
						explosions[1] = new Sprite(explosionImage, 6);
						explosions[2] = new Sprite(explosionImage, 6);
						explosions[3] = new Sprite(explosionImage, 6);
						explosions[4] = new Sprite(explosionImage, 6);
						explosions[5] = new Sprite(explosionImage, 6);
					}
					explosionFrame++;
					if (explosions != null) {
						if (explosionFrame > 0) {
							explosions[0].frameIndex = (explosions[0].frameIndex + 1) % 4;
							explosions[0].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[0].frames[explosions[0].frameIndex][2] / 2;
							explosions[0].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[0].frames[explosions[0].frameIndex][3] / 2;
							explosions[0].paint(screenGraphics);
						}
						if (explosionFrame > 4) {
							explosions[1].frameIndex = (explosions[1].frameIndex + 1) % 4;
							explosions[1].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[1].frames[explosions[1].frameIndex][2] / 2 + 8;
							explosions[1].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[1].frames[explosions[1].frameIndex][3] / 2 + 8;
							explosions[1].paint(screenGraphics);
						}
						if (explosionFrame > 8) {
							explosions[2].frameIndex = (explosions[2].frameIndex + 1) % 4;
							explosions[2].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[2].frames[explosions[2].frameIndex][2] / 2 + 8;
							explosions[2].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[2].frames[explosions[2].frameIndex][3] / 2 - 8;
							explosions[2].paint(screenGraphics);
						}
						if (explosionFrame > 12) {
							explosions[3].frameIndex = (explosions[3].frameIndex + 1) % 4;
							explosions[3].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[3].frames[explosions[3].frameIndex][2] / 2 - 5;
							explosions[3].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[3].frames[explosions[3].frameIndex][3] / 2 - 5;
							explosions[3].paint(screenGraphics);
						}
						if (explosionFrame > 16) {
							explosions[4].frameIndex = (explosions[4].frameIndex + 1) % 4;
							explosions[4].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[4].frames[explosions[4].frameIndex][2] / 2 - 8;
							explosions[4].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[4].frames[explosions[4].frameIndex][3] / 2 + 8;
							explosions[4].paint(screenGraphics);
						}
						if (explosionFrame > 10) {
							explosions[5].frameIndex = (explosions[5].frameIndex + 1) % 4;
							explosions[5].x = boss.x + boss.frames[boss.frameIndex][2] / 2 - explosions[5].frames[explosions[5].frameIndex][2] / 2 + 5;
							explosions[5].y = boss.y + boss.frames[boss.frameIndex][3] / 2 - explosions[5].frames[explosions[5].frameIndex][3] / 2 + 5;
							explosions[5].paint(screenGraphics);
						}
						if (explosionFrame > 30) {
							this.bossFight = false;
							bossImage = null;
							boss = null;
							bossBullets = null;
							explosionFrame = 0;
							explosions = null;
							explosionImage = null;
							bossDefeated = false;
							bossCleared = true;
							bossTimer = 0;
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (player != null && bossParts != null && level == 4) {
			if (shots != null) {
				for (int i = 0; i < shots.length; i++) {
					if (shots[i].visible && bossParts[0].visible && shots[i].collidesWith(bossParts[0])) {
						bossParts[0].hits++;
						shots[i].visible = false;
						hitSpark.x = shots[i].x - 3;
						hitSpark.y = shots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossParts[0].hits >= 50) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (waveShots != null) {
				for (int i = 0; i < waveShots.length; i++) {
					if (waveShots[i].visible && bossParts[0].visible && waveShots[i].collidesWith(bossParts[0])) {
						bossParts[0].hits++;
						waveShots[i].visible = false;
						hitSpark.x = waveShots[i].x - 3;
						hitSpark.y = waveShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossParts[0].hits >= 800) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (spreadShots != null) {
				for (int i = 0; i < spreadShots.length; i++) {
					if (spreadShots[i].visible && bossParts[0].visible && spreadShots[i].collidesWith(bossParts[0])) {
						bossParts[0].hits++;
						spreadShots[i].visible = false;
						hitSpark.x = spreadShots[i].x - 3;
						hitSpark.y = spreadShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossParts[0].hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (sideShots != null) {
				for (int i = 0; i < sideShots.length; i++) {
					if (sideShots[i].visible && bossParts[0].visible && sideShots[i].collidesWith(bossParts[0])) {
						bossParts[0].hits++;
						sideShots[i].visible = false;
						hitSpark.x = sideShots[i].x - 3;
						hitSpark.y = sideShots[i].y - 8;
						hitSpark.frameIndex = (hitSpark.frameIndex + 1) % 5;
						hitSpark.paint(screenGraphics);
						if (bossParts[0].hits >= 1200) {
							bossDefeated = true;
							return;
						}
					}
				}
			}
			if (bossDefeated && bossParts[0].visible) {
				if (explosionImage == null) {
					explosionImage = loadImage("bigzha");
				}
				try {
					if (explosions == null) {
						explosions = new Sprite[6];
						explosions[0] = new Sprite(explosionImage, 6);
						explosions[1] = new Sprite(explosionImage, 6);
						explosions[2] = new Sprite(explosionImage, 6);
						explosions[3] = new Sprite(explosionImage, 6);
						explosions[4] = new Sprite(explosionImage, 6);
						explosions[5] = new Sprite(explosionImage, 6);
					}
					explosionFrame++;
					if (explosions == null) {
						return;
					}
					if (explosionFrame > 0) {
						explosions[0].frameIndex = (explosions[0].frameIndex + 1) % 4;
						explosions[0].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[0].frames[explosions[0].frameIndex][2] / 2;
						explosions[0].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[0].frames[explosions[0].frameIndex][3] / 2;
						explosions[0].paint(screenGraphics);
					}
					if (explosionFrame > 4) {
						explosions[1].frameIndex = (explosions[1].frameIndex + 1) % 4;
						explosions[1].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[1].frames[explosions[1].frameIndex][2] / 2 + 8;
						explosions[1].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[1].frames[explosions[1].frameIndex][3] / 2 - 8;
						explosions[1].paint(screenGraphics);
					}
					if (explosionFrame > 8) {
						explosions[2].frameIndex = (explosions[2].frameIndex + 1) % 4;
						explosions[2].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[2].frames[explosions[2].frameIndex][2] / 2 - 8;
						explosions[2].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[2].frames[explosions[2].frameIndex][3] / 2 - 8;
						explosions[2].paint(screenGraphics);
					}
					if (explosionFrame > 12) {
						explosions[3].frameIndex = (explosions[3].frameIndex + 1) % 4;
						explosions[3].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[3].frames[explosions[3].frameIndex][2] / 2 + 8;
						explosions[3].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[3].frames[explosions[3].frameIndex][3] / 2 + 8;
						explosions[3].paint(screenGraphics);
					}
					if (explosionFrame > 16) {
						explosions[4].frameIndex = (explosions[4].frameIndex + 1) % 4;
						explosions[4].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[4].frames[explosions[4].frameIndex][2] / 2 + 8;
						explosions[4].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[4].frames[explosions[4].frameIndex][3] / 2 - 8;
						explosions[4].paint(screenGraphics);
					}
					if (explosionFrame > 10) {
						explosions[5].frameIndex = (explosions[5].frameIndex + 1) % 4;
						explosions[5].x = bossParts[0].x + bossParts[0].frames[bossParts[0].frameIndex][2] / 2 - explosions[5].frames[explosions[5].frameIndex][2] / 2 + 5;
						explosions[5].y = bossParts[0].y + bossParts[0].frames[bossParts[0].frameIndex][3] / 2 - explosions[5].frames[explosions[5].frameIndex][3] / 2 + 5;
						explosions[5].paint(screenGraphics);
					}
					if (explosionFrame <= 30) {
						return;
					}
					explosionFrame = 0;
					this.bossFight = false;
					bossParts[0].hits = 0;
					explosions = null;
					explosionImage = null;
					bossParts = null;
					bossDefeated = false;
					bossShots = null;
					bossPartsCleared = true;
					bossTimer = 0;
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}
}
