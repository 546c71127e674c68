package common;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class DisplayUtils {

    public static String getCurrentdate() {
        return null;
    }

    public static String getCurrentdatewithtime() {
        return null;
    }

    public static long getDatedifference(String current, String stored) {
        return 0;
    }

    public static long getHoursdifference(String current, String stored) {
        return 0;
    }
}
