package data;

/**
 * Callback fired once a voice recording has finished.
 */
public interface VoiceTriggerInterface {
    void recordFinished();
}
