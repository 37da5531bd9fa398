// Stand-in for the unserved solnelor asyhttp library: the content/empty/retry state of a request's
// anchor view.
package solnelor.com.asyhttp.empty;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * State of a request's anchor view: showEmpty and showRetry hide a shown anchor; showContent shows
 * it again only if one of them hid it (also when an earlier request's manager did).
 */
public class LoadingAndRetryManager {

    private static final Set<View> HIDDEN = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final View mAnchor;

    public LoadingAndRetryManager(View anchor) {
        mAnchor = anchor;
    }

    public void showContent() {
        if (HIDDEN.remove(mAnchor)) {
            mAnchor.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        hide();
    }

    public void showRetry() {
        hide();
    }

    private void hide() {
        if (mAnchor.getVisibility() == View.VISIBLE) {
            mAnchor.setVisibility(View.GONE);
            HIDDEN.add(mAnchor);
        }
    }
}
