/*
 * Robolectric tests of the three tabs, each run against a FeedServer that serves a draws file. The
 * file also holds static helpers that StartApp reuses. start launches the feed and the main screen
 * on a chosen page. show and pick change the UI, and every step idles the main looper so that
 * posted work, such as Volley responses and dialog changes, takes effect. Activities started by a
 * search are rebuilt from their intent by rows, which waits for their list to be filled.
 */
package com.allevo.malesiaresult.resultelive;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.malaysia.result.live.R;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import resultsfeed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class z_AppTest {

    static final String SAMPLE = "stubs/feed/draws.txt";
    /**
     * Set by start, or directly by a test. stopFeed calls stop on it, so every test has to start a
     * feed.
     */
    HttpServer feed;

    @After
    public void stopFeed() {
        feed.stop(0);
    }

    z_MainActivity start(String draws, int tab) throws Exception {
        // FeedServer also sets the JVM's HTTP proxy to itself, so the app's requests to its feed
        // address reach this server.
        feed = FeedServer.start(draws);
        z_MainActivity activity = Robolectric.setupActivity(z_MainActivity.class);
        show(activity, tab);
        return activity;
    }

    static void show(z_MainActivity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Idling runs the fragment work that the page change posted.
        shadowOf(getMainLooper()).idle();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 400 times, 25 ms apart, for about 10 s in total. The condition is checked
        // before the first sleep. On timeout it returns quietly, so callers that care assert
        // afterwards.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void awaitDialogGone() throws Exception {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static List<String> rows(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws for any activity that is
        // not a z_check1Activity. setup runs onCreate through onResume, which queues the request.
        z_check1Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
                .getClassName()).asSubclass(z_check1Activity.class), intent).setup().get();
        // The adapter is only set once a response has been handled.
        await(() -> activity.simpleList.getAdapter() != null);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < activity.simpleList.getCount(); i++) {
            rows.add((String) activity.simpleList.getItemAtPosition(i));
        }
        return rows;
    }

    static String text(z_MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String txt(z_MainActivity activity, int i) {
        // Finds txt1 to txt26 by name at run time.
        return text(activity, activity.getResources().getIdentifier("txt" + i, "id", activity.getPackageName()));
    }

    @Test
    public void startShowsThreeTabs() throws Exception {
        ViewGroup tabs = (ViewGroup) start(SAMPLE, 0).findViewById(R.id.tabs);
        // The strip's first child holds one view per tab.
        assertEquals(3, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
    }

    @Test
    public void liveTabShowsSecondDrawOfLatestDate() throws Exception {
        z_MainActivity activity = start(SAMPLE, 0);
        awaitDialogGone();
        // Token 0 of the fourth sample line is its date, and tokens 1 to 26 are its numbers.
        String[] draw = Files.readAllLines(Paths.get(SAMPLE)).get(3).split(" ");
        for (int i = 1; i <= 26; i++) {
            assertEquals(draw[i], txt(activity, i));
        }
    }

    @Test
    public void liveTabClosesDialogOnShortDrawAndWithoutFeed() throws Exception {
        Path draws = Files.createTempFile("draws", ".txt");
        // Two draws with the same date and only two numbers each. The test expects txt1 to stay
        // empty.
        Files.write(draws, "2026-12-09 1111 2222\n2026-12-09 3333 4444\n".getBytes());
        z_MainActivity activity = start(draws.toString(), 0);
        awaitDialogGone();
        assertEquals("", text(activity, R.id.txt1));
        // With the feed stopped, the next screen's request fails, and the dialog must still close.
        feed.stop(0);
        Robolectric.setupActivity(z_MainActivity.class);
        awaitDialogGone();
    }

    @Test
    public void liveTabDropsItsRequestWhenLeft() throws Exception {
        feed = FeedServer.start(SAMPLE);
        // Setting the proxy port to this socket sends the app's request here instead of to
        // FeedServer. This lets the test hold back the reply until the screen is gone.
        ServerSocket proxy = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
        ActivityController<z_MainActivity> screen = Robolectric.buildActivity(z_MainActivity.class).setup();
        TextView txt1 = (TextView) screen.get().findViewById(R.id.txt1);
        // Blocks until the app's request connects.
        Socket request = proxy.accept();
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A well-formed reply whose second draw has 26 numbers, sent only after the activity has
        // been destroyed.
        request.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n{\"result\":{\"draw4d\":[{},{\"n\":["
                + String.join(",", Collections.nCopies(26, "{\"i\":\"1234\",\"z\":\"1st\"}")) + "]}]}}").getBytes());
        request.shutdownOutput();
        // Gives Volley's thread time to read the reply; idling then runs any callback it posted.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        // The late response must not fill the destroyed screen's views.
        assertEquals("", txt1.getText().toString());
        proxy.close();
    }

    @Test
    public void numberCheckShowsEachPlaceOfTypedNumber() throws Exception {
        z_MainActivity activity = start(SAMPLE, 1);
        ((TextView) activity.findViewById(R.id.searchd)).setText("1234");
        activity.findViewById(R.id.searchno).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1234", intent.getStringExtra("js"));
        // FeedServer names places 3 to 15 "Special" and 16 to 25 "Consolation", so 1234 sits once
        // in each range of the live draw.
        assertEquals(Arrays.asList("1234  Special", "1234  Consolation"), rows(intent));
        // The same intent with another "js" value gives no rows.
        assertEquals(Collections.emptyList(), rows(intent.putExtra("js", "9999")));
    }

    @Test
    public void dateTabShowsDrawsOfPickedRange() throws Exception {
        z_MainActivity activity = start(SAMPLE, 2);
        pick(activity, R.id.startdate, "2026-12-01");
        pick(activity, R.id.enddate, "2026-12-08");
        assertEquals("2026-12-01", text(activity, R.id.startdate));
        activity.findViewById(R.id.searchnodate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2026-12-08", intent.getStringExtra("edate"));
        List<String> rows = rows(intent);
        // z_MonkeyBoxActivity keeps every number, so the count is the total of numbers across the
        // draws in range, for example two draws of 26.
        assertEquals(52, rows.size());
        // The first row is the first number of the first draw in range, which FeedServer names
        // "1st".
        assertEquals("3867  1st", rows.get(0));
        // A later range is expected to match no draws.
        assertEquals(Collections.emptyList(), rows(intent.putExtra("sdate", "2026-12-10").putExtra("edate", "2026-12-31")));
    }

    static void pick(z_MainActivity activity, int field, String date) {
        String[] d = date.split("-");
        activity.findViewById(field).performClick();
        shadowOf(getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so a month field of 12 becomes 11, and onDateSet
        // turns it back into 12.
        dialog.updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        // The positive button calls the fragment's onDateSet, which writes the date into field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
