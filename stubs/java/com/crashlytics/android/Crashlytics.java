// Stand-in for the Crashlytics SDK (not served by any registry here): the crash-reporting kit handed to Fabric.with; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
