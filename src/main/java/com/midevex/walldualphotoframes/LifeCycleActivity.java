/*
 * Activity base that keeps a list of lifecycle listeners. After the platform's onCreate, onStart,
 * onStop and onDestroy have run, it notifies each listener in registration order.
 */
package com.midevex.walldualphotoframes;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

abstract class LifeCycleActivity extends Activity {
    private final ArrayList lifeCycleListeners = new ArrayList();

    public LifeCycleActivity() {
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        // Duplicates are found with equals, so registering the same listener twice still notifies
        // it only once.
        if(!lifeCycleListeners.contains(listener)) {
            lifeCycleListeners.add(listener);
        }

    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifeCycleListener listener;
        // The loop's update clause makes the call after next() has assigned listener, so each
        // registered listener is called once per pass. A callback that adds or removes listeners
        // changes the list mid-iteration, and the ArrayList iterator can then throw
        // ConcurrentModificationException.
        for(Iterator i = lifeCycleListeners.iterator(); i.hasNext(); listener.onActivityCreated(this)) {
            listener = (LifeCycleListener)i.next();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        LifeCycleListener listener;
        for(Iterator i = lifeCycleListeners.iterator(); i.hasNext(); listener.onActivityDestroyed(this)) {
            listener = (LifeCycleListener)i.next();
        }

    }

    protected void onStart() {
        super.onStart();
        LifeCycleListener listener;
        for(Iterator i = lifeCycleListeners.iterator(); i.hasNext(); listener.onActivityStarted(this)) {
            listener = (LifeCycleListener)i.next();
        }

    }

    protected void onStop() {
        super.onStop();
        LifeCycleListener listener;
        for(Iterator i = lifeCycleListeners.iterator(); i.hasNext(); listener.onActivityStopped(this)) {
            listener = (LifeCycleListener)i.next();
        }

    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        lifeCycleListeners.remove(listener);
    }
}
