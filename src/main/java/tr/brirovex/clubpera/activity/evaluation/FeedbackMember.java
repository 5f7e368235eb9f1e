/*
 * Lets the user rate another member for an activity on several criteria and leave a comment. On
 * start it reads ids from the launching intent, shows the member's photo and name, and runs
 * Connection to post them to the evaluation endpoint. The XML reply fills shared fields and
 * mDataList, and setData then builds one rating row per criterion in layForm. The send button
 * reads each row's bar back by child position, joins the values with commas, and ConnectionSend
 * posts them with the comment; an OK reply shows a success alert and closes the screen. Sending
 * relies on mDataList, layForm and comment_control having been set by a finished load.
 */
package tr.brirovex.clubpera.activity.evaluation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.FeedbackMemberData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Base64;

public class FeedbackMember extends BaseActivity {

    /**
     * Indexed directly by a whole-number score, from the stored conversion value or a rating bar,
     * so it covers scores 0 through 5.
     */
    int[] smiles = {R.drawable.slime, R.drawable.smile1, R.drawable.smile2, R.drawable.smile3, R.drawable.smile4, R.drawable.smile5};
    private User mUser;
    String activityId;
    String memberId;
    String requestType;
    ImageView img;
    TextView tvName;
    private Activity m_activity;
    MyTextView txtTitle;
    MyTextView tvInfo;
    String comment;
    ArrayList<FeedbackMemberData> mDataList;
    EditText editComment;
    String part2;
    String feedback_conrtol;
    LinearLayout layForm;
    /**
     * The rating listeners call getAvg only while this is nonzero, and getAvg is the only place
     * that sets it to 1.
     */
    int control = 0;
    MyTextView tvAvg;
    String info_text;
    String rating;
    String edit_control;
    /**
     * Parsed as an integer in getAvg and used as the multiplier for each bar's rating.
     */
    String carpim;
    /**
     * Appended after the formatted average in tvAvg.
     */
    String toplam;
    String memberName;
    String memberPhoto;
    String commentSend;
    String not_title;
    String title;
    MyTextView tvNof;
    /**
     * sendPart1 is the send status, where "OK" means success; sendPart2 is the server message
     * shown in the alert; comment_control "1" allows sending without a comment.
     */
    String sendPart1, sendPart2, comment_control;
    private Animation shake;
    private TransparentProgressDialog pd;
    /**
     * Raw criterion records from the load reply, one array entry per record, before they are split
     * into fields.
     */
    String part1[];
    LinearLayout layInfo;
    LinearLayout laySend, layBack;
    LinearLayout layType1;
    LinearLayout layType2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_member;
    }

    @Override
    public void initScreen() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        // Shared by both tasks: shown just before each execute and dismissed in their
        // onPostExecute.
        pd = new TransparentProgressDialog(m_activity, "", true);
        activityId = getIntent().getStringExtra("activityId");
        memberId = getIntent().getStringExtra("memberId");
        memberName = getIntent().getStringExtra("memberName");
        memberPhoto = getIntent().getStringExtra("memberPhoto");
        // "1" hides the info button and layType1 and shows layType2; any other value shows
        // layType1. The value is also sent with both requests.
        requestType = getIntent().getStringExtra("requestType");
        m_activity = this;
        tvName = findViewById(R.id.tvName);
        tvInfo = findViewById(R.id.tvInfo);
        layType1 = findViewById(R.id.layType1);
        layType2 = findViewById(R.id.layType2);
        mUser = getPreferences().getUser();
        laySend = findViewById(R.id.laySend);
        editComment = findViewById(R.id.editComment);
        layBack = findViewById(R.id.layBack);
        layInfo = findViewById(R.id.layInfo);
        layForm = findViewById(R.id.layForm);
        txtTitle = findViewById(R.id.txtTitle);
        tvAvg = findViewById(R.id.tvAvg);
        tvNof = findViewById(R.id.tvNof);
        tvName = findViewById(R.id.tvName);
        img = findViewById(R.id.img);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        RequestOptions requestOptions = new RequestOptions();
        // Gives the photo a circular crop with a white border of width 5; the placeholder is shown
        // while the image loads.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorWhite)));
        Glide.with(m_activity).load(memberPhoto).centerInside()
                .apply(options)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(img);
        tvName.setText(memberName);


        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Connection's onPostExecute dismisses this on both success and failure.
        pd.show();
        new Connection().execute("");
        layInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfo();
            }
        });
        // tvAvg is hidden in both branches.
        if (requestType.contentEquals("1")) {
            tvAvg.setVisibility(View.GONE);
            layInfo.setVisibility(View.GONE);
            layType1.setVisibility(View.GONE);
            layType2.setVisibility(View.VISIBLE);
        } else {
            tvAvg.setVisibility(View.GONE);
            layType1.setVisibility(View.VISIBLE);
            layType2.setVisibility(View.GONE);
        }




        laySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a comment of only spaces counts as empty below.
                commentSend = editComment.getText().toString().trim();
                rating = "";
                // Reads bar i from layForm child i, which matches mDataList item i because setData
                // clears the form and adds rows in list order. Example: bars at 4, 2 and 5 give
                // "4,2,5"; the int cast truncates a half star, so 3.5 is sent as 3.
                for (int i = 0; i < mDataList.size(); i++) {
                    MaterialRatingBar ratingBar = layForm.getChildAt(i).findViewById(R.id.rating_bar);
                    int rat = (int) ratingBar.getRating();
                    if (i == 0) {
                        rating = String.valueOf(rat);
                    } else {
                        rating = rating + "," + String.valueOf(rat);
                    }
                }
                // With comment_control "1" the comment is optional; otherwise an empty comment
                // shakes the field and sends nothing.
                if (comment_control.contentEquals("1")) {
                    pd.show();
                    new ConnectionSend().execute("");
                } else if (commentSend.length() > 0) {
                    pd.show();
                    new ConnectionSend().execute("");
                }
                else {
                    shake(editComment);
                }


            }
        });
    }

    /**
     * Opens a full-screen dialog that renders info_text from the load reply as HTML. Tapping the
     * close button or the main container dismisses it, as do back and touches outside.
     */
    private void dialogInfo() {
        final Dialog infoDialog;
        infoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.dialog_info_new);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);


        LinearLayout layClose = infoDialog.findViewById(R.id.layClose);
        LinearLayout layMain = infoDialog.findViewById(R.id.main);
        WebView web = infoDialog.findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setBackgroundColor(Color.TRANSPARENT);
        web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Loads the HTML string directly as UTF-8, with an empty base URL.
        web.loadDataWithBaseURL("", info_text, "text/html", "UTF-8", "");
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }


    /**
     * Posts the evaluation with every value Base64-encoded: the stored user id, activity and
     * member ids, the comma-joined ratings, the comment, the request type, the language and a
     * fixed "A". The reply's part1 and part2 become sendPart1 and sendPart2.
     */
    class ConnectionSend extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            List<Pair<String, String>> data = new ArrayList<>();
            data.add(new Pair<>("param1", Base64.encode("" + getPreferences().getUser().getId())));
            data.add(new Pair<>("param2", Base64.encode(activityId)));
            data.add(new Pair<>("param3", Base64.encode(memberId)));
            data.add(new Pair<>("param4", Base64.encode(rating)));
            data.add(new Pair<>("param5", Base64.encode(commentSend)));
            data.add(new Pair<>("param6", Base64.encode(requestType)));
            data.add(new Pair<>("param7", Base64.encode(getPreferences().getLanguage())));
            data.add(new Pair<>("param8", Base64.encode("A")));
            String response = App.post1(m_activity, data, "https://api.example/mobil/evaluation/send_evaluation_for_member.php");
            // A null reply or the literal "fail" skips parsing and returns "false", which
            // onPostExecute reports as a network error.
            if (response != null && !response.contentEquals("fail")) {
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // Entity references in the reply are not expanded into their replacement text.
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    InputSource is = new InputSource(new ByteArrayInputStream(response.getBytes()));
                    Document document = builder.parse(is);
                    int rowCount = document.getElementsByTagName("row").getLength();
                    // The body does not use row, so each pass assigns the same decoded values.
                    for (int row = 0; row < rowCount; row++) {
                        sendPart1 = Base64.decode(App.getElement(document, "part1"));
                        sendPart2 = Base64.decode(App.getElement(document, "part2"));
                    }

                    // Reached only when parsing and decoding succeed; any exception is printed and
                    // falls through to "false".
                    return "true";
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null)
                pd.dismiss();
            if (result.contentEquals("true")) {
                // "OK" shows the server text as a success alert and closes the screen; any other
                // status shows it as a warning and leaves the form open so the user can change and
                // resend.
                if (sendPart1.contentEquals("OK")) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_successful))
                            .setText(sendPart2)
                            .setIcon(R.drawable.status_success)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                    // onPostExecute runs on the UI thread, so this Handler posts finish there
                    // after 3000 ms, before the 4000 ms alert ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           finish();
                        }
                    }, 3000);


                } else {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(sendPart2)
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            } else {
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

    /**
     * Runs on the UI thread after a successful load and turns the parsed fields into views.
     */
    private void setData() {
        txtTitle.setText(part2);
        tvNof.setText(not_title);
        tvInfo.setText(title);
        // "1" means an evaluation already exists, so its comment is put in as editable text;
        // otherwise the same field is only a hint.
        if (feedback_conrtol.contentEquals("1")) {
            editComment.setText(comment);
        } else {
            editComment.setHint(comment);
        }

        // Clearing first keeps child index equal to list index, which send and getAvg rely on.
        layForm.removeAllViews();

        for (int i = 0; i < mDataList.size(); i++) {
            View mainLay = LayoutInflater.from(m_activity).inflate(R.layout.item_feedbak_member, null, false);
            MyTextView tvName = mainLay.findViewById(R.id.tvName);
            final MaterialRatingBar ratingBar = mainLay.findViewById(R.id.rating_bar);
            final ImageView img_smile = mainLay.findViewById(R.id.img_smile);
            final MyTextView tvFeedbackValues = mainLay.findViewById(R.id.tvFeedbackValues);
            tvName.setText(Html.fromHtml(mDataList.get(i).getFeedback_title()));
            // Labels are split on "-" and indexed by score. Example: labels "a-b-c-d-e-f" with
            // conversions "3" show "d" and smiles[3].
            String value[] = mDataList.get(i).getFeedback_values().split("-");
            final String text[] = mDataList.get(i).getFeedback_textes().split("-");
            // The stored score, parsed here as an integer to pick the label and icon, and below as
            // a float for the bar's starting value.
            int conv = Integer.parseInt(mDataList.get(i).getConversions());
            tvFeedbackValues.setText(text[conv]);
            img_smile.setImageResource(smiles[conv]);
            // An existing evaluation with edit_control "0" is read-only, so each bar is disabled;
            // the same test below hides the send button.
            if (edit_control.contentEquals("0") && feedback_conrtol.contentEquals("1")) {
                ratingBar.setEnabled(false);
            } else {
                ratingBar.setEnabled(true);
            }
            // Updates the label and icon from the whole-number part of the new rating, so 4.5
            // shows the entry for 4.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                    int match = (int) newRating;
                    tvFeedbackValues.setText(text[match]);
                    img_smile.setImageResource(smiles[match]);
                    if (!(control == 0))
                        getAvg();
                }
            });
            // Refreshes the label from the current rating, then hands the event to the bar's own
            // onTouchEvent and returns its result so the bar still tracks the drag.
            ratingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int match = (int) ratingBar.getRating();
                    tvFeedbackValues.setText(text[match]);
                    img_smile.setImageResource(smiles[match]);
                    if (!(control == 0))
                        getAvg();
                    return ratingBar.onTouchEvent(motionEvent);
                }
            });
            // Set after the listeners are attached, so a change from the default value can fire
            // the change listener with fromUser false.
            ratingBar.setRating(Float.parseFloat(mDataList.get(i).getConversions()));

            layForm.addView(mainLay);
        }
        // Read-only mode also disables the comment and hides send, so the locked ratings cannot be
        // resubmitted.
        if (edit_control.contentEquals("0") && feedback_conrtol.contentEquals("1")) {
            editComment.setEnabled(false);
            laySend.setVisibility(View.GONE);
            layForm.setEnabled(false);
        } else {
            editComment.setEnabled(true);
            laySend.setVisibility(View.VISIBLE);
            layForm.setEnabled(true);
        }
    }

    /**
     * Loads the criteria for this member: posts the user id, activity and member ids, request
     * type, language and a fixed "A", decodes parts 1 to 11 of the reply into the shared fields
     * and builds mDataList from part1.
     */
    class Connection extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {

            // A fresh list on each run replaces any earlier result.
            mDataList = new ArrayList<>();
            mDataList.clear();

            List<Pair<String, String>> data = new ArrayList<>();
            data.add(new Pair<>("param1", Base64.encode("" + getPreferences().getUser().getId())));
            data.add(new Pair<>("param2", Base64.encode(activityId)));
            data.add(new Pair<>("param3", Base64.encode(memberId)));
            data.add(new Pair<>("param4", Base64.encode(requestType)));
            data.add(new Pair<>("param5", Base64.encode(getPreferences().getLanguage())));
            data.add(new Pair<>("param6", Base64.encode("A")));
            String response = App.post1(m_activity, data, "https://api.example/mobil/evaluation/get_evaluation_data.php");
            if (response != null && !response.contentEquals("fail")) {
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    InputSource is = new InputSource(new ByteArrayInputStream(response.getBytes()));
                    Document document = builder.parse(is);
                    int rowCount = document.getElementsByTagName("row").getLength();
                    for (int row = 0; row < rowCount; row++) {
                        // Records are separated by "[##]" and fields by "[#]"; the brackets are
                        // escaped because split takes a regular expression.
                        part1 = Base64.decode(App.getElement(document, "part1")).split("\\[##\\]");
                        part2 = Base64.decode(App.getElement(document, "part2"));
                        comment = Base64.decode(App.getElement(document, "part3"));
                        feedback_conrtol = Base64.decode(App.getElement(document, "part4"));
                        info_text = Base64.decode(App.getElement(document, "part5"));
                        edit_control = Base64.decode(App.getElement(document, "part6"));
                        not_title = Base64.decode(App.getElement(document, "part7"));
                        title = Base64.decode(App.getElement(document, "part8"));
                        carpim = Base64.decode(App.getElement(document, "part9"));
                        toplam = Base64.decode(App.getElement(document, "part10"));
                        comment_control = Base64.decode(App.getElement(document, "part11"));
                    }
                    // Splitting an empty string yields one empty entry, so this test leaves
                    // mDataList empty when the reply has no criteria.
                    if (!part1[0].contentEquals("")) {
                        String fields[];
                        FeedbackMemberData feedbackMemberData;
                        for (int i = 0; i < part1.length; i++) {
                            fields = part1[i].split("\\[#\\]");
                            // Missing trailing fields default to "", so a short record still
                            // builds an item.
                            feedbackMemberData = new FeedbackMemberData(
                                    fields.length > 0 ? fields[0] : "",
                                    fields.length > 1 ? fields[1] : "",
                                    fields.length > 2 ? fields[2] : "",
                                    fields.length > 3 ? fields[3] : "",
                                    fields.length > 4 ? fields[4] : "");
                            mDataList.add(feedbackMemberData);
                        }
                    }
                    return "true";
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null)
                pd.dismiss();
            // setData runs only after a successful parse; a failure leaves the form empty and
            // shows a network warning.
            if (result.contentEquals("true")) {
                setData();
            } else {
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

    /**
     * Sums each bar's rating times carpim and divides by the number of criteria. Example: bars 4
     * and 5 with carpim 20 give (80 + 100) / 2 = 90.0, shown as title + "90.0" + toplam. The
     * format uses the default locale, so the decimal mark may be a comma; an empty list divides 0
     * by 0 and formats NaN.
     */
    private void getAvg() {
        control = 1;
        float deger = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            MaterialRatingBar ratingBar = layForm.getChildAt(i).findViewById(R.id.rating_bar);
            deger = deger + (ratingBar.getRating() * Integer.parseInt(carpim));
        }
        float sonuc = deger / mDataList.size();
        tvAvg.setText(title + String.format("%.01f", sonuc) + toplam);
    }

    /**
     * Waits 150 ms before starting the shake animation on the given view, posting through a
     * Handler on the calling thread.
     */
    protected void shake(View v) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                v.startAnimation(shake);
            }
        }, 150);
    }
}
