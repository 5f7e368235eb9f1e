/*
 * Builds a logged-in member's home screen from one init request. initScreen attaches each adapter
 * to an empty list it owns, then shows the progress dialog and calls GetMainRequest. The Retrofit
 * callback refills those same lists in place, shows either the sliders or the no-announcement
 * text, stores the social addresses and may open UpdateApp. Bottom-button taps go through onClick,
 * and category and announcement taps come back from the adapters through two callbacks that choose
 * a screen by key. The static fields mStatus, height and sSelectedChatId are read by other
 * screens; PushMessagingService compares an incoming chat id with sSelectedChatId.
 */
package tr.brirovex.clubpera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.QrKod;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.UpdateApp;
import tr.brirovex.clubpera.activity.activities.MainActivitieDetail;
import tr.brirovex.clubpera.activity.activitiesgaleri.ActivitiesGaleri;
import tr.brirovex.clubpera.activity.activitiesgaleri.SendActivityAdvice;
import tr.brirovex.clubpera.activity.agenda.AgendaActivity;
import tr.brirovex.clubpera.activity.evaluation.MainEvaluation;
import tr.brirovex.clubpera.activity.friends.AppFriendsAdd;
import tr.brirovex.clubpera.activity.friends.ChatActivity;
import tr.brirovex.clubpera.activity.friends.MainFriends;
import tr.brirovex.clubpera.activity.hobby_groups.MainHobbyGroups;
import tr.brirovex.clubpera.activity.notifications.NotificationsActivity;
import tr.brirovex.clubpera.activity.side_menu.FeedBackActivity;
import tr.brirovex.clubpera.activity.side_menu.ProfileSettingsActivity;
import tr.brirovex.clubpera.adapter.MainCategoryGridAdapter;
import tr.brirovex.clubpera.adapter.MainCategorySliderAdapter;
import tr.brirovex.clubpera.adapter.MainScreenNoAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.AutoScrollViewPager;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.Category;
import tr.brirovex.clubpera.manager.api.model.MainScreen;
import tr.brirovex.clubpera.manager.api.model.MainScreenNo;
import tr.brirovex.clubpera.manager.api.response.InitScrResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Splitter;
import tr.brirovex.clubpera.util.Version;

