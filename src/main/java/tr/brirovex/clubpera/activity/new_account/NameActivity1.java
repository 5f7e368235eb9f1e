/*
 * Collects the first registration details (first name, surname, birth date, a city and a district
 * from server-supplied lists, and the opening of a text shown in a web view), stores them in the
 * shared App.userParams and moves on to GenderActivity2. initScreen replaces App.userParams, wires
 * the views and starts getCity behind a progress dialog; that response fills the city list and the
 * text for the web-view dialog. Choosing a city through its callback triggers getSubCity, which
 * refills the district list. validate reads every value back from the views and writes
 * App.userParams only when all checks pass.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.CityAdapter;
import tr.brirovex.clubpera.adapter.SubCityAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.CityData;
import tr.brirovex.clubpera.manager.api.model.SubCityData;
import tr.brirovex.clubpera.manager.api.model.UserParams;
import tr.brirovex.clubpera.manager.api.response.GetCity;
import tr.brirovex.clubpera.manager.api.response.GetSubCity;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Validator;

public class NameActivity1 extends BaseActivity {

    EditText etName, etSurname;
    TextView btnBird;
    MyTextView tvRead ,tvCity,tvDistinst;
    Button bContinue;
    /**
     * HTML text taken from part 4 of the city response and loaded into the web view by dialogKvk;
     * it stays null until that response arrives.
     */
    String kvk_string;
    /**
     * Set to 1 the first time the text dialog is opened and never reset; validate refuses to
     * continue while it is 0, and tvRead's click opens the dialog only while it is 0.
     */
    int kvk_kontrol=0;
    /**
     * "0" in mCityId means no city has been chosen yet, and the district click checks for it; the
     * name, surname, birthday, city and district strings are overwritten by validate from the
     * views.
     */
    String mCityId ="0",mSubCityId ="0",mName="", mSurname="", mBirthday="", mCity="", mSubCity="";
    /**
     * Each dialog is rebuilt on every open; these fields keep the latest instance so callbacks and
     * click handlers can dismiss it.
     */
    Dialog cityDialog, subCityDialog,kvkDialog;
    private Activity m_activity;
    private TransparentProgressDialog pd;


    /**
     * The adapters are built once over these same list objects, so responses must refill them in
     * place with clear and addAll; assigning new lists would leave the adapters showing the old
     * ones.
     */
    private List<CityData> cityData;
    private List<SubCityData> subCityData;
    private CityAdapter cityAdapter;
    private SubCityAdapter subCityAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NameActivity1.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_name1;
    }

    @Override
    public void initScreen() {
        // Starts a fresh registration record each time this screen is set up; later steps such as
        // PhoneMailActivity5 add their values to this same object, so anything stored earlier is
        // discarded here.
        App.userParams= new UserParams();

        // Setting the status bar color needs API 21; the translucent flag is cleared and system
        // bar backgrounds are enabled so the chosen color is actually drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        m_activity = this;
        // One progress dialog is shared by both network calls; it is shown just before getCity and
        // dismissed by whichever of its callbacks runs.
        pd = new TransparentProgressDialog(m_activity, "", true);
        cityData=new ArrayList<>();
        subCityData=new ArrayList<>();
        cityAdapter = new CityAdapter(getContext(), cityData);
        subCityAdapter=new SubCityAdapter(getContext(),subCityData);
        etName = (EditText) findViewById(R.id.etName);
        etSurname = (EditText) findViewById(R.id.etSurname);
        btnBird = (TextView) findViewById(R.id.btnBird);
        tvCity=(MyTextView) findViewById(R.id.tvCity);
        tvDistinst=(MyTextView) findViewById(R.id.tvDistinst);
        tvRead=(MyTextView) findViewById(R.id.tvRead);
        bContinue = (Button) findViewById(R.id.bContinue);
        pd.show();
        getCity();


        // The birth-date field is a TextView that opens a picker, so the keyboard is hidden first;
        // the picked date becomes its text, which validate reads.
        btnBird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord();
                showCalender();
            }
        });

        // Opening the text dialog is what satisfies the last check in validate; after the first
        // open, further taps do nothing.
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord();
                if (kvk_kontrol == 0) {
                    dialogKvk();
                }
            }
        });



        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeybord();
                showCity();

            }
        });





        tvDistinst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord();
                // The district list depends on the chosen city, so without one a 4-second warning
                // banner is shown instead of the dialog.
                if (mCityId.contentEquals("0")){
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.city1_error))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }else {
                    showSunCity();
                }

            }
        });



        // Moves on only when validate passes; by then validate has already written the values into
        // App.userParams.
        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord();
                if (validate()) {
                    startActivity(new Intent(m_activity, GenderActivity2.class));

                }
            }
        });

    }
    /**
     * Hides the soft keyboard for whichever view holds focus; with no focused view the call is
     * skipped.
     */
    private void hideKeybord() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
    }

    /**
     * Requests the city list, sending device type "A" and SplashActivity.DEFAULT as the language,
     * both encoded with the project's Base64 helper. The callbacks run after the call completes,
     * so cityData stays empty and kvk_string null until then.
     */
    private void getCity() {


        String languageInBase64 = Base64.encode(SplashActivity.DEFAULT);
        String deviceTypeInBase64 = Base64.encode("A");


        Call<GetCity> cagrı = getApp().getApiEndpoint().createGetCityResponseRequest(deviceTypeInBase64,languageInBase64);


        cagrı.enqueue(new Callback<GetCity>() {

            @Override
            public void onResponse(Call<GetCity> call, Response<GetCity> response) {
                // A response without a body, as Retrofit returns for an HTTP error status, is
                // passed to onFailure wrapped in an HttpException, so both cases share the
                // dismiss-and-warn path.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Refilled in place because cityAdapter holds this list; the adapter is only
                // notified when showCity opens the dialog.
                cityData.clear();
               cityData.addAll(response.body().getCityDataList());

                kvk_string=response.body().getPart4();//kvk

                if (pd != null) {
                    pd.dismiss();
                }

            }

            // Any failure, including a response without a body, closes the progress dialog and
            // shows a 4-second network warning; the city list keeps whatever it held before.
            @Override
            public void onFailure(Call<GetCity> call, Throwable t) {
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


    //doğum tarihi
    private void showCalender() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.add(Calendar.YEAR, -2);
        gregorianCalendar.getTime();


        // Fixes the stored birth-date shape: day and month padded to two digits and a four-digit
        // year, separated by slashes; validate only checks that this text is non-empty.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        // Only the day-of-month, month and year wheels are shown; hours, minutes and the days
        // column are turned off, so only a calendar date can be picked.
        new SingleDateAndTimePickerDialog.Builder(getContext())
                .backgroundColor(Color.WHITE)
                .mainColor(getResources().getColor(R.color.colorPurple))
                .curved()
                .setDayFormatter(formatter)
                .displayMinutes(false)
                .displayHours(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .title(getString(R.string.s_date_selection))
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The date is kept only as btnBird's text, which is why validate reads it
                        // back from the view.
                        btnBird.setText(formatter.format(date));
                    }
                }).display();
    }



    /**
     * Requests districts for the current mCityId, encoding the id, device type and language with
     * Base64 the same way getCity does; mCityId must be set first, which the city callback does
     * just before calling this.
     */
    private void getSubCity() {


        String cityIdInBase64 = Base64.encode(mCityId);
        String languageInBase64 = Base64.encode(SplashActivity.DEFAULT);
        String deviceTypeInBase64=Base64.encode("A");



        Call<GetSubCity> cagrı = getApp().getApiEndpoint().createGetSubCityResponseRequest(cityIdInBase64,deviceTypeInBase64,languageInBase64);


        cagrı.enqueue(new Callback<GetSubCity>() {

            @Override
            public void onResponse(Call<GetSubCity> call, Response<GetSubCity> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Districts arrive as one string joined by the literal three-character delimiter
                // "[#]", and the escaped bracket makes the regex match it literally. For example,
                // "A[#]B[#]C" gives three names, while an empty string gives one empty name;
                // trailing empty pieces are dropped.
                String[] subCity=response.body().getPart1().split("\\[#]");
                List<SubCityData> list = new ArrayList<SubCityData>();
                for(int i =0;i<subCity.length;i++){
                    // Only the name is set on each entry, and the district callback passes back
                    // just that name.
                    SubCityData data=new SubCityData();
                    data.setName(subCity[i]);
                    list.add(data);
                }

                // Replaced in place so subCityAdapter, built over this list, shows the new
                // districts when showSunCity next notifies it.
                subCityData.clear();
                subCityData.addAll(list);

                if (pd != null) {
                    pd.dismiss();
                }

            }

            // Uses the same dismiss-and-warn handling as getCity; the district list is left as it
            // was.
            @Override
            public void onFailure(Call<GetSubCity> call, Throwable t) {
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
     * Choosing a city clears the chosen district and restores the district hint; because validate
     * reads tvDistinst's text, this forces a new district choice for the new city. The callback
     * then fetches that city's districts and closes the city dialog.
     */
    private CityAdapter.CityListCallback mCityListCallback = new CityAdapter.CityListCallback() {
        @Override
        public void onCitySelect(String mId,String mCity) {
            mCityId=mId;
            tvCity.setText(mCity);
            tvDistinst.setText("");
            tvDistinst.setHint(getString(R.string.account_information_activity_city2));
            mSubCity= "";
            mSubCityId="0";
            // Qualified with NameActivity1.this because the parameter mCity shadows the field.
            NameActivity1.this.mCity=mCity;
            getSubCity();
            cityDialog.dismiss();

        }
    };



    /**
     * Builds a new full-screen dialog with a transparent background on every call, over the shared
     * cityAdapter, which is notified here because getCity fills the list without notifying it.
     * Tapping the outer main layout dismisses it, so that layout acts as a backdrop.
     */
    private void showCity() {
    cityDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The Android window must request its features before content is added, so this call has
        // to come before setContentView.
        cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityDialog.setContentView(R.layout.dialog_city);
        cityDialog.setCancelable(true);
        cityDialog.setCanceledOnTouchOutside(true);

        LinearLayout mainLayout;
        mainLayout = (LinearLayout) cityDialog.findViewById(R.id.main);
        RecyclerView rvData = (RecyclerView) cityDialog.findViewById(R.id.rvData);
        rvData.setAdapter(cityAdapter);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter.notifyDataSetChanged();
        // The callback is set again on each open; mCityListCallback handles the selection and also
        // dismisses this dialog.
        cityAdapter.setCallback(mCityListCallback);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityDialog.dismiss();
            }
        });

        cityDialog.show();
    }




    /**
     * Reuses the city dialog layout for districts: only the title text in tvGender1, the adapter
     * and the callback differ. It is reached only after a city is chosen, so once getSubCity has
     * answered, subCityData holds that city's districts.
     */
    private void showSunCity() {
        subCityDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        subCityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subCityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subCityDialog.setContentView(R.layout.dialog_city);
        subCityDialog.setCancelable(true);
        subCityDialog.setCanceledOnTouchOutside(true);
        LinearLayout mainLayout;
        mainLayout = (LinearLayout) subCityDialog.findViewById(R.id.main);

        RecyclerView rvData = (RecyclerView) subCityDialog.findViewById(R.id.rvData);
        MyTextView tvTitle=(MyTextView) subCityDialog.findViewById(R.id.tvGender1);
        tvTitle.setText(getString(R.string.city_title));
        rvData.setAdapter(subCityAdapter);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        subCityAdapter.notifyDataSetChanged();
        subCityAdapter.setCallback(mSubCityListCallback);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subCityDialog.dismiss();
            }
        });

        subCityDialog.show();
    }

    /**
     * Stores only the district name; tvDistinst's text is what validate checks, and validate
     * reassigns mSubCity from it.
     */
    private SubCityAdapter.SubCityListCallback mSubCityListCallback = new SubCityAdapter.SubCityListCallback() {
        @Override
        public void onSubCitySelect(String subCityName) {
        tvDistinst.setText(subCityName);
            subCityDialog.dismiss();
            mSubCity=subCityName;
        }
    };



    /**
     * Marks the text as read as soon as the dialog opens, so simply opening it satisfies validate.
     * It loads kvk_string, received with the city list, into the web view as HTML over a
     * transparent background; the Close button or a touch outside dismisses it.
     */
    private void dialogKvk() {
        kvk_kontrol = 1;

        kvkDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        kvkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        kvkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        kvkDialog.setContentView(R.layout.dialog_kvk);
        kvkDialog.setCancelable(true);
        kvkDialog.setCanceledOnTouchOutside(true);

        Button bClose=(Button) kvkDialog.findViewById(R.id.bClose);
        WebView myWeb=(WebView) kvkDialog.findViewById(R.id.myWeb);


        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kvkDialog.dismiss();
            }
        });


        myWeb.loadData(kvk_string,"text/html", "UTF-8");
        myWeb.setBackgroundColor(Color.TRANSPARENT);

        kvkDialog.show();
    }




    /**
     * Reads each value fresh and trimmed from its view, then checks in order: name, surname, birth
     * date, city, district and whether the text was opened. The first failure shows its own
     * 4-second warning and returns false without touching App.userParams. Name and surname go
     * through Validator.name; the birth date, city and district only need to be non-empty.
     */
    private boolean validate() {
        mName = etName.getText().toString().trim();
        mSurname = etSurname.getText().toString().trim();
        mBirthday = btnBird.getText().toString().trim();
        mCity=tvCity.getText().toString().trim();
        mSubCity = tvDistinst.getText().toString().trim();

        if (!Validator.name(mName)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_name_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (!Validator.name(mSurname)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_surname_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (mBirthday.length() <= 0) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_birday_error_info))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }


        if (mCity.length() <= 0) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.city1_error))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (mSubCity.length() <= 0) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.city2_error))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (kvk_kontrol == 0) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.text_error))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        // Written only after every check has passed, so a failed attempt leaves App.userParams as
        // initScreen created it or as an earlier successful pass left it.
        App.userParams.setName(mName);
        App.userParams.setSurname(mSurname);
        App.userParams.setBirthday(mBirthday);
        App.userParams.setCity(mCity);
        App.userParams.setSubCity(mSubCity);


        return true;
    }




}
