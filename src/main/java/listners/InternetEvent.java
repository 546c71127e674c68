package listners;

/**
 * Posted on the EventBus when a screen asks the host to check the network again.
 */
public class InternetEvent {
    private final boolean message;

    public InternetEvent(boolean message) {
        this.message = message;
    }

    public boolean getMessage() {
        return message;
    }
}
