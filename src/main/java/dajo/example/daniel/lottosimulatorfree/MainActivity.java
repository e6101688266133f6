/*
 * Runs a six-from-forty-nine lottery game on one screen. The player taps number tiles, and
 * numberchosen keeps those picks in chosennumber slots 1 to 6, filling from slot 6 downward as
 * counter falls. The play button is enabled only once counter reaches zero. generateresults then
 * switches on buttonstate: one tap draws six distinct numbers, highlights and counts the matches
 * and shows a dialog, and the next tap resets the board, the picks and the hit count. An ad banner
 * is loaded when the screen is created.
 */
package dajo.example.daniel.lottosimulatorfree;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {



    /**
     * Slot 0 never receives a pick and stays zero, so sorting keeps the zeros at the low end.
     */
    private int chosennumber[] = new  int[7];        //Array for the user given numbers.
    /**
     * Slots 1 to counter are free and the picks sit above them, so the next pick goes into
     * chosennumber[counter]; zero means six picks are made.
     */
    private int counter = 6;                        //Counter for how many numbers have to be given
    /**
     * 0 means the next play tap draws numbers and 1 means it resets; the value flips at the end of
     * every generateresults call.
     */
    private int buttonstate = 0;                   //Used for the play button state

    private TextView number;
    private TextView solution1;
    private TextView solution2;
    private TextView solution3;
    private TextView solution4;
    private TextView solution5;
    private TextView solution6;
    private Button playbutton;
    /**
     * text1 to text6 hold the tile picked when counter was 1 to 6; they are used only to clear
     * highlights on reset.
     */
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;
    /**
     * Matches between drawn numbers and picks; a draw adds to it, and only the reset path sets it
     * back to zero.
     */
    private int hitcounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Clears all seven slots, slot 0 included, before any pick is made.
        for(int i = 0; i<=6; i++){chosennumber[i] = 0;}

        solution1 = (TextView) findViewById(R.id.solution1textView);
        solution2 = (TextView) findViewById(R.id.solution2textView);
        solution3 = (TextView) findViewById(R.id.solution3textView);
        solution4 = (TextView) findViewById(R.id.solution4textView);
        solution5 = (TextView) findViewById(R.id.solution5textView);
        solution6 = (TextView) findViewById(R.id.solution6textView);
        playbutton = (Button) findViewById(R.id.play_button);


    }

    /**
     * Toggles the tapped tile v. An unpicked number is stored and highlighted while fewer than six
     * are chosen, and an already picked number is removed and unhighlighted.
     */
    public void numberchosen(View v){
        TextView number = (TextView) findViewById(v.getId());


        // The tile's number is the trimmed first line of its text; parseInt throws if that line is
        // not an integer.
        int numberexisting = 0;
//get the current value of the textview
        String numbertext = number.getText().toString();
//split into lines
        String lines[] = numbertext.split("\n");
//trim first line
        int textviewnumber = Integer.parseInt(lines[0].trim());

        // A match in slots 1 to 6 means the number was already picked, so its slot is zeroed and
        // the tap becomes a deselect.
        for(int i = 1; i<=6; i++)
        {
            if(chosennumber[i] == textviewnumber)
            {
                numberexisting = 1;
                chosennumber[i] = 0;
            }
        }
        // counter >= 1 blocks a seventh pick: with six already chosen, a new tile is neither
        // stored nor highlighted.
        if(numberexisting == 0 && counter >= 1) {
            number.setBackgroundResource(R.color.colorAccent);
            if(counter == 1) {text1 = number;}
            if(counter == 2) {text2 = number;}
            if(counter == 3) {text3 = number;}
            if(counter == 4) {text4 = number;}
            if(counter == 5) {text5 = number;}
            if(counter == 6) {text6 = number;}


            chosennumber[counter] = textviewnumber;
            counter = counter-1;

        }

        if (numberexisting == 1)
        {
            number.setBackgroundResource(R.drawable.back);
            // Sorting moves the freed zero below the remaining picks, which keeps slots 1 to
            // counter empty. For example, with 12 in slot 6, 30 in slot 5 and counter at 4,
            // deselecting 12 gives [0,0,0,0,0,30,0], which sorts to [0,0,0,0,0,0,30]; counter
            // becomes 5, so the next pick lands in slot 5.
            Arrays.sort(chosennumber);
            counter = counter +1;

        }

        // Only exactly six picks enable play; any deselect disables it again.
        if(counter == 0)
        {playbutton.setEnabled(true);}
        else
        {playbutton.setEnabled(false);}



    }

    /**
     * Math.random() is in [0,1), so the product truncates to 0..48 and the result is 1..49. For
     * example, 0.5 gives 24.5, which is cast to 24 and returns 25.
     */
    public int generatenumber() {
        return ((int) (Math.random() * 49)) + 1;
    }
    /**
     * Only one branch runs per call, because neither branch changes buttonstate before the flip at
     * the end.
     */
    public void generateresults(View v){
        // Slots 1 to 6 hold the draws; zero marks an undrawn slot, which is why each draw loop
        // also retries on zero.
        int[] results = new int[7];

        for(int i =1; i<=6; i++)
        {

            results[i] = 0;
        }



        // Reset path: clears the drawn numbers, the highlights on the number board and the picks,
        // so a fresh six must be chosen.
        if(buttonstate == 1)
        {
            playbutton.setText("PLAY!");
            playbutton.setEnabled(false);
            solution1.setText("");
            solution1.setBackgroundResource(R.drawable.back);
            solution2.setText("");
            solution2.setBackgroundResource(R.drawable.back);
            solution3.setText("");
            solution3.setBackgroundResource(R.drawable.back);
            solution4.setText("");
            solution4.setBackgroundResource(R.drawable.back);

            solution5.setText("");
            solution5.setBackgroundResource(R.drawable.back);
            solution6.setText("");
            solution6.setBackgroundResource(R.drawable.back);


            text1.setBackgroundResource(R.drawable.back);
            text2.setBackgroundResource(R.drawable.back);
            text3.setBackgroundResource(R.drawable.back);
            text4.setBackgroundResource(R.drawable.back);
            text5.setBackgroundResource(R.drawable.back);
            text6.setBackgroundResource(R.drawable.back);
            // A deselect sorts the picks into other slots, so text1 to text6 can miss a chosen
            // tile: every tile of the board is cleared as well.
            ViewGroup board = (ViewGroup) text1.getParent();
            for(int i = 0; i < board.getChildCount(); i++){board.getChildAt(i).setBackgroundResource(R.drawable.back);}


            for(int i = 1; i<=6; i++)
            {
                results[i] = 0;
            }
            for(int i = 0; i<=6; i++){chosennumber[i] = 0;}
            // Back to six free slots, matching the all-zero array.
            counter = 6;
            hitcounter = 0;

        }
        if(buttonstate == 0)
        {
            playbutton.setText("New Game");
            // Each later number is redrawn until it is nonzero and differs from every earlier one,
            // so the six results are distinct values from 1 to 49.
            results[1] = generatenumber();
            solution1.setText(String.valueOf(results[1]));
            while(results[2] == results[1] || results[2] == 0)
            {
                results[2] = generatenumber();
            }

            solution2.setText(String.valueOf(results[2]));
            while(results[3] == results[2] || results[3] == results[1] || results[3] ==0)
            {
                results[3] = generatenumber();
            }

            solution3.setText(String.valueOf(results[3]));
            while(results[4] == results[1] || results[4] == results[2] || results[4] == results[3] || results[4] == 0)
            {
                results[4] = generatenumber();
            }

            solution4.setText(String.valueOf(results[4]));
            while(results[5] == results[1] || results[5] == results[2] || results[5] == results[3] || results[5] == results[4] || results[5] == 0)
            {
                results[5] = generatenumber();
            }

            solution5.setText(String.valueOf(results[5]));
            while(results[6] == results[1]  || results[6] == results[2]  || results[6] == results[3]  || results[6] == results[4]  || results[6] == results[5] || results[6] == 0)
            {
                results[6] = generatenumber();
            }

            solution6.setText(String.valueOf(results[6]));
            // Each equal pair of a draw and a pick slot highlights that draw's view and adds one
            // hit; zero slots never match, because every draw is at least 1.
            for(int i=1; i<=6; i++)
            {
                for(int k=1; k<=6; k++)
                {
                    if(results[i] == chosennumber[k])
                    {
                        if(i==1) {solution1.setBackgroundResource(R.color.colorAccent);}
                        if(i==2) {solution2.setBackgroundResource(R.color.colorAccent);}
                        if(i==3) {solution3.setBackgroundResource(R.color.colorAccent);}
                        if(i==4) {solution4.setBackgroundResource(R.color.colorAccent);}
                        if(i==5) {solution5.setBackgroundResource(R.color.colorAccent);}
                        if(i==6) {solution6.setBackgroundResource(R.color.colorAccent);}
                        hitcounter = hitcounter +1;
                    }

                }
            }
            // The dialog depends on the hits: none, 1 or 2, 3 or 4, 5, or 6. Each listener is
            // empty, so its button only closes the dialog.
            if(hitcounter == 0)
            {new AlertDialog.Builder(this)
                    .setTitle("No winning numbers")
                    .setMessage("Unfortunately, you got no winning numbers. Try again!")
                    .setPositiveButton(R.string.thanks, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.btn_star)
                    .show();}
            if(hitcounter == 2 || hitcounter == 1)
            {new AlertDialog.Builder(this)
                    .setTitle("Congratulation!")
                    .setMessage("Wow, not bad you got " +hitcounter+ " winning number(s). Try again!")
                    .setPositiveButton(R.string.thanks, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.btn_star)
                    .show();}
            if(hitcounter == 3 || hitcounter == 4 )
            {new AlertDialog.Builder(this)
                    .setTitle("Congratulation!")
                    .setMessage("Very good! You got " +hitcounter+ " winning numbers. Try again!")
                    .setPositiveButton(R.string.thanks, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.btn_star)
                    .show();}
            if(hitcounter == 5)
            {new AlertDialog.Builder(this)
                    .setTitle("Congratulation!")
                    .setMessage("Awesome! You nearly got the imaginary jackpot. Try again!")
                    .setPositiveButton(R.string.thanks, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.btn_star)
                    .show();}
            if(hitcounter == 6)
            {new AlertDialog.Builder(this)
                    .setTitle("Congratulation!")
                    .setMessage("You got the imaginary jackpot! Feel like a millionaire!")
                    .setPositiveButton(R.string.thanks, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.btn_star_big_on)
                    .show();}
        }
        // Flipping here, after both branches, keeps a reset and a draw from running in the same
        // call.
        if(buttonstate == 0)
        {buttonstate = 1;}
        else
        {buttonstate = 0;}
    }
}
