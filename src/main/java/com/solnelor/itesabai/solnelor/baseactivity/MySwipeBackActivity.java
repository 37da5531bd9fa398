package com.solnelor.itesabai.solnelor.baseactivity;

/**
 * Base of most screens. It adds nothing to BaseActivity, which sets the AhView layout, binds the
 * views and offers the static toast().
 */
public abstract class MySwipeBackActivity extends BaseActivity {
}
