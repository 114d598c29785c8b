/*
 * Gives callers the application context that AppContextHolder stores, either as a plain Context or
 * cast to Application, through one instance created when the class loads.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import app.context.AppContextHolder;

/**
 * Hands out the application that the Application class keeps in AppContextHolder.
 */
public class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return AppContextHolder.getAppContext();
    }

    public Application getApp() {
        // The cast throws ClassCastException if the held context is not an Application.
        return (Application) AppContextHolder.getAppContext();
    }
}
