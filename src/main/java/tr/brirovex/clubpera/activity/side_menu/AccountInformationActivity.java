/*
 * Shows the stored user's profile in editable fields and lets the user change name, contact data,
 * birthday, marital status, gender, city, district, social links and avatar. initScreen loads the
 * user from preferences, fills every view and starts fetching the city list. onClick then
 * dispatches each tap. Saving runs validate, which copies the form into the m* fields, then
 * sendChangeAccountSettingsRequest, which Base64-encodes them and, on success, writes the plain
 * values back to preferences. Picking a city triggers getSubCity, which fills the list shown by
 * showSunCity. An avatar goes from showImagePicker through onActivityResult and a confirm dialog
 * to the Connection2 upload. The shared progress dialog pd is shown before each of these server
 * calls and dismissed in its callbacks.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.new_account.SplashActivity;
import tr.brirovex.clubpera.adapter.CityAdapter;
import tr.brirovex.clubpera.adapter.SubCityAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MultipartRequest;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.extras.PhoneTextFormatter;
import tr.brirovex.clubpera.manager.api.model.CityData;
import tr.brirovex.clubpera.manager.api.model.SubCityData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetCity;
import tr.brirovex.clubpera.manager.api.response.GetSubCity;
import tr.brirovex.clubpera.manager.api.response.account.ChangeAccountSettingsResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Validator;

/**
 * Every view registered in initScreen reports to this class's onClick, which tells the views apart
 * by reference identity.
 */
