/*
 * Tests LoginOneActivity from three angles. A password login reached from Mine's header stores
 * status, phone, password and a fresh token in UserSession, after which Mine's card fills in.
 * Local checks and server refusals leave the session empty. The last login is prefilled, and an
 * eye icon toggles the masking. The open and type helpers share the login field, so type must
 * follow open.
 */
package com.dorvobex.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.fragment.LoginGateTest;
import com.dorvobex.user.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginOneActivityTest extends AppTestBase {

    /**
     * Set by open and read by every later helper and assertion; it is null until open runs.
     */
    private LoginOneActivity login;

    private void open(Intent intent) {
        login = Robolectric.buildActivity(LoginOneActivity.class, intent).setup().get();
    }

    private void type(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    /** Mine's gate leads here; the login saves the session and Mine's card loads with the new token. */
    @Test
    public void passwordLoginSavesSessionAndMineLoadsWithTheNewToken() {
        MainActivity main = LoginGateTest.startMain();
        // Tab 2 holds rl_info. Idling the main looper lets that tab's view attach before the
        // click.
        main.switchTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rl_info);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOneActivity.class.getName(), next.getComponent().getClassName());

        open(next);
        type("13800138000", "123456");
        // tv_getCode acts as the login button in these tests.
        click(login, R.id.tv_getCode);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("1", UserSession.getLoginStatus());
        assertEquals("13800138000", UserSession.getPhone());
        assertEquals("123456", UserSession.getPassword());
        assertNotEquals("", UserSession.getToken());
        // Differing from SEED_TOKEN shows the token came from this login rather than from a seeded
        // session.
        assertNotEquals(SEED_TOKEN, UserSession.getToken());
        // Only the token that this login issued can open /appUser/queryId for the card.
        waitUntil(() -> "张三".equals(LoginGateTest.card(main, R.id.tv_name)));
        assertEquals("联系电话：13800138000", LoginGateTest.card(main, R.id.tv_phone));
    }

    @Test
    public void checksAndServerRefusalKeepTheScreenLoggedOut() {
        open(new Intent());
        click(login, R.id.tv_getCode);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number gets a different toast from an empty one; the eleven-digit number
        // used later passes this check.
        type("1380013800", "123456");
        click(login, R.id.tv_getCode);
        assertEquals("请正确输入您的手机号", ShadowToast.getTextOfLatestToast());
        type("13800138000", "");
        click(login, R.id.tv_getCode);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type("13800138000", "654321");
        click(login, R.id.tv_getCode);
        // A wrong password reaches the server, and its refusal is shown as a toast.
        waitForToast("密码错误");
        // Five seconds on, a slow answer is still awaited when the first try's ten seconds end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Clearing toasts lets the zero count below prove that nothing new was shown inside the
        // block.
        ShadowToast.reset();
        synchronized (server) { // the server answers after this block
            click(login, R.id.tv_getCode);
            // This makes 5 + 6 = 11 seconds since the first try. Still no toast has appeared and
            // the progress dialog is still showing, so the screen keeps waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(0, ShadowToast.shownToastCount());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Once the block releases the server, the stalled request completes with the same refusal.
        waitForToast("密码错误");
        // Pointing dorvobex.server at an address where the connection fails makes the request
        // itself fail, giving the generic failure toast.
        System.setProperty("dorvobex.server", "http://127.0.0.1:1");
        click(login, R.id.tv_getCode);
        waitForToast("请求失败");
        assertFalse(login.isFinishing());
        // Empty strings, not null, mark the logged-out state.
        assertEquals("", UserSession.getLoginStatus());
        assertEquals("", UserSession.getToken());
    }

    @Test
    public void lastLoginIsFilledInAndTheEyeTogglesThePassword() {
        // The phone and password saved in the session are what the screen prefills.
        UserSession.setPhone("13800138000");
        UserSession.setPassword("123456");
        open(new Intent());
        EditText password = login.findViewById(R.id.et_password);
        assertEquals("13800138000", text(login, R.id.et_phone));
        assertEquals("123456", password.getText().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each click on iv_see_i flips between the two transformation methods.
        click(login, R.id.iv_see_i);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.iv_see_i);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
