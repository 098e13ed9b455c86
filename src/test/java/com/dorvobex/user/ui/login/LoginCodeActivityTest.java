/*
 * Checks LoginCodeActivity with a stored phone and a type extra of 1. The header repeats that
 * phone, and login starts only when the code field holds four characters, seen through the toast.
 */
package com.dorvobex.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginCodeActivityTest extends AppTestBase {

    @Test
    public void showsThePhoneAndAFourDigitCodeLogsIn() {
        UserSession.setPhone("13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class).putExtra("type", "1");
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, intent).setup().get();
        assertEquals("验证码已发送至 +86 13800138000", text(code, R.id.tv_phone));
        EditText sms = code.findViewById(R.id.et_sms_code);
        sms.setText("123");
        // With three digits no toast has appeared, so partial input is ignored. Appending the
        // fourth digit raises the login toast at once, on the same thread.
        assertNull(ShadowToast.getTextOfLatestToast());
        sms.append("4");
        assertEquals("登录中...", ShadowToast.getTextOfLatestToast());
    }
}
