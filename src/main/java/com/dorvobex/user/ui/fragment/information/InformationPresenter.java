/*
 * Declares no members of its own and gets all its behaviour from BasePresenter.
 */
package com.dorvobex.user.ui.fragment.information;

import com.dorvobex.user.ui.base.BasePresenter;

public class InformationPresenter extends BasePresenter<InformationView> {
}
