/*
 * Base screen for the app's activities: it installs a shared frame with a title bar, a search bar,
 * an error panel and a content area, and places each subclass's own layout inside that content
 * area. onCreate builds the frame, binds the header views and makes the status bar translucent. A
 * subclass's later setContentView call then inflates its layout and runs the initLocalView,
 * initLocalData and initLocalListener hooks in that order. Handler messages, header clicks, dialog
 * buttons and result codes go to overridable no-op hooks such as initHandlerLocal, onClickId,
 * dialogLeftClick and baseUpdate. Shared helpers show toasts, a reusable waiting dialog and one-
 * or two-button prompts.
 */
package evrovo.evnetia.com.lib_vk.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.contast.Config_Activity;
import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;
import evrovo.evnetia.com.lib_vk.tools.Helper_Phone;
import evrovo.evnetia.com.lib_vk.widget.dialog.VKNormalDialog;
import evrovo.evnetia.com.lib_vk.widget.dialog.WaitingDialog;
import evrovo.evnetia.com.lib_vk.widget.layout.SelectRotateRelativeLayout;

/**
 * 基础activity类
 * 
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
	public RelativeLayout rl_base;
	/**
	 * rl_head is the whole title bar, rl_head_pdtop gets a top margin equal to the status bar
	 * height, and rl_content holds the subclass layout.
	 */
	public RelativeLayout rl_head, rl_search, rl_error, rl_back, rl_right_1, rl_right_2, rl_right_tv, rl_content, rl_head_pdtop;
	public TextView tv_left, tv_title, tv_right, tv_error;
	private ImageView iv_right1, iv_right2, iv_search, iv_delete, iv_error;
	private EditText et_search;
	private WaitingDialog waitingDialog;
	/**
	 * Set in initView, and setContentView depends on it, so a subclass must not call
	 * setContentView before super.onCreate.
	 */
	public LayoutInflater baselayoutinflater;
	public SelectRotateRelativeLayout sr_title;
	private VKNormalDialog vkNormalDialog;
	/**
	 * Passes messages to initHandler through a weak reference, so a queued message does not keep a
	 * finished activity in memory; once the activity has been collected, the message is dropped.
	 */
	public static class BaseHandler extends Handler {
		private WeakReference<BaseFragmentActivity> baseFragmentActivity;
		public BaseHandler(BaseFragmentActivity baseFragmentActivity) {
			this.baseFragmentActivity = new WeakReference<BaseFragmentActivity>(baseFragmentActivity);
		}
		@Override
		public void handleMessage(Message msg) {
			if (baseFragmentActivity.get() != null) {
				baseFragmentActivity.get().initHandler(msg);
			}
		}
	}
	/**
	 * Created in onCreate on the main thread, so background work can post messages here to reach
	 * initHandler on that thread.
	 */
	public BaseHandler baseHandler;
	private String tag = "BaseFragmentActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tells the Umeng push agent that the app has started, once for each activity creation.
		PushAgent.getInstance(this).onAppStart();
		// Calls the FragmentActivity version directly, because the override below would inflate
		// into rl_content, which is still null at this point.
		super.setContentView(R.layout.lib_activity_basefragment);
		// initView must run before initListener, which attaches to the views it finds, and before
		// setStatueBarColor, which reads rl_head_pdtop.
		initBaseHandler();
		initView();
		initListener();
		setStatueBarColor();
	}
	/**
	 * Makes the status bar translucent and moves space so the header sits below it. Worked case
	 * with a 72 px status bar: a first content child exactly 72 px tall is removed as a spacer, a
	 * following child with topMargin 72 drops to 0, and rl_head_pdtop's topMargin of 0 becomes 72.
	 */
	public void setStatueBarColor() {
		Window window = getWindow();
		View mChildView;
		ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
		if ((mChildView = mContentView.getChildAt(0)) != null) {
			// Stops the root child from adding system-window padding itself, since the margins are
			// adjusted by hand below.
			ViewCompat.setFitsSystemWindows(mChildView, false);
		}

		int statusBarHeight = Helper_Phone.getStatHeight(this);
		window.addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//设置顶部边距
			if ((mChildView != null ) &&  (mChildView.getLayoutParams() != null) &&
					(mChildView.getLayoutParams().height == statusBarHeight)) {
				// A child whose height equals the status bar height is treated as a spacer and
				// removed, and the next child takes its place.
				mContentView.removeView(mChildView);
				mChildView = mContentView.getChildAt(0);
			}
			if ((mChildView != null)) {
				// The cast holds because android.R.id.content is a FrameLayout.
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
				if (lp != null && lp.topMargin >= statusBarHeight) {
					lp.topMargin-=statusBarHeight;
					mChildView.setLayoutParams(lp);
				}
				RelativeLayout.LayoutParams relp = (RelativeLayout.LayoutParams) rl_head_pdtop.getLayoutParams();
				// Only a non-positive margin is replaced, so a positive margin already set in the
				// layout is kept.
				if (relp != null && relp.topMargin <= 0) {
					relp.topMargin = statusBarHeight;
					rl_head_pdtop.setLayoutParams(relp);
				}
			}
	}
	/**
	 * 加载布局
	 */
	@Override
	public void setContentView(int resID) {
		// The view is inflated with a null parent, so its root layout size is dropped; the
		// MATCH_PARENT params below make it fill rl_content.
		View v = baselayoutinflater.inflate(resID, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		v.setLayoutParams(params);
		rl_content.addView(v);
		// The hooks run only after the view is attached, so findViewById works in initLocalView;
		// the view, data, listener order lets data setup use the views found first.
		initLocalView();
		initLocalData();
		initLocalListener();
	}
	public void initLocalView() {
	}
	public void initLocalData() {
	}
	public void initLocalListener() {
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		baselayoutinflater = getLayoutInflater();
		rl_base = (RelativeLayout) findViewById(R.id.base_rl);
		rl_head = (RelativeLayout) findViewById(R.id.basef_head_layout);
		rl_head_pdtop = (RelativeLayout) findViewById(R.id.basef_head_layoutpd);
		rl_search = (RelativeLayout) findViewById(R.id.basef_re_search);
		rl_back = (RelativeLayout) findViewById(R.id.basef_re_back);
		rl_right_1 = (RelativeLayout) findViewById(R.id.basef_right_re1);
		rl_right_2 = (RelativeLayout) findViewById(R.id.basef_right_re2);
		rl_right_tv = (RelativeLayout) findViewById(R.id.basef_right_re_tv);
		rl_error = (RelativeLayout) findViewById(R.id.basef_re_error);
		rl_content = (RelativeLayout) findViewById(R.id.basef_re_content);
		tv_left = (TextView) findViewById(R.id.basef_tv_left);
		tv_title = (TextView) findViewById(R.id.basef_tv_title);
		tv_right = (TextView) findViewById(R.id.basef_right_tv);
		tv_error = (TextView) findViewById(R.id.basef_error_tv);
		iv_right1 = (ImageView) findViewById(R.id.basef_right_iv1);
		iv_right2 = (ImageView) findViewById(R.id.basef_right_iv2);
		iv_search = (ImageView) findViewById(R.id.basef_search_iv_search);
		iv_delete = (ImageView) findViewById(R.id.basef_search_iv_delete);
		iv_error = (ImageView) findViewById(R.id.basef_error_iv);
		et_search = (EditText) findViewById(R.id.basef_search_et);
		sr_title = (SelectRotateRelativeLayout) findViewById(R.id.basef_select_srrl_time);
		sr_title.setColor(R.color.white);
		sr_title.setTextSize(Helper_Phone.getXmlDef(this, R.dimen.text_big_most));
	}
	/**
	 * 初始化用户点击
	 */
	private void initListener() {
		rl_back.setOnClickListener(this);
		iv_error.setOnClickListener(this);
		iv_search.setOnClickListener(this);
		iv_delete.setOnClickListener(this);
	}
	/**
	 * 初始化handler
	 */
	private void initBaseHandler() {
		baseHandler = new BaseHandler(this);
	}
	/**
	 * Receives every message code other than LOCAL_ERROR_DATA, ACCESS_SERVER_FAILED,
	 * ACCESS_SERVER_FAILED_NO_DATA and SYSTEM_NETWORK_NO_CONNECT.
	 */
	public void initHandlerLocal(Message msg){};
	/**
	 * 初始化handler消息
	 * 
	 * @param msg
	 */
	private void initHandler(Message msg) {
		// For the four system codes msg.obj must be non-null, since its toString() becomes the
		// toast text.
		switch (msg.what) {
		case Config_SysMessage.LOCAL_ERROR_DATA:
			showToast(msg.obj.toString());
			break;
		case Config_SysMessage.ACCESS_SERVER_FAILED:
			showToast(msg.obj.toString());
			break;
		case Config_SysMessage.ACCESS_SERVER_FAILED_NO_DATA:
			showToast(msg.obj.toString());
			break;
		case Config_SysMessage.SYSTEM_NETWORK_NO_CONNECT:
			showToast(msg.obj.toString());
			break;
		default:
			initHandlerLocal(msg);
			break;
		}
	}
	public void hideHead() {
		rl_head.setVisibility(View.GONE);
	}
	protected void setTitleText(String title) {
		tv_title.setText(title);
	}
	protected void setTitleText(String title, int drawableid) {
		tv_title.setText(title);
		// setCompoundDrawables does not size the drawable itself, so its bounds are set to its
		// minimum size; the image appears to the right of the title.
		Drawable drawable = getResources().getDrawable(drawableid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_title.setCompoundDrawables(null, null, drawable, null);
	}
	/**
	 * 滑动选择标题
	 *
	 * @param str
	 * @param onClickListener
     */
	public void setRsTitle(String str, View.OnClickListener onClickListener) {
		sr_title.setVisibility(View.VISIBLE);
		sr_title.setText(str);
		sr_title.setOnClickListener(onClickListener);
	}
    /**
     * 设置左边按钮
     * 
     * @param str 按钮文字
     * @param listener
     * 
     * */
	protected void setLeftTv(String str, View.OnClickListener listener) {
		// Hides the back area, so the default finish-on-back control disappears and the text
		// button takes its place.
		rl_back.setVisibility(View.GONE);
		tv_left.setVisibility(View.VISIBLE);
		tv_left.setText(str);
		tv_left.setOnClickListener(listener);
	}
    /**
     * 设置右边图片按钮 
     */
	protected void setRightIv1(int res, View.OnClickListener listener) {
		rl_right_1.setVisibility(View.VISIBLE);
		iv_right1.setImageResource(res);
		rl_right_1.setOnClickListener(listener);
	}
    /**
     * 设置右边图片按钮
     */
	protected void setRightIv2(int res, View.OnClickListener listener) {
		rl_right_2.setVisibility(View.VISIBLE);
		iv_right2.setImageResource(res);
		rl_right_2.setOnClickListener(listener);
	}
	public void setRightText(String text, View.OnClickListener listener) {
		tv_right.setText(text);
		rl_right_tv.setVisibility(View.VISIBLE);
		rl_right_tv.setOnClickListener(listener);
	}
	/**
	 * The error panel stays visible until clickerror runs, which happens when the error image is
	 * tapped.
	 */
	public void showError(int rec, String str) {
		try {
			rl_error.setVisibility(View.VISIBLE);
			iv_error.setImageResource(rec);
			tv_error.setText(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void clickerror() {
		try {
			rl_error.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Replaces this activity as the back listener, so onClick no longer finishes the screen or
	 * passes the back id to onClickId.
	 */
	public void setBackListener(View.OnClickListener listener) {
		rl_back.setOnClickListener(listener);
	}
	public void showSearch() {
		rl_search.setVisibility(View.VISIBLE);
	}
	/**
	 * No-op hook, called from onClick with the current search text when the search icon is tapped.
	 */
	public void search(String searchcontent) {
	}
	public void searchDelete() {
		et_search.setText("");
	}
	@Override
	public void onClick(View v) {
		// Base ids get their built-in action first. onClickId then runs for every click, including
		// after finish() on back and for any view a subclass points at this listener.
		int id = v.getId();
		if (id == R.id.basef_re_back) {
			finish();
		} else if (id == R.id.basef_error_iv) {
			clickerror();
		} else if (id == R.id.basef_search_iv_search) {
			search(et_search.getText().toString());
		} else if (id == R.id.basef_search_iv_delete) {
			searchDelete();
		}
		onClickId(id);
	}
	/**
	 * 带有内容的点击事件
	 */
	public void onClickId(int id) {
	}
	/**
	 * 显示等待dialog
	 */
	public void showWaittingDialog() {
		try {
			// Created once and reused until hideWaittingDialog clears it; any exception while
			// showing is printed and swallowed.
			if (waitingDialog == null) {
				waitingDialog = new WaitingDialog(this);
			}
			waitingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 隐藏等待dialog
	 */
	public void hideWaittingDialog() {
		try {
			if (waitingDialog != null && waitingDialog.isShowing()) {
				waitingDialog.dismiss();
			}
			// Cleared even when the dialog was not showing, so the next show builds a new dialog.
			waitingDialog = null;
		} catch(Exception w) {
			w.printStackTrace();
			waitingDialog = null;
		}
	}
	/**
	 * 显示toast
	 * 
	 * @param content
	 */
	public void showToast(String content) {
		// Concatenating with an empty string turns null content into the text "null" instead of
		// passing null to Toast.
		Toast.makeText(this, "" + content, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 显示只有一个按钮的dialog
	 */
	public void showSingleDialog(String content) {
		vkNormalDialog = null;
		vkNormalDialog = new VKNormalDialog(this);
		// The button listener dismisses this captured instance, not the field, so a later dialog
		// call that replaces the field cannot redirect it.
		final VKNormalDialog dialog = vkNormalDialog;
		vkNormalDialog.content(content)
				.title("提示")
				.style(NormalDialog.STYLE_TWO)
				.btnNum(1)
				.btnText("确定")
		;
		vkNormalDialog.show();
		vkNormalDialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 显示标题和内容显示，只有一个按钮的dialog
	 */
	public void showSingleDialog(String title, String content) {
		vkNormalDialog = null;
		vkNormalDialog = new VKNormalDialog(this);
		final VKNormalDialog dialog = vkNormalDialog;
		vkNormalDialog.content(content)
				.title(title)
				.style(NormalDialog.STYLE_TWO)
				.btnNum(1)
				.btnText("确定")
		;
		vkNormalDialog.show();
		vkNormalDialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		});
	}
	/**
	 * 显示两个按钮的dialog
	 * 
	 * @param content
	 */
	public void showTowDialog(String content, final int dialogid) {
		vkNormalDialog = null;
		vkNormalDialog = new VKNormalDialog(this);
		final VKNormalDialog dialog = vkNormalDialog;
		vkNormalDialog.content(content)
					.title("提示")
					.style(NormalDialog.STYLE_TWO)
					.show();
		// Each button dismisses the dialog and then passes dialogid to its own hook, so one
		// override can tell several dialogs apart.
		vkNormalDialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				dialogLeftClick(dialogid);
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				dialogRightClick(dialogid);
			}
		});
	}
	public void dialogLeftClick(int dialogid) {
	}
	public void dialogRightClick(int dialogid) {
	}
	/**
	 * 显示带图片的toast
	 * 
	 * @param content
	 *            显示内容
	 * @param res
	 *            显示图片
	 */
	public void showToast(String content, int res) {
		Toast toast = new Toast(this);
		// Uses a custom view from lib_layout_toast that holds both text and image, shown centred
		// on the screen.
		View v = LayoutInflater.from(this).inflate(R.layout.lib_layout_toast, null);
		TextView tv = (TextView) v.findViewById(R.id.toast_tv);
		tv.setText(content);
		ImageView iv = (ImageView) v.findViewById(R.id.toast_iv);
		iv.setImageResource(res);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	public void sentBaseBrodcase(String activitystr, int type) {
		Intent intent = new Intent();
		intent.putExtra("type", type);
		intent.putExtra("activitystr", activitystr);
		// An implicit broadcast: only receivers registered for this action string get the type and
		// activitystr extras.
		intent.setAction("evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver");
		sendBroadcast(intent);
	}
	public void baseUpdate() {
	};
    /**
     * Each resume and its matching pause are reported to the Umeng analytics agent for page
     * session timing.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code ACTIVITY_UPDATE_RESULT triggers baseUpdate; every other code is ignored here.
		if (resultCode == Config_Activity.ACTIVITY_UPDATE_RESULT) {
			baseUpdate();
		}
	}
}
