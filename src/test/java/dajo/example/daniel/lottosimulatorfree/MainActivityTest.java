/*
 * Robolectric tests drive MainActivity's lottery screen, where tiles 1 to 49 toggle a choice of
 * numbers, PLAY! fills six result slots with a draw, and a dialog rates the hits. A fresh activity
 * is built before each test, and helpers find tiles by resource name and read highlights from
 * background colours. playAndCheck presses PLAY! and checks the draw, its highlights and the
 * dialog, which it then dismisses. The tests cover the starting board, the six-number limit with
 * deselection, and games repeated through New Game.
 */
package dajo.example.daniel.lottosimulatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The six result slots that show the drawn numbers.
     */
    private static final int[] SLOTS = {R.id.solution1textView, R.id.solution2textView,
            R.id.solution3textView, R.id.solution4textView, R.id.solution5textView, R.id.solution6textView};

    private MainActivity activity;
    private Button play;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume so its views exist before the
        // test looks them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        play = (Button) activity.findViewById(R.id.play_button);
    }

    private TextView tile(int number) {
        // Tile ids are looked up by name, so tile 14 resolves to the id named number14.
        return (TextView) activity.findViewById(
                activity.getResources().getIdentifier("number" + number, "id", activity.getPackageName()));
    }

    private void pick(int... numbers) {
        for (int number : numbers) {
            // performClick returns true only when the tile has a click listener, so a tile that
            // ignores clicks fails here.
            assertTrue(tile(number).performClick());
        }
    }

    private boolean highlighted(View view) {
        // A view counts as highlighted only when its background is a ColorDrawable in the accent
        // colour, so any other background reads as not highlighted.
        return view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getColor()
                        == activity.getResources().getColor(R.color.colorAccent);
    }

    private int highlightedTiles() {
        int count = 0;
        for (int n = 1; n <= 49; n++) {
            if (highlighted(tile(n))) {
                count++;
            }
        }
        return count;
    }

    /** Presses PLAY! with the given picks and checks the draw, its highlights and its dialog. */
    private void playAndCheck(int... picks) {
        // Building a set lets each drawn number be checked against the picks with contains.
        Set<Integer> chosen = new HashSet<>();
        for (int pick : picks) {
            chosen.add(pick);
        }
        play.performClick();
        assertEquals("New Game", play.getText().toString());
        Set<Integer> drawn = new HashSet<>();
        int hits = 0;
        for (int slot : SLOTS) {
            TextView view = (TextView) activity.findViewById(slot);
            int number = Integer.parseInt(view.getText().toString());
            assertTrue(number >= 1 && number <= 49);
            // Set.add returns false for a repeat, so a duplicate in the draw fails the test.
            assertTrue(drawn.add(number));
            // A slot must be highlighted exactly when its number was one of the picks.
            assertEquals(chosen.contains(number), highlighted(view));
            hits += chosen.contains(number) ? 1 : 0;
        }
        String[] messages = {"Unfortunately, you got no winning numbers. Try again!",
                "Wow, not bad you got " + hits + " winning number(s). Try again!",
                "Very good! You got " + hits + " winning numbers. Try again!",
                "Awesome! You nearly got the imaginary jackpot. Try again!",
                "You got the imaginary jackpot! Feel like a millionaire!"};
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The inline table maps hits to messages: 0 goes to message 0, 1 and 2 to message 1, 3 and
        // 4 to message 2, 5 to message 3 and 6 to message 4. For example, 4 hits expects "Very
        // good! You got 4 winning numbers. Try again!".
        assertEquals(messages[new int[] {0, 1, 1, 2, 2, 3, 4}[hits]],
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.thanks),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Closing the dialog lets the next round press PLAY! without it still showing.
        dialog.dismiss();
    }

    @Test
    public void startShowsBoardEmptySlotsAndDisabledPlay() {
        for (int n = 1; n <= 49; n++) {
            assertEquals(String.valueOf(n), tile(n).getText().toString());
        }
        for (int slot : SLOTS) {
            assertEquals("", ((TextView) activity.findViewById(slot)).getText().toString());
        }
        assertEquals("PLAY!", play.getText().toString());
        assertFalse(play.isEnabled());
    }

    @Test
    public void choosingNumbersHighlightsThemAndEnablesPlayAtSix() {
        pick(3, 14, 25, 36, 47);
        assertEquals(5, highlightedTiles());
        assertFalse(play.isEnabled());
        pick(49);
        assertEquals(6, highlightedTiles());
        assertTrue(play.isEnabled());

        // Clicking a chosen tile deselects it, which drops the count to five and disables play
        // again.
        pick(14);
        assertFalse(highlighted(tile(14)));
        assertFalse(play.isEnabled());

        // Picking 1 restores six choices, so 2, as a seventh, must stay unhighlighted.
        pick(1, 2);
        assertFalse(highlighted(tile(2)));
        assertEquals(6, highlightedTiles());
        assertTrue(play.isEnabled());
    }

    @Test
    public void playDrawsSixDistinctNumbersAndRatesTheHits() {
        pick(1, 9, 17, 25, 33, 41);
        playAndCheck(1, 9, 17, 25, 33, 41);
    }

    @Test
    public void newGameClearsTheBoardAndCountsHitsAfresh() {
        pick(1, 2, 3, 4, 5);
        // Clicking 1 again removes it, which leaves 2, 3, 4, 5, 10 and 11 once 10 and 11 are
        // added.
        pick(1);
        pick(10, 11);
        playAndCheck(2, 3, 4, 5, 10, 11);

        // Games go on until one has hits, so a count carried over would show in the next one.
        for (int game = 0; game < 20; game++) {
            // While the button reads New Game, pressing it resets the board instead of drawing.
            play.performClick();
            for (int slot : SLOTS) {
                TextView view = (TextView) activity.findViewById(slot);
                assertEquals("", view.getText().toString());
                assertFalse(highlighted(view));
            }
            assertEquals(0, highlightedTiles());
            assertEquals("PLAY!", play.getText().toString());
            assertFalse(play.isEnabled());

            pick(6, 7, 8, 9, 12, 13);
            playAndCheck(6, 7, 8, 9, 12, 13);
        }
    }
}
