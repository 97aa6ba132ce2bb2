/*
 * Callback run after EventLoadTask has replaced EventManager's events.
 */
package com.growingio.android.sdk.circle;

interface OnEventsLoadedListener {

    public void onEventsLoaded();
}
