/*
 * Shows the sign-in screen and logs the user in. A tappable image acts as a consent checkbox, and
 * links open registration, password reset and the agreement and privacy dialogs. The submit button
 * checks consent and input, then calls ApiUtils.login. On success, the user from UserUtils.getUser
 * is copied into StorageUtil keys that MeFragment later reads; MainActivity then starts and this
 * activity finishes. On failure, the error message is shown as a long toast and the form stays
 * open.
 */
package com.pro.youyanshe.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.api.ApiUtils;
import com.example.api.DialogUtils;
import com.example.api.OnCallback;
import com.example.api.User;
import com.example.api.UserUtils;
import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseActivity;
import com.pro.youyanshe.ui.MainActivity;
import com.pro.youyanshe.utils.StorageUtil;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private EditText phone_edit;
    private EditText password_edit;
    private ImageView view;

    /**
     * Consent state. It starts false, so a freshly opened screen blocks login until the image has
     * been tapped an odd number of times. Each tap flips it, so a second tap withdraws consent
     * again.
     */
    private boolean gou = false;

    @Override
    public void initView() {
        phone_edit = findViewById(R.id.phone_edit);
        password_edit = findViewById(R.id.password_edit);
        view = findViewById(R.id.view);
        findViewById(R.id.register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegisterActivity.class);
            }
        });
        findViewById(R.id.reset_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ResetPassword.class);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the image are kept in step only by this handler. Setting resource 0
                // clears the image, which is how the unchecked state is shown.
                gou = !gou;
                if (gou) {
                    LoginActivity.this.view.setImageResource(R.mipmap.gou);
                } else
                    LoginActivity.this.view.setImageResource(0);
            }
        });
        findViewById(R.id.yonghu_xieyi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.toAgreement(view.getContext());
            }
        });

        findViewById(R.id.yinsi_zhengce_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.toPrivacy(view.getContext());
            }
        });

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: consent, then phone, then password. The first
                // failing check shows its toast and returns, so each tap shows at most one message
                // and sends no request. Only emptiness is tested, so a field holding only spaces
                // passes.
                if (!gou) {
                    Toast.makeText(context, "请勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = phone_edit.getText().toString();
                String password = password_edit.getText().toString();

                if (phone.isEmpty()) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.isEmpty()) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 登陆
                ApiUtils.login(context, phone, password, new OnCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The stored fields come from UserUtils.getUser rather than from
                        // jsonObject, which this callback does not read.
                        User user = UserUtils.getUser(context);

                        // MeFragment reads these keys (ok, userName, phone, userId, userTime) for
                        // its profile header. MeFragment sets ok back to false on sign-out or
                        // account removal.
                        StorageUtil.put("ok",true);
                        StorageUtil.put("userName",user.getNickname());
                        StorageUtil.put("phone",user.getPhoneNumber());
                        StorageUtil.put("userId",user.getId());
                        StorageUtil.put("userTime",user.getCreateTime());
                        // Every successful login overwrites avatar with this fixed address,
                        // replacing any earlier value. MeFragment loads it in onResume.
                        StorageUtil.put("avatar","https://t12.baidu.com/it/u=3165178178,1926556480&fm=58");

                        Log.d("objectId" , "成功");
                        // 跳转主页面
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing Back
                        // on the main page does not return here.
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
