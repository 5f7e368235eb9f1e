/*
 * Writes every message at error level under one fixed tag.
 */
package tr.brirovex.clubpera.util;

import android.util.Log;

public class Logger {

    public static void L(String msg) {
        Log.e("CLUBPERA", msg);
    }

}
