/*
 * Application entry point that starts crash reporting, Branch, Firebase and analytics, then begins
 * text-to-speech setup and creates a database helper. Much of its state is static: the instance,
 * the TextToSpeech engine, the FCM id, the network service and the current voice-trigger listener.
 * Other classes therefore reach that state through static getters. The engine is set only when
 * TextToSpeechInitializer calls onSuccessfulInit, so getTts returns null before then. The
 * completion listener installed at that point reports finished speech to whichever listener getTts
 * last received.
 */
package com.welvonor.news;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import common.Logger;
import common.Utils;

import data.TextToSpeechInitializer;
import data.TextToSpeechStartupListener;
import data.VoiceTriggerInterface;

import database.DatabaseUtility;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import utils.NetworkService;

public class FibreNewsApplication extends MultiDexApplication implements TextToSpeechStartupListener {
    public static final String TAG = "FibreNewsApplication";
    private static int count;
    public static FibreNewsApplication instance;
    private Tracker mTracker;
    public Handler handler;
    private static VoiceTriggerInterface mvoiceTriggerInterface;
    private DatabaseUtility databaseUtility;
    private FirebaseAnalytics mFirebaseAnalytics;
    public static String fcmId = "";
    public static TextToSpeech tts;
    private TextToSpeechInitializer ttsInit;
    private int increasecount = 1;
    private boolean called = false;

    /**
     * Builds the Analytics tracker from the global_tracker XML config on first call and reuses it
     * afterwards; synchronized so concurrent first calls cannot create two trackers.
     */
    public synchronized Tracker getDefaultTracker() {
        // To enable debug logging use: adb shell setprop log.tag.GAv4 DEBUG

        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // To enable debug logging use: adb shell setprop log.tag.GAv4 DEBUG
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps so that code they trigger can already reach
        // getInstance.
        instance = this;
        Fabric.with(this, new Crashlytics());
        Branch.getAutoInstance(this);
        initFirebase();
        init();
    }

    public static synchronized FibreNewsApplication getInstance() {
        return instance;
    }

    private void initFirebase() {

        // Firebase is initialized from resources only when no FirebaseApp exists yet; analytics is
        // obtained in either case.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = FirebaseOptions.fromResource(this);
            FirebaseApp app = FirebaseApp.initializeApp(this, options);
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(app);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log the device id and name as a select_content event
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = Settings.Secure.getString(getContentResolver(), "name");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, deviceId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, deviceName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Prefers the token cached through Utils. When none is cached, it asks Firebase, initializing
     * it from resources if no app exists, and caches any real result. The literal string "null"
     * counts as no token, in which case null is returned so the caller can ask again.
     */
    public static String getFcmId(Context context) {

        if (Utils.getFcmToken(context) == null || Utils.getFcmToken(context).isEmpty()) {
            if (!FirebaseApp.getApps(context).isEmpty()) {
                fcmId = FirebaseInstanceId.getInstance().getToken();
                Log.e("FCM id", "" + fcmId);
                if (fcmId != null && !fcmId.equals("null"))
                    Utils.setFcmToken(context, fcmId);
            } else {
                fcmId = FirebaseInstanceId.getInstance(FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context))).getToken();
                Log.e("FCM id", "" + fcmId);
                if (fcmId != null && !fcmId.equals("null"))
                    Utils.setFcmToken(context, fcmId);
            }
        } else {
            // A cached "null" string leaves the static fcmId as an earlier call left it.
            if (!Utils.getFcmToken(context).equals("null")) {
                fcmId = Utils.getFcmToken(context);
            }
        }

        // no token yet: the caller asks again later
        if (fcmId == null || fcmId.equals("null")) {
            return null;
        }
        return fcmId;
    }

    /**
     * Replaces any previous listener, so only the latest caller receives speechFinished; the
     * returned engine is null until onSuccessfulInit has run.
     */
    public static TextToSpeech getTts(VoiceTriggerInterface voiceTriggerInterface) {
        if (mvoiceTriggerInterface != null) {
            mvoiceTriggerInterface = null;
        }

        mvoiceTriggerInterface = voiceTriggerInterface;

        return tts;
    }

    static NetworkService networkService;

    /**
     * Creates one shared NetworkService on first call and returns that same object afterwards.
     */
    public static NetworkService getNetworkService() {
        if (networkService == null) {
            networkService = new NetworkService();
        }
        return networkService;
    }

    public static void stopTts() {
        if (tts != null) {
            tts.stop();
        }
    }

    private void init() {
        EventBus.getDefault();
        this.handler = new Handler();
        // The initializer reports back through this class's TextToSpeechStartupListener methods,
        // and only onSuccessfulInit acts on the result.
        ttsInit = new TextToSpeechInitializer(this, Locale.getDefault(), this);
        databaseUtility = new DatabaseUtility(getApplicationContext());
    }

    private void setTtsListener() {
        // On Lollipop and later, each finished utterance schedules a check 2000 ms later. The
        // listener is told that speech finished only if the engine is idle at that moment, so an
        // utterance that has started by then suppresses the callback. A null listener's exception
        // is caught and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int listenerResult = tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onDone(String utteranceId) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!tts.isSpeaking()) {
                                Logger.e("Stopped", "Stopped");
                                try {
                                    mvoiceTriggerInterface.speechFinished();
                                } catch (Exception Ex) {
                                }

                            } else {
                                Logger.e("Running", "Running");
                            }

                        }
                    }, 2000);
                }

                @Override
                public void onError(String utteranceId) {
                    Log.i("Error", "" + utteranceId);

                }

                @Override
                public void onStart(String utteranceId) {
                    Log.i("Start", "" + utteranceId);

                }
            });
        } else {
            // Below Lollipop the completion listener is empty, so speechFinished is never called
            // there.
            int listenerResult = tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                @Override
                public void onUtteranceCompleted(String utteranceId) {
                }
            });
        }
    }


    /**
     * The engine given here goes into the static tts field shared by all callers before the
     * progress listener is attached.
     */
    @Override public void onSuccessfulInit(TextToSpeech tts) {
        //if we are here, this instance of the application should play TTS. Let's set the static var
        this.tts = tts;
        //and let's set the speech event listeners
        setTtsListener();
    }

    /**
     * Recurses until increasecount reaches 7; from the initial 1 that is six calls (2, 3, 4, 5, 6,
     * 7). From 7 or more, one call adds 1 and stops.
     */
    private void increaseCountmethod() {
        increasecount = increasecount + 1;
        if (increasecount < 7) {
            increaseCountmethod();
        }
    }

    /**
     * Sets the music stream to its maximum volume with no UI flags and switches speakerphone on.
     */
    private void audioManger() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int amStreamMusicMaxVol = am.getStreamMaxVolume(am.STREAM_MUSIC);
        am.setStreamVolume(am.STREAM_MUSIC, amStreamMusicMaxVol, 0);
        am.setSpeakerphoneOn(true);
    }


    /**
     * These callbacks do nothing, so tts stays null after a failed init.
     */
    @Override public void onFailedToInit() { }
    @Override public void onRequireLanguageData() { }
    @Override public void onWaitingForLanguageData() { }

}
