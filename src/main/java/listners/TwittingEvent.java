package listners;

/**
 * Posted on the EventBus when night ("twitting") mode is switched; the message is the new mode.
 */
public class TwittingEvent {
    private final boolean message;

    public TwittingEvent(boolean message) {
        this.message = message;
    }

    public boolean getMessage() {
        return message;
    }
}
