/*
 * Forwards process lifecycle events to AppOpenManager. ON_START calls onStart, and the any-event
 * pass and all other events do nothing. When a MethodCallsLogger is supplied, the call goes
 * through only if the logger approves "onStart".
 */
package com.ZenveRel.DSLRCamera.Adopen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested events from AppOpenManager
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With no logger, onStart is called directly on every ON_START.
        boolean hasLogger = logger != null;
        // AppOpenManager has no any-event handler, so this pass has nothing to deliver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Deliver onStart only once per logger
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}