/**
 * Main screen of a logged-in member: the category grid, the announcement sliders and the bottom
 * buttons. Everything shown comes from the init screen request for the stored user.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    /**
     * The init reply makes exactly one of layTrue and layFalse visible, depending on whether its
     * slider info is empty; txtTitle and txtDetail are filled only in the empty case.
     */
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDetail)
    TextView txtDetail;
    /**
     * mJazzy pages through the MainScreen list with indicator, and mJazzy1 pages through the
     * MainScreenNo list with indicator1; both lists come from the same reply.
     */
    @BindView(R.id.jazzy_pager)
    AutoScrollViewPager mJazzy;
    @BindView(R.id.jazzy_pager1)
    AutoScrollViewPager mJazzy1;
    @BindView(R.id.indicator1)
    WormDotsIndicator indicator1;
    @BindView(R.id.layMenu)
    LinearLayout layMenu;
    @BindView(R.id.indicator)
    WormDotsIndicator indicator;
    @BindView(R.id.layFace)
    LinearLayout layFace;
    @BindView(R.id.layTwit)
    LinearLayout layTwit;
    @BindView(R.id.layQr)
    LinearLayout layQr;
    @BindView(R.id.layIns)
    LinearLayout layIns;
    @BindView(R.id.layArkadas)
    LinearLayout layArkadas;
    @BindView(R.id.layGeriBildirim)
    LinearLayout layGeriBildirim;

    /**
     * Member status text from the init reply, shown by the profile and account screens.
     */
    public static String mStatus = "";
    /**
     * Screen height in pixels; the category grid sizes its rows from it.
     */
    public static int height = 0;
    /**
     * Id of the friend whose chat is open, set by NewChatActivity.
     */
    public static String sSelectedChatId;

    /**
     * m_activity is this activity, kept so the Alerter inside the anonymous Retrofit callback has
     * an Activity to attach to; pd is shown before the request and dismissed on either outcome.
     */
    private Activity m_activity;
    private TransparentProgressDialog pd;

    /**
     * These lists are created once in initScreen and handed to the adapters; they are never
     * reassigned, only cleared and refilled, so the adapters always see the current data.
     */
    private List<Category> mCategoryList;
    private List<MainScreen> mainScreens;
    private List<MainScreenNo> mainScreensNo;
    private MainCategoryGridAdapter mCategoryGridAdapter;
    private MainCategorySliderAdapter mainCategorySliderAdapter;
    private MainScreenNoAdapter mainScreenNoAdapter;

    /**
     * The club's Facebook, Twitter and Instagram addresses, in that order, from the init reply.
     */
    private String mFacebook = "", mTwitter = "", mInstagram = "";

    /**
     * Other screens use this as a static entry point; with FLAG_ACTIVITY_NEW_TASK set, context can
     * also be a non-Activity context.
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A fresh task, so Back does not return to the payment screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The order matters: the adapters must exist and hold their lists before GetMainRequest runs,
     * because the response only clears, refills and notifies them. setStatusBarColor needs API 21,
     * hence the version check.
     */
    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        // Read before the grid binds, because the row height is taken from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        // The adapters keep these list objects; the response clears and refills them in place.
        mCategoryList = new ArrayList<>();
        mCategoryGridAdapter = new MainCategoryGridAdapter(this, mCategoryList);
        mCategoryGridAdapter.setCallback(mCategoryCallback);
        rvProducts.setAdapter(mCategoryGridAdapter);

        mainScreens = new ArrayList<>();
        mainCategorySliderAdapter = new MainCategorySliderAdapter(this, mainScreens);
        mainCategorySliderAdapter.setCallback(mSliderCallback);
        mJazzy.setAdapter(mainCategorySliderAdapter);
        // A page limit of 1 keeps one slide on each side of the current one built, so
        // auto-scrolling to the next slide needs no fresh inflation.
        mJazzy.setOffscreenPageLimit(1);
        indicator.setViewPager(mJazzy);

        mainScreensNo = new ArrayList<>();
        mainScreenNoAdapter = new MainScreenNoAdapter(this, mainScreensNo);
        mJazzy1.setAdapter(mainScreenNoAdapter);
        mJazzy1.setOffscreenPageLimit(1);
        indicator1.setViewPager(mJazzy1);

        // The dialog shown here is dismissed in onResponse or in onFailure; a null body goes
        // through onFailure, so each outcome dismisses it once.
        pd.show();
        GetMainRequest();
    }

    /**
     * All seven bottom views share this activity as their click listener; onClick tells them apart
     * by reference.
     */
    @Override
    public void bindEvents() {
        layMenu.setOnClickListener(this);
        layQr.setOnClickListener(this);
        layArkadas.setOnClickListener(this);
        layGeriBildirim.setOnClickListener(this);
        layFace.setOnClickListener(this);
        layTwit.setOnClickListener(this);
        layIns.setOnClickListener(this);
    }

    /**
     * The three social buttons use the addresses from the last successful reply. Before that
     * reply, or after a failure, the fields are still "", and openLink ignores the tap.
     */
    @Override
    public void onClick(View view) {
        if (layMenu == view) {
            startActivity(new Intent(MainActivity.this, ProfileSettingsActivity.class));
        } else if (layQr == view) {
            QrKod.start(getContext());
        } else if (layArkadas == view) {
            MainFriends.start(getContext());
        } else if (layGeriBildirim == view) {
            startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
        } else if (layFace == view) {
            openLink(mFacebook);
        } else if (layTwit == view) {
            openLink(mTwitter);
        } else if (layIns == view) {
            openLink(mInstagram);
        }
    }

    /**
     * Each of the four parameters is sent Base64-encoded: the stored user's id, the app's version
     * name, the chosen language, and the constant "A".
     */
    private void GetMainRequest() {
        // Same call as the guest screen, with the stored user's id in place of "0".
        String userId = Base64.encode(getPreferences().getUser().getId());
        String part1 = Base64.encode(Version.getVersionName(this));
        String part2 = Base64.encode(getPreferences().getLanguage());
        String part = Base64.encode("A");

        getApp().getApiEndpoint().createInitScrRequest(userId, part1, part2, part).enqueue(new Callback<InitScrResponse>() {
            @Override
            public void onResponse(Call<InitScrResponse> call, Response<InitScrResponse> response) {
                // Retrofit leaves body() null for a non-2xx reply; wrapping the response in an
                // HttpException sends that case through the same dismiss-and-alert path as a
                // network failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }
                InitScrResponse body = response.body();
                Logger.L("Success: " + body.getPart1());

                // part2: the member status text.
                mStatus = body.getPart2();

                // Clearing and refilling in place keeps the list object the grid adapter holds, so
                // notifyDataSetChanged redraws the new categories.
                mCategoryList.clear();
                mCategoryList.addAll(body.getCategoryList());
                mCategoryGridAdapter.notifyDataSetChanged();

                // part5 holds the announcements for both sliders; when it is empty the sliders
                // give way to the "no announcements" text.
                if (TextUtils.isEmpty(body.getSliderInfo())) {
                    layTrue.setVisibility(View.GONE);
                    layFalse.setVisibility(View.VISIBLE);
                    txtTitle.setText(getString(R.string.main_no_announcement_title));
                    txtDetail.setText(getString(R.string.main_no_announcement_detail));
                } else {
                    layFalse.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);
                    mainScreens.clear();
                    mainScreens.addAll(body.getSliderList());
                    mainCategorySliderAdapter.notifyDataSetChanged();
                    mainScreensNo.clear();
                    mainScreensNo.addAll(body.getSliderList1());
                    mainScreenNoAdapter.notifyDataSetChanged();
                }

                // part4: the club's social addresses as facebook[#]twitter[#]instagram.
                List<String> social = Splitter.splitObject(body.getPart4());
                mFacebook = social.size() > 0 ? social.get(0) : "";
                mTwitter = social.size() > 1 ? social.get(1) : "";
                mInstagram = social.size() > 2 ? social.get(2) : "";

                // part3: set only when a newer version exists, as title[-]message[-]store link,
                // the form UpdateApp reads from its "name" extra.
                if (!TextUtils.isEmpty(body.getPart3())) {
                    startActivity(new Intent(MainActivity.this, UpdateApp.class).putExtra("name", body.getPart3()));
                }
            }

            // Called by Retrofit on transport errors and directly from onResponse for a null body;
            // in both cases the user sees a four-second warning tinted with the app colour.
            @Override
            public void onFailure(Call<InitScrResponse> call, Throwable t) {
                Logger.L("Fail: " + t.getMessage());
                if (pd != null) {
                    pd.dismiss();
                }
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
     * An empty address is skipped; any other string is parsed as-is and opened with ACTION_VIEW.
     */
    private void openLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Opens the screen named by the category's seque key.
     */
    private MainCategoryGridAdapter.Callback mCategoryCallback = new MainCategoryGridAdapter.Callback() {
        // order is matched exactly, case included, against fixed keys, and an unknown key does
        // nothing. pos is passed only to the gallery, as its id; name becomes the title or "name"
        // extra of the gallery, hobby-group and evaluation screens.
        @Override
        public void onMenuSelect(String order, String pos, String name) {
            if ("SEGUEFORAGENDAVIEW".equals(order)) {
                AgendaActivity.start(getContext());
            } else if ("SEGUEFORACTIVITIESGALERIVIEW".equals(order)) {
                startActivity(new Intent(getContext(), ActivitiesGaleri.class)
                        .putExtra(ActivitiesGaleri.EXTRA_ID, pos)
                        .putExtra(ActivitiesGaleri.EXTRA_TITLE, name));
            } else if ("SEGUEFORACTIVITYADVICEVIEW".equals(order)) {
                startActivity(new Intent(getContext(), SendActivityAdvice.class));
            } else if ("SEGUEFORHOBBYGROUPSVIEW".equals(order)) {
                startActivity(new Intent(getContext(), MainHobbyGroups.class).putExtra("title", name));
            } else if ("SEGUEFORNOTIFICATIONSVIEW".equals(order)) {
                startActivity(new Intent(getContext(), NotificationsActivity.class));
            } else if ("SEGUEFORCHATVIEW".equals(order)) {
                ChatActivity.start(getContext());
            } else if ("SEGUEFORACTVITIESEVALUATION".equals(order)) {
                startActivity(new Intent(getContext(), MainEvaluation.class).putExtra("name", name));
            } else if ("SEGUEFORFRIENDSVIEW".equals(order)) {
                MainFriends.start(getContext());
            } else if ("SEGUEFORAPPFRIENDSADDVIEW".equals(order)) {
                startActivity(new Intent(getContext(), AppFriendsAdd.class));
            }
        }
    };

    /**
     * An announcement of type "1" opens its activity; type "2" opens the web page whose address is
     * its type number.
     */
    private MainCategorySliderAdapter.Callback mSliderCallback = new MainCategorySliderAdapter.Callback() {
        // Types other than "1" and "2" are ignored. Type "1" passes where as "0" to the detail
        // screen, while MainActivitiesActivity passes on its own where extra.
        @Override
        public void onStartDuyuru(String id, String name, String type, String typeNumber) {
            if ("1".equals(type)) {
                Intent intent = new Intent(MainActivity.this, MainActivitieDetail.class);
                intent.putExtra(MainActivitieDetail.EXTRA_ID, id);
                intent.putExtra(MainActivitieDetail.EXTRA_WHERE, "0");
                startActivity(intent);
            } else if ("2".equals(type)) {
                startActivity(new Intent(MainActivity.this, LoadWeb.class).putExtra("title", typeNumber));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
