/*
 * Fixed API base URL, log tag and package name, plus mutable statics for session state: token,
 * station, chat id and quick-order product.
 */
package tr.brirovex.clubpera;

public class Constants {
  public static final String API_BASE_URL = "https://api.example/app/mobil/";

  public static final String LOG_NAME = "MYCLUB";
  public static String TOKEN = "";
  public static String STATION = "";
  public static String SELECTED_CHAT_ID = "";
  public static boolean QUICK = false;
  public static int QUICK_PRODUCT_ID = 0;
  public static int QUICK_PRODUCT_COUNT = 0;
  public static final String package_name = "tr.brirovex.clubpera";
}
