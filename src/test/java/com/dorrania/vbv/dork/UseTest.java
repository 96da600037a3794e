/*
 * Robolectric test checking that the Use help screen shows its help text below the toolbar and has
 * an up arrow that leads to History.
 */
package com.dorrania.vbv.dork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseTest {
    @Test
    public void showsHelpBelowToolbarWithUpToHistory() {
        Use use = Robolectric.setupActivity(Use.class);
        TextView text = use.findViewById(R.id.textView);
        assertTrue(text.getText().toString().contains("5.Url: To search data in url"));
        // The text must start at or below the toolbar's bottom edge and have nonzero height after
        // layout.
        assertTrue(text.getTop() >= use.findViewById(R.id.toolbar).getBottom() && text.getHeight() > 0);
        ActionBar bar = use.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Up navigation must resolve to the History activity.
        assertEquals(History.class.getName(), use.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
