/*
 * Collects the current and new password and submits them through Net_ChangePassword, whose reply
 * comes back on baseHandler with code 1. On that code the activity shows a toast, sets an OK
 * result for its caller and closes. The title's left button closes the screen directly.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.net.user.Net_ChangePassword;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.contast.Config_Activity;

public class EditPasswordActivity extends BaseFragmentActivity {
	private Button bt_commit;
	private EditText et_original;
	private EditText et_newpassword;
	private Net_ChangePassword net_changePassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_editpassword);
	}
	@Override
	public void initLocalView() {
		super.initLocalView();
		setTitleText("修改密码");
		bt_commit = (Button) findViewById(R.id.editpassword_bt_commit);
		et_original = (EditText) findViewById(R.id.editpassword_et_originalpassword);
		et_newpassword = (EditText) findViewById(R.id.editpassword_et_newpassword);
	}
	@Override
	public void initLocalData() {
		super.initLocalData();
		net_changePassword = new Net_ChangePassword(baseHandler);
	}
	@Override
	public void initLocalListener() {
		super.initLocalListener();
		setLeftTv("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The activity itself is the listener; the commit button's id is handled in onClickId.
		bt_commit.setOnClickListener(this);
	}
	@Override
	public void onClickId(int id) {
		super.onClickId(id);
		switch (id) {
			case R.id.editpassword_bt_commit:
				// Both fields are trimmed, so leading or trailing spaces are not sent as part of
				// either password; code 1 ties the reply to case 1 below.
				net_changePassword.changepassword(et_original.getText().toString().trim(),
						et_newpassword.getText().toString().trim(), 1);
				break;

			default:
				break;
		}
	}
	@Override
	public void initHandlerLocal(Message msg) {
		super.initHandlerLocal(msg);
		switch (msg.what) {
			case 1:
				showToast("修改密码成功");
				// ACTIVITY_OK_RESULT tells the caller the change succeeded. Leaving through the "取消"
				// button finishes without setting a result.
				setResult(Config_Activity.ACTIVITY_OK_RESULT);
				finish();
				break;

			default:
				break;
		}
	}
}
