package com.solnelor.itesabai.solnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

    public static int postion;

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

    private void showTab(int index) {
        Fragment fragment;
        switch (index) {
            case 1:
                fragment = new InformationFragment();
                break;
            case 2:
                fragment = new MessageFragment();
                break;
            case 3:
                fragment = new CollectFragment();
                break;
            case 4:
                fragment = new MeFragment();
                break;
            default:
                index = 0;
                fragment = new HomeFragment();
                break;
        }
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.title_color : R.color.main_tab_text));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitAllowingStateLoss();
    }
}
