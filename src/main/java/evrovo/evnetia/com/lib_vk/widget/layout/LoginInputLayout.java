/*
 * Login form view with a user-ID field and a masked password field, each inflated from the same
 * single-row layout inside its own container. Construction builds the listeners first, then
 * inflates the form, finds each row's parts and attaches the focus listener. That listener
 * repaints both row backgrounds so the focused row is blue and the other gray. Callers read
 * trimmed text through the getters and set text or hints through the setters.
 */
package evrovo.evnetia.com.lib_vk.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import evrovo.evnetia.com.lib_vk.R;

public class LoginInputLayout extends LinearLayout {

    private ImageView iv_lock, iv_head;
    private EditText et_userid, et_password;
    private RelativeLayout rl_userid, rl_password;
    private View.OnClickListener onClickListener_et;
    private View.OnFocusChangeListener onFocusChangeListener_et;

    public LoginInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LoginInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginInputLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The listeners are built first so they exist when attached below; they touch rl_userid
        // and rl_password only when fired, and both are assigned by then.
        initListner();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_login, null);
        addView(v);
        LinearLayout ll_userid = (LinearLayout) v.findViewById(R.id.login_ll_input_userid);
        LinearLayout ll_password = (LinearLayout) v.findViewById(R.id.login_ll_input_password);

        // Both rows use the same child ids, so each lookup is scoped to its own container;
        // searching from v would return the same view for both rows.
        rl_userid = (RelativeLayout) ll_userid.findViewById(R.id.logininput_single_rl);
        rl_password = (RelativeLayout) ll_password.findViewById(R.id.logininput_single_rl);
        iv_head = (ImageView) ll_userid.findViewById(R.id.logininput_single_iv);
        iv_lock = (ImageView) ll_password.findViewById(R.id.logininput_single_iv);
        et_userid = (EditText) ll_userid.findViewById(R.id.logininput_single_et);
        et_password = (EditText) ll_password.findViewById(R.id.logininput_single_et);

        //调整间距
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a space_10 gap above the password row, which keeps full width and wraps its height.
        lp.setMargins(0, (int) getResources().getDimension(R.dimen.space_10), 0, 0);
        ll_password.setLayoutParams(lp);

        iv_lock.setImageResource(R.drawable.lib_login_lock);
        // Caps the user ID at 11 characters, including text set through setInputUserName.
        et_userid.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制长度
        // Tags 0 and 1 tell the shared listeners which row fired; they are read back by unboxing
        // to int.
        et_userid.setTag(0);
        et_password.setTag(1);
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_userid.setOnFocusChangeListener(onFocusChangeListener_et);
        et_password.setOnFocusChangeListener(onFocusChangeListener_et);
    }

    private void initListner() {
        // Applies the same blue/gray choice as the focus listener; a tag other than 0 or 1 leaves
        // both backgrounds unchanged.
        onClickListener_et = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (position == 0) {
                    rl_userid.setBackgroundResource(R.drawable.lib_bg_blue_conner_sec_stoken);
                    rl_password.setBackgroundResource(R.drawable.lib_bg_gray_conner_sec_stoken);
                } else if (position == 1) {
                    rl_userid.setBackgroundResource(R.drawable.lib_bg_gray_conner_sec_stoken);
                    rl_password.setBackgroundResource(R.drawable.lib_bg_blue_conner_sec_stoken);
                }
            }
        };

        onFocusChangeListener_et = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {


                int position = (int) view.getTag();
                if (position == 0) {
                    // Only gaining focus repaints. Moving from user ID to password fires false for
                    // tag 0, which is ignored, and true for tag 1, which turns the password row
                    // blue and the user-ID row gray.
                    if (b) {
                        rl_userid.setBackgroundResource(R.drawable.lib_bg_blue_conner_sec_stoken);
                        rl_password.setBackgroundResource(R.drawable.lib_bg_gray_conner_sec_stoken);
                    }
                } else if (position == 1) {
                     if (b) {
                        rl_userid.setBackgroundResource(R.drawable.lib_bg_gray_conner_sec_stoken);
                        rl_password.setBackgroundResource(R.drawable.lib_bg_blue_conner_sec_stoken);
                    }
                }
            }
        };

    }

    /**
     * Whitespace at both ends is trimmed, so a field holding only spaces yields an empty string.
     */
    public String getInputUserName(){
        return et_userid.getText().toString().trim();
    }
    public void setInputUserName(String userName){
        et_userid.setText(userName);
    }

    /**
     * Trimmed like the user name, so spaces at either end of a password are dropped.
     */
    public String getInputPasssword(){
        return et_password.getText().toString().trim();
    }

    public void setUserNameHint(String hint){
        et_userid.setHint(hint);
    }

    public void setPasswordHint(String hint){
        et_password.setHint(hint);
    }
}
