/*
 * Drives JoinInActivity under Robolectric along two paths. The call popup leads to a dial intent.
 * The message form rejects blank text, stays open when the server refuses a rejected token, and
 * closes after a successful submit, which the test checks through the fake server's recorded
 * proposals.
 */
package com.dorvobex.user.ui.join_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.http.HttpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JoinInActivityTest extends AppTestBase {

    @Test
    public void callOpensTheDialerWithTheNumber() {
        JoinInActivity a = Robolectric.buildActivity(JoinInActivity.class).setup().get();
        click(a, R.id.tv_call);
        // The popup is taken as the application's latest shown one, so it must be read right after
        // the click that opened it.
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        TextView call = pop.getContentView().findViewById(R.id.tv_call_phone);
        assertEquals("呼叫    12345678900", call.getText().toString());
        call.performClick();
        // Tapping the number dismisses the popup before the dial intent is checked; ACTION_DIAL
        // only opens the dialer with the number filled in.
        assertFalse(pop.isShowing());
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678900", dial.getDataString());
    }

    @Test
    public void messageIsSentFromItsForm() {
        loggedIn();
        JoinInActivity a = Robolectric.buildActivity(JoinInActivity.class).setup().get();
        click(a, R.id.tv_message);
        // The form is built from the very intent JoinInActivity started, so whatever extras that
        // screen passes reach the form.
        JoinInMessageCommitActivity m = Robolectric.buildActivity(JoinInMessageCommitActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) m.findViewById(R.id.et_suggestion)).setText("   ");
        click(m, R.id.btn_commit_suggestion);
        assertEquals("请输入您的留言", ShadowToast.getTextOfLatestToast());

        ((EditText) m.findViewById(R.id.et_suggestion)).setText(" 想在良庆区加盟回收站 ");
        // a refused message keeps the form open with the server's reason
        UserSession.setToken("lapsed");
        // Re-initialised after the token change, because the test expects the next request to go
        // out with the rejected token and be refused.
        HttpHelper.init();
        click(m, R.id.btn_commit_suggestion);
        waitForToast("请先登录");
        assertFalse(m.isFinishing());
        assertEquals(0, server.proposals().size());

        // The next click reuses the same open form, whose text is still the space-padded message
        // typed above.
        loggedIn();
        click(m, R.id.btn_commit_suggestion);
        waitForToast("留言成功");
        assertTrue(m.isFinishing());
        assertEquals(1, server.proposals().size());
        // The recorded content has no surrounding spaces, and the proposal is sent as type 1 under
        // the logged-in user.
        assertEquals("想在良庆区加盟回收站", server.proposals().get(0).get("proposalContent").getAsString());
        assertEquals("1", server.proposals().get(0).get("proposalType").getAsString());
        assertEquals("CAU10001", server.proposals().get(0).get("user").getAsString());
    }
}
