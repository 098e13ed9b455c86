/*
 * Reuses JoinInMessageCommitActivity's screen and behaviour, changing only the title text.
 */
package com.dorvobex.user.ui.suggestion;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvobex.user.R;
import com.dorvobex.user.ui.join_in.JoinInMessageCommitActivity;

/**
 * Feedback (意见反馈): the message form of JoinInMessageCommitActivity under its own title.
 */
public class SuggestionActivity extends JoinInMessageCommitActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs after super.initView so this title is set last and is not overwritten by the
        // parent's setup.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.title_txt)).setText("意见反馈");
    }
}
