/*
 * Screen callbacks for position lookups: a JSON array of positions, or an error message with its
 * code.
 */
package com.dorvobex.user.ui.garbage_type;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface GarbageTypeView extends LoadingView {
    void showError(String msg, String code);

    void showPositions(JSONArray jarr);
}
