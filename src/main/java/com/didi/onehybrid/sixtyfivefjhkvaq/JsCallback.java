/*
 * A callback that native code invokes with any number of arguments.
 */
package com.didi.onehybrid.sixtyfivefjhkvaq;

public interface JsCallback {

    void invoke(Object ... args);

}
