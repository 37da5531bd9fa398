/*
 * Hosts the five tab fragments in one container and switches between them. Both onCreate and
 * onNewIntent pass their intent to showIntent, which stores postion and then calls showTab. A
 * click on a tab view also reaches showTab, with that view's position in TABS as the index.
 * showTab adds the chosen fragment under the tag "tab"+index on first use, shows it on later
 * visits and hides the rest, so fragments already created stay alive while hidden.
 */
package com.solnelor.itesabai.solnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.BaseActivity;
import com.solnelor.itesabai.solnelor.fragmnet.CollectFragment;
import com.solnelor.itesabai.solnelor.fragmnet.HomeFragment;
import com.solnelor.itesabai.solnelor.fragmnet.InformationFragment;
import com.solnelor.itesabai.solnelor.fragmnet.MeFragment;
import com.solnelor.itesabai.solnelor.fragmnet.MessageFragment;

/**
 * Main screen: the five tabs (0 home, 1 news, 2 messages, 3 favourites, 4 me) under a bottom bar.
 * The int extra "index" picks the tab and "postion" the news category that InformationFragment
 * selects; both are read again when the activity is reopened (singleTask).
 */
@AhView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared with other classes and outlives this activity; every intent
     * overwrites it, with 0 when the extra is missing.
     */
    public static int postion;

    /**
     * The array order defines the tab index used by the extra, the fragment tags and newTab;
     * reordering one without the others mismatches them.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_news, R.id.main_tab_message,
            R.id.main_tab_collect, R.id.main_tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        showIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        showIntent(intent);
    }

    private void showIntent(Intent intent) {
        postion = intent.getIntExtra("postion", 0);
        showTab(intent.getIntExtra("index", 0));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /** Shows the tab's fragment, creating it on first use; the others are only hidden. */
    private void showTab(int index) {
        // An out-of-range index such as 7 or -1 falls back to 0, the home tab.
        if (index < 0 || index >= TABS.length) {
            index = 0;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // Looking up by tag finds fragments already added, so each tab is added only once.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index && fragment == null) {
                transaction.add(R.id.main_content, newTab(i), "tab" + i);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.title_color : R.color.main_tab_text));
        }
        // Unlike commit(), this does not throw if called after the activity's state was saved; a
        // change made then can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new InformationFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new CollectFragment();
            case 4:
                return new MeFragment();
            default:
                return new HomeFragment();
        }
    }
}
