package data;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Starts a TextToSpeech engine for the given language and tells the listener how it went; on
 * success the listener gets the engine.
 */
public class TextToSpeechInitializer {
    private final TextToSpeech tts;

    public TextToSpeechInitializer(Context context, final Locale locale, final TextToSpeechStartupListener listener) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    listener.onFailedToInit();
                    return;
                }
                int result = tts.setLanguage(locale);
                if (result == TextToSpeech.LANG_MISSING_DATA) {
                    listener.onRequireLanguageData();
                } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    listener.onFailedToInit();
                } else {
                    listener.onSuccessfulInit(tts);
                }
            }
        });
    }
}
