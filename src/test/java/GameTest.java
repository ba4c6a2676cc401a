/*
 * Drives the game canvas with key presses and waits, then checks the MIDlet's public fields and
 * the text that Phone reads off the screen. The static helpers build on each other. game opens the
 * canvas, choose and power set up an attempt, and clean and jerkAndKeep finish it. lift chains
 * those three, and gameOver plays three lifts through to the submit prompt; OnlineTest reuses game
 * and gameOver. The MIDlet's timer moves the game on its own thread, so each helper waits for a
 * field to change instead of sleeping, and sends its next press only after the last one has taken
 * effect.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import org.microemu.MIDletBridge;

/**
 * Jobs 3 to 8, 12 and 13: the lifts, game over, the submit prompt's "No", name entry and Play
 * Again, played with keys, and the rules they rest on.
 */
public class GameTest {

    /** Opens the game from the menu's first item. */
    static WeightLifting_SE1 game(WeightLifting_SE1 m) {
        // FIRE opens whichever menu item is selected, so this only starts the game while the menu
        // rests on its first item.
        Phone.press(Canvas.FIRE);
        Phone.await("the game", () -> Phone.current() == m.gameCanvas);
        return m;
    }

    /** Steps the weight to kg with LEFT or RIGHT. */
    static void choose(WeightLifting_SE1 m, int kg) {
        // The loop stops only on an exact match, so kg must be a weight the keys can reach; the
        // level test steps in fives from 200 to 320. For example, going from 200 to 215 takes
        // three RIGHT presses.
        while (m.wt != kg) {
            // A snapshot taken before the press, so the wait ends on the first change and presses
            // cannot pile up ahead of the canvas.
            int wt = m.wt;
            Phone.press(kg < wt ? Canvas.LEFT : Canvas.RIGHT);
            Phone.await("the weight to move", () -> m.wt != wt);
        }
    }

    /** Taps RIGHT and LEFT in turn, once a tick, until the condition holds. */
    static void tap(WeightLifting_SE1 m, BooleanSupplier until) {
        // Taps go in RIGHT-then-LEFT pairs because powerCountsOnlyAlternatingRightAndLeft shows
        // that repeats of one key barely move m.run. The tick between pairs lets the timer read
        // them before the condition is checked again.
        while (!until.getAsBoolean()) {
            Phone.press(Canvas.RIGHT);
            Phone.press(Canvas.LEFT);
            Phone.ticks(m, 1);
        }
    }

    /** Starts the attempt at kg and fills POWER. */
    static void power(WeightLifting_SE1 m, int kg) {
        choose(m, kg);
        Phone.press(Canvas.FIRE);
        // POWER is up once m.stnd is 2, and tapping stops at m.run 42, the value these helpers
        // treat as a full bar.
        Phone.await("the POWER bar", () -> m.stnd == 2);
        tap(m, () -> m.run >= 42);
    }

    /**
     * FIRE held while the JERK marker passes through the green zone: a press is read on the next
     * paint, which draws the marker where it has just moved to.
     */
    static void jerkOnGreen(WeightLifting_SE1 m) {
        // A held press can be read only after the marker has left the zone, so this loops. It
        // waits for m.vital 32 with flaggbar 0, then holds FIRE until the jerk starts (m.stnd
        // leaves 3) or flaggbar is 1 with vital at most 24, then tries again on the next pass.
        while (m.stnd == 3) {
            Phone.await("the marker in the green zone", () -> m.vital == 32 && m.flaggbar == 0);
            Phone.hold(Canvas.FIRE, "the jerk or the marker past the zone",
                    () -> m.stnd != 3 || m.flaggbar == 1 && m.vital <= 24);
        }
    }

    /** With POWER full, FIRE held until the clean starts, then the wait for the JERK bar. */
    static void clean(WeightLifting_SE1 m) {
        // Holding FIRE, not tapping it, keeps the key down until the clean has started and m.stnd
        // reads 3.
        Phone.hold(Canvas.FIRE, "the clean", () -> m.stnd == 3);
        Phone.await("the JERK bar", () -> m.f1 >= 6);
    }

    /** The jerk on green, then KEEP filled, and the wait for the attempt to end. */
    static void jerkAndKeep(WeightLifting_SE1 m) {
        // Recorded before the jerk so the last wait ends only when this attempt is over and the
        // next has begun.
        int attempt = m.attempt;
        jerkOnGreen(m);
        Phone.await("KEEP", () -> m.Press3 == 1);
        // KEEP is filled by the same alternating taps as POWER, and the tapping stops once m.stnd
        // is no longer 4.
        tap(m, () -> m.stnd != 4);
        Phone.await("the attempt to end", () -> m.attempt == attempt + 1);
    }

