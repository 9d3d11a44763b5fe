/*
 * Adds to BaseFragment a layout with a content area and an error panel, and switches between them
 * in response to handler messages. initHandler turns the library's failure codes into a toast, and
 * also shows the error panel for no connection or missing server data. Tapping the panel calls
 * clickerror, which by default just shows the content again. Codes it does not list go to
 * initHandlerLocal, and showSingleDialog offers a one-button notice.
 */
package evrovo.evnetia.com.lib_vk.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import org.xutils.x;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;
import evrovo.evnetia.com.lib_vk.widget.dialog.VKNormalDialog;

public class BaseErrorFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Public so subclasses can add their own views into ll_content, as the list and scroll-refresh
     * fragments do in initView.
     */
    public LinearLayout ll_content,ll_error;
    private VKNormalDialog vkNormalDialog;

    @Override
    public int initFragmentLayout() {
        return R.layout.lib_fragment_base_error;
    }

    @Override
    public void initView() {
        ll_error = (LinearLayout) v.findViewById(R.id.fragment_base_includely_error);
        ll_content = (LinearLayout) v.findViewById(R.id.fragment_base_contain);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListner() {
        ll_error.setOnClickListener(this);
    }

    /**
     * 显示错误信息
     *
     * @param resid
     * @param str_error
     */
    public void showError(int resid, String str_error) {
        // Any failure, such as calling this before initView has found the panels, is printed and
        // ignored so the caller keeps running.
        try {
            ll_content.setVisibility(View.GONE);
            ll_error.setVisibility(View.VISIBLE);
            ImageView iv_error = (ImageView) ll_error.findViewById(R.id.layout_llerror_iv);
            iv_error.setImageResource(resid);
            TextView tv_error = (TextView) ll_error.findViewById(R.id.layout_llerror_tv);
            tv_error.setText(str_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏错误信息
     */
    public void hideError() {
        try {
            ll_content.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击错误信息后的重试
     */
    public void clickerror() {
        // Subclasses override clickerror to retry their request; an override that does not call
        // hideError leaves the error panel visible.
        hideError();
    }

    @Override
    public void onClick(View v) {
        int id_v = v.getId();
        if (id_v == R.id.fragment_base_includely_error) {
            clickerror();
        }
    }

    public void initHandlerLocal(Message msg) {

    }

    /**
     * 处理handler返回数据
     */
    @Override
    public void initHandler(Message msg) {
        super.initHandler(msg);
        // The cases below call msg.obj.toString(), so anything sending one of these four codes
        // must attach a non-null obj.
        switch (msg.what) {
            //直接显示返回的message 同时显示错误界面
            case Config_SysMessage.SYSTEM_NETWORK_NO_CONNECT:
                showToast(msg.obj.toString());
                showError(R.drawable.lib_nonetwork, "出错了");
                break;
            //直接显示返回的message 同时显示错误界面
            case Config_SysMessage.ACCESS_SERVER_FAILED_NO_DATA:
                showToast(msg.obj.toString());
                showError(R.drawable.lib_nonetwork, "出错了");
                break;
            //直接显示返回的message
            case Config_SysMessage.LOCAL_ERROR_DATA:
                showToast(msg.obj.toString());
                break;
            case Config_SysMessage.ACCESS_SERVER_FAILED:
                showToast(msg.obj.toString());
                break;
            // Example: ACCESS_SERVER_SUCCESSFUL (200) and SYSTEM_NETWORK_TIMEOUT (100) are not
            // listed, so they reach initHandlerLocal, which does nothing unless a subclass
            // overrides it.
            default:
                initHandlerLocal(msg);
                break;
        }
    }

    /**
     * 显示吐司
     *
     * @param content
     */
    public void showToast(String content) {
        // Uses the xUtils application context, so no attached activity is needed. The empty-string
        // prefix turns a null content into the text "null".
        Toast.makeText(x.app(), "" + content, Toast.LENGTH_SHORT).show();
    }


    //需要的话重写
    public void showSingleDialog(String content) {
        // Each call replaces the field; the listener dismisses its own dialog.
        vkNormalDialog = null;
        vkNormalDialog = new VKNormalDialog(getActivity());
        final VKNormalDialog dialog = vkNormalDialog;
        vkNormalDialog.content(content)
                .title("提示")
                .style(NormalDialog.STYLE_TWO)
                .btnNum(1)
                .btnText("确定")

                .show();
        vkNormalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }
}
