import java.io.File;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.microemu.app.Headless;

/**
 * Starts the real TheMIDlet in MicroEmulator with no display and drives its GameScreen:
 * keys go in through keyPressed/keyReleased, frames are painted one at a time by the test
 * (the game's own loop is stopped so that every test sees the same frames).
 */
public abstract class GameDriver {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6;
    protected GameScreen game;
    private Image frame;

    @Before
    public void startMidlet() throws Exception {
        // Cleared so that the wait below sees this test's MIDlet, not the last one's.
        TheMIDlet.instance = null;
        TheMIDlet.display = null;
        final String jad = new File("target/test-classes/game.jad").getAbsolutePath();
        // Headless.main runs the MIDlet, so it gets its own thread.
        new Thread() {
            public void run() {
                Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad, "TheMIDlet"});
            }
        }.start();
        // Polls every 20 ms for up to 20 seconds until a GameScreen is current.
        long until = System.currentTimeMillis() + 20000;
        while (TheMIDlet.display == null || !(TheMIDlet.display.getCurrent() instanceof GameScreen)) {
            if (System.currentTimeMillis() > until) throw new AssertionError("the MIDlet did not start");
            Thread.sleep(20);
        }
        game = (GameScreen) TheMIDlet.display.getCurrent();
        // Stops the game loop and waits for its thread, so from here on only frames() paints.
        game.loopActive = false;
        ((Thread) get("thread")).join();
        // This off-screen image, the size of the screen, is what frames() paints into.
        frame = Image.createImage(GameScreen.screenWidth, GameScreen.screenHeight);
    }

    @After
    public void stopGame() {
        game.loopActive = false;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Each frame advances frameCounter once before painting.
            game.frameCounter++;
            game.paint(frame.getGraphics());
        }
    }

    void press(int... keys) {
        for (int k : keys) {
            game.keyPressed(k);
            // The key is released before its frame; tests that need a held key call keyPressed
            // alone.
            game.keyReleased(k);
            frames(1);
        }
    }

    /** Splash skipped, title, then the main menu. */
    void toMainMenu() {
        frames(1);
        press(FIRE, FIRE);
    }

    /** A game started from the main menu (entry 0). */
    void startGame() {
        toMainMenu();
        press(FIRE);
        frames(1);
    }

    /** A game whose waves are done: wave reaches the stage's boss trigger. */
    void toBossFight(int stage) {
        startGame();
        set("stage", stage);
        set("wave", ((int[]) get("bossTriggers"))[stage - 1]);
    }

    /** Frames with the ship kept alive and the given sprite held in the line of its gun. */
    void shootAt(String boss, int frames) {
        for (int i = 0; i < frames && get(boss) != null && !is("levelClear"); i++) {
            Sprite b = (Sprite) get(boss), player = (Sprite) get("player");
            // Centres the sprite on the ship, taking column 2 of frame 0 as the width.
            b.x = player.x + player.frames[0][2] / 2 - b.frames[0][2] / 2;
            set("lives", 3);
            frames(1);
        }
    }

    /** The MIDI player of the game's background music, or null while there is none. */
    Player music() throws Exception {
        Object sounds = get("bgMusic");
        if (sounds == null) return null;
        // The player field is private, so it is read by reflection.
        return (Player) playerField().get(sounds);
    }

    /** The field of Sounds that holds its player. */
    static Field playerField() throws Exception {
        Field p = Sounds.class.getDeclaredField("player");
        p.setAccessible(true);
        return p;
    }

    Object get(String name) {
        try {
            return field(name).get(game);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    int num(String name) {
        return ((Number) get(name)).intValue();
    }

    boolean is(String name) {
        return ((Boolean) get(name)).booleanValue();
    }

    void set(String name, Object value) {
        try {
            field(name).set(game, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(String name) throws Exception {
        // getDeclaredField finds only fields declared in GameScreen itself, not inherited ones.
        Field f = GameScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
