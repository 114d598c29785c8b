/*
 * Forwards every call made on a dynamic proxy to one wrapped target object by reflection, so the
 * proxy acts like the target except for the value it returns.
 */
package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ForwardingInvocationHandler implements InvocationHandler {

    private Object target;

    public ForwardingInvocationHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The target's return value is discarded and null is returned. An exception from the
        // target reaches the caller as the target threw it.
        try {
            // Method.invoke accepts the null args array that the proxy passes for a method with no
            // parameters.
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Because null always comes back, the proxy only fits interface methods that return void
        // or an object type. For a primitive return type, the proxy's unboxing of null throws
        // NullPointerException.
        return null;
    }

    private void inspectArguments(Method method, Object[] args) {

        String apiName = method != null ? method.getName() : "null";
        int argCount = args != null ? args.length : 0;

        if (argCount > 0) {

            Gson gson = new Gson();

            for (int i = 0; i < argCount; i++) {

                Object arg = args[i];

                if (arg != null) {

                    boolean isCallback = arg instanceof com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2;
                }
            }
        }
    }
}
