/*
 * Callbacks that LifeCycleActivity calls, passing itself, after each of its create, start, stop
 * and destroy steps.
 */
package com.midevex.walldualphotoframes;

public interface LifeCycleListener {
    public abstract void onActivityCreated(LifeCycleActivity activity);

    public abstract void onActivityDestroyed(LifeCycleActivity activity);

    public abstract void onActivityStarted(LifeCycleActivity activity);

    public abstract void onActivityStopped(LifeCycleActivity activity);
}
