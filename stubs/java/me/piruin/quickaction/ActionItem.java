// Stand-in for the QuickAction library (me.piruin.quickaction), written from this app's calls; it has
// only the members the app calls.
package me.piruin.quickaction;

/** One row of a {@link QuickAction}: an id and a title. */
public class ActionItem {

    private final int actionId;
    private final String title;
    private boolean sticky;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    /** A sticky item leaves the popup open when it is chosen. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    boolean isSticky() {
        return sticky;
    }
}
