/*
 * Starts from a logged-in Mine tab, opens MyInfoActivity and logs out. The test then checks that
 * the token is cleared and Mine's card reverts to its placeholder texts. Cell 1 in both Mine's
 * rcv_mine and the home tab's rcv_center must now lead to LoginOneActivity.
 */
package com.dorvobex.user.ui.my_information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.fragment.LoginGateTest;
import com.dorvobex.user.ui.login.LoginOneActivity;
import com.dorvobex.user.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutResetsMineAndBothTabsLeadToLoginAgain() {
        loggedIn();
        MainActivity main = LoginGateTest.startMain();
        main.switchTab(2);
        waitUntil(() -> "张三".equals(LoginGateTest.card(main, R.id.tv_name)));
        click(main, R.id.rl_info);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        click(info, R.id.tv_logout);
        waitForToast("退出成功");
        assertTrue(info.isFinishing());
        assertEquals("", UserSession.getToken());
        // main stays alive under the finished profile screen, so its card is read directly to show
        // that the reset reached it.
        assertEquals("用户名", LoginGateTest.card(main, R.id.tv_name));
        assertEquals("联系电话：", LoginGateTest.card(main, R.id.tv_phone));
        assertEquals(LoginOneActivity.class.getName(), LoginGateTest.tapCell(main, 2, R.id.rcv_mine, 1));
        assertEquals(LoginOneActivity.class.getName(), LoginGateTest.tapCell(main, 0, R.id.rcv_center, 1));
    }
}
