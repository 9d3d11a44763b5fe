/*
 * Shows a web page in BaseWebView, with the title and address taken from the title and url Intent
 * extras and a share button in the header. The extras are read in initLocalView and the page is
 * loaded in initLocalData, which the parent runs in that order from setContentView. Back steps
 * through web history before leaving, and activity results are passed on to the Umeng share API.
 */
package evrovo.evnetia.com.lib_vk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.umeng.socialize.UMShareAPI;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.control.share.Share;
import evrovo.evnetia.com.lib_vk.widget.webview.BaseWebView;

public class BaseWebViewActivity extends BaseFragmentActivity {
	private BaseWebView fWebView;
	private VideoView fVideoView;
	private String tag = "BaseWebViewActivity", url, title;
	private Share share;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_activity_baseweb);
	}
	@Override
	public void initLocalView() {
		super.initLocalView();
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		setTitleText(title);
		// Each tap builds a new Share anchored on rl_base and shares the current url with a fixed
		// title and text.
		setRightIv1(R.drawable.lib_share, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share share = new Share(BaseWebViewActivity.this);
				share.setBaseView(rl_base);
				share.shareHaveUrl(url,
						"VK100分享",
						"VK100分享内容");
			}
		});
		fWebView = (BaseWebView) findViewById(R.id.fWebView);
		fVideoView = (VideoView) findViewById(R.id.fVideoView);
	}
	@Override
	public void initLocalData() {
		super.initLocalData();
		fWebView.init(this);
		fWebView.loadUrl(url);
	}
	@Override
	public void initLocalListener() {
		super.initLocalListener();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {//监听按键事件
		boolean handled = false;
		// Back goes through web history first; the default key handling runs only when there is no
		// history left.
		if (keyCode == KeyEvent.KEYCODE_BACK && fWebView.canGoBack()) {  //表示按返回键
			fWebView.goBack();   //后退
			handled = true;    //已处理
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return  handled;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// super runs first so that baseUpdate still fires; the share SDK then gets the result for
		// its own callback.
		UMShareAPI.get(this ).onActivityResult(requestCode, resultCode, data);
	}
}
