/*
 * Shows a live TV screen: a toolbar with a back arrow, a fragment area, and a no-connection panel
 * that network-status callbacks swap with the fragment area. onCreate binds the views, fonts and
 * preferences. Each onResume puts a new LiveFragment into the fragment area. The options menu
 * opens the notification or search screen, recording a Firebase event first.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.fragments.LiveFragment;

public class LiveTV extends AppCompatActivity implements InternetStatus
{
    FrameLayout fragment_container, internet_container;
    SharedPreferences _mPref;
    TextView ooops;
    TextView tv_no_internet;
    Button tryagain;
    /**
     * Becomes true on the first connected callback and is not set back to false on disconnect.
     */
    private boolean internetstatus = false;

    public static String TAG = "LiveTV";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Live TV");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        internet_container = (FrameLayout) findViewById(R.id.internet_container);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        tryagain = (Button) findViewById(R.id.tryagain_internet);
        ooops = (TextView) findViewById(R.id.ooops);
        tv_no_internet = (TextView) findViewById(R.id.tv_no_internet);

        UtilDeclarartions.setFont(tv_no_internet, 4, this);
        UtilDeclarartions.setFont(ooops, 5, this);
        UtilDeclarartions.setFont(tryagain, 5, this);

        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
        _mPref = getSharedPreferences(getString(R.string.share_data_name), 0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Hides whichever item comes first in menu_main, so that item's position in the menu
        // resource matters.
        MenuItem item=menu.getItem(0);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow closes this activity and returns to the screen that
                // started it.
                finish();
                break;

            case R.id.action_notification:
                // The event is recorded before navigation, so it is logged even if the new screen
                // fails to open.
                UtilDeclarartions.createFirebaseEvent(this, "Notifications", "", "");
                Intent intent = new Intent(this, NotificationScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;
            case R.id.action_search:
                UtilDeclarartions.createFirebaseEvent(this, "search", "", "");
                Intent searchintent = new Intent(this, SearchableActivity.class);
                startActivity(searchintent);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;
            default:
                // Unhandled items fall through to the superclass, and its result is returned
                // instead of true.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Connected shows the fragment area and hides the no-internet panel. Disconnected does the
        // reverse, so each callback leaves exactly one of the two visible.
        if (isConnected) {

            // The first connection records the state and shows the content; later ones show it again
            if (!internetstatus) {
                internetstatus = isConnected;
                fragment_container.setVisibility(View.VISIBLE);
            } else {
                fragment_container.setVisibility(View.VISIBLE);
            }
            internet_container.setVisibility(View.GONE);
        } else {

            fragment_container.setVisibility(View.GONE);
            internet_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // A new fragment replaces any fragment already in the container on every resume, so coming
        // back from search or notifications reloads the live content.
        Fragment LiveTVscreen = new LiveFragment();
        if (LiveTVscreen != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, LiveTVscreen).commit();
        }
        super.onResume();
    }
}
