/*
 * Loads the photos of one gallery, whose id comes in through the intent, into a grid, and opens a
 * full-screen pager dialog on the photo the user taps. initScreen builds a GaleriAdapter over an
 * empty list, hides the empty label, shows a progress dialog and starts the request. The Retrofit
 * callback refills that list and dismisses the dialog, or shows a network alert. The pager dialog
 * pages over the same list, so its page count and counter follow whatever the last response
 * loaded.
 */
package tr.brirovex.clubpera.activity.activitiesgaleri;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import tr.brirovex.clubpera.adapter.CustomAdapter;
import tr.brirovex.clubpera.adapter.GaleriAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.HeightWrappingViewPager;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.Galeri;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.activities.GaleriResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class ActivitiesGaleriDetail extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_ID = "extra.Id";
    public static final String EXTRA_TITLE = "extra.Title";

    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.empty)
    TextView empty;


    /**
     * mId is sent as the gallery id in the request; getStringExtra gives null when the extra is
     * missing.
     */
    String mId, mTitle;

    /**
     * Shared by the grid adapter and by every pager dialog; the request callback refills it in
     * place.
     */
    private List<Galeri> mGaleriList;


    private GaleriAdapter mGaleriAdapter;

    private User mUser;
    private Activity m_activity;
    private TransparentProgressDialog pd;


    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));


        final Intent intent = getIntent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }


        mId = intent.getStringExtra(EXTRA_ID);
        mTitle = intent.getStringExtra(EXTRA_TITLE);


        mGaleriList = new ArrayList<>();

        mGaleriAdapter = new GaleriAdapter(this, mGaleriList);
        mGaleriAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mGaleriAdapter);

        // The empty label starts hidden, and the success path hides it again.
        empty.setVisibility(View.GONE);

        ibBack.setOnClickListener(this);
        mUser = getPreferences().getUser();
        m_activity = this;
        // Shown until one of the request callbacks dismisses it.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();


        sendGaleriListRequest();
    }

    private void sendGaleriListRequest() {
        // Four parts, each through Base64.encode: the user id as a string, the gallery id from the
        // intent, the language and the literal "A", in the argument order of
        // createGetGaleriListRequest.
        String part1 = Base64.encode("" + getPreferences().getUser().getId());
        String part2 = Base64.encode(mId);
        String part3 = Base64.encode(getPreferences().getLanguage());
        String part4 = Base64.encode("A");


        Call<GaleriResponse> call1 = getApp().getApiEndpoint().createGetGaleriListRequest(part1, part2, part3, part4);
        call1.enqueue(new Callback<GaleriResponse>() {
            @Override
            public void onResponse(
                    final Call<GaleriResponse> call1,
                    final Response<GaleriResponse> response
            ) {
                if (response.body() == null) {
                    // A null body is routed into onFailure for the same dismiss-and-alert
                    // handling; the return leaves the list as it was.
                    onFailure(call1, new HttpException(response));
                    return;
                }

                String result = response.body().getPart1();
                Logger.L("Response: " + result);

                // Refilled in place, keeping the same list object that was passed to the grid
                // adapter and to any pager adapter.
                mGaleriList.clear();
                mGaleriList.addAll(response.body().getGaleriList());

                mGaleriAdapter.notifyDataSetChanged();
                mGaleriAdapter.notifyDataSetChanged();
                empty.setVisibility(View.GONE);
                // Dismissed only after the list and the adapter are updated.
                if (pd != null) pd.dismiss();
            }

            @Override
            public void onFailure(final Call<GaleriResponse> call1, Throwable t) {

                if (pd != null) pd.dismiss();
                // Network warning for 4000 ms; the grid keeps what it showed before.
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

    private GaleriAdapter.Callback mCallback = new GaleriAdapter.Callback() {
        @Override
        public void onMenuSelect(String imageUrl, String pageIndex) {
            showDialogViewPager(imageUrl, pageIndex);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (ibBack == view) {
            finish();
        }
    }

    /**
     * pageIndex is the zero-based position as a string; Integer.valueOf throws
     * NumberFormatException if it is not numeric. For example, pageIndex = "2" opens the third
     * photo, and the counter starts at "3 / N".
     */
    private void showDialogViewPager(String imageUrl, final String pageIndex) {
        // Full-screen theme with no title bar; the black background is set just below.
        final Dialog dialog = new Dialog(ActivitiesGaleriDetail.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.viewpager_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
        // Touches outside do not close the dialog; btnFinish dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        final HeightWrappingViewPager mViewPager = dialog.findViewById(R.id.pager);
        LinearLayout layLeft = dialog.findViewById(R.id.layLeft);
        LinearLayout layRight = dialog.findViewById(R.id.layRight);

        Button btnFinish = dialog.findViewById(R.id.btnFinish);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final MyTextView tvPageSize = dialog.findViewById(R.id.pageSize);
        // The pager pages over the same list as the grid, so N in the counter is
        // mGaleriList.size().
        mViewPager.setAdapter(new CustomAdapter(ActivitiesGaleriDetail.this, mGaleriList));
        mViewPager.measure(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Comes after setAdapter, since the pager can only select a page its adapter provides.
        mViewPager.setCurrentItem(Integer.valueOf(pageIndex));
        String numberOfImage = String.valueOf(Integer.valueOf(pageIndex) + 1);


        layLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page; on page 0 the pager is set to 0 again, so the counter stays
                // at 1.
                int current = mViewPager.getCurrentItem();
                if (current > 0) {
                    mViewPager.setCurrentItem(current - 1);
                } else if (current == 0) {
                    mViewPager.setCurrentItem(current);
                }
                // The number is read back from the pager rather than computed from current, so it
                // matches the page actually shown. For example, page 0 of 5 gives "1 / 5".
                String numberOfimage = String.valueOf(mViewPager.getCurrentItem() + 1);
                tvPageSize.setText(numberOfimage + " / " + mGaleriList.size());

            }
        });

        layRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ViewPager clamps the index to its last page: with 5 photos on index 4,
                // setCurrentItem(5) stays on 4 and the counter reads "5/5".
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);

                String numberOfimage = String.valueOf(mViewPager.getCurrentItem() + 1);
                tvPageSize.setText(numberOfimage + "/" + mGaleriList.size());
            }
        });

        // onPageSelected runs on swipes as well as on page changes made in code, so the counter
        // follows every move; the other two overrides do nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                String numberOfimage = String.valueOf(position + 1);
                tvPageSize.setText(numberOfimage + "/" + mGaleriList.size());
            }
        });

        // The listener fires only on later changes, so the counter for the opening page is written
        // here, before the dialog is shown.
        tvPageSize.setText(numberOfImage + " / " + mGaleriList.size());

        dialog.show();


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activities_galeri_detail;
    }


}
