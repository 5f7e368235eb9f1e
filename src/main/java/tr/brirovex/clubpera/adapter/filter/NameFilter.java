/*
 * performFiltering builds a new list of matches on a worker thread, and publishResults passes it
 * to the subclass's show on the main thread. Subclasses supply only the name to match and where
 * the result is shown.
 */
package tr.brirovex.clubpera.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a list by name, case-insensitively, over the full list the adapter hands in. The result
 * goes to show(); an empty text shows the full list again.
 */
public abstract class NameFilter<T> extends Filter {

    private final List<T> mFilterList;

    protected NameFilter(List<T> filterList) {
        this.mFilterList = filterList;
    }

    protected abstract String nameOf(T item);

    protected abstract void show(List<T> items);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        if (constraint != null && constraint.length() > 0) {
            // Both sides are lower-cased with the default locale and compared as substrings. For
            // example, the query "an" keeps "Anna" and "Stefan" but drops "Bob".
            String query = constraint.toString().toLowerCase();
            List<T> filteredList = new ArrayList<>();
            for (T item : mFilterList) {
                if (nameOf(item).toLowerCase().contains(query)) {
                    filteredList.add(item);
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
        } else {
            // A null or empty query returns the full list itself, not a copy.
            results.count = mFilterList.size();
            results.values = mFilterList;
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        show((List<T>) results.values);
    }
}
