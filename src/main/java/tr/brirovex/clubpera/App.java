/*
 * Holds the app's process-wide services and helpers. onCreate builds one Retrofit client, whose
 * ApiEndpoint screens reach through getApiEndpoint, and creates the PreferencesHelper. It also
 * keeps the application Context in a static field that getColor reads, so getColor works only
 * after onCreate has run. The static helpers cover device identification, a blocking form POST
 * over OkHttp, first-tag text lookup in a parsed XML Document, and UTF-8 Base64 encoding and
 * decoding.
 */
package tr.brirovex.clubpera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.w3c.dom.Document;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tr.brirovex.clubpera.helper.PreferencesHelper;
import tr.brirovex.clubpera.manager.api.ApiEndpoint;
import tr.brirovex.clubpera.manager.api.model.UserParams;

public class App extends Application {
  private Retrofit mRetrofit;
  private ApiEndpoint mApiEndpoint;
  private PreferencesHelper mPreferencesHelper;

  public static UserParams userParams;
  private static Context mContext;

  @Override
  public void onCreate() {
    super.onCreate();

    initRetrofit();
    // getColor reads this static context, so it must not be called before this line runs.
    mContext = getApplicationContext();
    mPreferencesHelper = new PreferencesHelper(this);
  }

  private void initRetrofit() {
    // Retrofit asks converter factories in the order they were added, so the Simple XML converter
    // is offered each body type before Gson.
    mRetrofit = new Retrofit.Builder()
            .baseUrl(Constants.API_BASE_URL)
            .client(new OkHttpClient())
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build();

    mApiEndpoint = mRetrofit.create(ApiEndpoint.class);
  }

  public ApiEndpoint getApiEndpoint() {
    return mApiEndpoint;
  }

  public PreferencesHelper getPreferencesHelper() {
    return mPreferencesHelper;
  }

  /**
   * Prefers the secure ANDROID_ID and falls back to Build.SERIAL only when that setting returns
   * null.
   */
  public static String getDeviceId(Context context) {
    String deviceId  = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    if (deviceId != null) {
      return deviceId;
    } else {
      return android.os.Build.SERIAL;
    }
  }

  /**
   * Picks one color at random from R.array.colors, using 0 for any entry without a color; the
   * array needs at least one entry because nextInt rejects a bound of zero.
   */
  public static int getColor(){
    Resources resources = mContext.getResources();
    TypedArray typedArray = resources.obtainTypedArray(R.array.colors);

    int colors[] = new int[typedArray.length()];
    for (int i = 0; i <typedArray.length() ; i++) {
      colors[i] = typedArray.getColor(i, 0);
    }
    Random rand = new Random();

    return colors[rand.nextInt(typedArray.length())];
  }

  /**
   * Sends values as a form-encoded POST to url with 90-second connect, write and read timeouts,
   * and returns the body text, or "fail" if building or running the request throws. Duplicate keys
   * are all sent, in list order. execute blocks, so callers must stay off the main thread.
   */
  public static String post1(Activity context, List<Pair<String, String>> values, String url) {
    String response = "fail";
    try {
      // Form parametrelerini oluştur
      FormBody.Builder builder = new FormBody.Builder();
      for (Pair<String, String> pair : values)
        builder.add(pair.first, pair.second);
      FormBody formBody = builder.build();

      Request request = new Request.Builder().url(url).post(formBody).build();

      OkHttpClient client = new OkHttpClient.Builder()
              .connectTimeout(90, TimeUnit.SECONDS)
              .writeTimeout(90, TimeUnit.SECONDS)
              .readTimeout(90, TimeUnit.SECONDS)
              .build();

      try {
        response = client.newCall(request).execute().body().string();
      } catch (IOException e) {
      }

    } catch (Exception e) {
    }
    return response;
  }

  /**
   * Returns the text of the first element named strTag anywhere in the document, or an empty
   * string when there is none.
   */
  public static String getElement(Document XMLfile,String strTag){
    return  (XMLfile.getElementsByTagName(strTag).getLength())>0 ?XMLfile.getElementsByTagName(strTag).item(0).getTextContent():"";

  }

  /**
   * Encodes the UTF-8 bytes of token as Base64 without line breaks.
   */
  public static String base64Encode(String token) {
    byte[] utf8Bytes = null;

    try {
      utf8Bytes = token.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return Base64.encodeToString(utf8Bytes, Base64.NO_WRAP);
  }

  /**
   * Accepts Base64 with or without line breaks and returns the UTF-8 text; Base64.decode throws
   * IllegalArgumentException on malformed input.
   */
  public static String base64Decode(String cryptedText) {
    byte[] data = Base64.decode(cryptedText, Base64.DEFAULT);
    String decoded = "fail";

    try {
      decoded = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return decoded;
  }

  public static String android_id = "NOT_PERMITED";
  public static String chatActive;
}
