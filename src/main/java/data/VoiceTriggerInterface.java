package data;

/**
 * Callback fired once the speech engine has finished reading the text aloud.
 */
public interface VoiceTriggerInterface {
    void speechFinished();
}
