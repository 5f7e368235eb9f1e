/*
 * Reads a name, a surname and a free-text answer, joins them into one string on App.userParams and
 * opens SendNewAccountActivity7. The three values are gathered only when Continue is tapped.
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

public class HearActivity6 extends BaseActivity  {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSurname)
    EditText etSurname;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.bContinue)
    Button bContinue;


    private Activity m_activity;
    private TransparentProgressDialog pd;


    /**
     * These fields are null until the first Continue tap fills them.
     */
    String yName;
    String ySurname;
    String yInfo;

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
        }

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);




        // No field is required. Empty inputs become empty segments in the joined string.
        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yName = etName.getText().toString().trim();
                ySurname = etSurname.getText().toString().trim();
                yInfo = etOther.getText().toString().trim();

                // Example: name "Ann", an empty surname and other "web" give "Ann[#][#]web". The
                // segment order is name, surname, then other.
                String strOfferInfo = yName +"[#]"+ ySurname+"[#]"+ yInfo;

                App.userParams.setOffefInfo(strOfferInfo);
                startActivity(new Intent(m_activity, SendNewAccountActivity7.class));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hear6;
    }

}
