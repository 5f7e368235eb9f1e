/*
 * Builds a display name for the device from the manufacturer and model strings in Build.
 */
package tr.brirovex.clubpera.util;

import android.os.Build;

public class Device {

    public static String getDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // A case-insensitive prefix test keeps the maker from appearing twice. Maker "maker" with
        // model "Maker Z1" gives "Maker Z1", and maker "maker" with model "Z1" also gives "Maker
        // Z1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }

    }

    private static String capitalize(String s) {

        if (s == null || s.length() == 0) {
            return "";
        }

        char first = s.charAt(0);

        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }

    }

}
