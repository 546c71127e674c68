// Stand-in for Firebase (the served releases need AndroidX): the options an app is started with.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {

    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions();
    }
}
