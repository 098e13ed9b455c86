// Stand-in for Glide under its obfuscated name (com.bumptech.glide.c_2 = Glide).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class c_2 {

    /** with(Activity) */
    public static RequestBuilder a(Activity activity) {
        return Glide.with(activity);
    }

    /** with(Context) */
    public static RequestBuilder b(Context context) {
        return Glide.with(context);
    }
}
