/*
 * Second step of the new-account sequence: reads the education status and school name, stores them
 * on the shared App.userParams object and opens InfoActivity4. The view fields must already be
 * bound when initScreen runs, because it attaches the listener to bContinue there. GenderActivity2
 * opens this screen.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;

public class EducationActivity3 extends BaseActivity  {
    @BindView(R.id.etEducation)
    EditText etEducation;
    @BindView(R.id.etSchool)
    EditText etSchool;
    @BindView(R.id.bContinue)
    Button bContinue;


    private Activity m_activity;
    private TransparentProgressDialog pd;


    String education = "";
    String school = "";



    @Override
    public void initScreen() {
        // The status bar color calls exist only from API 21 (Lollipop). Older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
        }

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);




        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, and nothing checks that they are filled. Blank fields
                // reach userParams as empty strings, and the user can still continue.
                education = etEducation.getText().toString().trim();
                school = etSchool.getText().toString().trim();

                App.userParams.setEducationStatus(education);
                App.userParams.setSchoolName(school);
                // This screen is not finished, so Back returns here with the typed text intact and
                // a second Continue overwrites the stored values.
                startActivity(new Intent(m_activity, InfoActivity4.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education3;
    }
}
