/*
 * A view contract that adds no methods beyond those of LoadingView.
 */
package com.dorvobex.user.ui.fragment.information;

import com.dorvobex.user.ui.base.LoadingView;

public interface InformationView extends LoadingView{
}
