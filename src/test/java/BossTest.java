/*
 * Boss fights are driven the same way in each test: toBossFight sets the stage and sets the wave
 * to that stage's boss trigger, then frames advance play and reflection reads the game's fields.
 * The tests check when the boss arrives and that it fires. They also check that holding it in the
 * gun line clears the level and leads through the tally to stage 2, and that a single stage-3 part
 * can fall while the rest fight on.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 10: the boss of a stage, the level-clear tally and the next stage. */
public class BossTest extends GameDriver {

    @Test
    public void theBossComesAtTheTriggerAndFiresItsPattern() {
        toBossFight(1);
        // The boss arrives between 49 and 52 frames after the trigger: absent after 49 frames,
        // present after 3 more.
        frames(49);
        assertNull(get("bigBoss"));
        frames(3);
        assertNotNull(get("bigBoss"));
        frames(20);
        Sprite[] balls = (Sprite[]) get("bossBalls");
        assertNotNull(balls);
        int shown = 0;
        // At least one visible ball within 20 frames of arrival shows the pattern fired.
        for (Sprite s : balls) if (s.visible) shown++;
        assertTrue(shown > 0);
    }

    @Test
    public void shotsDestroyTheBossThenTheTallyLeadsToTheNextStage() {
        toBossFight(1);
        frames(60);
        shootAt("bigBoss", 400);
        assertTrue(is("levelClear"));
        assertNull(get("bigBoss"));
        assertEquals(2, num("stage"));
        // Steps one frame at a time, up to 400, until the tally pauses the game, which must then
        // be on pause screen 1.
        for (int i = 0; i < 400 && !is("paused"); i++) frames(1);
        assertEquals(1, num("pauseScreen"));
        // The left soft key ends the tally and starts stage 2 from wave 0 with a new formation.
        press(LEFT_SOFT);
        frames(2);
        assertFalse(is("levelClear"));
        assertFalse(is("paused"));
        assertEquals(2, num("stage"));
        assertNotNull(get("formation"));
        assertEquals(0, num("wave"));
    }

    @Test
    public void aDestroyedPartOfTheStage3BossCountsAndTheRestFightOn() {
        toBossFight(3);
        frames(90);
        Sprite[] parts = (Sprite[]) get("miniBosses");
        Sprite player = (Sprite) get("player");
        // Centres the ship under part 3, using frames[0][2] as width: part x 100 width 20 and ship
        // width 16 give 100 + 10 - 8 = 102.
        player.x = parts[3].x + parts[3].frames[0][2] / 2 - player.frames[0][2] / 2;
        // Part 3 starts with 49 hits counted, leaving the loop's 20 frames to finish it.
        parts[3].hits = 49;
        for (int i = 0; i < 20 && num("miniBossesDown") == 0; i++) {
            ((Sprite) get("coreBoss")).x = 0;
            frames(1);
        }
        assertEquals(1, num("miniBossesDown"));
        assertEquals(1, parts[3].flags);
        Sprite boss = (Sprite) get("coreBoss");
        int x = boss.x;
        // After one part falls, the core must still move and parts 0 and 4 must stay shown.
        frames(3);
        assertNotEquals(x, boss.x);
        assertTrue(parts[0].visible && parts[4].visible);
    }
}
