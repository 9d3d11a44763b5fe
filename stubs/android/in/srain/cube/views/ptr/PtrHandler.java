// Stand-in for the pull-to-refresh library's PtrHandler: the callbacks a PtrFrameLayout asks
// whether a pull may start and tells when a refresh begins.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /**
     * Whether a pull-down may start now; content is the frame's content view, header its spinner.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
