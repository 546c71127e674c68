// Stand-in for the crash-reporting SDK (Crashlytics), which no registry serves: reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
