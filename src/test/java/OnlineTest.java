/*
 * Runs score submission and Hall of Fame against ScoreServer, launched as a separate java process
 * on a port chosen for each test instance. The MIDlet reaches that process through a temporary
 * copy of the JAD whose server URL is rewritten to the port. Each test first acts with nothing
 * listening, to reach the failure screens, and only then may start the server, which stopServer
 * destroys after the test.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

/**
 * Jobs 14 and 15: score submission and the Hall of Fame, against the score server's stand-in on
 * a free loopback port, which the MIDlet gets from its JAD's Score-Server attribute.
 */
public class OnlineTest {

    /**
     * A field initialiser, so JUnit's new instance for each test gets its own port.
     */
    private final int port = freePort();
    private Process server;

    private static int freePort() {
        // Port 0 makes the system pick a free port, which is read before the socket is closed.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the MIDlet with the shipped JAD's attributes, Score-Server pointing at the port. */
    private WeightLifting_SE1 menu() throws IOException {
        File jad = File.createTempFile("WeightLifting_SE1", ".jad");
        jad.deleteOnExit();
        String text = new String(Files.readAllBytes(new File(Phone.JAD).toPath()), "UTF-8");
        // Only the exact URL text is replaced, and the copy is deleted when the JVM exits.
        Files.write(jad.toPath(), text.replace("http://127.0.0.1:8080", "http://127.0.0.1:" + port).getBytes("UTF-8"));
        return Phone.menu(jad.getPath());
    }

    private void startServer() throws IOException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Launches the single source file directly, using paths relative to the working directory,
        // and writes all its output to target/score-server.log.
        server = new ProcessBuilder(java, "stubs/ScoreServer.java", "" + port)
                .redirectErrorStream(true).redirectOutput(new File("target/score-server.log")).start();
        // Polls with a connection attempt until the server accepts, so no request is sent before
        // it listens.
        Phone.await("the score server", () -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
    }

    @After
    public void stopServer() {
        // Null when the test never started the server.
        if (server != null) {
            server.destroy();
        }
    }

    /** From the menu, opens Hall of Fame and starts the download with *. */
    private static void hallOfFame(WeightLifting_SE1 m) {
        // Item 6 shows a warning about downloading, and STAR confirms it.
        Phone.open(m, 6);
        Phone.awaitText("Downloading data may");
        Phone.key(Canvas.KEY_STAR);
    }

    @Test
    public void submissionFailsWithoutServerThenTryAgainSendsItAndHallOfFameListsIt() throws IOException {
        WeightLifting_SE1 m = menu();
        GameTest.game(m);
        GameTest.gameOver(m, 210, 200, 205, 210);
        Phone.key(Canvas.KEY_STAR);
        Phone.await("the name form", () -> Phone.current() == m.nameForm);
        // A name with a space and an apostrophe. The form repeats it with the score before
        // sending, and the first OK fails because nothing is listening yet.
        m.name.setString("Al O'Ne");
        Phone.command("OK");
        Phone.awaitText("Name Al O'Ne\nScore 210\n");
        Phone.command("OK");
        Phone.awaitText("Connection Failed");

        startServer();
        // Try Again sends the same entry once the server is up. The listing then shows the space
        // as an underscore.
        Phone.command("Try Again");
        Phone.menuStays(m);
        hallOfFame(m);
        Phone.awaitText("Top 10 scores\n1. Al_O'Ne - 210\n");
        Phone.command("Back");
        Phone.menuStays(m);
    }

    @Test
    public void hallOfFameWithoutServerShowsConnectionErrorAndReturnsToMenu() throws IOException {
        WeightLifting_SE1 m = menu();
        hallOfFame(m);
        // Without a server, the download ends in an alert with this text, after which the menu
        // comes back and stays.
        Phone.await("the error alert", () -> Phone.current() instanceof Alert);
        assertTrue(Phone.text().contains("Couldn't retirve data from the server."));
        Phone.menuStays(m);
    }
}
