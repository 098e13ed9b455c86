/*
 * Walks from the Mine tab of MainActivity to SuggestionActivity and submits feedback. A
 * whitespace-only text is refused with a toast while the form stays open. Then a padded text is
 * sent, the form finishes, and the test server holds exactly one proposal with the trimmed text.
 */
package com.dorvobex.user.ui.suggestion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;
import com.dorvobex.user.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SuggestionActivityTest extends AppTestBase {

    /** Mine's 意见反馈 row opens the form; an empty text is refused, a text is sent and the form closes. */
    @Test
    public void feedbackFromMineIsSentAndTheFormCloses() {
        // The permissions are granted before MainActivity is built, so its setup finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the Mine tab; its rows may come in later, so the wait needs rcv_mine to exist
        // and hold a fourth row.
        main.switchTab(2);
        waitUntil(() -> main.findViewById(R.id.rcv_mine) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_mine)).getChildCount() > 3);
        ((RecyclerView) main.findViewById(R.id.rcv_mine)).getChildAt(3).findViewById(R.id.ll_item).performClick();
        // Row 3 is the 意见反馈 entry, and idling runs the click's posted work so the started Intent
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        assertEquals("意见反馈", text(form, R.id.title_txt));

        ((EditText) form.findViewById(R.id.et_suggestion)).setText("   ");
        click(form, R.id.btn_commit_suggestion);
        // No request goes out for the blank text, which is why the server later holds only one
        // proposal.
        assertEquals("请输入您的留言", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_suggestion)).setText(" 希望增加周末上门时段 ");
        click(form, R.id.btn_commit_suggestion);
        waitForToast("留言成功");
        assertTrue(form.isFinishing());
        assertEquals(1, server.proposals().size());
        // The leading and trailing spaces typed into the field are trimmed before sending.
        assertEquals("希望增加周末上门时段", server.proposals().get(0).get("proposalContent").getAsString());
    }
}
