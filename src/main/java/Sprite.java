/*
 * Splits one image into equal-width frames, moves the sprite by a per-step velocity, draws its
 * current frame and tests collisions against other sprites or plain images. Each frames row holds
 * source x, source y, width and height within the image. paint shows one frame by clipping to the
 * frame size at (x, y) and shifting the image left by the frame's source x. There are three
 * collision modes: box uses insets and bounds, overlap uses intersection area against
 * overlapThreshold, and any other mode compares centre distance with radius.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {
	public static final int MODE_BOX = 0;
	public static final int MODE_OVERLAP = 1;
	public static final int MODE_CIRCLE = 2;
	public Image image;

	public boolean visible = true;
	public int x, y; // Co-ordinates of sprite.
	public int dx, dy; // Direction of sprite.
	public int insetX = 0, insetY = 0;
	public int boundsWidth = 0, boundsHeight = 0, overlapThreshold = 0,
			radius = 0;
	public int frameCount, frameIndex, hits = 0, speed = 0, flags = 0;
	public int state = 0, tick = 0;
	public int[][] frames;

	public Sprite(Image image, int frameCount) throws Exception {
		this.image = image;
		this.frameCount = frameCount;
		frames = new int[frameCount][4];
		for (int i = 0; i < frameCount; i++) {
			// Integer division, e.g. a 96-pixel-wide image with frameCount 4 gives frame 2 a
			// source x of 48 and a width of 24.
			frames[i][0] = i * image.getWidth() / frameCount;
			frames[i][1] = 0;
			frames[i][2] = image.getWidth() / frameCount;
			frames[i][3] = image.getHeight();
		}

		frameIndex = 0;
	}

	public void setFrame(int frame) {

	}

	public void paint(Graphics g) {
		if (visible) {

			if (frameCount != 1) {
				g.setClip(x, y, frames[frameIndex][2], frames[frameIndex][3]);
				g.drawImage(image, x - frames[frameIndex][0], y
						- frames[frameIndex][1], 0);
				// Resets the clip to the whole screen, not to whatever clip was set before paint.
				g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
			} else {
				// A single frame has source x 0, so the whole image is drawn at (x, y) without
				// clipping.
				g.drawImage(image, x - frames[frameIndex][0], y
						- frames[frameIndex][1], 0);
			}
		}
	}

	public void move() {
		if (visible) {
			x += dx;
			y += dy;
		}
	}

	/**
	 * Subtracts the same step that move adds, undoing one move if the sprite is still visible.
	 */
	public void moveBack() {
		if (visible) {
			x -= dx;
			y -= dy;
		}
	}

	public boolean collidesWith(Sprite s) {
		return collidesWith(s, MODE_BOX);
	}

	public boolean collidesWith(Sprite s, int mode) {
		if (visible && s.visible) {
			if (mode == MODE_OVERLAP) {
				int overlapX, overlapY;
				// Takes the smaller of the two spans, e.g. this at x 0 and s at x 15, both 20
				// wide: spans 35 and 5 give 5.
				overlapX = ((s.x + s.frames[s.frameIndex][2] - x) > (x
						+ frames[frameIndex][2] - s.x)) ? (x
						+ frames[frameIndex][2] - s.x)
						: (s.x + s.frames[s.frameIndex][2] - x);
				overlapY = ((s.y + s.frames[s.frameIndex][3] - y) > (y
						+ frames[frameIndex][3] - s.y)) ? (y
						+ frames[frameIndex][3] - s.y)
						: (s.y + s.frames[s.frameIndex][3] - y);
				// The area must exceed both sprites' thresholds added together, so thresholds of 0
				// accept any positive overlap.
				if (overlapX > 0 && overlapY > 0
						&& overlapX * overlapY > overlapThreshold
								+ s.overlapThreshold)
					return true;
				else
					return false;
			}

			else if (mode == MODE_BOX) {
				// The box starts inset from the position and is boundsWidth wide when that is set,
				// otherwise frame width minus inset, e.g. x 10, inset 2, width 16 gives 12 to 26.
				int xMin1 = s.x + s.insetX;
				int xMax1 = xMin1
						+ ((s.boundsWidth == 0) ? s.frames[s.frameIndex][2]
								- s.insetX : s.boundsWidth);
				int yMin1 = s.y + s.insetY;
				int yMax1 = yMin1
						+ ((s.boundsHeight == 0) ? s.frames[s.frameIndex][3]
								- s.insetY : s.boundsHeight);
				int xMin2 = x + insetX;
				int xMax2 = xMin2
						+ ((boundsWidth == 0) ? frames[frameIndex][2] - insetX
								: boundsWidth);
				int yMin2 = y + insetY;
				int yMax2 = yMin2
						+ ((boundsHeight == 0) ? frames[frameIndex][3]
								- insetY : boundsHeight);
				// The comparisons are strict, so boxes that only share an edge do not collide.
				if (xMax2 > xMin1 && xMax1 > xMin2 && yMax2 > yMin1
						&& yMax1 > yMin2)
					return true;
				else
					return false;
			} else {
				// Centres use w/2 for this sprite and (w+1)/2 for s, and the squared distance is
				// compared so no square root is needed.
				int dX = Math.abs(x + frames[frameIndex][2] / 2 - s.x
						- ((s.frames[s.frameIndex][2] + 1) / 2));
				int dY = Math.abs(y + frames[frameIndex][3] / 2 - s.y
						- ((s.frames[s.frameIndex][3] + 1) / 2));
				if (dX * dX + dY * dY < (s.radius + radius)
						* (s.radius + radius))
					return true;
				else
					return false;
			}
		} else
			return false;
	}

	public boolean collidesWith(Image img, int x, int y) {
		// Defaults to overlap mode, whereas the sprite overload defaults to box mode.
		return collidesWith(img, x, y, MODE_OVERLAP);
	}

	public boolean collidesWith(Image img, int x, int y, int mode) {
		if (visible == false)
			return false;
		if (mode == MODE_OVERLAP) {
			int overlapX, overlapY;
			overlapX = ((x + img.getWidth() - this.x) > (this.x
					+ frames[frameIndex][2] - x)) ? (this.x
					+ frames[frameIndex][2] - x)
					: (x + img.getWidth() - this.x);
			overlapY = ((y + img.getHeight() - this.y) > (this.y
					+ frames[frameIndex][3] - y)) ? (this.y
					+ frames[frameIndex][3] - y)
					: (y + img.getHeight() - this.y);
			// Only this sprite's threshold counts, since an image has none.
			if (overlapX > 0 && overlapY > 0
					&& overlapX * overlapY > overlapThreshold)
				return true;
			else
				return false;
		}

		else if (mode == MODE_BOX) {
			/*
			 * It check the require area of the collision.
			 */
			if ((x + img.getWidth() > this.x)
					&& (this.x + frames[frameIndex][2] - insetX > x)
					&& (y + img.getHeight() > this.y)
					&& (this.y + frames[frameIndex][3] - insetY > y)) {
				return true;
			} else {
				return false;
			}
		} else {
			int dX = Math.abs(this.x + frames[frameIndex][2] / 2 - x
					- ((img.getWidth() + 1) / 2));
			int dY = Math.abs(this.y + frames[frameIndex][3] / 2 - y
					- ((img.getHeight() + 1) / 2));
			// The image has no radius, so only this sprite's radius is used, e.g. radius 5 needs
			// dX² + dY² below 25.
			if (dX * dX + dY * dY < radius * radius)
				return true;
			else
				return false;
		}
	}
}
