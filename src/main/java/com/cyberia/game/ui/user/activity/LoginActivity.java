/*
 * Sends the typed name and password through DataRequestUtil.login when the button is tapped, and
 * closes the screen on success. By the time the success callback runs, the member data is already
 * stored, so the screen below sees a logged-in state. On failure the message (server text, network
 * or data error) is shown as a short toast.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.EditText;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.util.DataRequestUtil;

/** Name + password login. DataRequestUtil.login stores token, user id and member on success. */
public class LoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        showTitle("登录");
        final EditText name = findViewById(R.id.login_name);
        final EditText password = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed but the password is not, so spaces stay part of the
                // password. Each tap sends a new request, even while one is still pending.
                DataRequestUtil.getInstance(mContext).login(name.getText().toString().trim(), password.getText().toString(),
                        new ResultCallBack<MemberInfo>() {
                            @Override
                            public void onSuccess(MemberInfo data) {
                                // No result is set. A caller learns of the login only by reading
                                // the stored data.
                                finish();
                            }

                            @Override
                            public void onFail(String msg) {
                                showShortToast(msg);
                            }
                        });
            }
        });
    }
}
