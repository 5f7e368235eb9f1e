package tr.brirovex.clubpera.manager.api.model;

/**
 * One activity, in the same 24-column layout as MainScreenNo. An empty profile image arrives as
 * "Yok".
 */
public class ActivitySpecialData extends MainScreenNo {
}
