// Stand-in for Firebase instance ids (the served releases need AndroidX): a token generated once
// and kept for the rest of the run.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
