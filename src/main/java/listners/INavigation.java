/*
 * Callback for a list row: a tap on the row or its icon, by position.
 */
package listners;

public interface INavigation {
    void onViewClick(int position);

    void onIconClick(int position);
}
