package refresh;

/**
 * A screen whose list its rows can ask to load again, after an action changed an item.
 */
public interface Refreshable {

    void refreshData();
}
