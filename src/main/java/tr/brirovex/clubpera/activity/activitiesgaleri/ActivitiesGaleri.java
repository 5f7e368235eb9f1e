/*
 * Shows a searchable list of activity galleries fetched from the server and opens a detail screen
 * for the entry the user picks. initScreen sets up the status bar, builds an adapter over an empty
 * list, shows a progress dialog and starts the request. The Retrofit callback later refills that
 * same list and dismisses the dialog, or shows a network alert instead. bindEvents feeds every
 * change of the search field into the adapter's filter, and the adapter's callback hands a
 * selected id to ActivitiesGaleriDetail.
 */
package tr.brirovex.clubpera.activity.activitiesgaleri;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.ActivitiesGaleriAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.ActivitiesGaleriData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.activities.ActivitiesGaleriResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class ActivitiesGaleri extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_ID = "extra.Id";
    public static final String EXTRA_TITLE = "extra.Title";

    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    @BindView(R.id.txtTitle)
    TextView txtTitle;


    /**
     * Copied from the launching intent; getStringExtra leaves each one null when its extra is
     * absent.
     */
    String mId, mTitle;

    /**
     * Passed to the adapter in initScreen and afterwards only refilled in place by the request
     * callback, never reassigned.
     */
    private List<ActivitiesGaleriData> mGaleriList;

    private ActivitiesGaleriAdapter mGaleriAdapter;

    private User mUser;

    private Activity m_activity;
    private TransparentProgressDialog pd;


    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        // setStatusBarColor exists only from API 21 (LOLLIPOP); on older versions the window keeps
        // its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }


        final Intent intent = getIntent();
        mId = intent.getStringExtra(EXTRA_ID);
        mTitle = intent.getStringExtra(EXTRA_TITLE);


        mGaleriList = new ArrayList<>();

        mGaleriAdapter = new ActivitiesGaleriAdapter(this, mGaleriList);
        // mCallback is a field initializer, so it already exists when initScreen runs and can be
        // set before the adapter is attached.
        mGaleriAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mGaleriAdapter);

        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));


        ibBack.setOnClickListener(this);
        mUser = getPreferences().getUser();
        m_activity = this;
        // Stays on screen until one of the callbacks in sendGaleriListRequest dismisses it.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();


        sendGaleriListRequest();
    }

    @Override
    public void bindEvents() {


        // The keyboard shows a Done action; filtering is driven by text changes, not by that key.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etSearch.addTextChangedListener(new TextWatcher() {

            // Each callback re-reads the whole field text instead of using its arguments, and
            // passes it to the adapter filter.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String text = etSearch.getText().toString();
                mGaleriAdapter.getFilter().filter(text);
                mGaleriAdapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Runs before the edit is applied, so this pass filters on the old text; the two
                // other callbacks filter on the new text.
                String text = etSearch.getText().toString();
                mGaleriAdapter.getFilter().filter(text);
                mGaleriAdapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {


                // Lower-cased with the device locale before filtering, so "Yoga" is filtered as
                // "yoga".
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                mGaleriAdapter.getFilter().filter(text);
                mGaleriAdapter.notifyDataSetChanged();

            }
        });

    }

    private void sendGaleriListRequest() {
        // The user id becomes a string by concatenation; each part, including the literal "A",
        // goes through Base64.encode in the argument order of
        // createGetActivitiesGaleriListRequest.
        String part1 = Base64.encode("" + getPreferences().getUser().getId());
        String part2 = Base64.encode(getPreferences().getLanguage());
        String part3 = Base64.encode("A");

        Call<ActivitiesGaleriResponse> call1 = getApp().getApiEndpoint().createGetActivitiesGaleriListRequest(part1, part2, part3);
        // enqueue returns at once; Retrofit on Android delivers both callbacks on the main thread,
        // so they can touch views and the adapter directly.
        call1.enqueue(new Callback<ActivitiesGaleriResponse>() {
            @Override
            public void onResponse(
                    final Call<ActivitiesGaleriResponse> call1,
                    final Response<ActivitiesGaleriResponse> response
            ) {
                if (response.body() == null) {
                    // A missing body is turned into an HttpException so it takes the same
                    // dismiss-and-alert path as a transport failure; the return leaves the current
                    // list untouched.
                    onFailure(call1, new HttpException(response));
                    return;
                }

                // part1 is only logged.
                String result = response.body().getPart1();
                Logger.L("Response: " + result);

                if (pd != null) pd.dismiss();
                // Cleared and then refilled, so the list object passed to the adapter stays the
                // same and a repeated response replaces entries instead of appending them.
                mGaleriList.clear();
                mGaleriList.addAll(response.body().getActivitiesGaleriDataList());

                mGaleriAdapter.notifyDataSetChanged();

            }

            // Retrofit calls this only when no HTTP response arrived; error status codes go to
            // onResponse, which hands them on to here.
            @Override
            public void onFailure(final Call<ActivitiesGaleriResponse> call1, Throwable t) {

                if (pd != null) pd.dismiss();
                // Warning banner for 4000 ms on this activity; the list keeps whatever it held
                // before.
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

    private ActivitiesGaleriAdapter.Callback mCallback = new ActivitiesGaleriAdapter.Callback() {
        @Override
        public void onMenuSelect(String id) {

            // Only the selected id is passed; the detail screen sends it as the gallery id in its
            // own request.
            Intent intent = new Intent(ActivitiesGaleri.this, ActivitiesGaleriDetail.class);
            intent.putExtra(ActivitiesGaleriDetail.EXTRA_ID, id);
            startActivity(intent);

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the bound back layout reacts; any other view is ignored.
        if (ibBack == view) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities_galeri;
    }


}
