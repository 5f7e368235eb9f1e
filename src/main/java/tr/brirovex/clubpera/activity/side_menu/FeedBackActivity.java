/*
 * Shows a feedback form whose questions come from the server, lets the user rate each question on
 * a five-star bar, add a comment and optionally one picked image, and posts it all as a multipart
 * request. initScreen fetches the form, and its callback fills the formPart fields before getInfo
 * builds one row view per question inside lyFrom. On send, SendData reads the bars back by child
 * index, so the children of lyFrom must stay in question order. Connection2 then uploads in the
 * background and parses the XML reply, and its onPostExecute closes the progress dialog and
 * reports the outcome.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MultipartRequest;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetFeedBackResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

/**
 * Handles its own clicks for the image area, the send button and the back area through the single
 * onClick below.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.imgSendImage)
    ImageView imgSendImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.yorum)
    EditText yorum;
    @BindView(R.id.lyFrom)
    LinearLayout lyFrom;
    @BindView(R.id.layImage)
    LinearLayout layImage;
    @BindView(R.id.send)
    TextView send;

    /**
     * Set only by onActivityResult, and read by Connection2 to decide whether a file part is
     * added.
     */
    public boolean is_have_image = false;
    private User mUser;

    private Activity m_activity;
    private TransparentProgressDialog pd;

    /**
     * formPart1 and formPart5 are stored from the form response but are not read anywhere in this
     * class; rating holds the comma-joined star values built by SendData.
     */
    public String formPart1, fmessage, rating;
    /**
     * Parallel arrays from the form response split on the literal "[#]": formPart2 holds the
     * question texts, one row each, while getInfo reads only the first entry of formPart3 and
     * formPart4.
     */
    public String[] formPart2, formPart3, formPart4;
    public String formPart5;

    /**
     * Indexed by star count minus one, so a rating of 1 to 5 maps to index 0 to 4.
     */
    int[] smiles = {R.drawable.smile1, R.drawable.smile2, R.drawable.smile3, R.drawable.smile4, R.drawable.smile5};
    String new_image_name = "", new_image_path = "";
    Uri new_image_uri;
    Bitmap selectedImage;
    int mySize;
    /**
     * Filled by SendData (text) and by Connection2 from the reply (sendPart1, sendPart2) and read
     * back in onPostExecute, so they carry state between the worker thread and the UI thread.
     */
    String text, sendPart1, sendPart2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Requests the form before the click listeners and the progress dialog are set up; the
     * Retrofit callback runs later, so pd already exists when it is used there.
     */
    public void initScreen() {

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        mUser = getPreferences().getUser();
        getFeedBackResponse();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));

        }

        layImage.setOnClickListener(this);
        send.setOnClickListener(this);
        layBack.setOnClickListener(this);
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
    }

    private void getFeedBackResponse() {

        // Each request value is Base64-encoded before sending, including the fixed device type
        // "A".
        String userId = Base64.encode(getPreferences().getUser().getId() + "");
        String language = Base64.encode(getPreferences().getLanguage());
        String deviceType = Base64.encode("A");

        getApp().getApiEndpoint().createFeedBackRequest(userId, language, deviceType).enqueue(new Callback<GetFeedBackResponse>() {
            @Override
            public void onResponse(Call<GetFeedBackResponse> call, Response<GetFeedBackResponse> response) {
                // A missing body is routed through onFailure, so the user sees the same network
                // warning as for a transport error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Logger.L("Response: " + response.body().getPart1());
                formPart1 = response.body().getPart1();
                // A part2 of "Q1[#]Q2[#]Q3" gives three questions and so three rows; an empty
                // string still gives one empty question.
                formPart2 = response.body().getPart2().split("\\[#\\]");
                mySize = formPart2.length;
                formPart3 = response.body().getPart3().split("\\[#\\]");
                formPart4 = response.body().getPart4().split("\\[#\\]");
                formPart5 = response.body().getPart5();

                // Rebuilds the rows only after all formPart arrays are assigned, because getInfo
                // reads formPart2, formPart3 and formPart4.
                getInfo();
            }

            // On failure a warning is shown and no rows are built.
            @Override
            public void onFailure(Call<GetFeedBackResponse> call, Throwable t) {
                if (pd != null)
                    pd.dismiss();

                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        });
    }

    private void getInfo() {

        // Resetting rating and fmessage and removing old rows keeps a repeated call from stacking
        // rows twice.
        rating = "";
        fmessage = "";
        lyFrom.removeAllViews();

        for (int i = 0; i < formPart2.length; i++) {

            // Each row splits the first scale and label entries on "-"; myText needs at least five
            // labels for the five stars to index into.
            final String[] myScale = formPart3[0].split("-");
            final String[] myText = formPart4[0].split("-");

            // Inflated with no parent, then added to lyFrom at the end of the loop, so child i of
            // lyFrom is the row for question i.
            final View view = LayoutInflater.from(this).inflate(R.layout.feedback_row, null, false);
            final TextView tv1 = view.findViewById(R.id.tv1);
            final TextView tv2;
            final MaterialRatingBar rate;
            final ImageView img_smile;

            img_smile = view.findViewById(R.id.img_smile);
            tv1.setText(Html.fromHtml(formPart2[i]));
            tv2 = view.findViewById(R.id.tv2);

            rate = view.findViewById(R.id.rating_bar);
            rate.setNumStars(5);
            DrawableCompat.setTint(rate.getProgressDrawable(), Color.WHITE);
            // Keeps every bar at one star or more and shows the label and smile that match the
            // whole-star count, e.g. 3.0 shows myText[2] and smiles[2].
            rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float stars, boolean fromUser) {
                    // A drop below one star is pushed back to 1, which fires this listener again
                    // and fills the label on that second call.
                    if (stars < 1) {
                        ratingBar.setRating(1f);
                    } else {
                        tv2.setText(myText[(int) stars - 1]);
                        img_smile.setImageResource(smiles[(int) stars - 1]);
                    }
                }
            });
            // Runs before the bar handles the touch, so it updates the label from the rating held
            // before this touch; the change listener then follows the new value.
            rate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (rate.getRating() < 1) {
                        rate.setRating(1f);
                    } else {
                        tv2.setText(myText[(int) rate.getRating() - 1]);
                        img_smile.setImageResource(smiles[(int) rate.getRating() - 1]);
                    }
                    // Passing the event to the bar's own handler keeps the normal dragging and
                    // tapping behaviour.
                    return rate.onTouchEvent(event);
                }
            });
            // Moving from 0 to 1 fires the listener, so the label and smile are filled even if
            // startRating below is also 1.
            rate.setRating(1);

            // Starting value is the sum of the first two scale numbers divided by 6, e.g. scale
            // "1-5" gives 6 / 6 = 1.0 and "4-8" gives 12 / 6 = 2.0 stars; Integer.valueOf throws
            // if either part is not a whole number.
            float startRating = (Integer.valueOf(myScale[0]) + Integer.valueOf(myScale[1])) / 6.0f;
            rate.setRating(startRating);
            lyFrom.addView(view);

        }

    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, and each compares the clicked view by identity.
        if (layImage == v)
            showImagePicker();
        // pd is dismissed in Connection2.onPostExecute. Until the questions have arrived there
        // are no ratings to send.
        if (send == v && formPart2 != null) {
            pd.show();
            SendData();
        }
        if (layBack == v)
            finish();
    }

    /**
     * Builds the comma-joined rating string from the bars, then hands the upload to Connection2.
     */
    private void SendData() {

        text = yorum.getText().toString();
        rating = "";
        // String.valueOf on a float keeps the decimal, so bars at 4, 3 and 5 stars give
        // "4.0,3.0,5.0".
        for (int i = 0; i < formPart2.length; i++) {

            // Depends on lyFrom holding exactly one row per entry of formPart2, in the same order
            // as getInfo added them.
            MaterialRatingBar ratingBar = lyFrom.getChildAt(i).findViewById(R.id.rating_bar);
            float rowRating = ratingBar.getRating();
            if (i == 0)
                rating = String.valueOf(rowRating);
            else
                rating = rating + "," + String.valueOf(rowRating);
        }
        // The upload runs in an AsyncTask because MultipartRequest.execute blocks while the
        // request runs.
        new Connection2().execute("");
    }

    /**
     * Offers camera, gallery or cancel in a full-screen dialog with a transparent background; each
     * choice closes the dialog.
     */
    private void showImagePicker() {

        final Dialog cameraOrGalleryDialog = new Dialog(m_activity, android.R.style.Theme_Black_NoTitleBar);
        cameraOrGalleryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraOrGalleryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cameraOrGalleryDialog.setContentView(R.layout.dialog_camera_or_galery);
        cameraOrGalleryDialog.setCancelable(true);
        cameraOrGalleryDialog.setCanceledOnTouchOutside(true);

        MyTextView tvCamera = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCamera);
        MyTextView tvGallery = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvGallery);
        MyTextView tvCancel = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers crop, compress to 1024 KB and cap the image at 1080 by 1080 pixels,
                // and deliver the result to onActivityResult of this activity.
                ImagePicker.Companion.with(m_activity)
                        .cameraOnly()
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
                cameraOrGalleryDialog.dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.Companion.with(m_activity)
                        .galleryOnly()
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
                cameraOrGalleryDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOrGalleryDialog.dismiss();
            }
        });

        cameraOrGalleryDialog.show();

    }

    /**
     * Treats any RESULT_OK as a picked image, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When an Image is picked
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled pick sets this back to false, so an earlier image is left out of the
            // send even though its preview stays in imgSendImage.
            is_have_image = true;
            // The data string is sent as the upload file name, while the path from ImagePicker is
            // the file that is read.
            new_image_name = data.getDataString();
            new_image_path = ImagePicker.Companion.getFilePath(data);
            new_image_uri = Uri.fromFile(new File(new_image_path));
            Glide.with(m_activity).load(new_image_uri).centerInside().into(imgSendImage);
        } else
            is_have_image = false;
    }

    /**
     * Uploads the feedback off the main thread and returns "true", "error" or "false" for
     * onPostExecute to turn into a message.
     */
    private class Connection2 extends AsyncTask<String, Void, String> {

        /**
         * Every field is Base64-encoded before being added as a multipart string part; the param
         * names are what the server side reads.
         */
        protected String doInBackground(String... params) {

            String language = Base64.encode(BaseActivity.getPreferences().getLanguage());
            String ratings = Base64.encode(rating);
            String comment = Base64.encode(text);
            String fullName = Base64.encode(mUser.getName() + " " + mUser.getSurname());
            String email = Base64.encode(mUser.getEmail());
            String mobile = Base64.encode(mUser.getMobile());
            String command = Base64.encode("SETIMG");
            String userId = Base64.encode(mUser.getId());
            String deviceType = Base64.encode("A");

            MultipartRequest multipartRequest = new MultipartRequest(m_activity);
            multipartRequest.addString("param1", language);
            multipartRequest.addString("param2", ratings);
            multipartRequest.addString("param3", comment);
            multipartRequest.addString("param4", fullName);
            multipartRequest.addString("param5", email);
            multipartRequest.addString("param6", mobile);
            multipartRequest.addString("param10", command);
            multipartRequest.addString("param11", userId);
            multipartRequest.addString("param14", deviceType);
            // The file part is added only when an image was picked and kept.
            if (is_have_image) {
                multipartRequest.addFile("file", new_image_path, new_image_name);
            }
            String response = multipartRequest.execute("https://clubapp.example/mobil/feedback/send_feedback.php");

            // A null reply or the literal "fail" skips parsing and ends in "false".
            if (response != null && !response.contentEquals("fail")) {
                try {

                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // Entity references in the reply are not expanded while parsing.
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder;

                    builder = factory.newDocumentBuilder();

                    Document document = builder.parse(new ByteArrayInputStream(response.getBytes()));

                    NodeList nl = document.getElementsByTagName("row");

                    // Each pass reads the first part1 and part2 in the whole document, so the
                    // count of row elements only decides whether they are read at all; with no
                    // row, sendPart1 keeps its earlier value, null on the first send, and the
                    // NullPointerException is caught and gives "false".
                    for (int i = 0; i < nl.getLength(); i++) {
                        sendPart1 = App.base64Decode(App.getElement(document, "part1"));
                        sendPart2 = App.base64Decode(App.getElement(document, "part2"));
                    }

                    // Decoded part1 "OK" means success and "FAIL" means the server refused with
                    // its own message in sendPart2; any other value is treated like a network
                    // error.
                    if (sendPart1.contentEquals("OK")) {
                        return "true";
                    } else if (sendPart1.contentEquals("FAIL")) {
                        return "error";
                    } else {
                        return "false";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return "false";
                }

            }

            return "false";

        }

        /**
         * Runs on the UI thread, so it may dismiss the dialog and show alerts.
         */
        protected void onPostExecute(String result) {

            if (pd != null) {
                pd.dismiss();
            }

            // Both "true" and "error" show the server text from sendPart2 and close the screen
            // after 3000 ms, while the alert is set to last 4000 ms.
            if (result.contentEquals("true")) {
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_successful))
                        .setText(sendPart2)
                        .setIcon(R.drawable.status_success)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 3000);
            } else if (result.contentEquals("error")) {
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(sendPart2)
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 3000);
            } else {
                // For "false" the screen stays open, so the user can try sending again.
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        }
    }

}
