package dajo.example.daniel.lottosimulatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] SLOTS = {R.id.solution1textView, R.id.solution2textView,
            R.id.solution3textView, R.id.solution4textView, R.id.solution5textView, R.id.solution6textView};

    private MainActivity activity;
    private Button play;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        play = (Button) activity.findViewById(R.id.play_button);
    }

    private TextView tile(int number) {
        return (TextView) activity.findViewById(
                activity.getResources().getIdentifier("number" + number, "id", activity.getPackageName()));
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
}
