// Stand-in for the apkfuns JsBridge library: the callback that answers the page.
package com.apkfuns.jsbridge.module;

public interface JBCallback {
    void apply(Object... args);
}
