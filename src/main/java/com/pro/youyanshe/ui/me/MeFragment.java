/*
 * Shows the profile page. Header text comes from StorageUtil keys written at login, and the rows
 * below handle cache clearing, the agreement and privacy dialogs, version info, feedback, sign-out
 * and account removal. Storage is read once in initView, so header values change only when the
 * view is rebuilt. onResume reloads the avatar and cache size every time the fragment comes back.
 * Sign-out and account removal both set ok to false and finish the host activity, but only
 * sign-out reopens LoginActivity.
 */
package com.pro.youyanshe.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.api.ApiUtils;
import com.example.api.DialogUtils;
import com.example.api.OnCallback;
import com.example.api.UserUtils;
import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseFragment;
import com.pro.youyanshe.ui.login.LoginActivity;
import com.pro.youyanshe.utils.AppUtils;
import com.pro.youyanshe.utils.SettingConfig;
import com.pro.youyanshe.utils.StorageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class MeFragment extends BaseFragment {

    private TextView username_tv;
    private TextView create_time_tv;
    private TextView gold_tv;
    private TextView fatie_tv;
    private TextView huifu_tv;
    private TextView dianzan_num_tv;
    private TextView version_tv;
    private TextView cacke_tv;
    private TextView jianjie_tv;
    private TextView id_tv;
    private CircleImageView iv_photo;
    private SimpleDateFormat format;

    @Override
    public void initView() {
        id_tv = findViewById(R.id.id_tv);
        username_tv = findViewById(R.id.username_tv);
        create_time_tv = findViewById(R.id.create_time_tv);
        gold_tv = findViewById(R.id.gold_tv);
        fatie_tv = findViewById(R.id.fatie_tv);
        huifu_tv = findViewById(R.id.huifu_tv);
        version_tv = findViewById(R.id.version_tv);
        cacke_tv = findViewById(R.id.cacke_tv);
        iv_photo = findViewById(R.id.iv_photo);
        jianjie_tv = findViewById(R.id.jianjie_tv);
        dianzan_num_tv = findViewById(R.id.dianzan_num_tv);

        format = new SimpleDateFormat("yyyy-MM-dd");

        // Each StorageUtil.get passes a default that is used when the key is missing, so the
        // header shows fallback text until a login has stored these keys.
        id_tv.setText("id: " + StorageUtil.get("userId", "1"));
        // Only this value is converted with toString. The neighbouring lines get the same
        // conversion through string concatenation.
        username_tv.setText(StorageUtil.get("userName","哈哈").toString());
        create_time_tv.setText("注册于"+StorageUtil.get("userTime","2021-09-02"));
        gold_tv.setText(""+  StorageUtil.get("userId","1"));
        jianjie_tv.setText("简介：空空如也");
        version_tv.setText("V" + AppUtils.getAppVersionName(context));

        findViewById(R.id.cacke_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache is cleared first and its size read afterwards, so the label shows what
                // remains after clearing.
                AppUtils.clearAllCache(context);
                cacke_tv.setText(AppUtils.getTotalCacheSize(context));
            }
        });
        findViewById(R.id.xieyi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.toAgreement(view.getContext());
            }
        });
        findViewById(R.id.yinsi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.toPrivacy(view.getContext());
            }
        });

        findViewById(R.id.version_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.out_login_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Local sign-in state is reset first: UserUtils.outLogin runs, ok becomes false
                // and login_id goes to 0. Only then is the host activity finished and
                // LoginActivity started, so the login screen opens with ok already false.
                UserUtils.outLogin(view.getContext());
                StorageUtil.put("ok",false);
                SettingConfig.getInstance(context).setIntPreference("login_id", 0);
                getActivity().finish();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.clear_account_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server is called first, and the local ok flag is reset only in onSuccess. A
                // failed call therefore leaves local sign-in state untouched and just shows the
                // error. Unlike sign-out, no login screen is opened afterwards.
                ApiUtils.logOut(view.getContext(), new OnCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        StorageUtil.put("ok",false);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        findViewById(R.id.fankui_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so an avatar stored at login appears when the user returns to
        // this page. The fallback address is used when no avatar key exists.
        Glide.with(context).load(StorageUtil.get("avatar","https://img0.baidu.com/it/u=3311900507,1448170316&fm=26&fmt=auto&gp=0.jpg")).into(iv_photo);
        // The cache size is recomputed here as well as after clearing, so it also reflects cache
        // that has built up since the last visit.
        cacke_tv.setText(AppUtils.getTotalCacheSize(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }
}
