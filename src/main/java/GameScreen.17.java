import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

	public static int screenWidth;
	public static int screenHeight;
	private static final Font smallFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private boolean gameOver2;
	public Graphics screenGraphics;
	private Sprite[] sprites;
	public static final int STATE_RUNNING = 1;
	public static int selectedIndex = 0;

	private boolean bossActive = false;
	private Sprite[] actors2;
	private Sprite[] enemies;
	private Image backgroundImage;// 背景图片
	private Image bannerImage;
	private Image iconImage;
	private Sprite bossSprite;
	private Image bossImage;
	private int bonusStageIndex;
	private Image cursorImage;
	private int round;
	private Image boss4Image;
	private Sprite[] actors;
	private Image bossImage2;
	private Image boss3Image;
	private Sprite boss2;
	private Image boss3XImage;
	private Sprite[] bullets;
	private Sprite cursor;
	private Sprite[] anchors;
	private int[][] mapData;
	private boolean gameOver = false;
	private Sprite[] enemyList;
	private int flyerBHits = 0;
	private int flyerAHits = 0;
	private int flyerCHits = 0;
	private int timer = 0;
	private int scoreA = 0;

	private void reset() {
		gameOver = false;
		bossActive = false;
		enemyList = null;
		actors2 = null;
		enemies = null;
		bossImage = null;
		iconImage = null;
		backgroundImage = null;
		bannerImage = null;
		cursor = null;
		bossImage2 = null;
		anchors = null;
		round = 0;
		timer = 0;
		bonusStageIndex = 0;
		bossSprite = null;
		bossImage = null;
		boss2 = null;
		boss3Image = null;
		bullets = null;
		boss3XImage = null;
		boss4Image = null;
		actors = null;
		anchors = null;
		mapData = null;
		flyerBHits = 0;
		flyerCHits = 0;
		flyerAHits = 0;
	}

	public void paintMenu() {
		screenGraphics.setColor(0, 0, 0);
		screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		if (selectedIndex == 0) {
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(cursorImage,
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
		} else if (selectedIndex == 1) {
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("继续游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 - 20, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(cursorImage,
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2 - 15,
					screenHeight / 2 + 5, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("游戏帮助",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("退出游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 + 20, Graphics.TOP | Graphics.LEFT);
		} else if (selectedIndex == 2) {
			screenGraphics.setColor(255, 255, 255);
			screenGraphics.drawString("继续游戏",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2 - 20, Graphics.TOP | Graphics.LEFT);
			screenGraphics.drawString("游戏帮助",
					(screenWidth - smallFont.stringWidth("游戏开始")) / 2,
					screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			screenGraphics.setColor(246, 16, 33);
			screenGraphics.drawImage(cursorImage,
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
		int line_line_number = 0;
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
			line_line_number++;

			if (newLine) {
				chunks.addElement(text.substring(lineStart, start - 1));
			} else {
				chunks.addElement(text.substring(lineStart, start));
			}
		} while (start < length);
		result = new String[line_line_number];
		chunks.copyInto(result);

		return result;
	}

}
