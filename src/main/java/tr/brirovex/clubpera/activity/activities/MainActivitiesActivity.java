/*
 * Lists the activities for one date. initScreen reads the title, date and where extras, finds the
 * views by id, and attaches the adapter to an empty list. onResume shows the progress dialog and
 * requests the list with the Base64-encoded user id, date, language and the constant "A". The
 * reply refills that list in place and shows tvEmpty only when no rows came back. Taps come back
 * from the adapter through mCallback, which opens the detail screen, the video dialog or the group
 * chat.
 */
package tr.brirovex.clubpera.activity.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyChatActivity;
import tr.brirovex.clubpera.adapter.ActivitiesAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.ActivitiesData;
import tr.brirovex.clubpera.manager.api.response.activities.GetActivitiesListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

/**
 * The activities of one day, for the date in EXTRA_DATE. A row opens MainActivitieDetail, its
 * video button plays the video in a dialog, and its chat entry opens the activity's group chat.
 * The list is fetched again on every resume, so the chat badges stay current.
 */
public class MainActivitiesActivity extends BaseActivity {

    /**
     * Callers put these keys; EXTRA_DATE is sent with each list request, EXTRA_TITLE becomes the
     * header, and EXTRA_WHERE is passed on to the detail screen.
     */
    public static final String EXTRA_TITLE = "extra.Title";
    public static final String EXTRA_DATE = "extra.Date";
    public static final String EXTRA_WHERE = "extra.Where";

    LinearLayout layBack;
    TextView txtTitle;
    RecyclerView rvSettings;
    TextView tvEmpty;

    /**
     * Read once in initScreen and reused by every later request and row tap.
     */
    String mTitle, mDate, mWhere;

    private List<ActivitiesData> mActivitiesList;
    private ActivitiesAdapter mActivitiesAdapter;

    private Activity m_activity;
    private TransparentProgressDialog pd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_activities;
    }

    /**
     * Views here are found with findViewById in initScreen rather than bound by annotation, so
     * they are usable only after this method has run.
     */
    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        Intent intent = getIntent();
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mDate = intent.getStringExtra(EXTRA_DATE);
        mWhere = intent.getStringExtra(EXTRA_WHERE);

        layBack = findViewById(R.id.layBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvSettings = findViewById(R.id.rvSettings);
        tvEmpty = findViewById(R.id.tvEmpty);

        txtTitle.setText(mTitle);

        // The response handler refills this same list; the adapter installs its own layout
        // manager when it is attached.
        mActivitiesList = new ArrayList<>();
        mActivitiesAdapter = new ActivitiesAdapter(this, mActivitiesList);
        mActivitiesAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mActivitiesAdapter);

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * This relies on pd and the adapter's list created in initScreen; every resume, including the
     * return from a detail or chat screen, sends a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pd.show();
        sendGetActivitiesListRequest();
    }

    private void sendGetActivitiesListRequest() {
        // Appending "" turns the id into a String whatever type getId returns.
        String mAF_User_ID = Base64.encode(getPreferences().getUser().getId() + "");
        String mAF_Date = Base64.encode(mDate);
        String mAF_Language = Base64.encode(getPreferences().getLanguage());
        String mAF_kind = Base64.encode("A");

        getApp().getApiEndpoint()
                .createGetActivitiesListRequest(mAF_User_ID, mAF_Date, mAF_Language, mAF_kind)
                .enqueue(new Callback<GetActivitiesListResponse>() {
                    @Override
                    public void onResponse(Call<GetActivitiesListResponse> call, Response<GetActivitiesListResponse> response) {
                        // A null body, as Retrofit gives for a non-2xx reply, is sent to onFailure
                        // so the dialog is dismissed and the warning shown there.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        Logger.L("Response: " + response.body().getPart1());
                        if (pd != null) pd.dismiss();

                        mActivitiesList.clear();
                        mActivitiesList.addAll(response.body().getActivitiesDataList());
                        mActivitiesAdapter.notifyDataSetChanged();

                        // For example, a reply with 0 rows shows tvEmpty over the empty list, and
                        // a reply with 3 rows hides it.
                        tvEmpty.setVisibility(mActivitiesList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<GetActivitiesListResponse> call, Throwable t) {
                        if (pd != null) pd.dismiss();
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

    /**
     * The adapter calls back with the row's id, or its video markup, or its id and title,
     * depending on which part of the row was tapped.
     */
    private ActivitiesAdapter.Callback mCallback = new ActivitiesAdapter.Callback() {
        @Override
        public void onMenuSelect(String id) {
            // The detail screen reads both extras; this screen's where is handed on unchanged.
            Intent intent = new Intent(MainActivitiesActivity.this, MainActivitieDetail.class);
            intent.putExtra(MainActivitieDetail.EXTRA_ID, id);
            intent.putExtra(MainActivitieDetail.EXTRA_WHERE, mWhere);
            startActivity(intent);
        }

        /**
         * The adapter hands over the row's video data, the same markup the detail screen plays.
         */
        @Override
        public void onVideoSelect(String id) {
            showVideo(id);
        }

        @Override
        public void onMenuSelectChat(String id, String sTitle) {
            // Same as the attendee screen: the hobby chat with request_type "2" serves as the
            // activity's group chat.
            startActivity(new Intent(MainActivitiesActivity.this, HobbyChatActivity.class).putExtra("selectedHobbyId", id).putExtra("selectedHobbyName", sTitle).putExtra("request_type", "2"));
        }
    };

    /**
     * url is HTML markup, loaded as page content in a full-screen dialog, as in
     * MainActivitieDetail.
     */
    private void showVideo(String url) {
        // requestWindowFeature must come before setContentView, because a window feature cannot be
        // requested once content is set. The black no-title theme fills the screen, and the dialog
        // closes on Back, an outside touch or layClose.
        final Dialog videoDialog = new Dialog(m_activity, android.R.style.Theme_Black_NoTitleBar);
        videoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoDialog.setContentView(R.layout.dialog_show_video);
        videoDialog.setCancelable(true);
        videoDialog.setCanceledOnTouchOutside(true);

        LinearLayout layClose = (LinearLayout) videoDialog.findViewById(R.id.layClose);
        WebView myWeb = (WebView) videoDialog.findViewById(R.id.myWeb);
        myWeb.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWeb.getSettings();
        // JavaScript, automatic windows and playback without a user gesture are enabled so an
        // embedded player in the markup can start on its own.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        myWeb.setWebChromeClient(new WebChromeClient());
        myWeb.setBackgroundColor(Color.BLACK);
        // The string is loaded as page content with MIME type text/html in UTF-8, not fetched as
        // an address.
        myWeb.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");

        layClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoDialog.dismiss();
            }
        });
        videoDialog.show();
    }
}
