/*
 * Lists help entries fetched from the server in a RecyclerView, and opens PracticalDetail with the
 * title and HTML of the tapped entry. initScreen builds an empty list shared with the adapter,
 * shows a progress dialog and sends the request. The response callback then refills that same list
 * and notifies the adapter. On a failed call it dismisses the dialog and shows a network warning
 * instead. Tapping the back layout finishes the activity.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
import tr.brirovex.clubpera.adapter.PracticalSolutionsAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.PracticalSolutionsData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetHelpDataListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class PracticalSolutionsActivity  extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    private Activity m_activity;
    private TransparentProgressDialog pd;
    /**
     * The adapter holds this exact list object. It must be changed in place with clear and addAll,
     * never replaced, or the adapter keeps showing the old contents.
     */
    private List<PracticalSolutionsData> mPracticalSolutionsList;
    private PracticalSolutionsAdapter mPracticalSolutionsAdapter;

    private User mUser;

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        mPracticalSolutionsList = new ArrayList<>();
        mPracticalSolutionsAdapter = new PracticalSolutionsAdapter(this, mPracticalSolutionsList);
        // mCallback is a field initializer, so it is already set when this runs during initScreen.
        mPracticalSolutionsAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mPracticalSolutionsAdapter);
        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));

        ibBack.setOnClickListener(this);

        mUser = getPreferences().getUser();
        m_activity = this;

        // The dialog is created before the request is sent, so both callbacks can dismiss it.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();

        sendGetHelpDataListRequest();


    }

    private void sendGetHelpDataListRequest() {
        // The user id becomes a string by concatenation before Base64 encoding. All three request
        // arguments are sent encoded.
        String user_id = Base64.encode(getPreferences().getUser().getId()+"");
        String mLanguage = getPreferences().getLanguage();
        String locale = Base64.encode(mLanguage);
        String page="A";
        // The argument order here is user id, page, locale, which differs from the profile
        // settings request. enqueue runs the call in the background, and Retrofit delivers these
        // callbacks on the main thread on Android, which lets them touch the adapter.
        getApp().getApiEndpoint().createGetHelpDataListRequest(user_id,Base64.encode(page),locale).enqueue(new Callback<GetHelpDataListResponse>() {
            @Override
            public void onResponse(Call<GetHelpDataListResponse> call, Response<GetHelpDataListResponse> response) {
                // Retrofit leaves body null for unsuccessful HTTP responses. Passing this to
                // onFailure keeps one error path that dismisses the dialog and shows the warning.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: "+response.body().getPart1());
                // Clearing first means a repeated response replaces the rows instead of adding
                // duplicates.
                mPracticalSolutionsList.clear();
                mPracticalSolutionsList.addAll(response.body().getPracticalSolutionsDataList());
                mPracticalSolutionsAdapter.notifyDataSetChanged();
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetHelpDataListResponse> call, Throwable t) {
                if (pd != null) {
                    pd.dismiss();
                }
                // The warning banner stays for 4000 ms and uses the app-wide colour from
                // App.getColor.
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

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Called by the adapter when a row is tapped, with that row's HTML detail and title.
     */
    private PracticalSolutionsAdapter.Callback mCallback = new PracticalSolutionsAdapter.Callback() {
        @Override
        public void onMenuSelect(String detail, String title) {
            Intent detailIntent = new Intent(PracticalSolutionsActivity.this, PracticalDetail.class);
            // The extra keys come from PracticalDetail's constants, so both sides always agree.
            detailIntent.putExtra(PracticalDetail.EXTRA_DETAIL, detail);
            detailIntent.putExtra(PracticalDetail.EXTRA_TITLE, title);
            startActivity(detailIntent);
        }
    };

    @Override
    public void onClick(View view) {
        // Compares by reference because this listener is set only on ibBack.
        if(ibBack == view) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practical_solutions;
    }
}
