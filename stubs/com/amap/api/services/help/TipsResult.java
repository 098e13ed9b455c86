// Stand-in for an AMap search-SDK type (a tips result), named only as a type by HelpCallback.
package com.amap.api.services.help;

public class TipsResult {
}
