package listners;

/**
 * A tap on a row of the side menu, by position (the header row's icons send -1, -2 and -3).
 */
public interface MenuClickListner {
    void clickpostion(int position);
}
