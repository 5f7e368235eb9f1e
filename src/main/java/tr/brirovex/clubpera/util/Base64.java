/*
 * Converts between strings and their UTF-8 Base64 text with the Android codec, returning an empty
 * string for null or empty input.
 */
package tr.brirovex.clubpera.util;

import android.text.TextUtils;

public class Base64 {

    public static String decode(String value) {

        if (TextUtils.isEmpty(value)){
            return "";
        }

        String decoded = "";
        // Text that is not valid Base64 makes the Android decoder throw IllegalArgumentException,
        // and this method does not catch it.
        byte[] bytes = android.util.Base64.decode(value, android.util.Base64.DEFAULT);

        try {
            decoded = new String(bytes, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }

        return decoded;
    }

    public static String encode(String value) {

        if (TextUtils.isEmpty(value)){
            return "";
        }

        value = value.trim();

        String encodedBase64 = "";

        try {
            encodedBase64 = android.util.Base64.encodeToString(value.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }

        // DEFAULT mode ends the output with a newline and wraps long output. trim removes the
        // final newline but keeps the inner line breaks.
        return encodedBase64.trim();
    }

}
