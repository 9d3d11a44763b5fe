/*
 * Signs the teacher in with two network steps, then opens MainActivity. Submitting sends the name
 * and password; reply 1 stores the authorization and asks for the user's info; reply 2 saves the
 * entered name and leaves the screen. The forgotten-password link shows a dialog whose button
 * opens the dialer with the support number.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.net.user.Net_GetUserInfo;
import com.evnetia.evrovo.teacher.model.net.user.Net_UserLogin;
import com.evnetia.evrovo.teacher.model.user.Data_UserLogin;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.widget.dialog.VKNormalDialog;
import evrovo.evnetia.com.lib_vk.widget.layout.LoginInputLayout;

public class LoginActivity extends BaseFragmentActivity {

    private LoginInputLayout loginInputLayout;

    private Button bt_submit;
    private TextView tv_forgetpassword;

    private Net_UserLogin net_userLogin;
    private Net_GetUserInfo net_getUserInfo;
    private Data_UserLogin data_userLogin;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_login);
    }

    public void initLocalView() {
        super.initLocalView();
        hideHead();

        loginInputLayout = (LoginInputLayout) findViewById(R.id.login_inputlayout);
        // Prefills the name saved by the last successful login in case 2 of initHandlerLocal.
        loginInputLayout.setInputUserName(SharePre_User.getLocal_login_name());
        loginInputLayout.setPasswordHint("请输入密码");

        bt_submit = (Button) findViewById(R.id.login_bt_submit);
        tv_forgetpassword = (TextView) findViewById(R.id.login_tv_forget);
    }

    public void initLocalData() {
        super.initLocalData();
        // Both requests get baseHandler; initHandlerLocal treats what 1 as the login reply and
        // what 2 as the finished user-info step.
        net_userLogin = new Net_UserLogin(baseHandler);
        net_getUserInfo = new Net_GetUserInfo(baseHandler);
    }

    public void initLocalListener() {
        super.initLocalListener();
        bt_submit.setOnClickListener(this);
        tv_forgetpassword.setOnClickListener(this);
    }


    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_bt_submit:
                net_userLogin.login(loginInputLayout.getInputUserName(), loginInputLayout.getInputPasssword(), 1);
                break;
            case R.id.login_tv_forget:
                final VKNormalDialog vkNormalDialog=new VKNormalDialog(LoginActivity.this);
                vkNormalDialog.content("请联系客服电话：4000-1234-56")
                        .title("找回密码")
                        .style(NormalDialog.STYLE_TWO)
                        .btnNum(1)
                        .btnText("确定")
                        .show();
                // The listener is attached after show(); the single button dials and then closes
                // the dialog.
                vkNormalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000123456" ));
                        startActivity(dialIntent);
                        vkNormalDialog.dismiss();
                    }
                });

                break;
        }
    }

    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                data_userLogin = (Data_UserLogin) msg.obj;
                // The token is stored before the user-info request on the next line is sent.
                SharePre_User.setAuthorization(data_userLogin.data.authorization);
                net_getUserInfo.getUserInfo(2);
                break;
            case 2:
                // The name is saved only after both replies arrive, so a failed login does not
                // change the prefilled name.
                SharePre_User.setLocal_login_name(loginInputLayout.getInputUserName());
                Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                startActivity(intent);
                // finish() removes the login screen, so Back from MainActivity does not return
                // here.
                finish();
                break;
        }
    }
}
