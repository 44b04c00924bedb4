/*
 * Reuses z_AppTest's helpers to drive the tabs the way a user would, and prints what they show to
 * standard output instead of asserting on it.
 */
package com.allevo.malesiaresult.resultelive;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.malaysia.result.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The app's start: z_MainActivity in Robolectric on the feed stand-in serving its sample file. It prints the
   live tab; -Dnumber=NNNN checks a number on tab 2, -Dsdate= and -Dedate= (yyyy-MM-dd) search on tab 3. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        z_MainActivity activity = new z_AppTest().start(z_AppTest.SAMPLE, 0);
        // Waits for the latest dialog to close before reading the txt views.
        z_AppTest.awaitDialogGone();
        System.out.println("Live 4D");
        // Prints txt1 to txt26 three to a line: a newline follows 3, 6, up to 24, and two spaces
        // follow every other number.
        for (int i = 1; i <= 26; i++) {
            System.out.print(z_AppTest.txt(activity, i) + (i % 3 == 0 ? "\n" : "  "));
        }
        String number = System.getProperty("number"), sdate = System.getProperty("sdate");
        if (number != null) {
            // Switches to the Check page before touching its views, since searchd lives on that
            // page.
            z_AppTest.show(activity, 1);
            ((TextView) activity.findViewById(R.id.searchd)).setText(number);
            activity.findViewById(R.id.searchno).performClick();
            // The click starts another activity; rows rebuilds it from that intent and waits for
            // its list to be filled.
            System.out.println("\nCheck " + number + ": " + z_AppTest.rows(shadowOf(activity).getNextStartedActivity()));
        }
        if (sdate != null) {
            z_AppTest.show(activity, 2);
            z_AppTest.pick(activity, R.id.startdate, sdate);
            // Without -Dedate, the range is the single day given by sdate.
            z_AppTest.pick(activity, R.id.enddate, System.getProperty("edate", sdate));
            activity.findViewById(R.id.searchnodate).performClick();
            System.out.println("\nResults " + z_AppTest.text(activity, R.id.startdate) + " to "
                    + z_AppTest.text(activity, R.id.enddate) + ": " + z_AppTest.rows(shadowOf(activity).getNextStartedActivity()));
        }
    }
}
