/*
 * Stage 1 is played directly through frames and keys, putting sprites where a result must follow:
 * a formation member in the gun line, an item or an enemy shot on the ship. Counters read back by
 * reflection, such as score, stageKills, bombs and the pickup totals, show what the game did.
 * sprite and sprites only cast fields to Sprite types.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 9: play a stage. */
public class PlayTest extends GameDriver {

    Sprite sprite(String name) {
        return (Sprite) get(name);
    }

    Sprite[] sprites(String name) {
        return (Sprite[]) get(name);
    }

    /** Puts a bonus item onto the ship and lets updateItems pick it up. */
    void pickUp(String item) {
        Sprite s = sprite(item);
        Sprite player = sprite("player");
        s.visible = true;
        s.x = player.x;
        s.y = player.y;
        s.dx = 0;
        s.dy = 0;
        set(item + "Active", Boolean.TRUE);
        // The item sits still on the ship with its Active flag set, so one frame is enough for the
        // pickup.
        frames(1);
    }

    @Test
    public void shipMovesAndStopsAtTheScreenEdge() {
        startGame();
        Sprite player = sprite("player");
        int x = player.x;
        // Key 6 is held without release, so the ship moves right each frame; after 40 more frames
        // it is near the right edge, but its current frame width still fits.
        game.keyPressed(GameScreen.KEY_NUM6);
        frames(1);
        assertTrue(player.x > x);
        frames(40);
        assertTrue(player.x > GameScreen.screenWidth - 40);
        assertTrue(player.x + player.frames[player.frameIndex][2] <= GameScreen.screenWidth);
        game.keyReleased(GameScreen.KEY_NUM6);
        // Key 6 is released and UP held; 60 frames must not take y below 0.
        game.keyPressed(UP);
        frames(60);
        assertTrue(player.y >= 0);
    }

    /** Moves a member of the formation into the line of the ship's gun, drifting across it. */
    Sprite intoTheGunLine() {
        Sprite target = sprites("formation")[0];
        Sprite player = sprite("player");
        // Centres the target on the gun line plus 9 px, 60 px above the ship: ship x 80 width 16
        // and target width 20 give 80 + 8 - 10 + 9 = 87.
        target.x = player.x + player.frames[0][2] / 2 - target.frames[0][2] / 2 + 9;
        target.y = player.y - 60;
        // Runs up to 10 frames, stopping once the target is gone.
        for (int i = 0; i < 10 && target.visible; i++) frames(1);
        return target;
    }

    @Test
    public void shotsDestroyTheFormationAndScore() {
        startGame();
        assertFalse(intoTheGunLine().visible);
        // One kill scores 10 and counts once in stageKills and once across the A, B and C counts.
        assertEquals(10, num("score"));
        assertEquals(1, num("stageKills"));
        assertEquals(1, num("stageKillsA") + num("stageKillsB") + num("stageKillsC"));
    }

    @Test
    public void runOfKillsDropsABonusItem() {
        startGame();
        set("formationType", 9);
        set("bombCombo", 5);
        // From formationType 9 and bombCombo 5, the kill made here must drop the bomb item.
        intoTheGunLine();
        assertTrue(is("bombItemActive"));
        assertTrue(sprite("bombItem").visible);
    }

    @Test
    public void theThreePickups() {
        startGame();
        set("bombs", 1);
        pickUp("bombItem");
        // A bomb item adds one bomb and counts one bomb pickup.
        assertEquals(2, num("bombs"));
        assertEquals(1, num("bombPickups"));

        // Each upgrade replaces the previous bullet level; a fourth one keeps the same level-three
        // object but still counts, for a total of 4.
        pickUp("upgradeItem");
        assertNotNull(get("bulletsLevelOne"));
        assertEquals(1, sprites("bullets")[0].hits);
        pickUp("upgradeItem");
        assertNotNull(get("bulletsLevelTwo"));
        assertNull(get("bulletsLevelOne"));
        pickUp("upgradeItem");
        assertNotNull(get("bulletsLevelThree"));
        assertNull(get("bulletsLevelTwo"));
        Object third = get("bulletsLevelThree");
        pickUp("upgradeItem");
        assertSame(third, get("bulletsLevelThree"));
        assertEquals(4, num("upgradePickupTotal"));

        // The helper item adds left and right helpers, which fire within 3 frames.
        pickUp("helperItem");
        assertNotNull(get("helperLeft"));
        assertNotNull(get("helperRight"));
        frames(3);
        assertTrue(sprites("helperBulletsLeft")[0].visible);
        assertEquals(1, num("helperPickupTotal"));
    }

    @Test
    public void bombSweepsTheEnemiesWhileTheStockLasts() {
        startGame();
        frames(20);
        // Key 0 uses a bomb, taking the stock from 3 to 2.
        press(GameScreen.KEY_NUM0);
        assertEquals(2, num("bombs"));
        while (num("bombTicks") < 9) frames(1);
        Sprite[] formation = sprites("formation");
        for (int i = 0; i < formation.length; i++) {
            // Once bombTicks reaches 9, the whole formation is lined up at laneX0 + 14, 20 px
            // apart going down; one frame must clear all of it.
            formation[i].x = num("laneX0") + 14;
            formation[i].y = 20 + 20 * i;
        }
        frames(1);
        for (Sprite s : formation) assertFalse(s.visible);
        // 30 frames later the bomb is over.
        frames(30);
        assertFalse(is("bombActive"));

        set("bombs", 0);
        // With no stock, key 0 does nothing: no bomb starts and bombTicks stays 0.
        press(GameScreen.KEY_NUM0);
        frames(1);
        assertFalse(is("bombActive"));
        assertEquals(0, num("bombTicks"));
    }

    @Test
    public void hitsKillTheShipAndTakeALife() {
        startGame();
        Sprite player = sprite("player");
        // Hits at 2 and a shot on the ship: one frame costs a life (3 to 2) and sets flags to 1.
        player.hits = 2;
        Sprite shot = sprites("enemyShots")[0];
        shot.visible = true;
        shot.x = player.x;
        shot.y = player.y;
        frames(1);
        assertEquals(2, num("lives"));
        assertEquals(1, player.flags);
        // After 25 frames flags is back to 0 and the ship is invincible.
        frames(25);
        assertEquals(0, player.flags);
        assertTrue(is("invincibleActive"));
    }

    @Test
    public void enoughKillsBringTheBonusFormation() {
        startGame();
        set("stageKills", 71);
        // With 71 kills, 2 frames must bring bonus mode with formation type 1.
        frames(2);
        assertTrue(is("bonusMode"));
        assertEquals(1, num("bonusFormationType"));
    }
}
