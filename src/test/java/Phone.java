import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Assert;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * The phone for the tests: MicroEmulator's Headless runner creates and starts the MIDlet with the
 * suite's JAD attributes, and the tests press keys and commands on the current Displayable.
 */
class Phone {

    static final String JAD = "src/main/jad/WeightLifting_SE1.jad";

    /** Starts the MIDlet with the attributes of this JAD, as MicroEmulator does, and returns it. */
    static WeightLifting_SE1 start(String jad) {
        Headless.main(new String[] {"--propertiesjad", jad, "--appclassloader", "system", "WeightLifting_SE1"});
        return started(null);
    }

    static WeightLifting_SE1 start() {
        return start(JAD);
    }

    /** Waits for a MIDlet other than the previous one to be current. */
    static WeightLifting_SE1 started(WeightLifting_SE1 previous) {
        await("the MIDlet to start", () -> MIDletBridge.getCurrentMIDlet() instanceof WeightLifting_SE1
                && MIDletBridge.getCurrentMIDlet() != previous);
        WeightLifting_SE1 m = (WeightLifting_SE1) MIDletBridge.getCurrentMIDlet();
        await("the title", () -> m.titleShown == 5);
        return m;
    }

    /**
     * Ends the MIDlet with the menu's Exit, starts it again as MicroEmulator's launcher does, and
     * goes on to the menu.
     */
    static WeightLifting_SE1 restart(WeightLifting_SE1 m) {
        open(m, 8);
        await("the launcher", () -> MIDletBridge.getCurrentMIDlet() != m && current() instanceof List);
        // What the launcher's Start does; started from a class name, its list has no entry.
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return toMenu(started(m));
    }

    /** Starts the MIDlet and goes from the title to the menu. */
    static WeightLifting_SE1 menu() {
        return menu(JAD);
    }

    static WeightLifting_SE1 menu(String jad) {
        return toMenu(start(jad));
    }

    private static WeightLifting_SE1 toMenu(WeightLifting_SE1 m) {
        press(Canvas.FIRE);
        await("the menu", () -> m.screen == 2);
        return m;
    }

    /** Waits for the menu and checks that it stays up: no FIRE was left pending to open an item. */
    static void menuStays(WeightLifting_SE1 m) {
        await("the menu", () -> current() == m.intro && m.screen == 2);
        ticks(m, 3);
        Assert.assertEquals(2, m.screen);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The current Displayable, or null while MIDlets change. */
    static Displayable current() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null || access.getDisplayAccess() == null ? null : display().getCurrent();
    }

    /** Presses and releases the key that the current canvas maps to this game action. */
    static void press(int gameAction) {
        key(((Canvas) current()).getKeyCode(gameAction));
    }

    static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    /** Steps the menu on to item with RIGHT and opens it with FIRE. */
    static void open(WeightLifting_SE1 m, int item) {
        for (int i = m.menuItem; i < item; i++) {
            press(Canvas.RIGHT);
        }
        await("menu item " + item, () -> m.menuItem == item);
        press(Canvas.FIRE);
    }

    /** Holds the key for this game action down until the condition holds, then lets it go. */
    static void hold(int gameAction, String what, BooleanSupplier until) {
        int keyCode = ((Canvas) current()).getKeyCode(gameAction);
        display().keyPressed(keyCode);
        await(what, until);
        display().keyReleased(keyCode);
    }

    /** Waits for the MIDlet's timer to tick n times on the current screen. */
    static void ticks(WeightLifting_SE1 m, int n) {
        int mt = m.mt;
        int gmt = m.gmt;
        await(n + " ticks", () -> m.mt >= mt + n || m.gmt >= gmt + n);
    }

    /** Runs the current Displayable's command with this label. */
    static void command(String label) {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, current());
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + current());
    }

    /**
     * The text that the current screen shows: an alert's or form's strings, or what a canvas
     * draws, with each image as "image" and the image. Canvases are painted here only where that
     * paint advances nothing: the intro and game over canvases, and the game canvas's weight
     * selection screen.
     */
    static String text() {
        final StringBuffer sb = new StringBuffer();
        Displayable d = current();
        if (d instanceof Alert) {
            sb.append(((Alert) d).getString());
        } else if (d instanceof Form) {
            for (int i = 0; i < ((Form) d).size(); i++) {
                if (((Form) d).get(i) instanceof StringItem) {
                    sb.append(((StringItem) ((Form) d).get(i)).getText());
                }
            }
        } else if (d instanceof Canvas) {
            Graphics g = new Graphics() {
                public void drawString(String s, int x, int y, int anchor) {
                    sb.append(s).append('\n');
                }

                public void drawImage(Image img, int x, int y, int anchor) {
                    sb.append("image").append(img).append('\n');
                }

                public void setColor(int red, int green, int blue) {
                }

                public void setColor(int rgb) {
                }

                public void setFont(Font font) {
                }

                public void fillRect(int x, int y, int width, int height) {
                }

                public void drawRect(int x, int y, int width, int height) {
                }
            };
            if (d instanceof WeightLifting_SE1.Intro) {
                ((WeightLifting_SE1.Intro) d).paint(g);
            } else if (d instanceof WeightLifting_SE1.Gameover) {
                ((WeightLifting_SE1.Gameover) d).paint(g);
            } else {
                WeightLifting_SE1 m = (WeightLifting_SE1) MIDletBridge.getCurrentMIDlet();
                if (m.menufire == 0) {
                    ((WeightLifting_SE1.GameCanvas) d).paint(g);
                }
            }
        }
        return sb.toString();
    }

    static void awaitText(String part) {
        await("\"" + part + "\" on the screen", () -> text().contains(part));
    }

    /** Waits at most a minute for the condition. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
