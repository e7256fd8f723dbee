/*
 * No-op implementation of every LifeCycleListener callback, so a subclass overrides only the
 * events it needs.
 */
package com.midevex.walldualphotoframes;

public class LifeCycleAdapter implements LifeCycleListener {

    public LifeCycleAdapter() {
    }

    public void onActivityCreated(LifeCycleActivity activity) {
    }

    public void onActivityDestroyed(LifeCycleActivity activity) {
    }

    public void onActivityStarted(LifeCycleActivity activity) {
    }

    public void onActivityStopped(LifeCycleActivity activity) {
    }
}