    /** Plays a won lift at kg. */
    static void lift(WeightLifting_SE1 m, int kg) {
        power(m, kg);
        clean(m);
        jerkAndKeep(m);
    }

    /** Plays three won lifts and goes on from game over to the submit prompt. */
    static void gameOver(WeightLifting_SE1 m, int kg1, int kg2, int kg3, int best) {
        // The three lifts use up the attempts, so game over follows. best must be the highest of
        // the three: 210, 200 and 205 report 210.
        lift(m, kg1);
        lift(m, kg2);
        lift(m, kg3);
        Phone.await("game over", () -> Phone.current() == m.gameover);
        Phone.awaitText("Weightlift " + best + " kgs.");
        // FIRE leaves game over for the prompt that asks whether to submit the score.
        Phone.press(Canvas.FIRE);
        Phone.awaitText("Wanna compete with");
    }

    @Test
    public void weightMovesInFivesWithin200To320AndSetsTheLevel() {
        WeightLifting_SE1 m = game(Phone.menu());
        // LEFT at the lowest weight leaves m.wt at 200 and draws only the right arrow. Images are
        // matched by the object itself, so the exact arrow is checked.
        Phone.press(Canvas.LEFT);
        Phone.awaitText("image" + m.aright);
        assertEquals(200, m.wt);
        assertFalse(Phone.text().contains("image" + m.aleft));
        // Each pair brackets a level boundary: 230 gives level 1 and 235 gives 2, then 260 gives 2
        // and 265 gives 3.
        int[] kg = {230, 235, 260, 265, 320};
        int[] level = {1, 2, 2, 3, 3};
        for (int i = 0; i < kg.length; i++) {
            int l = level[i];
            choose(m, kg[i]);
            Phone.await("level " + l + " at " + kg[i], () -> m.level == l);
        }
        // RIGHT at 320 changes nothing and hides the right arrow, and the screen still shows the
        // first attempt.
        Phone.press(Canvas.RIGHT);
        Phone.awaitText("image" + m.aleft);
        assertEquals(320, m.wt);
        assertFalse(Phone.text().contains("image" + m.aright));
        assertTrue(Phone.text().contains("Attempt1"));
    }

    @Test
    public void wonLiftIsKeptAsBestAndReportedAfterAPressOnRedChangedNothing() {
        WeightLifting_SE1 m = game(Phone.menu());
        power(m, 215);
        clean(m);
        // FIRE is held until m.stvital turns nonzero, which shows the press was read. Two ticks
        // later m.stnd is still 3, so that press did not start the jerk.
        Phone.await("the marker on red", () -> m.vital == 16 && m.flaggbar == 0);
        Phone.hold(Canvas.FIRE, "the press to be read", () -> m.stvital != 0);
        Phone.ticks(m, 2);
        assertTrue(m.stvital < 30);
        assertEquals(3, m.stnd);
        // A normal jerk and KEEP then win the lift, so m.attempt moves to 2 and 215 is kept as
        // m.storewt.
        jerkAndKeep(m);
        assertEquals(2, m.attempt);
        assertEquals(215, m.storewt);
        Phone.awaitText("You lifted 215 kgs.");
        assertTrue(Phone.text().contains("Congrats"));
    }

    @Test
    public void liftLeftAloneRunsOutOfEnergyAndIsReportedAsFailed() {
        WeightLifting_SE1 m = game(Phone.menu());
        // FIRE only starts the attempt and POWER is never tapped, so m.flaggcoll turns 1 and the
        // next attempt begins with m.storewt still 0.
        Phone.press(Canvas.FIRE);
        Phone.await("the fall", () -> m.flaggcoll == 1);
        Phone.await("the next attempt", () -> m.attempt == 2);
        Phone.awaitText("Not enough power");
        assertEquals(0, m.storewt);
    }

    @Test
    public void powerCountsOnlyAlternatingRightAndLeft() {
        WeightLifting_SE1 m = game(Phone.menu());
        Phone.press(Canvas.FIRE);
        Phone.await("the POWER bar", () -> m.stnd == 2);
        // Five RIGHT presses in a row raise m.run only to 4, five LEFT presses take it to 7, and
        // two idle ticks leave it there. tap still fills the bar from that point.
        for (int i = 0; i < 5; i++) {
            Phone.press(Canvas.RIGHT);
        }
        Phone.await("the first RIGHT", () -> m.run == 4);
        for (int i = 0; i < 5; i++) {
            Phone.press(Canvas.LEFT);
        }
        Phone.await("the LEFT after it", () -> m.run == 7);
        Phone.ticks(m, 2);
        assertEquals(7, m.run);
        tap(m, () -> m.run >= 42);
    }

