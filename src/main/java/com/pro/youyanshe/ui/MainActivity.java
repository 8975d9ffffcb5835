/*
 * Entry screen that sends the user to login unless the stored flag "ok" reads "true". Otherwise it
 * shows MeFragment in the container.
 */
package com.pro.youyanshe.ui;

import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseActivity;
import com.pro.youyanshe.ui.login.LoginActivity;
import com.pro.youyanshe.ui.me.MeFragment;
import com.pro.youyanshe.utils.StorageUtil;

public class MainActivity extends BaseActivity {

    @Override
    public void initView() {
        // The default false is stored as text, so a missing flag reads as "false" and fails the
        // check.
        if (!"true".equals(StorageUtil.get("ok", false))) {
            startActivity(LoginActivity.class);
            // finish removes this blank screen from the back stack, and return skips the fragment
            // commit.
            finish();
            return;
        }
        getFragmentManager().beginTransaction().replace(R.id.container, new MeFragment()).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
