package com.dorvobex.user.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.d.a.a.f.d;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 注册应用 id
        d.a(context, null).a("YOUR_APP_ID");
    }
}
