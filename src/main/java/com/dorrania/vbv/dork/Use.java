/*
 * Shows a help screen that lists the search types (text, title, file, lyrics, url) in a TextView.
 * The layout also has a toolbar with an up arrow and a banner ad. All content is set up in
 * onCreate.
 */
package com.dorrania.vbv.dork;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Use extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AdView mAdView = findViewById(R.id.adView1);
        // Uses the same test-device request as the history screen.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("3BECF60732B52F1B7F9D80909DF01C6D")
                .build();
        mAdView.loadAd(request);
        final TextView textView=findViewById(R.id.textView);
        // The help text is set in code rather than in the layout, with "\n" starting each numbered
        // entry on its own line.
        textView.setText("1.Text: To search for a particular text.\n 2.Title: To search data in the Title \n3.File: To search any file as books,movies,android apps,PC applications \n4.Lyrics:To search for any lyrics \n5.Url: To search data in url");
        ActionBar ab = getSupportActionBar();
        // Shows the up arrow on this screen, which the history screen turns off.
        ab.setDisplayHomeAsUpEnabled(true);
    }
}
