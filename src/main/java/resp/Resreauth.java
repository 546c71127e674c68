package resp;

/**
 * The reply to a re-authentication: the same shape as Resauth, a type of its own so that the
 * screen that asked can tell it apart.
 */
public class Resreauth extends Resauth {
}
