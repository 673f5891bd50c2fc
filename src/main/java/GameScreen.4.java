import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

	public static final int STATE_RUNNING = 1;

	private static int hitCount2;

	public static int screenWidth;
	public static int limitY;

	private Image spriteSheet;
	private Image backImage2;
	private Image frontImage;
	private Image bgImage;
	private Image scoreDigitsImage;
	private Image fireImage;

	private Sprite trailSprite;
	private Sprite[] clouds;
	private Sprite[] actors;

	private Sprite[] enemies;

	private Sprite[] anchors;

	private Sprite boss2;
	private Sprite bigBoss;

	private Sprite bullet;

	private Sprite bomb;
	private Sprite balloon;

	private Sprite sprite0;
	private Sprite bottomWall;
	private Sprite leftWall;
	private Sprite rightWall;

	private boolean active = false;
	private int lives2 = 3;
	int frameCounter = 0;
	public Graphics graphics;

	private int idleTicks = 0;
	private int laneY1;
	private int laneY2;
	private int laneY0;
	private int laneY3;

	private int phase2;
	int comboN;
	private int animFramesC;
	private int counter = 0;

	// Four-lane sweep: each lane sprite rises from the bottom, then a full-height
	// column hides every visible sprite it touches.
	private void updateAnimation() {

		if (active) {

			idleTicks++; // Increment idle tick

			if (idleTicks == 1) {
				// Remove one life at start of animation
				if (lives2 > -1) {
					lives2--;
				}
			}
			// Initialize lane 0 sprite if needed
			try {

				if (sprite0 == null) {
					sprite0 = new Sprite(frontImage, 6);
					// Lane 0 definitions
					sprite0.frames[0][0] = 0;
					sprite0.frames[0][1] = 0;
					sprite0.frames[0][2] = 39;// width
					sprite0.frames[0][3] = 9;// height
					sprite0.frames[1][0] = 0;
					sprite0.frames[1][1] = 9;
					sprite0.frames[1][2] = 49;// witdh
					sprite0.frames[1][3] = 29;// height
					sprite0.frames[2][0] = 0;
					sprite0.frames[2][1] = 38;
					sprite0.frames[2][2] = 49;// witdh
					sprite0.frames[2][3] = 64;// height
					sprite0.frames[3][0] = 49;
					sprite0.frames[3][1] = 0;
					sprite0.frames[3][2] = 34;// witdh
					sprite0.frames[3][3] = 320;// height
					sprite0.frames[4][0] = 84;
					sprite0.frames[4][1] = 0;
					sprite0.frames[4][2] = 34;// witdh
					sprite0.frames[4][3] = 320;// height
					sprite0.frames[5][0] = 117;
					sprite0.frames[5][1] = 0;
					sprite0.frames[5][2] = 10;// witdh
					sprite0.frames[5][3] = 320;// height
				}
				// Initialize lane 1 sprite if needed
				if (bottomWall == null) {
					bottomWall = new Sprite(frontImage, 6);
					// Lane 1 definitions
					bottomWall.frames[0][0] = 0;
					bottomWall.frames[0][1] = 0;
					bottomWall.frames[0][2] = 39;// width
					bottomWall.frames[0][3] = 9;// height
					bottomWall.frames[1][0] = 0;
					bottomWall.frames[1][1] = 9;
					bottomWall.frames[1][2] = 49;// witdh
					bottomWall.frames[1][3] = 29;// height
					bottomWall.frames[2][0] = 0;
					bottomWall.frames[2][1] = 38;
					bottomWall.frames[2][2] = 49;// witdh
					bottomWall.frames[2][3] = 64;// height
					bottomWall.frames[3][0] = 49;
					bottomWall.frames[3][1] = 0;
					bottomWall.frames[3][2] = 34;// witdh
					bottomWall.frames[3][3] = 320;// height
					bottomWall.frames[4][0] = 84;
					bottomWall.frames[4][1] = 0;
					bottomWall.frames[4][2] = 34;// witdh
					bottomWall.frames[4][3] = 320;// height
					bottomWall.frames[5][0] = 117;
					bottomWall.frames[5][1] = 0;
					bottomWall.frames[5][2] = 10;// witdh
					bottomWall.frames[5][3] = 320;// height
				}
				// Initialize lane 2 sprite if needed
				if (leftWall == null) {
					leftWall = new Sprite(frontImage, 6);
					// Lane 2 definitions
					leftWall.frames[0][0] = 0;
					leftWall.frames[0][1] = 0;
					leftWall.frames[0][2] = 39;// width
					leftWall.frames[0][3] = 9;// height
					leftWall.frames[1][0] = 0;
					leftWall.frames[1][1] = 9;
					leftWall.frames[1][2] = 49;// witdh
					leftWall.frames[1][3] = 29;// height
					leftWall.frames[2][0] = 0;
					leftWall.frames[2][1] = 38;
					leftWall.frames[2][2] = 49;// witdh
					leftWall.frames[2][3] = 64;// height
					leftWall.frames[3][0] = 49;
					leftWall.frames[3][1] = 0;
					leftWall.frames[3][2] = 34;// witdh
					leftWall.frames[3][3] = 320;// height
					leftWall.frames[4][0] = 84;
					leftWall.frames[4][1] = 0;
					leftWall.frames[4][2] = 34;// witdh
					leftWall.frames[4][3] = 320;// height
					leftWall.frames[5][0] = 117;
					leftWall.frames[5][1] = 0;
					leftWall.frames[5][2] = 10;// witdh
					leftWall.frames[5][3] = 320;// height
				}
				// Initialize lane 3 sprite if needed
				if (rightWall == null) {
					rightWall = new Sprite(frontImage, 6);
					// Lane 3 definitions
					rightWall.frames[0][0] = 0;
					rightWall.frames[0][1] = 0;
					rightWall.frames[0][2] = 39;// width
					rightWall.frames[0][3] = 9;// height
					rightWall.frames[1][0] = 0;
					rightWall.frames[1][1] = 9;
					rightWall.frames[1][2] = 49;// witdh
					rightWall.frames[1][3] = 29;// height
					rightWall.frames[2][0] = 0;
					rightWall.frames[2][1] = 38;
					rightWall.frames[2][2] = 49;// witdh
					rightWall.frames[2][3] = 64;// height
					rightWall.frames[3][0] = 49;
					rightWall.frames[3][1] = 0;
					rightWall.frames[3][2] = 34;// witdh
					rightWall.frames[3][3] = 320;// height
					rightWall.frames[4][0] = 84;
					rightWall.frames[4][1] = 0;
					rightWall.frames[4][2] = 34;// witdh
					rightWall.frames[4][3] = 320;// height
					rightWall.frames[5][0] = 117;
					rightWall.frames[5][1] = 0;
					rightWall.frames[5][2] = 10;// witdh
					rightWall.frames[5][3] = 320;// height
				}

			} catch (Exception x) {
			}

			// Draw the lanes and hide every visible sprite they touch
			if (sprite0 != null) {

				if (idleTicks == 2) {

					// Pick one of six lane layouts
					Random r = new Random();
					int ry = Math.abs(r.nextInt()) % 6;
					if (ry == 0) {
						laneY1 = 30;
						laneY2 = 65;
						laneY0 = 110;
						laneY3 = 150;
					}
					if (ry == 1) {
						laneY1 = 0;
						laneY2 = 40;
						laneY0 = 80;
						laneY3 = 120;
					}

					if (ry == 2) {
						laneY1 = 0;
						laneY2 = 50;
						laneY0 = 90;
						laneY3 = 130;
					}
					if (ry == 3) {
						laneY1 = 10;
						laneY2 = 50;
						laneY0 = 90;
						laneY3 = 140;
					}

					if (ry == 4) {
						laneY1 = 140;
						laneY2 = 50;
						laneY0 = 10;
						laneY3 = 90;
					}
					if (ry == 5) {
						laneY1 = 80;
						laneY2 = 40;
						laneY0 = 0;
						laneY3 = 120;
					}
				}
				// Lane 0: rises from limitY, then flickers as a full-height column
				if (idleTicks > 1 && idleTicks < 3) {

					sprite0.frameIndex = 0;
					sprite0.x = laneY0;
					sprite0.y = limitY - sprite0.frames[0][3];
					sprite0.paint(graphics);
				}
				if (idleTicks >= 3 && idleTicks < 6) {

					sprite0.frameIndex = 1;
					sprite0.x = laneY0;
					sprite0.y = limitY - sprite0.frames[1][3];
					sprite0.paint(graphics);
				}

				if (idleTicks >= 6 && idleTicks < 9) {

					sprite0.frameIndex = 2;
					sprite0.x = laneY0;
					sprite0.y = limitY - sprite0.frames[2][3];
					sprite0.paint(graphics);
				}

				if (idleTicks >= 9 && idleTicks < 11) {

					sprite0.frameIndex = 3;
					sprite0.x = laneY0 + sprite0.frames[1][2] / 2 - sprite0.frames[4][2] / 2;
					sprite0.y = 0;
					sprite0.paint(graphics);
				}
				if (idleTicks >= 11 && idleTicks < 13) {

					sprite0.frameIndex = 4;
					sprite0.x = laneY0 + sprite0.frames[1][2] / 2 - sprite0.frames[4][2] / 2;
					sprite0.y = 0;
					sprite0.paint(graphics);
				}
				if (idleTicks >= 13 && idleTicks < 15) {

					sprite0.frameIndex = 3;
					sprite0.x = laneY0 + sprite0.frames[1][2] / 2 - sprite0.frames[4][2] / 2;
					sprite0.y = 0;
					sprite0.paint(graphics);
				}
				if (idleTicks >= 15 && idleTicks < 17) {

					sprite0.frameIndex = 4;
					sprite0.x = laneY0 + sprite0.frames[1][2] / 2 - sprite0.frames[4][2] / 2;
					sprite0.y = 0;
					sprite0.paint(graphics);
				}
				if (idleTicks >= 17 && idleTicks < 19) {

					sprite0.frameIndex = 5;
					sprite0.x = laneY0 + sprite0.frames[1][2] / 2 - sprite0.frames[5][2] / 2;
					sprite0.y = 0;
					sprite0.paint(graphics);
				}
				// Lane 1
				if (idleTicks > 3 && idleTicks < 6) {

					bottomWall.frameIndex = 0;
					bottomWall.x = laneY1;
					bottomWall.y = limitY - bottomWall.frames[0][3];
					bottomWall.paint(graphics);
				}
				if (idleTicks >= 6 && idleTicks < 9) {

					bottomWall.frameIndex = 1;
					bottomWall.x = laneY1;
					bottomWall.y = limitY - bottomWall.frames[1][3];
					bottomWall.paint(graphics);
				}
				if (idleTicks >= 9 && idleTicks < 12) {

					bottomWall.frameIndex = 2;
					bottomWall.x = laneY1;
					bottomWall.y = limitY - bottomWall.frames[2][3];
					bottomWall.paint(graphics);
				}
				if (idleTicks >= 12 && idleTicks < 14) {

					bottomWall.frameIndex = 3;
					bottomWall.x = laneY1 + bottomWall.frames[1][2] / 2 - bottomWall.frames[4][2] / 2;
					bottomWall.y = 0;

					bottomWall.paint(graphics);
				}
				if (idleTicks >= 14 && idleTicks < 16) {

					bottomWall.frameIndex = 4;
					bottomWall.x = laneY1 + bottomWall.frames[1][2] / 2 - bottomWall.frames[4][2] / 2;
					bottomWall.y = 0;

					bottomWall.paint(graphics);
				}
				if (idleTicks >= 16 && idleTicks < 18) {

					bottomWall.frameIndex = 3;
					bottomWall.x = laneY1 + bottomWall.frames[1][2] / 2 - bottomWall.frames[4][2] / 2;
					bottomWall.y = 0;

					bottomWall.paint(graphics);
				}
				if (idleTicks >= 18 && idleTicks < 20) {

					bottomWall.frameIndex = 4;
					bottomWall.x = laneY1 + bottomWall.frames[1][2] / 2 - bottomWall.frames[4][2] / 2;
					bottomWall.y = 0;

					bottomWall.paint(graphics);
				}
				if (idleTicks >= 20 && idleTicks < 22) {

					bottomWall.frameIndex = 5;
					bottomWall.x = laneY1 + bottomWall.frames[1][2] / 2 - bottomWall.frames[5][2] / 2;
					bottomWall.y = 0;

					bottomWall.paint(graphics);
				}
				// Lane 2
				if (idleTicks > 9 && idleTicks < 12) {

					leftWall.frameIndex = 0;
					leftWall.x = laneY2;
					leftWall.y = limitY - leftWall.frames[0][3];
					leftWall.paint(graphics);
				}
				if (idleTicks >= 12 && idleTicks < 15) {

					leftWall.frameIndex = 1;
					leftWall.x = laneY2;
					leftWall.y = limitY - leftWall.frames[1][3];
					leftWall.paint(graphics);
				}
				if (idleTicks >= 15 && idleTicks < 18) {

					leftWall.frameIndex = 2;
					leftWall.x = laneY2;
					leftWall.y = limitY - leftWall.frames[2][3];
					leftWall.paint(graphics);
				}

				if (idleTicks >= 18 && idleTicks < 20) {

					leftWall.frameIndex = 3;
					leftWall.x = laneY2 + leftWall.frames[1][2] / 2 - leftWall.frames[4][2] / 2;
					leftWall.y = 0;

					leftWall.paint(graphics);
				}
				if (idleTicks >= 20 && idleTicks < 22) {

					leftWall.frameIndex = 4;
					leftWall.x = laneY2 + leftWall.frames[1][2] / 2 - leftWall.frames[4][2] / 2;
					leftWall.y = 0;

					leftWall.paint(graphics);
				}
				if (idleTicks >= 22 && idleTicks < 24) {

					leftWall.frameIndex = 3;
					leftWall.x = laneY2 + leftWall.frames[1][2] / 2 - leftWall.frames[4][2] / 2;
					leftWall.y = 0;

					leftWall.paint(graphics);
				}
				if (idleTicks >= 24 && idleTicks < 26) {

					leftWall.frameIndex = 4;
					leftWall.x = laneY2 + leftWall.frames[1][2] / 2 - leftWall.frames[4][2] / 2;
					leftWall.y = 0;

					leftWall.paint(graphics);
				}

				if (idleTicks >= 26 && idleTicks < 28) {

					leftWall.frameIndex = 5;
					leftWall.x = laneY2 + leftWall.frames[1][2] / 2 - leftWall.frames[5][2] / 2;
					leftWall.y = 0;

					leftWall.paint(graphics);
				}
				// Lane 3
				if (idleTicks > 3 && idleTicks < 6) {

					rightWall.frameIndex = 0;
					rightWall.x = laneY3;
					rightWall.y = limitY - rightWall.frames[0][3];
					rightWall.paint(graphics);
				}
				if (idleTicks >= 6 && idleTicks < 9) {

					rightWall.frameIndex = 1;
					rightWall.x = laneY3;
					rightWall.y = limitY - rightWall.frames[1][3];
					rightWall.paint(graphics);
				}
				if (idleTicks >= 9 && idleTicks < 12) {

					rightWall.frameIndex = 2;
					rightWall.x = laneY3;
					rightWall.y = limitY - rightWall.frames[2][3];
					rightWall.paint(graphics);
				}
				if (idleTicks >= 12 && idleTicks < 14) {

					rightWall.frameIndex = 3;
					rightWall.x = laneY3 + rightWall.frames[1][2] / 2 - rightWall.frames[4][2] / 2;
					rightWall.y = 0;

					rightWall.paint(graphics);
				}
				if (idleTicks >= 14 && idleTicks < 16) {

					rightWall.frameIndex = 4;
					rightWall.x = laneY3 + rightWall.frames[1][2] / 2 - rightWall.frames[4][2] / 2;
					rightWall.y = 0;

					rightWall.paint(graphics);
				}
				if (idleTicks >= 16 && idleTicks < 18) {

					rightWall.frameIndex = 3;
					rightWall.x = laneY3 + rightWall.frames[1][2] / 2 - rightWall.frames[4][2] / 2;
					rightWall.y = 0;

					rightWall.paint(graphics);
				}
				if (idleTicks >= 18 && idleTicks < 20) {

					rightWall.frameIndex = 4;
					rightWall.x = laneY3 + rightWall.frames[1][2] / 2 - rightWall.frames[4][2] / 2;
					rightWall.y = 0;

					rightWall.paint(graphics);
				}

				if (idleTicks >= 20 && idleTicks < 22) {

					rightWall.frameIndex = 5;
					rightWall.x = laneY3 + rightWall.frames[1][2] / 2 - rightWall.frames[5][2] / 2;
					rightWall.y = 0;

					rightWall.paint(graphics);
				}

				if (enemies != null) {

					for (int i = 0; i < enemies.length; i++) {

						if (sprite0.collidesWith(enemies[i])) {
							if (enemies[i].visible) {
								enemies[i].visible = false;
							}
						}

						if (bottomWall.collidesWith(enemies[i])) {
							if (enemies[i].visible) {
								enemies[i].visible = false;
							}
						}

						if (leftWall.collidesWith(enemies[i])) {
							if (enemies[i].visible) {
								enemies[i].visible = false;
							}
						}

						if (rightWall.collidesWith(enemies[i])) {
							if (enemies[i].visible) {
								enemies[i].visible = false;
							}
						}

					}
				}

				if (bigBoss != null) {

					if (anchors != null) {

						for (int i = 0; i < anchors.length; i++) {

							if (anchors[i].visible && sprite0.collidesWith(anchors[i])) {

								anchors[i].visible = false;
							}
							if (anchors[i].visible && bottomWall.collidesWith(anchors[i])) {

								anchors[i].visible = false;
							}
							if (anchors[i].visible && leftWall.collidesWith(anchors[i])) {

								anchors[i].visible = false;
							}
							if (anchors[i].visible && rightWall.collidesWith(anchors[i])) {

								anchors[i].visible = false;
							}
						}

					}

				}

				if (actors != null) {

					if (clouds != null) {
						for (int i = 0; i < clouds.length; i++) {

							if (clouds[i].visible && sprite0.collidesWith(clouds[i])) {

								clouds[i].visible = false;
							}
							if (clouds[i].visible && bottomWall.collidesWith(clouds[i])) {

								clouds[i].visible = false;
							}
							if (clouds[i].visible && leftWall.collidesWith(clouds[i])) {

								clouds[i].visible = false;
							}
							if (clouds[i].visible && rightWall.collidesWith(clouds[i])) {

								clouds[i].visible = false;
							}
						}
					}
				}

				if (boss2 != null) {

					if (anchors != null) {

						for (int i = 0; i < anchors.length; i++) {

							if (anchors[i].visible && sprite0.collidesWith(anchors[i])) {
								anchors[i].flags = 0x1;
								anchors[i].visible = false;
							}
							if (anchors[i].visible && bottomWall.collidesWith(anchors[i])) {
								anchors[i].flags = 0x1;
								anchors[i].visible = false;
							}
							if (anchors[i].visible && leftWall.collidesWith(anchors[i])) {
								anchors[i].flags = 0x1;
								anchors[i].visible = false;
							}
							if (anchors[i].visible && rightWall.collidesWith(anchors[i])) {
								anchors[i].flags = 0x1;
								anchors[i].visible = false;
							}
						}

					}
				}

			}

			// Animation finished: reset and release the lane sprites
			if (idleTicks > 26) {

				active = false;
				idleTicks = 0;
				sprite0 = null;
				bottomWall = null;
				leftWall = null;
				rightWall = null;
			}
		}
	}

	private void drawWheels() {

		try {

			if (balloon == null) {
				balloon = new Sprite(spriteSheet, 1);

				balloon.y = -screenWidth - screenWidth / 2; // Above the screen

			}
		} catch (Exception x) {
		}

		if (balloon != null) {

			balloon.x = screenWidth - balloon.frames[0][2] / 2 - 3;
			balloon.dy = 3; // Moves downward
			balloon.move();
			balloon.paint(graphics);

			if (balloon.y > limitY) {
				balloon.visible = false;
			}
		}
		if (bullet != null && balloon.visible && balloon != null) {

			if (phase2 >= 8 && phase2 < 10) {
				bullet.frameIndex = 9;
				bullet.y = balloon.y + balloon.frames[balloon.frameIndex][3] / 2 - 3;
				bullet.x = balloon.x - bullet.frames[bullet.frameIndex][2];
				bullet.paint(graphics);
			}
			if (phase2 >= 10 && phase2 < 12) {
				bullet.frameIndex = 10;
				bullet.y = balloon.y + balloon.frames[balloon.frameIndex][3] / 2 - 4;
				bullet.x = balloon.x - bullet.frames[bullet.frameIndex][2] + 1;
				bullet.paint(graphics);
			}
			if (phase2 >= 12 && phase2 < 14) {
				bullet.frameIndex = 11;
				bullet.y = balloon.y + balloon.frames[balloon.frameIndex][3] / 2 - 5;
				bullet.x = balloon.x - bullet.frames[bullet.frameIndex][2] + 1;
				bullet.paint(graphics);
			}
			if (phase2 >= 14 && phase2 < 16) {
				trailSprite.y = balloon.y + balloon.frames[balloon.frameIndex][3] / 2 - 5;
				trailSprite.x = balloon.x - bullet.frames[bullet.frameIndex][2] - 4;
				trailSprite.frameIndex = 3;
				trailSprite.paint(graphics);
			}
			checkSpecialHit();
		}
	}

	private void drawLeftSide() {
		try {

			if (bomb == null) {
				bomb = new Sprite(spriteSheet, 1);

				bomb.y = -screenWidth - bomb.frames[0][2]; // Above the screen

			}
			if (bullet == null) {

				bullet = new Sprite(fireImage, 12);

				bullet.frames[0][0] = 0;
				bullet.frames[0][1] = 0;
				bullet.frames[0][2] = 7;
				bullet.frames[0][3] = 14;

				bullet.frames[1][0] = 7;
				bullet.frames[1][1] = 0;
				bullet.frames[1][2] = 9;
				bullet.frames[1][3] = 23;

				bullet.frames[2][0] = 16;
				bullet.frames[2][1] = 0;
				bullet.frames[2][2] = 12;
				bullet.frames[2][3] = 33;

				bullet.frames[3][0] = 33;
				bullet.frames[3][1] = 19;
				bullet.frames[3][2] = 7;
				bullet.frames[3][3] = 14;

				bullet.frames[4][0] = 40;
				bullet.frames[4][1] = 10;
				bullet.frames[4][2] = 9;
				bullet.frames[4][3] = 23;

				bullet.frames[5][0] = 49;
				bullet.frames[5][1] = 0;
				bullet.frames[5][2] = 12;
				bullet.frames[5][3] = 33;

				bullet.frames[6][0] = 73;
				bullet.frames[6][1] = 0;
				bullet.frames[6][2] = 14;
				bullet.frames[6][3] = 7;

				bullet.frames[7][0] = 73;
				bullet.frames[7][1] = 7;
				bullet.frames[7][2] = 23;
				bullet.frames[7][3] = 9;

				bullet.frames[8][0] = 73;
				bullet.frames[8][1] = 16;
				bullet.frames[8][2] = 33;
				bullet.frames[8][3] = 12;

				bullet.frames[9][0] = 125;
				bullet.frames[9][1] = 0;
				bullet.frames[9][2] = 14;
				bullet.frames[9][3] = 7;

				bullet.frames[10][0] = 116;
				bullet.frames[10][1] = 7;
				bullet.frames[10][2] = 24;
				bullet.frames[10][3] = 9;

				bullet.frames[11][0] = 106;
				bullet.frames[11][1] = 16;
				bullet.frames[11][2] = 33;
				bullet.frames[11][3] = 12;

				trailSprite = new Sprite(scoreDigitsImage, 4);

				trailSprite.frames[0][0] = 0;
				trailSprite.frames[0][1] = 0;
				trailSprite.frames[0][2] = 12;
				trailSprite.frames[0][3] = 14;

				trailSprite.frames[1][0] = 13;
				trailSprite.frames[1][1] = 0;
				trailSprite.frames[1][2] = 12;
				trailSprite.frames[1][3] = 14;

				trailSprite.frames[2][0] = 27;
				trailSprite.frames[2][1] = 0;
				trailSprite.frames[2][2] = 14;
				trailSprite.frames[2][3] = 12;

				trailSprite.frames[3][0] = 41;
				trailSprite.frames[3][1] = 1;
				trailSprite.frames[3][2] = 14;
				trailSprite.frames[3][3] = 14;
			}
		} catch (Exception x) {
		}

		if (bomb != null) {

			bomb.x = -bomb.frames[0][2] / 2 + 3;
			bomb.dy = 3; // Moves downward
			bomb.move();
			bomb.paint(graphics);

			if (bomb.y > limitY) {
				bomb.visible = false;
			}
		}
		// Shared animation phase, also read by drawWheels()
		phase2 = frameCounter++ % 26;
		if (bullet != null) {
			if (phase2 >= 18 && phase2 < 20) {
				bullet.frameIndex = 6;
				bullet.y = bomb.y + bomb.frames[bomb.frameIndex][3] / 2 - 3;
				bullet.x = bomb.x + bomb.frames[bomb.frameIndex][2] - 1;
				bullet.paint(graphics);
			}
			if (phase2 >= 20 && phase2 < 22) {
				bullet.frameIndex = 7;
				bullet.y = bomb.y + bomb.frames[bomb.frameIndex][3] / 2 - 4;
				bullet.x = bomb.x + bomb.frames[bomb.frameIndex][2] - 1;
				bullet.paint(graphics);
			}
			if (phase2 >= 22 && phase2 < 24) {
				bullet.frameIndex = 8;
				bullet.y = bomb.y + bomb.frames[bomb.frameIndex][3] / 2 - 5;
				bullet.x = bomb.x + bomb.frames[bomb.frameIndex][2] - 1;
				bullet.paint(graphics);
			}
			if (phase2 >= 24 && phase2 < 26) {
				trailSprite.frameIndex = 2;
				trailSprite.y = bomb.y + bomb.frames[bomb.frameIndex][3] / 2 - 5;
				trailSprite.x = bomb.x + bomb.frames[bomb.frameIndex][2] + bullet.frames[8][2] + 5;
				trailSprite.paint(graphics);
			}
			checkSpecialHit();
		}
	}

}
