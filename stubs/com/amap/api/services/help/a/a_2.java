// Stand-in for an obfuscated AMap search-SDK class (a tips result), named only as a type by HelpCallback.
package com.amap.api.services.help.a;

public class a_2 {
}
