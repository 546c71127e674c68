package listners;

/**
 * Told when the user confirms turning notifications off.
 */
public interface Notificationpopuplistner {
    void clear();
}
