// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnBtnClickL (library not served).
package com.flyco.dialog.listener;

/**
 * 对话框按钮点击回调
 */
public interface OnBtnClickL {
    void onBtnClick();
}
