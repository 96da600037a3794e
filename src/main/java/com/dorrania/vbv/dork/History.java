/*
 * Shows saved search history from the private SQLite database "DORK", whose table history1 pairs
 * display text (histry) with a link. onCreate opens the database, loads every histry value into a
 * list and binds it to a ListView. Tapping a row looks up that text's link and opens it with an
 * ACTION_VIEW intent, but only while a network is connected. The options menu empties the table
 * and relaunches the screen. The db handle opened in onCreate is shared by the click listener and
 * the menu handler, and is closed in onDestroy.
 */
package com.dorrania.vbv.dork;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class History extends AppCompatActivity {
    /**
     * Opened in onCreate and used by the list click and menu handlers, so those handlers depend on
     * onCreate having run first.
     */
    public SQLiteDatabase db;
    /**
     * Backing list of mAdapter, filled once in onCreate in the order the query returns rows.
     */
    List<String> history = new ArrayList<String>();
    public ArrayAdapter<String> mAdapter;
    private ListView mListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView mAdView = findViewById(R.id.adView2);
        // Marks the given device as a test device, so ads served to it are test ads.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("3BECF60732B52F1B7F9D80909DF01C6D")
                .build();
        mAdView.loadAd(request);

        // Creating the table when it is absent lets the query below return an empty result on a
        // first run instead of failing.
        db = openOrCreateDatabase("DORK", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists history1(histry varchar, link varchar)");

        // Only the display text is loaded here; each link is fetched when its row is tapped, and
        // duplicate texts show as separate rows.
        Cursor resultSet = db.rawQuery("Select histry from history1", null);
        if (resultSet.moveToFirst()) {
            do {
                history.add(resultSet.getString(0));

            } while (resultSet.moveToNext());
        }
        else {
            // An empty table leaves the list empty and only shows this toast.
            Toast.makeText(getApplicationContext(), "No History", Toast.LENGTH_SHORT).show();
        }
        resultSet.close();



        mListView = findViewById(R.id.history);

        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, history);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The link is looked up by display text, so when several rows share a text,
                // moveToFirst picks the first matching row's link.
                String search = mAdapter.getItem(position);
                Cursor resultSet = db.rawQuery("Select link from history1 where histry = ?", new String[]{search});
                resultSet.moveToFirst();
                Uri uri = Uri.parse(resultSet.getString(0));
                resultSet.close();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The network check gates only the launch; the database lookup and intent creation
                // happen either way.
                if(isNetworkAvailable()){
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Network Connection Failed!", Toast.LENGTH_LONG).show();
                }
            }
        });
        ActionBar ab = getSupportActionBar();
        // Unlike the usage screen, this one shows no up arrow.
        ab.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Closed here because the click listener and the menu handler use it until the activity
        // ends.
        db.close();
        super.onDestroy();
    }
    // Check Network
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added with a title but no id, so onOptionsItemSelected recognises it by its title
        // string.
        menu.add("Clear History");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        String title = item.getTitle().toString();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        switch (title) {
            case "Clear History":
                db.execSQL("delete from history1 ");
                Toast.makeText(getApplicationContext(), "History Cleared", Toast.LENGTH_SHORT).show();
                // Finishing and restarting with the same intent reruns onCreate, which reloads the
                // now-empty table and shows "No History".
                finish();
                startActivity(getIntent());
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
