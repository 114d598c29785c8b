/*
 * Holds a callback id and an argument array, and renders the arguments in order as a JSON array
 * inside its text form.
 */
package com.didi.onehybrid.sixtyfivefjhkvaq;

import org.json.JSONArray;

public class JsCallbackArgs {

    private String callbackId;
    private Object[] args;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(Object[] args) {
        this.args = args;
    }

    public String getCallbackId() {
        return callbackId;
    }

    /**
     * A null args array gives an empty JSON array, so toString still prints Data:[].
     */
    public JSONArray toJsonArray() {
        JSONArray arr = new JSONArray();
        if (args != null) {
            for (Object o : args) {
                arr.put(o);
            }
        }
        return arr;
    }

    @Override
    public String toString() {
        return "CallbackId:" + callbackId + "; Data:" + toJsonArray().toString();
    }

}
