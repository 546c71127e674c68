/*
 * Callbacks for text-to-speech startup. Only the success case passes along the TextToSpeech
 * engine.
 */
package data;

import android.speech.tts.TextToSpeech;

public interface TextToSpeechStartupListener {
    void onSuccessfulInit(TextToSpeech tts);
    void onFailedToInit();
    void onRequireLanguageData();
    void onWaitingForLanguageData();
}
