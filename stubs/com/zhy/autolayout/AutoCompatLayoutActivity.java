// Stand-in for the unserved zhy autolayout library: the screen-scaling base activity, here without
// scaling.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/** Plain AppCompatActivity. */
public class AutoCompatLayoutActivity extends AppCompatActivity {
}
