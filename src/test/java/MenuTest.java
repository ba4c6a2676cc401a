/*
 * Starts a fresh MIDlet for each test and checks the launch and each menu item, using keys sent
 * through Phone and the MIDlet's fields and drawn text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import org.microemu.MIDletBridge;

/**
 * Jobs 1, 2, 9, 10, 11, 16 and 17: the launch, the menu and the screens it opens.
 */
public class MenuTest {

    @Test
    public void launchShowsSplashThenTitleAndFireOpensMenu() {
        WeightLifting_SE1 m = Phone.start();
        Phone.awaitText("Press 5 to Continue");
        // The splash images must already be loaded by the time the title text shows.
        assertTrue(m.imgintro != null && m.intros != null);
        Phone.press(Canvas.FIRE);
        Phone.awaitText("Start2play");
        assertEquals(2, m.screen);
    }

    @Test
    public void leftAndRightWrapThroughTheEightItems() {
        WeightLifting_SE1 m = Phone.menu();
        // items[0] is the first item, so i % 8 makes the eighth RIGHT wrap from Exit back to
        // Start2play. LEFT then wraps back again, leaving menuItem at 8.
        String[] items = {"Start2play", "Game2play", "How2play", "Sound(on)", "Top Score", "Hall of Fame", "About", "Exit"};
        for (int i = 1; i <= 8; i++) {
            Phone.press(Canvas.RIGHT);
            Phone.awaitText(items[i % 8]);
        }
        Phone.press(Canvas.LEFT);
        Phone.awaitText("Exit");
        assertEquals(8, m.menuItem);
    }

    @Test
    public void textScreensPageWithinTheirBoundsAndFireReturns() {
        WeightLifting_SE1 m = Phone.menu();
        // Menu item 2 opens screen 3, with pages up to 3, and item 3 opens screen 4, with pages up
        // to 7.
        page(m, 2, 3, "beat that?", "Game2play");
        page(m, 3, 7, "successfully", "How2play");
    }

    private static void page(WeightLifting_SE1 m, int item, int last, String lastText, String firstText) {
        Phone.open(m, item);
        Phone.await("the text", () -> m.screen == item + 1);
        // UP on the first page must not move it. Ten DOWN presses then run past the last page, so
        // page has to stop at last, and ten UP presses have to stop at the first page.
        Phone.press(Canvas.UP);
        for (int i = 0; i < 10; i++) {
            Phone.press(Canvas.DOWN);
        }
        Phone.await("the last page", () -> m.page == last);
        Phone.awaitText(lastText);
        for (int i = 0; i < 10; i++) {
            Phone.press(Canvas.UP);
        }
        Phone.awaitText(firstText);
        Phone.press(Canvas.FIRE);
        Phone.await("the menu", () -> m.screen == 2);
    }

    @Test
    public void soundItemTurnsSoundOffAndOn() {
        WeightLifting_SE1 m = Phone.menu();
        // sound starts at 0 with the label Sound(on). Opening the item sets it to 1, and a second
        // FIRE on the same item sets it back.
        Phone.open(m, 4);
        Phone.awaitText("Sound(off)");
        assertEquals(1, m.sound);
        Phone.press(Canvas.FIRE);
        Phone.awaitText("Sound(on)");
        assertEquals(0, m.sound);
    }

    @Test
    public void topScoreShowsTheDefaultTableThenTheSavedOneAfterARestart() {
        WeightLifting_SE1 m = Phone.menu();
        Phone.open(m, 5);
        Phone.await("the table", () -> m.screen == 5);
        // With nothing saved, the default names show with scores of 0.
        assertTrue(Phone.text().contains("Allen\n0\nWeaver\n0\nSachs\n0\n"));
        Phone.press(Canvas.FIRE);
        Phone.await("the menu", () -> m.screen == 2);

        // The saved table is read only at start, hence the restart. Only three entries are drawn,
        // so the fourth name, Sam, must not appear.
        SaveGame.saveGame("Pat@120/Quin*95~Rob^80(Sam)60");
        WeightLifting_SE1 again = Phone.restart(m);
        Phone.open(again, 5);
        Phone.await("the table", () -> again.screen == 5);
        Phone.awaitText("Pat\n120\nQuin\n95\nRob\n80\n");
        assertTrue(!Phone.text().contains("Sam"));
    }

    @Test
    public void aboutOpensAndFireReturns() {
        WeightLifting_SE1 m = Phone.menu();
        Phone.open(m, 7);
        Phone.awaitText("Playfield Ltd.");
        Phone.press(Canvas.FIRE);
        Phone.await("the menu", () -> m.screen == 2);
        Phone.awaitText("About");
    }

    @Test
    public void exitEndsTheMidlet() {
        WeightLifting_SE1 m = Phone.menu();
        // LEFT from the first item wraps to Exit, and FIRE there ends the MIDlet.
        Phone.press(Canvas.LEFT);
        Phone.await("Exit", () -> m.menuItem == 8);
        Phone.press(Canvas.FIRE);
        Phone.await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
