// Stand-in for the crash-reporting SDK (Fabric), which no registry serves: starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
