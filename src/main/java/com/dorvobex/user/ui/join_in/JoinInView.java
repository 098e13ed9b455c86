/*
 * Callback through which the join presenter reports a server message and state code.
 */
package com.dorvobex.user.ui.join_in;

import com.dorvobex.user.ui.base.LoadingView;

public interface JoinInView extends LoadingView {

    void showResult(String message, String state);
}
