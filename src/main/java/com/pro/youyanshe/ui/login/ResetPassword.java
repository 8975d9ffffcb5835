/*
 * Screen that sends a phone number and a new password to ApiUtils.resetPassword when the button is
 * pressed. If either field is empty, a short toast appears and no call is made. The result comes
 * back through BaseActivity's callbacks, so success closes the screen and an error shows its
 * message.
 */
package com.pro.youyanshe.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.api.ApiUtils;
import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseActivity;

public class ResetPassword extends BaseActivity implements View.OnClickListener {

    private EditText phone_edit;
    private EditText password_edit;

    @Override
    public void initView() {
        phone_edit = findViewById(R.id.phone_edit);
        password_edit = findViewById(R.id.password_edit);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String phone = phone_edit.getText().toString();
        String password = password_edit.getText().toString();

        // Only truly empty fields are refused. Text made only of spaces passes and reaches the
        // API.
        if (phone.isEmpty() || password.isEmpty()) {
            Toast.makeText(context, "请输入手机号码和新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Passing this routes the result to BaseActivity.onSuccess or onError.
        ApiUtils.resetPassword(context, phone, password, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
