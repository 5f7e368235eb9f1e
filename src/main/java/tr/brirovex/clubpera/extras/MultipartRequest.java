package tr.brirovex.clubpera.extras;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A multipart/form-data POST built part by part. execute blocks the calling thread, so it runs
 * from a background task, like App.post1.
 */
public class MultipartRequest {

    private final MultipartBody.Builder mBuilder;

    public MultipartRequest(Context context) {
        mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    public void addString(String name, String value) {
        mBuilder.addFormDataPart(name, value);
    }

    /**
     * Adds the file at path as a file part; fileName is the name the part carries.
     */
    public void addFile(String name, String path, String fileName) {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) {
            type = "application/octet-stream";
        }
        mBuilder.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse(type), new File(path)));
    }

    /**
     * Posts the parts to url and returns the raw body text, or "fail" if building or sending
     * throws (an unreadable file included). The timeouts are the same 90 seconds as App.post1.
     */
    public String execute(String url) {
        String response = "fail";
        try {
            Request request = new Request.Builder().url(url).post(mBuilder.build()).build();

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();

            response = client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
