/*
 * Keeps one lazily created CartManager that relays cart events to registered listeners, calling
 * onDataChanged or updateUI on each one in registration order.
 */
package tr.brirovex.clubpera.manager.data;

import java.util.ArrayList;
import java.util.List;

public class CartManager {

    // Instance
    private static CartManager sManager;

    public static CartManager getInstance() {
        if (sManager == null) {
            sManager = new CartManager();
        }
        return sManager;
    }

    private CartManager() {}

    // Observer
    private List<DataListener> mDataListeners = new ArrayList<>();

    public interface DataListener {
        void onDataChanged(String message);
        void updateUI();
    }

    public void sendDataChangedMessage(String message) {

        // A listener must not register or unregister from inside this callback, because changing
        // the ArrayList while it is being iterated throws ConcurrentModificationException.
        for (DataListener dataListener : mDataListeners) {
            dataListener.onDataChanged(message);
        }

    }

    public void updateUI() {
        for (DataListener dataListener : mDataListeners) {
            dataListener.updateUI();
        }
    }

    public void registerListener(DataListener listener) {
        // Duplicates are not checked: a listener added twice is notified twice, and one
        // unregisterListener call removes only its first entry.
        mDataListeners.add(listener);
    }

    public void unregisterListener(DataListener listener) {
        mDataListeners.remove(listener);
    }

}
