/*
 * Collects the profile step of account creation: a photo, name, surname, a free-text info entry
 * and four social-account handles, which are written into the shared App.userParams before moving
 * on to PhoneMailActivity5. initScreen fills name and surname from App.userParams and wires two
 * clicks. Tapping the image opens a camera-or-gallery chooser; the picker's result comes back
 * through onActivityResult, which stores the file name and path and shows a circular preview. The
 * continue button runs validate, which fills the m* fields that the click handler then copies out.
 * If no photo was picked, the image fields keep their empty-string defaults and those are what
 * App.userParams receives.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.tapadoo.alerter.Alerter;

import java.io.File;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.util.Validator;

public class InfoActivity4 extends BaseActivity {


    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSurname)
    EditText etSurname;
    @BindView(R.id.mInfo)
    EditText editInfo;
    @BindView(R.id.etFacebook)
    EditText etFacebook;
    @BindView(R.id.etTwitter)
    EditText etTwitter;
    @BindView(R.id.etLinked)
    EditText etLinked;
    @BindView(R.id.etins)
    EditText etins;
    @BindView(R.id.bContinue)
    Button bContinue;

    /**
     * Set to this in initScreen and used as the context for the chooser dialog, the image picker,
     * Glide and every Alerter.
     */
    private Activity m_activity;
    private TransparentProgressDialog pd;
    /**
     * Only validate assigns these, from the trimmed text fields, so they are null until validate
     * has run once.
     */
    String mName, mSurname;
    String mInfo = "", mFacebook = "", mTwitter = "", mLinkenIn = "", mInstagram = "";

    /**
     * Final encoded social-account string built by validate and handed to
     * App.userParams.setSocialAccont.
     */
    String mSocialAccount = "";

    /**
     * Filled only by onActivityResult: the name is the result Intent's data string, the path is
     * the picker's file path, and the Uri is built from that path for the Glide preview.
     */
    String new_image_name = "";
    String new_image_path = "";
    Uri new_image_uri;


    @Override
    public int getLayoutId() {
        return R.layout.activity_info4;
    }

    @Override
    public void initScreen() {
        // setStatusBarColor exists only from Lollipop on, and it takes effect only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the translucent-status flag is cleared, so
        // all three steps go together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGaleriOrVideo();
            }
        });

        // Shows the name and surname already held in App.userParams, so returning to this screen
        // keeps what was entered before.
        etName.setText(App.userParams.getName());
        etSurname.setText(App.userParams.getSurname());


        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate both checks the input and refreshes mName, mSurname, mInfo and
                // mSocialAccount; the setters below must run after it, or they would copy null or
                // stale values.
                if (validate()) {
                    App.userParams.setNew_image_name(new_image_name);
                    App.userParams.setNew_image_path(new_image_path);
                    App.userParams.setName(mName);
                    App.userParams.setSurname(mSurname);
                    App.userParams.setSocialAccont(mSocialAccount);
                    App.userParams.setMyInfoText(mInfo);

                    // This activity is not finished, so pressing back on the next step returns
                    // here with the fields intact.
                    Intent intent = new Intent(m_activity, PhoneMailActivity5.class);
                    startActivity(intent);
                }
            }
        });
    }


    private void getGaleriOrVideo() {
        // A full-screen no-title theme plus a transparent window background lets the
        // dialog_camera_or_galery layout look like a floating sheet.
        final Dialog cameraOrGalleryDialog = new Dialog(m_activity, android.R.style.Theme_Black_NoTitleBar);
        // Color.TRANSPARENT is fully transparent, so only the dialog layout's own background is
        // visible.
        cameraOrGalleryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before content is added, so this has to
        // come before setContentView.
        cameraOrGalleryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cameraOrGalleryDialog.setContentView(R.layout.dialog_camera_or_galery);
        cameraOrGalleryDialog.setCancelable(true);
        cameraOrGalleryDialog.setCanceledOnTouchOutside(true);

        final MyTextView cameraText = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCamera);
        final MyTextView galleryText = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvGallery);
        final MyTextView cancelText = (MyTextView) cameraOrGalleryDialog.findViewById(R.id.tvCancel);


        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the picker with m_activity sends its result to this activity's
                // onActivityResult. compress caps the file at 1024 KB and maxResultSize limits the
                // image to 1080 x 1080 pixels.
                ImagePicker.Companion.with(m_activity)
                        .cameraOnly()
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
                cameraOrGalleryDialog.dismiss();
            }
        });

        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same settings as the camera branch apart from galleryOnly, so one result handler
                // serves both sources.
                ImagePicker.Companion.with(m_activity)
                        .galleryOnly()
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
                cameraOrGalleryDialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOrGalleryDialog.dismiss();
            }
        });

        cameraOrGalleryDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; on cancel or error nothing changes, so a previously picked
        // image and its preview stay.
        if (resultCode == RESULT_OK) {
            new_image_name = data.getDataString();
            new_image_path = ImagePicker.Companion.getFilePath(data);

            File file = new File(new_image_path);
            new_image_uri = Uri.fromFile(file);

            RequestOptions requestOptions = new RequestOptions();
            // bitmapTransform replaces Glide's default transformations with the custom
            // circle-border transform, built from 5 and the colorBlack color.
            RequestOptions myOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorBlack)));


            // The placeholder drawable shows while the file loads, and centerInside scales the
            // image to fit within mImage without cropping.
            Glide.with(m_activity)
                    .load(new_image_uri)
                    .centerInside()
                    .apply(myOptions)
                    .placeholder(R.drawable.ic_profile_place_holder)
                    .into(mImage);


        }

    }


    /**
     * Checks name, then surname, and stops at the first failure with a single 4-second alert. The
     * optional fields are read only after both checks pass, so mInfo and mSocialAccount are
     * rebuilt only on success.
     */
    private boolean validate() {
        mName = etName.getText().toString().trim();
        mSurname = etSurname.getText().toString().trim();


        // Both values are trimmed first, so a name of only spaces reaches Validator.name as an
        // empty string.
        if (!Validator.name(mName)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_name_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0) // Optional - Removes white tint
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (!Validator.name(mSurname)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_surname_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0) // Optional - Removes white tint
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else {

            // The info text and the four handles are optional; an empty value passes and gets a
            // placeholder below.
            mInfo = editInfo.getText().toString().trim();

            mFacebook = etFacebook.getText().toString().trim();
            mTwitter = etTwitter.getText().toString().trim();
            mLinkenIn = etLinked.getText().toString().trim();
            mInstagram = etins.getText().toString().trim();

            mSocialAccount = mFacebook + "[##]" + mTwitter + "[##]" + mLinkenIn + "[##]" + mInstagram;


            // Each handle becomes id[-]1000[-]1000[-]value with ids 1000 to 1003 for Facebook,
            // Twitter, LinkedIn and Instagram; an empty handle gets the fixed placeholder text in
            // place of the value.
            if (!mFacebook.contentEquals("")) {
                mFacebook = "1000[-]1000[-]1000[-]" + mFacebook; // 1000 ID'li Faecbook kod
            } else {
                mFacebook = "1000[-]1000[-]1000[-]Bilgi Bulunamad\u0131";
            }


            if (!mTwitter.contentEquals("")) {
                mTwitter = "1001[-]1000[-]1000[-]" + mTwitter; // 1001 ID'li Twitterin kod
            } else {
                mTwitter = "1001[-]1000[-]1000[-]Bilgi Bulunamad\u0131";
            }


            if (!mLinkenIn.contentEquals("")) {
                mLinkenIn = "1002[-]1000[-]1000[-]" + mLinkenIn; // 1002 ID'li LinkedIn kod
            } else {
                mLinkenIn = "1002[-]1000[-]1000[-]Bilgi Bulunamad\u0131";
            }


            if (!mInstagram.contentEquals("")) {
                mInstagram = "1003[-]1000[-]1000[-]" + mInstagram; // 1003 ID'li Instagram kod
            } else {
                mInstagram = "1003[-]1000[-]1000[-]Bilgi Bulunamad\u0131";
            }


            // Entries are joined with [--] in the fixed order Facebook, Twitter, LinkedIn,
            // Instagram. For example, Twitter "abc" with the others empty gives
            // 1000[-]1000[-]1000[-]Bilgi Bulunamadı[--]1001[-]1000[-]1000[-]abc[--]1002[-]... and
            // so on.
            mSocialAccount = mFacebook + "[--]" + mTwitter + "[--]" + mLinkenIn + "[--]" + mInstagram;

            return true;
        }
    }

}
