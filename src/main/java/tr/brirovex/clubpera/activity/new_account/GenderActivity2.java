/*
 * First step of the new-account sequence: the user picks a gender and a marital status by tapping
 * images. The choices are kept as Turkish strings in two fields and written to App.userParams when
 * Continue is tapped, which then opens EducationActivity3. Each tap handler rewrites the images of
 * its whole group so that only the tapped option shows as chosen. The groups are independent, and
 * the last tap in each group wins.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;

public class GenderActivity2 extends BaseActivity  {
    @BindView(R.id.layMan)
    LinearLayout layMan;
    @BindView(R.id.imgMan)
    ImageView imgMan;
    @BindView(R.id.layWoman)
    LinearLayout layWoman;
    @BindView(R.id.imgWomen)
    ImageView imgWomen;
    @BindView(R.id.imgMarried)
    ImageView imgMarried;
    @BindView(R.id.imgSingle)
    ImageView imgSingle;
    @BindView(R.id.imgDul)
    ImageView imgDul;
    @BindView(R.id.imgDivorced)
    ImageView imgDivorced;
    @BindView(R.id.bContinue)
    Button bContinue;


    private Activity m_activity;
    private TransparentProgressDialog pd;


    /**
     * Holds "Erkek" or "Kadın" after a tap on the matching container, and stays empty until one is
     * tapped.
     */
    String mGender ="";
    String mMaritalStatus="";                                       // "Evli", "Bekar", "Boşanmış" or "Dul"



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


        // The gender taps are taken on the LinearLayout containers, while the marital-status taps
        // below are taken on the image views themselves.
        layMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGender = "";
                mGender = "Erkek";
                imgMan.setImageResource(R.drawable.selector_man);
                imgWomen.setImageResource(R.drawable.selector_women);

                // Only these last two calls decide what is displayed: the man container shows
                // erkek2 beside kadin1. The woman handler uses the mirror pair, erkek1 and kadin2.
                imgMan.setImageResource(R.drawable.erkek2);
                imgWomen.setImageResource(R.drawable.kadin1);

            }
        });

        layWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGender ="";
                mGender = "Kadın";
                imgMan.setImageResource(R.drawable.selector_man);
                imgWomen.setImageResource(R.drawable.selector_women);

                imgMan.setImageResource(R.drawable.erkek1);
                imgWomen.setImageResource(R.drawable.kadin2);

            }
        });

        // The four marital-status images act as a single-choice group. Each handler gives check2
        // to the tapped image and check1 to the other three. After the final calls, exactly one
        // image carries check2.
        imgMarried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaritalStatus ="";
                mMaritalStatus = "Evli";
                imgMarried.setImageResource(R.drawable.selector_check);
                imgSingle.setImageResource(R.drawable.selector_check);
                imgDivorced.setImageResource(R.drawable.selector_check);
                imgDul.setImageResource(R.drawable.selector_check);



                imgMarried.setImageResource(R.drawable.check2);
                imgSingle.setImageResource(R.drawable.check1);
                imgDivorced.setImageResource(R.drawable.check1);
                imgDul.setImageResource(R.drawable.check1);
            }
        });

        imgSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaritalStatus="";
                mMaritalStatus = "Bekar";
                imgMarried.setImageResource(R.drawable.selector_check);
                imgSingle.setImageResource(R.drawable.selector_check);
                imgDivorced.setImageResource(R.drawable.selector_check);
                imgDul.setImageResource(R.drawable.selector_check);


                imgMarried.setImageResource(R.drawable.check1);
                imgSingle.setImageResource(R.drawable.check2);
                imgDivorced.setImageResource(R.drawable.check1);
                imgDul.setImageResource(R.drawable.check1);
            }
        });

        imgDivorced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaritalStatus ="";
                mMaritalStatus = "Boşanmış";
                imgMarried.setImageResource(R.drawable.selector_check);
                imgSingle.setImageResource(R.drawable.selector_check);
                imgDivorced.setImageResource(R.drawable.selector_check);
                imgDul.setImageResource(R.drawable.selector_check);


                imgMarried.setImageResource(R.drawable.check1);
                imgSingle.setImageResource(R.drawable.check1);
                imgDivorced.setImageResource(R.drawable.check2);
                imgDul.setImageResource(R.drawable.check1);
            }
        });

        imgDul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaritalStatus ="";
                mMaritalStatus = "Dul";
                imgMarried.setImageResource(R.drawable.selector_check);
                imgSingle.setImageResource(R.drawable.selector_check);
                imgDivorced.setImageResource(R.drawable.selector_check);
                imgDul.setImageResource(R.drawable.selector_check);


                imgMarried.setImageResource(R.drawable.check1);
                imgSingle.setImageResource(R.drawable.check1);
                imgDivorced.setImageResource(R.drawable.check1);
                imgDul.setImageResource(R.drawable.check2);

            }
        });

        // Nothing forces a choice first. Skipping either group stores an empty string. Example:
        // tapping layWoman, then imgMarried, then Continue stores gender "Kadın" and marital
        // status "Evli".
        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                App.userParams.setGender(mGender);
                App.userParams.setMaried(mMaritalStatus);
                // Each tap on Continue starts a new EducationActivity3 on top of this screen.
                startActivity(new Intent(m_activity, EducationActivity3.class));
            }
        });






    }

    /**
     * Supplies the layout that the nine bound view ids must exist in.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_gender2;
    }

}
