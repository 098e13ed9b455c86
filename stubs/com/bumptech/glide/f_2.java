// Stand-in for Glide's RequestBuilder under its obfuscated name (com.bumptech.glide.f_2); every builder is one.
package com.bumptech.glide;

import android.content.Context;

public class f_2 extends RequestBuilder {

    f_2(Context context) {
        super(context);
    }
}
