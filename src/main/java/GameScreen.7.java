import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

	public static int screenWidth;
	public static int screenHeight;

	private Sprite[] sprites;

	public static final int STATE_RUNNING = 1;

	private int bonusStageIndex;

	private int finishedCount = 0;

	private int layoutId;

	private Sprite player;

	private Sprite[] enemies;
	private Sprite[] actors;
	private Sprite[] actors2;
	private Sprite[] clouds;

	private Image bombImage;

	private int levelType;

	private int stage2;

	private int round;

	public Graphics graphics;

	private Image overlayImage;

	private int idleTicks = 0;

	private boolean bonusMode = false;

	private int counter = 0;
	private int countH = 0;

	private int[] bossTriggers;
	private boolean bossDefeated = false;
	private Image gameUpImage;
	private Image backImage2;

	private void animatePhase() {
		if (!bonusMode && actors2 != null) {

			if (levelType == 1) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						actors2[i].dy = 4;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][2]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(10);
					return;
				}

			} else if (levelType == 2) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						actors2[i].dx = -3;
						actors2[i].dy = 3;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]
								|| actors2[i].x + actors2[i].dx < -actors2[i].frames[actors2[i].frameIndex][2]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(3);
					return;
				}

			} else if (levelType == 3) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						actors2[i].dx = 3;
						actors2[i].dy = 3;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]
								|| actors2[i].x + actors2[i].dx > screenWidth + actors2[i].frames[actors2[i].frameIndex][2]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					if (round == 0 || round == 2 || round == 5) {

						buildLayout(4);

					} else {
						buildLayout(1);

					}
					return;
				}

			}

			else if (levelType == 4) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						actors2[i].dx = 3;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].x + actors2[i].dx >= screenWidth) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(1);
					return;
				}

			}

			else if (levelType == 6) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						if (actors2[0].x > screenWidth / 2 - actors2[0].frames[0][2]
								|| actors2[1].x > screenWidth / 2 - actors2[0].frames[0][2]
								|| actors2[2].x > screenWidth / 2 - actors2[0].frames[0][2]) {
							actors2[0].dx = -6;
							actors2[1].dx = -6;
							actors2[2].dx = -6;
							actors2[7].dx = -6;
						}

						if (actors2[0].x <= screenWidth / 2 - actors2[0].frames[0][2]
								|| actors2[1].x <= screenWidth / 2 - actors2[0].frames[0][2]
								|| actors2[2].x <= screenWidth / 2 - actors2[0].frames[0][2]) {
							actors2[0].dy = 6;
							actors2[1].dy = 6;
							actors2[2].dy = 6;
							actors2[7].dy = 6;

							actors2[0].frameIndex = 2;
							actors2[1].frameIndex = 2;
							actors2[2].frameIndex = 2;
							actors2[7].frameIndex = 2;

						}

						if (actors2[3].x < screenWidth / 2 || actors2[4].x < screenWidth / 2
								|| actors2[5].x < screenWidth / 2) {
							actors2[3].dx = 6;
							actors2[4].dx = 6;
							actors2[5].dx = 6;
							actors2[6].dx = 6;
						}

						if (actors2[3].x >= screenWidth / 2 || actors2[4].x >= screenWidth / 2
								|| actors2[5].x >= screenWidth / 2) {
							actors2[3].dy = 6;
							actors2[4].dy = 6;
							actors2[5].dy = 6;
							actors2[6].dy = 6;

							actors2[3].frameIndex = 0;
							actors2[4].frameIndex = 0;
							actors2[5].frameIndex = 0;
							actors2[6].frameIndex = 0;

						}

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].x + actors2[i].dx >= screenWidth + actors2[i].frames[actors2[i].frameIndex][3]
								|| actors2[i].x + actors2[i].dx <= -2 * actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state + actors2[6].state + actors2[7].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(8);
					return;
				}

			}

			else if (levelType == 7) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dy = 6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state + actors2[6].state + actors2[7].state + actors2[8].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					round++;
					if (round < bossTriggers[stage2 - 1]) {
						buildLayout(2);
					}
					return;
				}

			} else if (levelType == 8) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dy = 6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state + actors2[6].state + actors2[7].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					if (round == 1 || round == 5) {
						buildLayout(9);
					} else {
						buildLayout(7);
					}
					return;
				}

			} else if (levelType == 9) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dy = 6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(7);
					return;
				}

			} else if (levelType == 10) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dy = 4;
						for (int j = 0; j < 4; j++) {
							if (actors2[j].y > screenHeight / 3) {
								actors2[j].frameIndex = 0;
								actors2[j].dx = 4;
							}
						}

						for (int j = 4; j < 8; j++) {
							if (actors2[j].y > screenHeight / 3) {
								actors2[j].frameIndex = 0;
								actors2[j].dx = -4;

							}
						}

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state + actors2[6].state + actors2[7].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					buildLayout(6);
					return;
				}

			} else if (levelType == 12) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dy = 6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state + actors2[4].state
						+ actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					return;
				}

			}
		}

		if (bonusMode) {

			if (bonusStageIndex == 1) {
				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						for (int j = 0; j < 4; j++) {
							if (actors2[j].x < 0) {
								actors2[j].frameIndex = 2;
								actors2[j].dx = 6;

							}

							if (actors2[j].x > screenWidth - actors2[j].frames[actors2[j].frameIndex][2]) {
								actors2[j].frameIndex = 0;
								actors2[j].dx = -6;
							}
						}

						for (int j = 4; j < 9; j++) {
							if (actors2[j].x < 0) {
								actors2[j].dx = 6;
								actors2[j].frameIndex = 2;

							}

							if (actors2[j].x > screenWidth - actors2[j].frames[actors2[j].frameIndex][2]) {
								actors2[j].frameIndex = 0;
								actors2[j].dx = -6;
							}
						}

						actors2[i].dy = 5;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state
						+ actors2[4].state + actors2[5].state + actors2[6].state + actors2[7].state + actors2[8].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					timer++;
					if (timer >= 5) {
						buildLayout(5);

					}

					if (timer < 5) {
						buildLayout(2);
					}
					return;
				}

			} else if (bonusStageIndex == 2) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {

						actors2[i].frameIndex = 1;

						actors2[i].dy = 6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].y + actors2[i].dy >= screenHeight + actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state
						+ actors2[4].state + actors2[5].state + actors2[6].state + actors2[7].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					if (timer < 5) {
						buildLayout(1);
					}
					return;
				}

			} else if (bonusStageIndex == 5) {

				for (int i = 0; i < actors2.length; i++) {

					if (actors2[i].visible) {
						actors2[i].dx = -6;

						actors2[i].move();

						actors2[i].paint(graphics);

						if (actors2[i].x + actors2[i].dx <= -actors2[i].frames[actors2[i].frameIndex][3]) {
							actors2[i].visible = false;
						}
					}

					if (actors2[i].visible == false) {
						actors2[i].state = 1;
					}

				}

				finishedCount = actors2[0].state + actors2[1].state + actors2[2].state + actors2[3].state
						+ actors2[4].state + actors2[5].state;

				if (finishedCount == actors2.length) {
					actors2 = null;
					finishedCount = 0;
					bonusMode = false;

					buildLayout(layoutId);

					overlayImage = null;

					bonusStageIndex = 0;
					timer = 0;
					return;
				}

			}

		}

	}

	private int timer = 0;

	private int drawnC = 0;

	private void updateEffects() {
		if (stage2 == 4 && actors != null) {
			if (actors[0].visible && bossDefeated == false) {

				if (clouds == null) {
					try {
						clouds = new Sprite[9];
						for (int i = 0; i < clouds.length; i++) {

							clouds[i] = new Sprite(bombImage, 6);

							clouds[i].visible = false;

							clouds[i].x = actors[0].x + actors[0].frames[actors[0].frameIndex][2];
							clouds[i].y = actors[0].y + actors[0].frames[actors[0].frameIndex][3];

							clouds[i].flags = 0;
						}
					} catch (Exception e) {

					}
				}

				if (clouds != null) {

					if (actors[0].visible) {

						for (int i = 0; i < clouds.length; i++) {
							clouds[0].visible = true;
							clouds[0].dx = 8;
							clouds[0].dy = 5;

							if ((clouds[0].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[0].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[1].visible = true;
								clouds[1].dx = 6;
								clouds[1].dy = 6;

							}

							if ((clouds[1].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[1].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[2].visible = true;
								clouds[2].dx = 4;
								clouds[2].dy = 7;
							}

							if ((clouds[2].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[2].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[3].visible = true;
								clouds[3].dx = 2;
								clouds[3].dy = 8;
							}

							if ((clouds[3].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[3].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[4].visible = true;
								clouds[4].dx = 0;
								clouds[4].dy = 9;
							}

							if ((clouds[4].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[4].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[5].visible = true;
								clouds[5].dx = -2;
								clouds[5].dy = 8;
							}

							if ((clouds[5].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[5].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[6].visible = true;
								clouds[6].dx = -4;
								clouds[6].dy = 7;
							}

							if ((clouds[6].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[6].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[7].visible = true;
								clouds[7].dx = -6;
								clouds[7].dy = 6;
							}

							if ((clouds[7].x == actors[0].x + actors[0].frames[actors[0].frameIndex][2])
									|| clouds[7].y == actors[0].y + actors[0].frames[actors[0].frameIndex][3]) {
								clouds[8].visible = true;
								clouds[8].dx = -8;
								clouds[8].dy = 5;
							}

							clouds[i].move();
							clouds[i].paint(graphics);

						}

						if (clouds[1].y > 2 * screenWidth) {
							clouds[1].visible = false;

						}

						if (clouds[1].visible == false && idleTicks == 0) {
							clouds = null;

						}

						checkRockHits();

					}
				}

			}

		}

	}

	private void syncShadows() {
		if (enemies != null) {

		}

		if (actors2 != null && enemies != null) {

			for (int i = 0; i < actors2.length; i++) {

				if (actors2[i].visible) {

					// launch a shot from each fully on-screen actor whose slot is free
					if (!enemies[i].visible && actors2[i].x >= 0
							&& actors2[i].x <= screenWidth - actors2[i].frames[actors2[i].frameIndex][2]
							&& actors2[i].y >= 0
							&& actors2[i].y <= screenHeight - actors2[i].frames[actors2[i].frameIndex][3]) {
						placeShadow(i, actors2[i].x + actors2[i].frames[actors2[i].frameIndex][2] / 2,
								actors2[i].y + actors2[i].frames[actors2[i].frameIndex][3] / 2, actors2[i].flags);

						if (levelType != 9 && levelType != 1 && bonusStageIndex != 1 && bonusStageIndex != 2
								&& levelType != 7) {
							if (levelType == 2 || levelType == 5) {
								enemies[i].dy = 5;
								enemies[i].dx = -i;

							} else if (levelType == 3 || levelType == 4) {
								enemies[i].dy = 5;
								enemies[i].dx = i;

							} else {

								// aim toward the player
								enemies[i].dy = (player.y - actors2[i].y + actors2[i].frames[actors2[i].frameIndex][3])
										/ 18;
								enemies[i].dx = (player.x - actors2[i].x + actors2[i].frames[actors2[i].frameIndex][2])
										/ 18;

							}
						} else {
							enemies[i].dy = 8;
							enemies[i].dx = 0;
						}

						enemies[i].visible = true;
					}
				}
			}

		}
	}

	private void placeShadow(int i, int xT, int yT, int flags) {
		if (actors2 != null && enemies != null) {
			enemies[i].x = xT - enemies[i].frames[enemies[i].frameIndex][2] / 2;
			enemies[i].y = yT - enemies[i].frames[enemies[i].frameIndex][3] / 2;
			enemies[i].frameIndex = flags;
		}
	}

}
