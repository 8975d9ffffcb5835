/*
 * Feedback screen. When the button is pressed, it sends the typed text through ApiUtils.feedback.
 * BaseActivity's callbacks then close the screen on success or toast the error.
 */
package com.pro.youyanshe.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.api.ApiUtils;
import com.pro.youyanshe.R;
import com.pro.youyanshe.base.BaseActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText content_edit;

    @Override
    public void initView() {
        content_edit = findViewById(R.id.content_edit);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String content = content_edit.getText().toString();

        // Empty text gets a short toast and no call. Spaces alone still count as content.
        if (content.isEmpty()) {
            Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiUtils.feedback(context, content, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
