/*
 * The three language rows and the back arrow share one onClick that dispatches on the view id.
 * Each row passes its code pair to setLanguage.
 */
package com.solnelor.itesabai.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.baseactivity.AhView;
import com.solnelor.itesabai.solnelor.baseactivity.MySwipeBackActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;

/**
 * Language picker: Chinese, English or Lao. The choice is stored ("0"/"1"/"2" and "zh"/"en"/"lo")
 * and MainActivity is started again in a fresh task so every screen shows the new language.
 */
@AhView(R.layout.act_language)
public class LanguageActivity extends MySwipeBackActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.m_title)).setText(R.string.scr_language);
        ImageView mFh = (ImageView) findViewById(R.id.m_fh);
        mFh.setVisibility(View.VISIBLE);
        mFh.setOnClickListener(this);
        findViewById(R.id.m_language_ch).setOnClickListener(this);
        findViewById(R.id.m_language_en).setOnClickListener(this);
        findViewById(R.id.m_language_lo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.m_fh:
                finish();
                break;
            case R.id.m_language_ch:
                setLanguage("0", "zh");
                break;
            case R.id.m_language_en:
                setLanguage("1", "en");
                break;
            case R.id.m_language_lo:
                setLanguage("2", "lo");
                break;
        }
    }

    /**
     * mutl is the numeric choice and language is the locale tag. Both are written before the
     * restart, so the new task starts with the new values.
     */
    private void setLanguage(String mutl, String language) {
        UserInfoUtils.setMutlLanguge(this, mutl);
        UserInfoUtils.setLanguge(this, language);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity of the old task, so screens
        // already built in the old language do not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
