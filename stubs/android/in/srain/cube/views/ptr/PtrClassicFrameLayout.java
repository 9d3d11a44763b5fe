// Stand-in for the pull-to-refresh library's PtrClassicFrameLayout: the PtrFrameLayout used in
// layouts; its header is SwipeRefreshLayout's spinner, which shows no last-update time.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepted and ignored: the spinner header has no last-update time to keep per screen.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
    }
}
