/*
 * Calls Sorting and restartGame directly on a started MIDlet, with names and scores set by hand.
 * JUnit creates a new instance for each test, so each test gets its own MIDlet.
 */
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The score table's rules: Sorting's order and restartGame's parsing of a saved table.
 */
public class TableTest {

    private final WeightLifting_SE1 m = Phone.start();

    @Test
    public void sortingPutsHighestFirstMovingNamesAndKeepsTiesInOrder() {
        // 100 moves up to second place and its name moves with it.
        m.names = new String[] {"A", "B", "C", "New"};
        m.scores = new int[] {120, 95, 80, 100};
        m.Sorting();
        assertArrayEquals(new int[] {120, 100, 95, 80}, m.scores);
        assertArrayEquals(new String[] {"A", "New", "B", "C"}, m.names);

        m.names = new String[] {"A", "B", "C", "New"};
        // Tied scores keep their input order: B stays ahead of New at 95, and A stays ahead of C
        // at 0.
        m.scores = new int[] {0, 95, 0, 95};
        m.Sorting();
        assertArrayEquals(new int[] {95, 95, 0, 0}, m.scores);
        assertArrayEquals(new String[] {"B", "New", "A", "C"}, m.names);
    }

    @Test
    public void restartGameReadsAllFourEntries() {
        m.restartGame("P@120/Q*95~R^80(S)60");
        assertArrayEquals(new String[] {"P", "Q", "R", "S"}, m.names);
        assertArrayEquals(new int[] {120, 95, 80, 60}, m.scores);
    }

    @Test
    public void restartGameKeepsWhatWasReadBeforeTheDamage() {
        // The bad score x5 keeps P's entry and Q's name but gives Q a score of 0, and the later
        // entries fall back to Sachs and Nick.
        m.restartGame("P@120/Q*x5~R^80(S)60");
        assertArrayEquals(new String[] {"P", "Q", "Sachs", "Nick"}, m.names);
        assertArrayEquals(new int[] {120, 0, 0, 0}, m.scores);

        // With the fourth entry missing, V's name is read but its score stays 0, and the last name
        // stays Nick.
        m.restartGame("T@7/U*8~V^9");
        assertArrayEquals(new String[] {"T", "U", "V", "Nick"}, m.names);
        assertArrayEquals(new int[] {7, 8, 0, 0}, m.scores);
    }
}
