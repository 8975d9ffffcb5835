/*
 * Robolectric tests that drive the screens end to end through their views. Helpers start an
 * activity through its whole lifecycle, fill EditTexts, click, and then read the newest toast or
 * the next started activity. Assertions cover toast texts, whether a screen is finishing, and
 * shown text. Stored data carries over between calls within one test, so each test builds its own
 * account in order: register, then log in, then reset or delete.
 */
package com.pro.youyanshe.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pro.youyanshe.R;
import com.pro.youyanshe.ui.MainActivity;
import com.pro.youyanshe.ui.me.FeedbackActivity;
import com.pro.youyanshe.utils.StorageUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static <T extends Activity> T start(Class<T> cls) {
        // setup runs create, start, postCreate, resume and visible, so initView has run before the
        // test touches views.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Types each text into the view before it, clicks the last and gives the latest toast. */
    private static String click(Activity activity, Object... idsAndTexts) {
        // Arguments come in (id, text) pairs, and the odd last item is the id to click. For
        // example, (phone_edit, "1", btn) fills one field and then clicks btn.
        int last = idsAndTexts.length - 1;
        for (int i = 0; i < last; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        activity.findViewById((Integer) idsAndTexts[last]).performClick();
        // The latest toast stays until another appears, so a click that shows none returns the
        // earlier text.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String next(Activity activity) {
        // Takes the next started Intent and returns the class name relative to the package, such
        // as ".ui.login.LoginActivity".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static String register(String password) {
        return click(start(RegisterActivity.class), R.id.phone_edit, "1", R.id.password_edit, password, R.id.nickname_edit, "明", R.id.btn);
    }

    private static boolean login(String password) {
        LoginActivity activity = start(LoginActivity.class);
        // A first click on view ticks the agreement, which the button requires.
        click(activity, R.id.view);
        click(activity, R.id.phone_edit, "1", R.id.password_edit, password, R.id.btn);
        // The test treats a finishing screen as a successful login.
        return activity.isFinishing();
    }

    @Test
    public void loginScreen() {
        LoginActivity activity = start(LoginActivity.class);
        // Without the tick, the button refuses before it checks any field.
        String unticked = click(activity, R.id.btn);
        assertEquals("请勾选同意用户协议和隐私政策", unticked);
        click(activity, R.id.view);
        assertEquals("请输入手机号码", click(activity, R.id.btn));
        assertEquals("请输入密码", click(activity, R.id.phone_edit, "1", R.id.btn));
        // A second click clears the tick, so the first message returns.
        click(activity, R.id.view);
        assertEquals(unticked, click(activity, R.id.btn));
        click(activity, R.id.yonghu_xieyi_tv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerLoginAndReset() {
        RegisterActivity activity = start(RegisterActivity.class);
        assertNotNull(activity.avatar);
        assertEquals("请输入昵称", click(activity, R.id.phone_edit, "1", R.id.password_edit, "1", R.id.btn));
        assertEquals("注册成功", click(activity, R.id.nickname_edit, "明", R.id.btn));
        // After registering, "pass" must hold something other than the plain "1". If the key were
        // unset, the default "1" would fail the check.
        assertNotEquals("1", StorageUtil.get("pass", "1"));
        assertEquals("该手机号已注册", register("2"));
        ResetPassword reset = start(ResetPassword.class);
        assertEquals("请输入手机号码和新密码", click(reset, R.id.btn));
        assertEquals("该手机号未注册", click(reset, R.id.phone_edit, "2", R.id.password_edit, "2", R.id.btn));
        // password_edit still holds "2" from the previous click, so account 1 gets password 2.
        click(reset, R.id.phone_edit, "1", R.id.btn);
        assertFalse(login("1"));
        assertTrue(login("2"));
    }

    @Test
    public void mePage() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Without the "ok" flag, the main screen redirects to login.
        assertEquals(".ui.login.LoginActivity", next(main));
        File file = new File(main.getCacheDir(), "a");
        // Puts 2000 bytes in the cache so that clearing it has something to remove.
        Files.write(file.toPath(), new byte[2000]);
        register("1");
        login("1");
        MainActivity me = start(MainActivity.class);
        assertEquals("明", ((TextView) me.findViewById(R.id.username_tv)).getText());
        click(me, R.id.cacke_layout);
        // Clicking the cache row clears the cache, and the row then shows "0 B".
        assertEquals("0 B", ((TextView) me.findViewById(R.id.cacke_tv)).getText());
        assertEquals("已是最新版本", click(me, R.id.version_layout));
        FeedbackActivity feedback = start(FeedbackActivity.class);
        assertEquals("请输入反馈内容", click(feedback, R.id.btn));
        click(feedback, R.id.content_edit, "好", R.id.btn);
        assertTrue(feedback.isFinishing());
        click(me, R.id.out_login_layout);
        assertEquals(".ui.login.LoginActivity", next(me));
        login("1");
        // Clearing the account deletes it, so the same password then fails.
        click(start(MainActivity.class), R.id.clear_account_layout);
        assertFalse(login("1"));
    }
}
