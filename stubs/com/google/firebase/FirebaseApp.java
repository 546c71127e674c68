// Stand-in for Firebase (the served releases need AndroidX): keeps the apps that were started.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<>();

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        FirebaseApp app = new FirebaseApp();
        apps.add(app);
        return app;
    }
}
