/*
 * The menus are walked from a fresh start with frames and key presses, and the results are read by
 * reflection. The order the game needs is splash, title and then main menu; toMainMenu covers it.
 * Key handling is checked through the cursor (menuIndex), the page it opens (menuPage) and the
 * state a choice leads to.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Jobs 1-8: splash, title, main menu, sound setting, help, ranking, quit, handset. */
public class MenuTest extends GameDriver {

    @Test
    public void splashGoesToTitleByItself() {
        // After 5 frames the splash (state -1) still shows; by frame 25 the title (state 0) is up
        // with its logo loaded.
        frames(5);
        assertEquals(-1, num("state"));
        frames(20);
        assertEquals(0, num("state"));
        assertNotNull(get("logoImage"));
    }

    @Test
    public void anyKeyOnTitleOpensMainMenu() {
        frames(25);
        // Any key, here 7, opens the main menu on page 0.
        press(GameScreen.KEY_NUM7);
        assertEquals(1, num("state"));
        assertEquals(0, num("menuPage"));
    }

    @Test
    public void cursorWrapsRoundTheFiveEntries() {
        toMainMenu();
        // UP from entry 0 wraps to 4; DOWN and key 8 both move down, so 4 goes to 0 and then 1;
        // four more DOWNs reach 5, which wraps to 0.
        press(UP);
        assertEquals(4, num("menuIndex"));
        press(DOWN, GameScreen.KEY_NUM8);
        assertEquals(1, num("menuIndex"));
        press(DOWN, DOWN, DOWN, DOWN);
        assertEquals(0, num("menuIndex"));
    }

    @Test
    public void soundSettingDecidesWhetherAGameStartsItsMusic() throws Exception {
        toMainMenu();
        // This path leaves musicOn false and the cursor back on entry 0, so the FIRE starts a game
        // with no bgMusic.
        press(DOWN, FIRE, DOWN, FIRE, UP);
        assertFalse(is("musicOn"));
        press(FIRE);
        frames(3);
        assertNull(get("bgMusic"));

        // A second MIDlet start in one test: the first game's loop is stopped before the setup
        // runs again.
        stopGame();
        startMidlet();
        toMainMenu();
        // This path leaves music on, so the started game's player is in STARTED.
        press(DOWN, FIRE, DOWN, UP, FIRE, UP, FIRE);
        frames(3);
        assertNotNull(get("bgMusic"));
        assertEquals(Player.STARTED, music().getState());
    }

    @Test
    public void helpIsWrappedToTheScreenAndStopsAtItsEnd() {
        toMainMenu();
        press(DOWN, DOWN, FIRE);
        assertEquals(2, num("menuPage"));
        String[] text = (String[]) get("helpText");
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Every help line must fit the screen width less 8 pixels in the small plain system font.
        for (String line : text) assertTrue(line, font.stringWidth(line) <= GameScreen.screenWidth - 8);
        // More DOWNs than there are lines: the scroll must stop at the line count minus 4.
        for (int i = 0; i < text.length + 5; i++) press(DOWN);
        assertEquals(text.length - 4, num("textScroll"));
        press(FIRE);
        assertEquals(0, num("menuPage"));
    }

    @Test
    public void rankingShowsTheThreeStoredScores() throws Exception {
        toMainMenu();
        press(UP, UP, FIRE);
        // An empty ranking reads as three zeros.
        assertArrayEquals(new int[] {0, 0, 0}, (int[]) get("topScores"));
        press(FIRE);
        // The records are rewritten while the menu shows; the cursor stays on the ranking entry,
        // so the next FIRE reopens it and must read the store again.
        RecordStore store = RecordStore.openRecordStore("winner1", true);
        store.setRecord(1, game.intToBytes(900), 0, 4);
        store.setRecord(2, game.intToBytes(500), 0, 4);
        store.setRecord(3, game.intToBytes(70), 0, 4);
        store.closeRecordStore();
        press(FIRE);
        assertArrayEquals(new int[] {900, 500, 70}, (int[]) get("topScores"));
    }

    @Test
    public void quitEndsTheMidlet() {
        toMainMenu();
        // UP from entry 0 wraps to entry 4, which ends the MIDlet and clears its instance.
        press(UP, FIRE);
        assertNull(TheMIDlet.instance);
    }

    @Test
    public void settingNameSek700cGivesItsScreenAndSoftKeys() {
        // Screen size comes from the jad's settings; on the main menu LEFT_SOFT (-6) starts a
        // game, state 2.
        assertEquals(176, GameScreen.screenWidth);
        assertEquals(220, GameScreen.screenHeight);
        toMainMenu();
        press(LEFT_SOFT);
        assertEquals(2, num("state"));
    }
}
