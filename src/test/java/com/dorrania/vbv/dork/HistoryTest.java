/*
 * Robolectric tests for the History activity, with a private helper that writes two rows straight
 * into the app database before the activity is built. One test checks the empty case and the
 * listed rows. One checks that a tapped row opens its link only while a network is active. One
 * checks that the Clear History menu item empties the table and restarts the screen.
 */
package com.dorrania.vbv.dork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    // Stores rows as the app's search screen does.
    private void store() {
        // Opens the "DORK" database through the Robolectric application context, so the activity
        // built afterwards reads the same file.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("DORK", 0, null);
        // "if not exists" keeps this from failing when the table is already present.
        db.execSQL("create table if not exists history1(histry varchar, link varchar)");
        // Both rows go in one parameterised insert; the a-then-b order is what the position
        // assertions later rely on.
        db.execSQL("insert into history1 values (?, ?), (?, ?)", new String[]{"a", "http://a", "b", "http://b"});
    }

    @Test
    public void listsStoredSearchesOrSaysNoHistory() {
        // Built before store() runs, so the database has no rows and the activity should show an
        // empty list and a toast.
        History empty = Robolectric.setupActivity(History.class);
        assertEquals(0, ((ListView) empty.findViewById(R.id.history)).getCount());
        assertEquals("No History", ShadowToast.getTextOfLatestToast());
        store();
        History history = Robolectric.setupActivity(History.class);
        ListView list = history.findViewById(R.id.history);
        assertEquals(2, list.getCount());
        assertEquals("a", list.getItemAtPosition(0));
        assertEquals("b", list.getItemAtPosition(1));
        // Unlike Use, History must not show an up arrow in its action bar.
        assertFalse((history.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void opensTappedLinkOnlyWithNetwork() {
        store();
        History history = Robolectric.setupActivity(History.class);
        ListView list = history.findViewById(R.id.history);
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://b", opened.getDataString());
        // Setting no active network makes the next tap count as offline.
        shadowOf(history.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(list).performItemClick(0);
        // No intent is queued for the offline tap.
        assertNull(shadowOf(history).getNextStartedActivity());
        assertEquals("Network Connection Failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryEmptiesAndRestarts() {
        store();
        History history = Robolectric.setupActivity(History.class);
        // Clear History is expected as the first toolbar menu item.
        MenuItem clear = ((Toolbar) history.findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals("Clear History", clear.getTitle());
        history.onOptionsItemSelected(clear);
        assertEquals("History Cleared", ShadowToast.getTextOfLatestToast());
        // Clearing finishes this instance and starts a fresh one.
        assertTrue(history.isFinishing());
        Intent again = shadowOf(history).getNextStartedActivity();
        // Builds the restarted activity from that intent, to check that the table is now empty.
        History restarted = Robolectric.buildActivity(History.class, again).setup().get();
        assertEquals(0, ((ListView) restarted.findViewById(R.id.history)).getCount());
    }
}
