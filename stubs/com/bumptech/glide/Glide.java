// Stand-in for Glide (com.bumptech.glide.Glide): loads an image into an ImageView off the main thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}
