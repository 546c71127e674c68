package common;

/**
 * Values the app sends about itself.
 */
public class Constants {
    public static final String deviceType = "android";
}
