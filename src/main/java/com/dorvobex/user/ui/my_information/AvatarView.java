/*
 * Callbacks AvatarPresenter uses for a msg/code result or an uploaded file list.
 */
package com.dorvobex.user.ui.my_information;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface AvatarView extends LoadingView{
    public void showResult(String msg, String code);

    public void showFileList(JSONArray files);
}
