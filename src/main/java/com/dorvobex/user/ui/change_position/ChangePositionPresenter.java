/*
 * Adds nothing to BasePresenter; it only holds the attached ChangePositionView.
 */
package com.dorvobex.user.ui.change_position;

import com.dorvobex.user.ui.base.BasePresenter;

public class ChangePositionPresenter extends BasePresenter<ChangePositionView> {
}
