/*
 * The in-game pause menu and the background music are tested here. The left soft key pauses. The
 * pause cursor is the static GameScreen.pauseMenuIndex over three entries, which these tests use
 * as continue (0), help (1) and quit (2), and FIRE acts on the entry. Music is followed through
 * the bgMusic object and the player held in its field, read via music().
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

/** Jobs 11 and 14: the pause menu with its help, and the music. */
public class PauseTest extends GameDriver {

    @Test
    public void pauseHoldsThePlayAndContinueGoesOn() {
        startGame();
        frames(10);
        Sprite enemy = ((Sprite[]) get("formation"))[0];
        press(LEFT_SOFT);
        assertTrue(is("paused"));
        // The enemy's position is recorded while paused; 10 more frames must leave it unchanged.
        int x = enemy.x, y = enemy.y;
        frames(10);
        assertEquals(x, enemy.x);
        assertEquals(y, enemy.y);
        // UP from entry 0 wraps to 2 and DOWN wraps back to 0.
        press(UP);
        assertEquals(2, GameScreen.pauseMenuIndex);
        press(DOWN);
        assertEquals(0, GameScreen.pauseMenuIndex);
        press(FIRE);
        assertFalse(is("paused"));
        // FIRE on entry 0 resumes, so the frame of that press already moves the enemy.
        assertNotEquals(y, enemy.y);
    }

    @Test
    public void helpOpensAndClosesBackToThePauseMenu() {
        startGame();
        // Pause, move to entry 1, FIRE: help opens.
        press(LEFT_SOFT, DOWN, FIRE);
        assertTrue(is("helpVisible"));
        frames(2);
        assertNotNull(get("helpText"));
        // FIRE closes help and returns to pause screen 2 with the game still paused; UP and FIRE
        // on entry 0 then resume.
        press(FIRE);
        frames(2);
        assertFalse(is("helpVisible"));
        assertTrue(is("paused"));
        assertEquals(2, num("pauseScreen"));
        press(UP, FIRE);
        assertFalse(is("paused"));
    }

    @Test
    public void quitGoesToTheMainMenuAndANewGameStartsClean() {
        startGame();
        set("score", 300);
        set("lives", 1);
        // Score and lives were changed first so the new game can show a reset; entry 2 quits, and
        // one more frame lands on menu page 0.
        press(LEFT_SOFT, DOWN, DOWN, FIRE);
        frames(1);
        assertEquals(1, num("state"));
        assertEquals(0, num("menuPage"));
        press(FIRE);
        assertEquals(2, num("state"));
        assertEquals(0, num("score"));
        assertEquals(3, num("lives"));
        assertEquals(1, num("stage"));
    }

    @Test
    public void hashAndThePauseSwitchTheMusic() throws Exception {
        startGame();
        frames(1);
        // The first player is STARTED; # closes it and drops bgMusic, and a second # builds a new
        // player rather than reusing the closed one.
        Player first = music();
        assertEquals(Player.STARTED, first.getState());
        press(GameScreen.KEY_POUND);
        assertNull(get("bgMusic"));
        assertEquals(Player.CLOSED, first.getState());
        press(GameScreen.KEY_POUND);
        assertEquals(Player.STARTED, music().getState());
        assertNotSame(first, music());
        // Pausing also drops the music, and continuing starts it again.
        press(LEFT_SOFT);
        assertNull(get("bgMusic"));
        press(FIRE);
        assertEquals(Player.STARTED, music().getState());
    }

    @Test
    public void pauseWorksAfterThePlayerClosedItselfAtTheEndOfTheMusic() throws Exception {
        startGame();
        frames(1);
        // A proxy Player whose stop throws IllegalStateException; getState and any other
        // int-returning call report CLOSED, and every other call returns null.
        Player closed = (Player) java.lang.reflect.Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class[] {Player.class}, new java.lang.reflect.InvocationHandler() {
                    public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
                        if (m.getName().equals("stop")) throw new IllegalStateException("closed");
                        return m.getReturnType() == int.class ? Integer.valueOf(Player.CLOSED) : null;
                    }
                });
        // The real player is closed first, then the proxy is put into bgMusic's player field.
        music().close();
        playerField().set(get("bgMusic"), closed);
        // Pausing must still work with that player: bgMusic is cleared and the game is paused.
        press(LEFT_SOFT);
        assertNull(get("bgMusic"));
        assertTrue(is("paused"));
        // Reads the back buffer's top-left pixel; its colour bits, with alpha masked off, must be
        // 0.
        int[] pixel = new int[1];
        ((Image) get("backBuffer")).getRGB(pixel, 0, 1, 0, 0, 1, 1);
        assertEquals(0, pixel[0] & 0xFFFFFF);
    }
}
