/*
 * Keeps one lazily created FavoriteManager whose updateUI calls updateUI on each registered
 * listener in registration order.
 */
package tr.brirovex.clubpera.manager.data;

import java.util.ArrayList;
import java.util.List;

public class FavoriteManager {

    // Instance
    private static FavoriteManager sManager;

    public static FavoriteManager getInstance() {
        if (sManager == null) {
            sManager = new FavoriteManager();
        }
        return sManager;
    }

    private FavoriteManager() {}

    // Observer
    private List<DataListener> mDataListeners = new ArrayList<>();

    public interface DataListener {
        void updateUI();
    }

    public void updateUI() {
        // Listeners must not register or unregister during this loop, or the ArrayList iteration
        // throws ConcurrentModificationException.
        for (DataListener dataListener : mDataListeners) {
            dataListener.updateUI();
        }
    }

    public void registerListener(DataListener listener) {
        // Duplicates are allowed: a listener added twice is called twice, and one
        // unregisterListener call removes just its first entry.
        mDataListeners.add(listener);
    }

    public void unregisterListener(DataListener listener) {
        mDataListeners.remove(listener);
    }

}
