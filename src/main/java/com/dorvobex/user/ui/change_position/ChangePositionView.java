/*
 * View contract for the city picker, with only LoadingView's two methods.
 */
package com.dorvobex.user.ui.change_position;

import com.dorvobex.user.ui.base.LoadingView;

public interface ChangePositionView extends LoadingView {
}
