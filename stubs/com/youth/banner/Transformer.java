// Stand-in for the unserved youth banner library: the page transition classes.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transitions for Banner.setBannerAnimation. */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    /** Squeezes the leaving page towards its outer edge and unfolds the coming one. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(1f - Math.min(1f, Math.abs(position)));
        }
    }
}
