package tr.brirovex.clubpera.helper;

/**
 * What PreferencesHelper.getUserOther reads back from its JSON. Nothing reads a field of it.
 */
public class UserOther {
}