public class AccountInformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.editName)
    EditText etName;
    @BindView(R.id.editSurname)
    EditText etSurname;
    @BindView(R.id.editMail)
    EditText etMail;
    @BindView(R.id.editPhone)
    EditText etPhoneNumber;
    @BindView(R.id.bChangePassword)
    Button bChangePassword;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.laySave)
    LinearLayout bSave;
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.txtBirday)
    TextView txtBirday;
    @BindView(R.id.editEducation)
    EditText editEducation;
    @BindView(R.id.editSchool)
    EditText editSchool;
    @BindView(R.id.editInfo)
    EditText editInfo;
    @BindView(R.id.flAvatarButton)
    FrameLayout flAvatarButton;
    @BindView(R.id.checkboxMan)
    ImageView checkboxMan;
    @BindView(R.id.checkboxWoman)
    ImageView checkboxWoman;
    @BindView(R.id.Married1)
    ImageView marriedEvli;
    @BindView(R.id.Married2)
    ImageView marriedBekar;
    @BindView(R.id.Married3)
    ImageView marriedBoşanmış;
    @BindView(R.id.Married4)
    ImageView marriedDul;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCity)
    MyTextView tvCity;
    @BindView(R.id.editFacebook)
    EditText editFacebook;
    @BindView(R.id.editTwitter)
    EditText editTwitter;
    @BindView(R.id.editLinked)
    EditText editLinked;
    @BindView(R.id.editInstagram)
    EditText editInstagram;
    @BindView(R.id.tvCity1)
    MyTextView tvCity1;

    @BindView(R.id.imgInfo)
    ImageView imgInfo;
    @BindView(R.id.editUserCode)
    EditText editUserCode;
    /**
     * Snapshot of the form, written by validate and read later by sendChangeAccountSettingsRequest
     * and its success callback. These fields only hold current values after validate has run.
     */
    private String mName;
    private String mSurname;
    private String mMail;
    private String mPhoneNumber;
    private String mBirthDay;
    private String mMarried;
    private String mEducation;
    private String mSchool;
    private String mInfo;
    private String mGender;
    /**
     * The four server-form social entries joined by "[--]", built in validate and sent as one
     * encoded field.
     */
    private String mSocial;
    private String mCity;
    private String mSubCity;
    private String userCode;
    /**
     * The adapters wrap cityData and subCityData by reference, so the callbacks refill those same
     * list objects rather than replacing them.
     */
    private CityAdapter cityAdapter;
    private SubCityAdapter subCityAdapter;
    private List<CityData> cityData;
    private List<SubCityData> subCityData;
    /**
     * Recreated on every showCity or showSunCity call and kept here so the selection callbacks can
     * dismiss the open dialog.
     */
    Dialog cityDialog;
    Dialog subCityDialog;

    /**
     * Set in onActivityResult from the picker result and read by Connection2 when it builds the
     * upload.
     */
    String new_image_name = "";
    String new_image_path = "";
    public boolean is_have_image = false;
    Uri new_image_uri;
    /**
     * Raw stored social values in "id[--]value" form, read from the user in initScreen.
     */
    private String newFacebook;
    private String newTwitter;
    private String newInstagram;
    private String newLinked;
    private User mUser;
    /**
     * One progress dialog shared by the save request, the district fetch and the avatar upload.
     * Each of their callbacks dismisses it.
     */
    private TransparentProgressDialog pd;
    /**
     * Base64-decoded parts of the upload reply. sendPart1 decides the outcome, sendPart2 is shown
     * as warning text and sendPart3 becomes the stored photo.
     */
    String sendPart1;
    String sendPart2;
    String sendPart3;
    /**
     * Local "id[--]value" form of the LinkedIn entry, the counterpart of mFacebook1, mTwitter1 and
     * mInstagram1.
     */
    String mLinkenIn1;
    /**
     * Set in initScreen and used as the context for Glide, Alerter, the confirm dialog and
     * MultipartRequest.
     */
    private Activity m_activity;

    /**
     * Id of the city last picked in the city dialog. Set by onCitySelect and encoded by
     * getSubCity.
     */
    private String mCityId;
    /**
     * The "1" variants hold the local "id[--]value" form saved to preferences. After validate, the
     * plain names hold the "id[-]1000[-]1000[-]value" form sent to the server.
     */
    String mFacebook1, mTwitter1, mInstagram1;
    String mFacebook, mTwitter, mInstagram, mLinkenIn;

    /**
     * Starts the screen without extras, because everything it shows comes from the stored user in
     * preferences.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, AccountInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_information;
    }

    /**
     * mUser is loaded before anything else because nearly every later step reads it.
     */
    @Override
    public void initScreen() {
        // Applies the font named by the font string resource to every view under the window's
        // root.
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        mUser = getPreferences().getUser();

        // setStatusBarColor exists only from API 21, so the status bar is recolored only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // The mask "0(###) ###-####" is 15 characters long (1+1+3+1+1+3+1+4). That length is
        // exactly what validate requires before it strips the number.
        etPhoneNumber.addTextChangedListener(new PhoneTextFormatter(etPhoneNumber, "0(###) ###-####"));

        bSave.setOnClickListener(this);
        flAvatarButton.setOnClickListener(this);
        bChangePassword.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        marriedEvli.setOnClickListener(this);
        marriedBoşanmış.setOnClickListener(this);
        marriedBekar.setOnClickListener(this);
        marriedDul.setOnClickListener(this);
        txtBirday.setOnClickListener(this);
        checkboxMan.setOnClickListener(this);
        checkboxWoman.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        imgInfo.setOnClickListener(this);
        tvCity1.setOnClickListener(this);


        // Both lists must exist before the adapters are built, because the adapters hold these
        // same instances.
        cityData = new ArrayList<>();
        subCityData = new ArrayList<>();

        cityAdapter = new CityAdapter(getContext(), cityData);
        subCityAdapter = new SubCityAdapter(getContext(), subCityData);

        // Asynchronous. cityData fills in when the reply arrives, so the city dialog may show an
        // empty list if it is opened first.
        getCity();

        // Each view is set only when the stored value is non-empty, so an empty value leaves the
        // layout's hint visible.
        if (!TextUtils.isEmpty(mUser.getEmail()))
            etMail.setText(mUser.getEmail());
        if (!TextUtils.isEmpty(mUser.getName()))
            etName.setText(mUser.getName());
        if (!TextUtils.isEmpty(mUser.getSurname()))
            etSurname.setText(mUser.getSurname());
        if (!TextUtils.isEmpty(mUser.getUserCode()))
            editUserCode.setText(mUser.getUserCode());
        if (!TextUtils.isEmpty(mUser.getDateofbirth()))
            txtBirday.setText(mUser.getDateofbirth());
        if (!TextUtils.isEmpty(mUser.getCity()))
            tvCity.setText(mUser.getCity());
        if (!TextUtils.isEmpty(mUser.getSubCity()))
            tvCity1.setText(mUser.getSubCity());

        // The stored mobile is shown unchanged in both branches. Whatever is shown must still pass
        // the 15-character check on save.
        if (!TextUtils.isEmpty(mUser.getMobile())) {
            if (mUser.getMobile().length() != 15) {
                etPhoneNumber.setText(mUser.getMobile());
            } else {
                etPhoneNumber.setText(mUser.getMobile());
            }
        }
        if (!TextUtils.isEmpty(mUser.getEducation()))
            editEducation.setText(mUser.getEducation());
        if (!TextUtils.isEmpty(mUser.getSchool()))
            editSchool.setText(mUser.getSchool());
        if (!TextUtils.isEmpty(mUser.getInfo()))
            editInfo.setText(mUser.getInfo());

        // A second watcher on the same field, next to the PhoneTextFormatter added above, so every
        // edit reaches both.
        etPhoneNumber.addTextChangedListener(mPhoneWatcher);

        // Stored social values look like "1000[--]abc". Splitting on the literal "[--]" gives
        // ["1000", "abc"] and shows "abc". Any other part count, for example a value that itself
        // contains "[--]", shows "-" instead.
        if (!TextUtils.isEmpty(mUser.getFacebook())) {
            newFacebook = mUser.getFacebook();
            String result[] = newFacebook.split("\\[--]");
            if (result.length == 2)
                editFacebook.setText(result[1]);
            else
                editFacebook.setText("-");
        }
        if (!TextUtils.isEmpty(mUser.getLinked())) {
            newLinked = mUser.getLinked();
            String result[] = newLinked.split("\\[--]");
            if (result.length == 2)
                editLinked.setText(result[1]);
            else
                editLinked.setText("-");
        }
        if (!TextUtils.isEmpty(mUser.getTwitter())) {
            newTwitter = mUser.getTwitter();
            String result[] = newTwitter.split("\\[--]");
            if (result.length == 2)
                editTwitter.setText(result[1]);
            else
                editTwitter.setText("-");
        }
        if (!TextUtils.isEmpty(mUser.getInstagram())) {
            newInstagram = mUser.getInstagram();
            String result[] = newInstagram.split("\\[--]");
            if (result.length == 2)
                editInstagram.setText(result[1]);
            else
                editInstagram.setText("-");
        }

        // pd is built here from m_activity. Until this point m_activity is null, which is why the
        // callbacks check pd for null before dismissing it.
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        // The stored photo is drawn with a 5-pixel white circular border, and the placeholder
        // shows while it loads.
        if (!TextUtils.isEmpty(mUser.getPhoto())) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5, m_activity.getResources().getColor(R.color.colorWhite)));
            Glide
                    .with(m_activity)
                    .load(mUser.getPhoto())
                    .centerInside()
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_profile_place_holder)
                    .into(ivAvatar);
        }

        // The status text comes from the static MainActivity.mStatus, not from the stored user.
        tvStatus.setText(MainActivity.mStatus);

        // The stored values seed mMarried and mGender, so a save without touching these rows sends
        // them back unchanged.
        mMarried = mUser.getMarried();
        mGender = mUser.getGender();
        // The four gender_select_sign strings map in order to marriedEvli, marriedBekar,
        // marriedBoşanmış and marriedDul. The match gets check2 and the others get check1. If no
        // string matches, the layout's icons stay as they are.
        if (mUser.getMarried().contentEquals(getString(R.string.gender_select_sign1))) {

            marriedEvli.setImageResource(R.drawable.check2);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check1);
        } else if (mUser.getMarried().contentEquals(getString(R.string.gender_select_sign2))) {

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check2);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check1);
        } else if (mUser.getMarried().contentEquals(getString(R.string.gender_select_sign3))) {

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check2);
            marriedDul.setImageResource(R.drawable.check1);
        } else if (mUser.getMarried().contentEquals(getString(R.string.gender_select_sign4))) {

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check2);
        }

        // check4 marks the selected gender and check3 the other one. A gender matching neither
        // string leaves both icons untouched.
        if (mUser.getGender().contentEquals(getString(R.string.gender_women_info))) {
            checkboxWoman.setImageResource(R.drawable.check4);
            checkboxMan.setImageResource(R.drawable.check3);
        } else if (mUser.getGender().contentEquals(getString(R.string.gender_man_info))) {
            checkboxWoman.setImageResource(R.drawable.check3);
            checkboxMan.setImageResource(R.drawable.check4);
        }
    }

    /**
     * Any RESULT_OK is handled as a picker result, whatever the requestCode. The image is
     * previewed right away, and the upload waits until the user confirms in the dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // The data string becomes the upload's file name, and the picker's file path gives
            // both the upload path and the local preview URI.
            is_have_image = true;
            new_image_name = data.getDataString();
            new_image_path = ImagePicker.Companion.getFilePath(data);
            new_image_uri = Uri.fromFile(new File(new_image_path));

            // The preview uses a 5-pixel black border, unlike the white border initScreen uses for
            // the stored photo.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorBlack)));
            Glide
                    .with(m_activity)
                    .load(new_image_uri)
                    .centerInside()
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(ivAvatar);

            final MyAlertDialog alert = new MyAlertDialog(m_activity, 0, getString(R.string.s_profile_photo),
                    getString(R.string.s_profile_photo_desc),
                    getString(R.string.s_add),
                    getString(R.string.s_cancel), true);
            // Cancel puts the stored photo back with a plain circle crop, so the preview
            // disappears and nothing is uploaded.
            alert.setNegativeClicl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();

                    Glide
                            .with(m_activity)
                            .load(mUser.getPhoto())
                            .centerInside()
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .circleCrop()
                            .into(ivAvatar);
                }
            });
            // Confirming shows pd and starts the upload. Connection2.onPostExecute dismisses pd.
            alert.setPositiveClicl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    pd.show();
                    new Connection2().execute("");
                }
            });
            alert.show();
        } else {
            is_have_image = false;
        }
    }

    /**
     * Queries the content resolver for the URI. With no cursor it falls back to the URI's own
     * path. Otherwise it returns the MediaStore DATA column of the first row.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * Save proceeds only if validate passes. validate fills the m* fields that
     * sendChangeAccountSettingsRequest encodes, and the request's callbacks dismiss pd.
     */
    @Override
    public void onClick(View v) {
        if (bSave == v) {
            if (validate()) {
                pd.show();
                sendChangeAccountSettingsRequest();
            }
        } else if (ivAvatar == v || flAvatarButton == v) {
            showImagePicker();
        } else if (ibBack == v) {
            onBackPressed();
        } else if (bChangePassword == v) {
            ChangePasswordActivity.start(this);
        } else if (marriedEvli == v) {
            // The four rows first reset to selector_check and then receive check2 or check1. The
            // second set of calls decides what is shown, and mMarried holds the chosen resource
            // string for the save.
            mMarried = getString(R.string.gender_select_sign1);

            marriedEvli.setImageResource(R.drawable.selector_check);
            marriedBekar.setImageResource(R.drawable.selector_check);
            marriedBoşanmış.setImageResource(R.drawable.selector_check);
            marriedDul.setImageResource(R.drawable.selector_check);

            marriedEvli.setImageResource(R.drawable.check2);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check1);

        } else if (marriedBekar == v) {
            // Same pattern as the first row: this row gets check2 and mMarried takes
            // gender_select_sign2.
            mMarried = getString(R.string.gender_select_sign2);

            marriedEvli.setImageResource(R.drawable.selector_check);
            marriedBekar.setImageResource(R.drawable.selector_check);
            marriedBoşanmış.setImageResource(R.drawable.selector_check);
            marriedDul.setImageResource(R.drawable.selector_check);

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check2);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check1);
        } else if (marriedBoşanmış == v) {
            // This row gets check2 and mMarried takes gender_select_sign3.
            mMarried = getString(R.string.gender_select_sign3);

            marriedEvli.setImageResource(R.drawable.selector_check);
            marriedBekar.setImageResource(R.drawable.selector_check);
            marriedBoşanmış.setImageResource(R.drawable.selector_check);
            marriedDul.setImageResource(R.drawable.selector_check);

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check2);
            marriedDul.setImageResource(R.drawable.check1);
        } else if (marriedDul == v) {
            // This row gets check2 and mMarried takes gender_select_sign4.
            mMarried = getString(R.string.gender_select_sign4);

            marriedEvli.setImageResource(R.drawable.selector_check);
            marriedBekar.setImageResource(R.drawable.selector_check);
            marriedBoşanmış.setImageResource(R.drawable.selector_check);
            marriedDul.setImageResource(R.drawable.selector_check);

            marriedEvli.setImageResource(R.drawable.check1);
            marriedBekar.setImageResource(R.drawable.check1);
            marriedBoşanmış.setImageResource(R.drawable.check1);
            marriedDul.setImageResource(R.drawable.check2);
        } else if (checkboxMan == v) {
            // As with marital status, the icons reset to selector_check1 before the final check4
            // and check3 calls. mGender takes the matching gender string for the save.
            mGender = getString(R.string.gender_man_info);

            checkboxMan.setImageResource(R.drawable.selector_check1);
            checkboxWoman.setImageResource(R.drawable.selector_check1);

            checkboxMan.setImageResource(R.drawable.check4);
            checkboxWoman.setImageResource(R.drawable.check3);
        } else if (checkboxWoman == v) {
            mGender = getString(R.string.gender_women_info);

            checkboxMan.setImageResource(R.drawable.selector_check1);
            checkboxWoman.setImageResource(R.drawable.selector_check1);
            checkboxMan.setImageResource(R.drawable.check3);
            checkboxWoman.setImageResource(R.drawable.check4);
        } else if (txtBirday == v) {
            // The chosen date is written into txtBirday, which validate reads as mBirthDay.
            showCalender();
        } else if (tvCity == v) {
            showCity();
        } else if (tvCity1 == v) {
            showSunCity();
        } else if (imgInfo == v) {
            getDialog();
        }
    }

    /**
     * Shows the dialog_info layout with a transparent window background. Touches outside are
     * ignored, so the exit button is the way out apart from the back key.
     */
    private void getDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        final TextView tvMessage = (TextView)dialog.findViewById(R.id.tvMessage);
        Button btnExit = (Button)dialog.findViewById(R.id.btnExit);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reads every field before checking any of them, so a failed validation still overwrites the
     * m* snapshot. The social fields are rewritten into both forms before the checks as well.
     */
    private boolean validate() {
        mMail = etMail.getText().toString().trim();
        mName = etName.getText().toString().trim();
        mSurname = etSurname.getText().toString().trim();
        mPhoneNumber = etPhoneNumber.getText().toString().trim();
        mBirthDay = txtBirday.getText().toString().trim();
        mEducation = editEducation.getText().toString().trim();
        mSchool = editSchool.getText().toString().trim();
        mInfo = editInfo.getText().toString().trim();
        mFacebook = editFacebook.getText().toString().trim();
        mTwitter = editTwitter.getText().toString().trim();
        mLinkenIn = editLinked.getText().toString().trim();
        mInstagram = editInstagram.getText().toString().trim();
        mCity = tvCity.getText().toString();
        // Read from tvCity1 on every save. It is empty when no district is picked: onCitySelect
        // shows the account_information_activity_city2 prompt only as a hint.
        mSubCity = tvCity1.getText().toString();
        userCode = editUserCode.getText().toString().trim();

        // Each social link is kept locally as "id[--]value" and sent as "id[-]1000[-]1000[-]value"
        if (mFacebook.contentEquals("")) {
            mFacebook1 = "1000[--]Bilgi Bulunamadı";
            mFacebook = "1000[-]1000[-]1000[-]Bilgi Bulunamadı";
        } else {
            mFacebook1 = "1000[--]" + mFacebook;
            mFacebook = "1000[-]1000[-]1000[-]" + mFacebook;
        }
        if (mTwitter.contentEquals("")) {
            mTwitter1 = "1001[--]Bilgi Bulunamadı";
            mTwitter = "1001[-]1000[-]1000[-]Bilgi Bulunamadı";
        } else {
            mTwitter1 = "1001[--]" + mTwitter;
            mTwitter = "1001[-]1000[-]1000[-]" + mTwitter;
        }
        if (mLinkenIn.contentEquals("")) {
            mLinkenIn1 = "1002[--]Bilgi Bulunamadı";
            mLinkenIn = "1002[-]1000[-]1000[-]Bilgi Bulunamadı";
        } else {
            mLinkenIn1 = "1002[--]" + mLinkenIn;
            mLinkenIn = "1002[-]1000[-]1000[-]" + mLinkenIn;
        }
        if (mInstagram.contentEquals("")) {
            mInstagram1 = "1003[--]Bilgi Bulunamadı";
            mInstagram = "1003[-]1000[-]1000[-]Bilgi Bulunamadı";
        } else {
            mInstagram1 = "1003[--]" + mInstagram;
            mInstagram = "1003[-]1000[-]1000[-]" + mInstagram;
        }

        // Example with all four empty: four "id[-]1000[-]1000[-]placeholder" entries joined by
        // "[--]". The separator between entries is "[--]", and "[-]" is used only inside an entry.
        mSocial = mFacebook + "[--]" + mTwitter + "[--]" + mLinkenIn + "[--]" + mInstagram;

        // Clears errors from an earlier attempt, so only the error from this run is shown.
        etMail.setError(null);
        etName.setError(null);
        etSurname.setError(null);
        etPhoneNumber.setError(null);

        // Checks run in order and stop at the first failure, so only one field is marked at a
        // time. The length check comes before getClearPhone, so only 15-character text reaches the
        // split-based stripping.
        if (!Validator.mail(mMail)) {
            etMail.setError(getString(R.string.account_information_activity_mail_validate));
            return false;
        } else if (!Validator.name(mName)) {
            etName.setError(getString(R.string.account_information_activity_name_validate));
            return false;
        } else if (!Validator.name(mSurname)) {
            etSurname.setError(getString(R.string.account_information_activity_surname_validate));
            return false;
        } else if (mPhoneNumber.length() != 15) {
            etPhoneNumber.setError(getString(R.string.account_information_activity_phone_validate));
            return false;
        } else if (!Validator.phone(getClearPhone(mPhoneNumber))) {
            etPhoneNumber.setError(getString(R.string.account_information_activity_phone_validate));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pulls the digits out of the masked number by splitting on "(", ")" and "-". Example "0(555)
     * 123-4567": the part after "(" is "555) 123-4567", giving "555", then "123-4567" after
     * trimming, then "123" and "4567". The result is "5551234567", and the leading 0 is dropped.
     */
    private String getClearPhone(String phone) {
        String clearPart1 = phone.split("\\(")[1];
        clearPart1 = clearPart1.split("\\)")[0];
        clearPart1 = "" + clearPart1;
        String clearPart2 = phone.split("\\(")[1];
        clearPart2 = clearPart2.split("\\)")[1];
        clearPart2 = clearPart2.trim();
        clearPart2 = clearPart2.split("-")[0];
        String clearPart3 = phone.split("\\(")[1];
        clearPart3 = clearPart3.split("\\)")[1];
        clearPart3 = clearPart3.trim();
        clearPart3 = clearPart3.split("-")[1];
        phone = clearPart1 + clearPart2 + clearPart3;
        Logger.L("Clear Phone: " + phone);
        return phone;
    }

    /**
     * Depends on validate having just run, because every value comes from the snapshot fields. All
     * seventeen arguments are Base64-encoded, including the constant type "A", the stored language
     * and the user id.
     */
    private void sendChangeAccountSettingsRequest() {
        String mName1, mSurname1, mMail1, mPhoneNumber1, mId1, mBirthDay1, mMarried1, mEducation1, mInfo1, mGender1, mSchool1, mSocial1, mType, mLanguage, mCity1, mSubCity1, mUserCode1;
        mName1 = Base64.encode(mName);

        mSurname1 = Base64.encode(mSurname);

        mMail1 = Base64.encode(mMail);

        mPhoneNumber1 = Base64.encode(mPhoneNumber);

        mId1 = Base64.encode(mUser.getId());

        mBirthDay1 = Base64.encode(mBirthDay);

        mMarried1 = Base64.encode(mMarried);

        mEducation1 = Base64.encode(mEducation);

        mInfo1 = Base64.encode(mInfo);

        mGender1 = Base64.encode(mGender);

        mSchool1 = Base64.encode(mSchool);

        mSocial1 = Base64.encode(mSocial);

        mType = Base64.encode("A");

        mLanguage = Base64.encode(getPreferences().getLanguage());

        mCity1 = Base64.encode(mCity);

        mSubCity1 = Base64.encode(mSubCity);

        mUserCode1 = Base64.encode(userCode);

        getApp().getApiEndpoint().createChangeAccountSettingsRequest(mName1, mSurname1, mMail1, mPhoneNumber1, mId1, mBirthDay1, mMarried1, mEducation1,
                mInfo1, mGender1, mSchool1, mSocial1, mType,mLanguage,mCity1,mSubCity1, mUserCode1).enqueue(new Callback<ChangeAccountSettingsResponse>() {
            @Override
            public void onResponse(Call<ChangeAccountSettingsResponse> call, Response<ChangeAccountSettingsResponse> response) {
                // A reply without a body goes to onFailure, so pd is dismissed and the network
                // error is shown through a single path.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On success the stored user receives the plain values, not the encoded ones.
                if (response.body().isSuccess()) {
                    // Reloads the stored user and overwrites only the edited fields. The social
                    // entries are saved in the local "id[--]value" form that initScreen splits,
                    // while user_social keeps the server form.
                    User user = getPreferences().getUser();
                    user.setName(mName);
                    user.setSurname(mSurname);
                    user.setEmail(mMail);
                    user.setMobile(mPhoneNumber);
                    user.setDateofbirth(mBirthDay);
                    user.setMarried(mMarried);
                    user.setEducation(mEducation);
                    user.setInfo(mInfo);
                    user.setGender(mGender);
                    user.setSchool(mSchool);
                    user.setUser_social(mSocial);
                    user.setFacebook(mFacebook1);
                    user.setLinked(mLinkenIn1);
                    user.setTwitter(mTwitter1);
                    user.setInstagram(mInstagram1);
                    user.setCity(mCity);
                    user.setSubCity(mSubCity);
                    user.setUserCode(userCode);

                    // Persists the user, so the next screen that reads preferences, including this
                    // one when reopened, sees the new values.
                    getPreferences().saveUser(user);

                    if (pd != null)
                        pd.dismiss();

                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_successful))
                            .setText(getString(R.string.account_information_activity_update_successful_toast))
                            .setIcon(R.drawable.status_success)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                } else {
                    // The server rejected the update, so its own message is shown instead of a
                    // fixed string.
                    if (pd != null)
                        pd.dismiss();

                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(response.body().getMessage())
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ChangeAccountSettingsResponse> call, Throwable t) {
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

    /**
     * Camera and gallery both go through the same crop, the compression cap of 1024 and the
     * 1080×1080 size limit. The result comes back through onActivityResult.
     */
    private void showImagePicker() {
        // Full-screen themed dialog with a transparent background. Back and outside touches both
        // close it.
        final Dialog cameraOrGalleryDialog;
        cameraOrGalleryDialog = new Dialog(m_activity, android.R.style.Theme_Black_NoTitleBar);
        cameraOrGalleryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        cameraOrGalleryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cameraOrGalleryDialog.setContentView(R.layout.dialog_camera_or_galery);
        cameraOrGalleryDialog.setCancelable(true);
        cameraOrGalleryDialog.setCanceledOnTouchOutside(true);

        MyTextView tvCamera = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCamera);
        MyTextView tvGallery = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvGallery);
        MyTextView tvCancel = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with m_activity, so the result returns to this activity's
                // onActivityResult. The dialog is dismissed after the picker starts.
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                cameraOrGalleryDialog.dismiss();
            }
        });
        cameraOrGalleryDialog.show();
    }

    /**
     * Adds mask characters only when the text grew since beforeTextChanged, so deleting never puts
     * them back. Every insert changes the text again and triggers this watcher once more.
     */
    private TextWatcher mPhoneWatcher = new TextWatcher() {
        int lengthBefore = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lengthBefore = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // At length 1 it inserts "(" at the start, at length 6 ")" at index 5, at length 7 a
            // space at index 6, and at length 11 "-" at index 10.
            if (lengthBefore < s.length()) {
                if (s.length() == 1) {
                    s.insert(0, "(");
                }
                if (s.length() == 6) {
                    s.insert(5, ")");
                }
                if (s.length() == 7) {
                    s.insert(6, " ");
                }
                if (s.length() == 11) {
                    s.insert(10, "-");
                }
            }
        }
    };

    /**
     * Day of month, month and year are shown, and hours and minutes are hidden. The chosen date is
     * formatted as dd/MM/yyyy in the device locale before it goes into txtBirday.
     */
    private void showCalender() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.add(Calendar.YEAR, -2);
        Date date = gregorianCalendar.getTime();
        final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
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
                        txtBirday.setText(formatter.format(date));
                    }
                }).display();
    }

    /**
     * Sends type "A" and city type "1", both Base64-encoded, and fills cityData with the reply.
     */
    private void getCity() {
        String mType = Base64.encode("A");

        String mCityType = Base64.encode("1");

        getApp().getApiEndpoint().createGetCityResponseRequest(mType, mCityType).enqueue(new Callback<GetCity>() {
            @Override
            public void onResponse(Call<GetCity> call, Response<GetCity> response) {
                // A missing body is routed to onFailure, which dismisses pd and shows the network
                // error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Filled in place. cityAdapter is refreshed only when showCity opens its dialog, so a
                // list that arrives after the dialog is open shows on the next opening.
                List<CityData> data = response.body().getCityDataList();
                cityData.clear();
                cityData.addAll(data);
            }

            @Override
            public void onFailure(Call<GetCity> call, Throwable t) {
                // pd may not be showing here. Dismissing it keeps this failure path the same as
                // the others.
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

    /**
     * Dismisses subCityDialog, so it relies on showSunCity having created that dialog first.
     */
    private SubCityAdapter.SubCityListCallback mSubCityListCallback = new SubCityAdapter.SubCityListCallback() {
        @Override
        public void onSubCitySelect(String SubCityName) {
            tvCity1.setText(SubCityName);
            subCityDialog.dismiss();
        }
    };

    /**
     * Shows whatever subCityData holds, which stays empty until a city is picked on this screen.
     * Each call builds a new dialog and keeps it in subCityDialog for the callback.
     */
    private void showSunCity() {
        subCityDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        subCityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        subCityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subCityDialog.setContentView(R.layout.dialog_city);
        subCityDialog.setCancelable(true);
        subCityDialog.setCanceledOnTouchOutside(true);

        LinearLayout cMain = (LinearLayout) subCityDialog.findViewById(R.id.main);
        MyTextView tvGender1 = (MyTextView) subCityDialog.findViewById(R.id.tvGender1);
        // The district dialog reuses the dialog_city layout and sets its title to city_title.
        tvGender1.setText(getString(R.string.city_title));

        RecyclerView rvCity = (RecyclerView) subCityDialog.findViewById(R.id.rvData);

        // The same adapter is attached to each new RecyclerView. notifyDataSetChanged makes it
        // show subCityData as it is at this moment, and the callback is set again each time.
        rvCity.setAdapter(subCityAdapter);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        subCityAdapter.notifyDataSetChanged();
        subCityAdapter.setCallback(mSubCityListCallback);

        // Tapping the root layout closes the dialog without picking anything.
        cMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subCityDialog.dismiss();
            }
        });
        subCityDialog.show();
    }

    /**
     * Handed to cityAdapter in showCity. It receives the id and the name of the row tapped.
     */
    private CityAdapter.CityListCallback mCityListCallback = new CityAdapter.CityListCallback() {
        @Override
        public void onCitySelect(String cityId, String cityName) {
            // mCityId must be set before getSubCity, which encodes it. The sub-city label is
            // emptied to show its prompt as a hint, and pd stays up until the getSubCity callbacks
            // dismiss it.
            mCityId = cityId;
            tvCity.setText(cityName);
            tvCity1.setText("");
            tvCity1.setHint(getString(R.string.account_information_activity_city2));
            mSubCity = null;
            pd.show();
            getSubCity();
            cityDialog.dismiss();
        }
    };

    /**
     * Builds a new dialog each time and keeps it in the cityDialog field, which
     * mCityListCallback dismisses.
     */
    private void showCity() {

        cityDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityDialog.setContentView(R.layout.dialog_city);
        cityDialog.setCancelable(true);
        cityDialog.setCanceledOnTouchOutside(true);

        LinearLayout cMain = (LinearLayout) cityDialog.findViewById(R.id.main);

        RecyclerView rvCity = (RecyclerView) cityDialog.findViewById(R.id.rvData);

        // Like the district dialog, this attaches the shared adapter, refreshes it from cityData
        // and sets the selection callback.
        rvCity.setAdapter(cityAdapter);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setCallback(mCityListCallback);

        cMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityDialog.dismiss();
            }
        });
        cityDialog.show();
    }

    /**
     * Sends the picked city id, SplashActivity.DEFAULT as the count and type "A", all
     * Base64-encoded. mCityId must already be set, which onCitySelect does before calling this.
     */
    private void getSubCity() {

        String mCityId1 = Base64.encode(mCityId);

        String mCount = Base64.encode(SplashActivity.DEFAULT);

        String mType = Base64.encode("A");

        getApp().getApiEndpoint().createGetSubCityResponseRequest(mCityId1, mType, mCount).enqueue(new Callback<GetSubCity>() {
            @Override
            public void onResponse(Call<GetSubCity> call, Response<GetSubCity> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // pd is dismissed before parsing, so the progress dialog closes as soon as any
                // body arrives.
                if (pd != null)
                    pd.dismiss();

                // part1 holds the sub-city names joined by "[#]", and the regex matches the
                // literal "[#]". "A[#]B[#]C" gives three entries. An empty part1 still yields one
                // entry with an empty name, because String.split returns the whole input when
                // nothing matches.
                String subCity = response.body().getPart1();
                String[] arr = subCity.split("\\[#]");
                List<SubCityData> data = new ArrayList<>();
                for (int i = 0; i <= arr.length - 1; i++) {
                    SubCityData subCityData = new SubCityData();
                    subCityData.setName(arr[i]);
                    data.add(subCityData);
                }
                // Refills the list in place, so the adapter sees the new entries. The adapter is
                // refreshed when showSunCity next opens.
                subCityData.clear();
                subCityData.addAll(data);
            }

            @Override
            public void onFailure(Call<GetSubCity> call, Throwable t) {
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

    /**
     * Uploads the picked image as a multipart request off the main thread. doInBackground returns
     * "true", "error" or "false", and onPostExecute turns these into a refreshed avatar, the
     * server's message or a network error.
     */
    private class Connection2 extends AsyncTask<String, Void, String> {

        @SuppressWarnings("deprecation")

        @Override
        protected String doInBackground(String... strings) {

            MultipartRequest request = new MultipartRequest(m_activity);

            // Three Base64 text parts go with the file: the user id, the stored language and the
            // constant "A".
            request.addString("param1", mUser.getIdInBase64());
            request.addString("param2", App.base64Encode(getPreferences().getLanguage()));
            request.addString("param3", App.base64Encode("A"));


            // The file comes from new_image_path and is named with new_image_name, both set in
            // onActivityResult.
            request.addFile("file", new_image_path, new_image_name);

            // A blocking network call, which is why it runs in doInBackground. A null reply or the
            // literal "fail" counts as a failed transfer and returns "false".
            String result = request.execute("https://members.example/mobil/account_panel/add_profile_image.php");

            if (result != null && !result.contentEquals("fail")) {

                try {
                    // DOCTYPE declarations are refused where the parser supports that feature, and
                    // entity references are not expanded before the reply is parsed.
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    try {
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException ignored) {
                        // Not every parser supports this feature
                    }
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder = factory.newDocumentBuilder();


                    Document document = builder.parse(new ByteArrayInputStream(result.getBytes()));

                    // The reply is XML with "row" elements. part1, part2 and part3 are read
                    // through App.getElement and Base64-decoded.
                    NodeList node = document.getElementsByTagName("row");
                    for (int i = 0; i < node.getLength(); i++) {

                        sendPart1 = App.getElement(document, "part1");
                        sendPart1 = App.base64Decode(sendPart1);

                        sendPart2 = App.getElement(document, "part2");
                        sendPart2 = App.base64Decode(sendPart2);

                        sendPart3 = App.getElement(document, "part3");
                        sendPart3 = App.base64Decode(sendPart3);

                    }

                    // part1 equal to "OK" means the upload was accepted. part3 is then stored as
                    // the user's photo in preferences.
                    if (sendPart1.contentEquals("OK")) {
                        User user = getPreferences().getUser();
                        user.setPhoto(sendPart3);

                        getPreferences().saveUser(user);

                        return "true";
                    } else {
                        return "error";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return "false";
                }
            } else {
                return "false";
            }
        }

        /**
         * Runs on the main thread after the upload. pd is dismissed first in every outcome.
         */
        @Override
        protected void onPostExecute(String result) {

            if (pd != null)
                pd.dismiss();

            // On success the avatar is redrawn from the local file URI with the same 5-pixel black
            // border used for the preview.
            if (result.contentEquals("true")) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorBlack)));
                Glide
                        .with(m_activity)
                        .load(new_image_uri)
                        .centerInside()
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into(ivAvatar);
                return;
            } else if (result.contentEquals("error")) {

                // "error" shows the decoded part2 text from the server as the warning message.
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(sendPart2)
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();

                return;
            } else {
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();

                return;
            }
        }

    }
}
