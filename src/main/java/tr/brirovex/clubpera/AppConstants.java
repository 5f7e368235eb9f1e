/*
 * Shared static values: a writable device id and a sender ID.
 */
package tr.brirovex.clubpera;

public class AppConstants {
    public static String device_id;
    public static final String SENDER_ID = "YOUR_SENDER_ID";

}
