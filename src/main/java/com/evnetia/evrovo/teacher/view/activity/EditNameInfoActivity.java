/*
 * Lets the user edit either a classroom name or their own real name, choosing the mode from the
 * "type" intent extra, filling the box with the current value and wiring the "保存" title button to
 * the matching network call. Each call is given baseHandler and a message code. initHandlerLocal
 * turns code 1 (own name) or code 2 (classroom name) into a toast, a success flag and finish().
 * finish() then broadcasts an update to MainActivity only when a successful save has set that
 * flag.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_ChangeClassname;
import com.evnetia.evrovo.teacher.model.net.user.Net_ChangeUsername;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.widget.edittext.ClearEditText;
import evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver;

public class EditNameInfoActivity extends BaseFragmentActivity {
	/**
	 * TYPE_MYNAME and TYPE_CLASSNAME are the two values the "type" extra selects between; TYPE
	 * holds -1 until initLocalData reads the extra.
	 */
	public static int TYPE_MYNAME = 1;
	public static int TYPE_CLASSNAME = 0;
	private int classroomid;
	public static int TYPE = -1;
	private ClearEditText et_content;
	private ImageView iv_delete;
	private Net_ChangeClassname net_changeClassname;
	private Net_ChangeUsername net_changeUsername;
	private boolean updateMainactivity = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_editnameinfo);
	}

	@Override
	public void initLocalView() {
		super.initLocalView();
		et_content = (ClearEditText) findViewById(R.id.editnameinfo_et);

	}

	@Override
	public void initLocalData() {
		super.initLocalData();
		// A missing extra gives -1 and closes the screen; any value other than 0 or 1 matches no
		// branch, so no title or save action is set.
		TYPE = getIntent().getIntExtra("type", -1);
		if (TYPE == -1) {
			showToast("参数错误！");
			finish();
		} else if (TYPE == TYPE_CLASSNAME) {
			setTitleText("编辑课堂名称");
			classroomid = getIntent().getIntExtra("classroomid", -1);
			setEtText(getIntent().getStringExtra("classname"));
			setRightText("保存", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends the trimmed text; the trailing 2 is the code that case 2 in
					// initHandlerLocal answers.
					net_changeClassname.changeClassname(classroomid, et_content.getText().toString()
							.trim(), 2);

				}
			});
			net_changeClassname = new Net_ChangeClassname(baseHandler);
		} else if (TYPE == TYPE_MYNAME) {
			setTitleText("更改名字");
			setEtText(SharePre_User.getUser_real_name());
			setRightText("保存", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					net_changeUsername.changeUsername(et_content.getText().toString()
							.trim(), 1);

				}
			});

			net_changeUsername = new Net_ChangeUsername(baseHandler);
		}

	}

	private void setEtText(String name) {
		et_content.setText(name);
		// Puts the cursor after the last character, e.g. "Class A" gives position 7.
		et_content.setSelection(name.length());
	}

	@Override
	public void initLocalListener() {
		super.initLocalListener();
	}

	@Override
	public void initHandlerLocal(Message msg) {
		super.initHandlerLocal(msg);
		switch (msg.what) {
			case 1:
				showToast("修改名称成功");
				// Caches the same trimmed text that was submitted as the user's stored real name.
				SharePre_User.setUser_real_name(et_content.getText().toString().trim());
				updateMainactivity = true;
				finish();
				break;
			case 2:
				showToast("修改课堂名称成功");
				updateMainactivity = true;
				finish();
				break;

			default:
				break;
		}

	}

	@Override
	public void finish() {
		// MainActivity is signalled with TYPE_UPDATE only after a successful save, so leaving without
		// saving sends nothing.
		if (updateMainactivity)
			sentBaseBrodcase("com.evnetia.evrovo.teacher.MainActivity", MainReceiver.TYPE_UPDATE);
		super.finish();
	}
}
