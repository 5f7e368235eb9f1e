package tr.brirovex.clubpera.manager.api.model;

/**
 * One row of the friend settings list: the same fields as SettingsData, all strings.
 */
public class FriendSettingData extends SettingsData {
}
