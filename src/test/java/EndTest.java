/*
 * The two ways a game ends are tested by seeding the record store winner1 with three 4-byte
 * scores, ending the game, and stepping frames while state stays 2 until it returns to 1, the main
 * menu. Game over comes from an enemy shot on the ship with lives at 0. Victory comes from holding
 * the stage-4 boss sprite over the ship with lives refilled. The stored ranking is then read back
 * to see where the final score landed.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Jobs 12 and 13: game over and victory, each ending in the ranking and the main menu. */
public class EndTest extends GameDriver {

    /**
     * Writes the first three scores as 4-byte records with the game's own coding; ranking reads
     * record ids 1 to 3 back with bytesToInt.
     */
    void store(int... scores) throws Exception {
        RecordStore rs = RecordStore.openRecordStore("winner1", true);
        for (int i = 0; i < 3; i++) rs.addRecord(game.intToBytes(scores[i]), 0, 4);
        rs.closeRecordStore();
    }

    int[] ranking() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("winner1", true);
        int[] r = new int[3];
        for (int i = 0; i < 3; i++) r[i] = game.bytesToInt(rs.getRecord(i + 1));
        rs.closeRecordStore();
        return r;
    }

    /** The last life lost to an enemy shot, then frames until the main menu. */
    void loseTheLastLife(int score) {
        startGame();
        set("score", score);
        set("lives", 0);
        Sprite player = (Sprite) get("player");
        // With hits at 2, a shot placed on the ship kills it in one frame, and with lives at 0
        // that is game over.
        player.hits = 2;
        Sprite shot = ((Sprite[]) get("enemyShots"))[0];
        shot.visible = true;
        shot.x = player.x;
        shot.y = player.y;
        frames(1);
        assertTrue(is("gameOver"));
    }

    @Test
    public void gameOverRanksTheScoreThenShowsTheMenuWithTheMusicBack() throws Exception {
        store(900, 500, 70);
        loseTheLastLife(600);
        int musicOff = 0;
        // Counts frames with the music off while state stays 2, up to 300; more than 10 shows the
        // ending silenced the music before the menu turned it back on.
        for (int i = 0; i < 300 && num("state") == 2; i++) {
            frames(1);
            if (!is("musicOn")) musicOff++;
        }
        assertEquals(1, num("state"));
        // 600 lies between 900 and 500, so it ranks second and 70 drops out.
        assertArrayEquals(new int[] {900, 600, 500}, ranking());
        assertTrue(musicOff > 10);
        assertTrue(is("musicOn"));
    }

    @Test
    public void aLowerScoreLeavesTheRankingAsItWas() throws Exception {
        store(900, 500, 70);
        loseTheLastLife(50);
        for (int i = 0; i < 300 && num("state") == 2; i++) frames(1);
        assertEquals(1, num("state"));
        // 50 is below all three stored scores, so nothing moves.
        assertArrayEquals(new int[] {900, 500, 70}, ranking());
    }

    @Test
    public void victoryRanksTheScoreAndANewGameStartsClean() throws Exception {
        toBossFight(4);
        set("miniBossesDown", 2);
        frames(60);
        set("score", 1234);
        Sprite[] boss = (Sprite[]) get("bossSprites");
        for (int i = 0; i < 600 && !is("victory"); i++) {
            Sprite player = (Sprite) get("player");
            // Each frame centres boss[0] on the ship's gun line and refills lives to 3, for up to
            // 600 frames until victory.
            boss[0].x = player.x + player.frames[0][2] / 2 - boss[0].frames[0][2] / 2;
            set("lives", 3);
            frames(1);
        }
        assertTrue(is("victory"));
        int score = num("score");
        // The score can only have grown from 1234 during the fight.
        assertTrue(score >= 1234);
        for (int i = 0; i < 600 && num("state") == 2; i++) frames(1);
        assertEquals(1, num("state"));
        // The final score heads the ranking.
        assertEquals(score, ranking()[0]);
        // FIRE on menu entry 0 starts a game, which must begin at stage 1 with 3 lives, 3 bombs,
        // score 0, no victory and no parts down.
        press(FIRE);
        assertEquals(2, num("state"));
        assertEquals(1, num("stage"));
        assertEquals(3, num("lives"));
        assertEquals(3, num("bombs"));
        assertEquals(0, num("score"));
        assertFalse(is("victory"));
        assertEquals(0, num("miniBossesDown"));
    }
}
