/*
 * Collects phone, password and nickname for a new account, shows an avatar image and submits
 * through ApiUtils.register. The avatar comes from ImgUtils.getImg and is loaded with Glide once
 * while the view is set up, then again on each tap of the change link. After a successful
 * registration, the nickname, phone and a bcrypt hash of the password are written to StorageUtil
 * and the activity closes. Errors appear as a long toast and leave the form open.
 */
package com.pro.youyanshe.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.api.ApiUtils;
import com.example.api.OnCallback;
import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseActivity;
import com.pro.youyanshe.utils.ImgUtils;
import com.pro.youyanshe.utils.StorageUtil;

import org.json.JSONObject;
import org.mindrot.jbcrypt.BCrypt;

public class RegisterActivity extends BaseActivity {

    private ImageView iv_photo;
    private EditText phone_edit;
    private EditText password_edit;
    private EditText jianjie_edit;
    private EditText nickname_edit;

    ImgUtils imgUtils;
    String avatar;

    @Override
    public void initView() {
        iv_photo = findViewById(R.id.iv_photo);
        phone_edit = findViewById(R.id.phone_edit);
        password_edit = findViewById(R.id.password_edit);
        jianjie_edit = findViewById(R.id.jianjie_edit);
        nickname_edit = findViewById(R.id.nickname_edit);

        // This must be created before the changeAvatar call just below, because changeAvatar uses
        // it immediately.
        imgUtils = new ImgUtils(context);

        // Loads an initial avatar so the image is already filled when the form opens.
        changeAvatar();

        findViewById(R.id.change_avatar_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAvatar();
            }
        });

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phone_edit.getText().toString();
                String password = password_edit.getText().toString();
                jianjie_edit.getText().toString();
                String nickname = nickname_edit.getText().toString();

                // Validation runs phone, then password, then nickname. The first empty field shows
                // a toast and stops the tap before any request is made.
                if (phone.isEmpty()) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.isEmpty()) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nickname.isEmpty()) {
                    Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }

                ApiUtils.register(context, phone, password, nickname, new OnCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        StorageUtil.put("user", nickname);
                        StorageUtil.put("phone", phone);
                        // BCrypt.gensalt makes a new random salt on each call, so the same
                        // password stored twice gives two different hashes. Comparing against this
                        // value needs BCrypt.checkpw, not string equality.
                        StorageUtil.put("pass", BCrypt.hashpw(password, BCrypt.gensalt()));

                        // The application context is used because finish() follows at once, and
                        // the toast is shown after this activity has closed.
                        Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
    }

    /**
     * Each call replaces avatar with whatever ImgUtils.getImg returns and starts an asynchronous
     * Glide load into iv_photo.
     */
    private void changeAvatar() {
        avatar = imgUtils.getImg();
        Glide.with(context).load(avatar).into(iv_photo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
