import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TheMIDlet extends MIDlet {

	/**
	 * Static so quit() can reach the running MIDlet.
	 */
	public static TheMIDlet instance;
	public static Display display;
	private GameScreen screen;

	public TheMIDlet() {
		instance = this;
		instance.screen = new GameScreen();
		display = Display.getDisplay(this); // Get display of current game.
	}

	public void startApp() {
		display.setCurrent(instance.screen); // set the display to the current
												// game.
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public static void quit() {
		instance.destroyApp(true); // destroy the application

		instance.notifyDestroyed();
		// Cleared here, so quit() can be called only once.
		instance = null;
	}
}
