// Stand-in for OkGo's StringCallback under its obfuscated name (com.lzy.okgo.b.c).
package com.lzy.okgo.b;

import com.lzy.okgo.callback.StringCallback;

public abstract class c extends StringCallback {
}
