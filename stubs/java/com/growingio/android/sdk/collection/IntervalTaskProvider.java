// Stand-in for the analytics SDK's interval-task interface (the SDK can't be had): ActivityRootProvider runs getIntervalTask() while isEnabled().
package com.growingio.android.sdk.collection;

public interface IntervalTaskProvider {

    boolean isEnabled();

    Runnable getIntervalTask();
}