    @Test
    public void pauseFreezesTheGameAndTheMenuContinuesTheSameAttempt() throws Exception {
        WeightLifting_SE1 m = game(Phone.menu());
        Phone.press(Canvas.FIRE);
        Phone.await("the POWER bar", () -> m.stnd == 2);
        // POUND pauses the game. One tick lets any update already under way finish before energy
        // is read. The timer keeps ticking while energy holds, and a second POUND lets it drain
        // again.
        Phone.key(Canvas.KEY_POUND);
        Phone.await("the pause", () -> m.checkPause);
        Phone.ticks(m, 1);
        int energy = m.energy;
        Phone.ticks(m, 6);
        assertEquals(energy, m.energy);
        Phone.key(Canvas.KEY_POUND);
        Phone.await("the energy to drain again", () -> m.energy < energy);

        // STAR goes to the menu, where Continue2play replaces Start2play and energy stays frozen.
        // Returning through the menu or the Main Menu command keeps attempt 1 at the POWER step.
        Phone.key(Canvas.KEY_STAR);
        Phone.awaitText("Continue2play");
        int frozen = m.energy;
        Phone.ticks(m, 6);
        assertEquals(frozen, m.energy);
        game(m);
        Phone.command("Main Menu");
        Phone.awaitText("Continue2play");
        game(m);
        assertEquals(1, m.attempt);
        assertEquals(2, m.stnd);

        Phone.await("two paints", () -> m.gamePaint == 2);
        // Making another Displayable current pauses the game by itself, and putting the canvas
        // back leaves it paused until POUND is pressed.
        m.display.setCurrent(new Form("A call"));
        Phone.await("the hidden game to pause", () -> m.checkPause);
        m.display.setCurrent(m.gameCanvas);
        Phone.await("the game", () -> Phone.current() == m.gameCanvas);
        Phone.key(Canvas.KEY_POUND);
        Phone.await("the energy to drain again", () -> m.energy < frozen);

        // The MIDlet paused and resumed, as when MicroEmulator's window is minimised and restored.
        MIDletBridge.getMIDletAccess().pauseApp();
        // After resuming, the canvas stays current on screen 10 with m.stnd still 2, so the
        // attempt goes on where it was.
        MIDletBridge.getMIDletAccess().startApp();
        Phone.ticks(m, 3);
        assertTrue(Phone.current() == m.gameCanvas);
        assertEquals(10, m.screen);
        assertEquals(2, m.stnd);
    }

    @Test
    public void gameOverNoAndNameEntrySaveTheSortedTable() {
        WeightLifting_SE1 m = game(Phone.menu());
        gameOver(m, 210, 200, 205, 210);
        // POUND answers the submit prompt. With no saved table, the default table's zeros are
        // beaten, so the name form opens.
        Phone.key(Canvas.KEY_POUND);
        Phone.await("the name form", () -> Phone.current() == m.nameForm);
        // OK with the name field empty leaves the form up for three ticks and saves nothing.
        Phone.command("OK");
        Phone.ticks(m, 3);
        assertTrue(Phone.current() == m.nameForm);
        m.name.setString("Pat");
        Phone.command("OK");
        Phone.awaitText("Play Again");

        // The table is read back only after a restart, with the new entry first and the default
        // names following at 0.
        WeightLifting_SE1 again = Phone.restart(m);
        Phone.open(again, 5);
        Phone.await("the table", () -> again.screen == 5);
        Phone.awaitText("Pat\n210\nAllen\n0\nWeaver\n0\n");
    }

    @Test
    public void noWithATableThatIsNotBeatenGoesToTheMenuAndPlayAgainStartsOver() {
        WeightLifting_SE1 first = Phone.menu();
        // The saved string has the four-entry layout that restartGame parses, with every score at
        // 300.
        SaveGame.saveGame("A@300/B*300~C^300(D)300");
        WeightLifting_SE1 m = Phone.restart(first);
        game(m);
        // A best of 200 does not beat a table of 300s, so POUND goes straight back to the menu.
        gameOver(m, 200, 200, 200, 200);
        Phone.key(Canvas.KEY_POUND);
        Phone.awaitText("Play Again");
        assertEquals(2, m.screen);

        // Play Again starts over at the first attempt with the weight back at 200.
        game(m);
        assertEquals(1, m.attempt);
        assertEquals(200, m.wt);
        gameOver(m, 320, 320, 320, 320);
        // 320 beats the table. STAR then opens the name form, and Cancel returns to the menu with
        // the stored string unchanged.
        Phone.key(Canvas.KEY_STAR);
        Phone.await("the name form", () -> Phone.current() == m.nameForm);
        Phone.command("Cancel");
        Phone.menuStays(m);
        Phone.awaitText("Play Again");
        assertEquals("A@300/B*300~C^300(D)300", SaveGame.getGameData());
    }
}
