/*
 * Checks names, email addresses and phone values entered by the user, returning true when the
 * input passes.
 */
package tr.brirovex.clubpera.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class Validator {

	public static boolean name(String data) {
		data = data.trim();
		
		if (data.length() < 3) {
			return false;
		}

		// After trimming and a three-character minimum, accepts letters of any script plus space,
		// dot, apostrophe and hyphen.
		String pattern = "^[\\p{L} .'-]+$";

		if (!Pattern.matches(pattern, data)) {
			return false;
		}

		return true;
	}

	public static boolean mail(String data) {
		data = data.trim();
		if (!Patterns.EMAIL_ADDRESS.matcher(data).matches()) {
			return false;
		}
		return true;
	}

	public static boolean phone(String data) {

		// Text made only of ASCII letters passes at once. Any other text passes at 6 to 13
		// characters, whatever those characters are.
		if (Pattern.matches("[a-zA-Z]+", data)) {
			return true;
		} else if (data.length() < 6 || data.length() > 13){
			return false;
		}

		return true;
	}

}
