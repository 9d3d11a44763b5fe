/*
 * A bottom dialog offering four share targets; each one is a row that calls the matching
 * ClickShare method and then closes the dialog. onCreateView inflates the layout and finds the
 * four rows. setUiBeforShow uses those rows, so it depends on onCreateView having run first, and
 * attaches a click listener to each. The ClickShare callback is read at click time, so it can be
 * set before or after the dialog is shown. With no callback set, a tap only closes the dialog.
 */
package evrovo.evnetia.com.lib_vk.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import evrovo.evnetia.com.lib_vk.R;

/**
 * 分享底部Dialog
 */
public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {
    LinearLayout ll_qq;
    LinearLayout ll_qzone;
    LinearLayout ll_wx;
    LinearLayout ll_wxcircle;
    /**
     * May stay null; every click checks it before calling.
     */
    private ClickShare clickShare;

    public ShareBottomDialog(Context context) {
        super(context);
    }

    public ShareBottomDialog(Context context, View animateView) {
        super(context, animateView);
    }

    /**
     * One method per row, each called before the dialog is dismissed.
     */
    public interface ClickShare {
        void shareQQ();

        void shareQQZone();

        void shareWX();

        void shareWXCircle();
    }

    @Override
    public View onCreateView() {
        // The dialog swings in vertically when shown.
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        ll_qq = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);
        ll_qzone = (LinearLayout) inflate.findViewById(R.id.ll_share_qzone);
        ll_wx = (LinearLayout) inflate.findViewById(R.id.ll_share_wechat);
        ll_wxcircle = (LinearLayout) inflate.findViewById(R.id.ll_share_wxcircle);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Each listener calls the callback first and then dismisses, so the callback runs while
        // the dialog is still attached.
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickShare != null) {
                    clickShare.shareQQ();
                }
                dismiss();
            }
        });

        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickShare != null) {
                    clickShare.shareQQZone();
                }
                dismiss();
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickShare != null) {
                    clickShare.shareWX();
                }
                dismiss();
            }
        });

        ll_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickShare != null) {
                    clickShare.shareWXCircle();
                }
                dismiss();
            }
        });
    }

    public void setClickShare(ClickShare clickShare) {
        this.clickShare = clickShare;

    }
}
