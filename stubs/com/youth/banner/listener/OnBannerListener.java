// Stand-in for the unserved youth banner library: the page tap callback.
package com.youth.banner.listener;

/** Told the 0-based position of a tapped banner page. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
