/*
 * Opens KnowledgeActivity and checks three things: its title text, that its image was built from
 * R.mipmap.ic_xzs, and that tapping the back view finishes the screen.
 */
package com.dorvobex.user.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.dorvobex.user.AppTestBase;
import com.dorvobex.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KnowledgeActivityTest extends AppTestBase {

    @Test
    public void showsItsPageAndClosesByBack() {
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        assertEquals("小知识", text(knowledge, R.id.title_txt));
        ImageView image = knowledge.findViewById(R.id.iv_image);
        // The check compares the source resource id, not pixels.
        assertEquals(R.mipmap.ic_xzs, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(knowledge, R.id.back_view);
        assertTrue(knowledge.isFinishing());
    }
}
