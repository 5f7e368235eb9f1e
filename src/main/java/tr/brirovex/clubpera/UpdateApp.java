/*
 * Update prompt screen: the "name" intent extra is split into title, message and store URL, and
 * the close layout opens that URL. After a 100 ms delay the logo flashes once while the close
 * layout pulses in a loop. The pulse listener restarts itself after each run until the activity is
 * destroyed.
 */
package tr.brirovex.clubpera;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class UpdateApp extends FragmentActivity {

  private  YoYo.YoYoString rope;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_update_app);

      // The intent must carry a "name" extra with at least three parts.
      Bundle extras=getIntent().getExtras();
      String uygulama=extras.getString("name");

      // "name" holds title, message and store URL separated by "[-]"
      String[] dizi=uygulama.split("\\[-]");
      // For example "A[-]B[-]C" gives title A, message B and url C; parts past the third are
      // ignored, and fewer than three throw ArrayIndexOutOfBoundsException.
      String title = dizi[0];
      String message = dizi[1];
      final String url = dizi[2];

      final ImageView logo = (ImageView) findViewById(R.id.logo);
      final LinearLayout close = (LinearLayout) findViewById(R.id.close);

      close.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              // Opens the URL with whatever app handles ACTION_VIEW; if none exists, a toast with
              // the google string is shown instead.
              Uri uri = Uri.parse(url);
              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
              try {
                  startActivity(intent);
              } catch (ActivityNotFoundException e) {
                  Toast.makeText(UpdateApp.this, getString(R.string.google),
                          Toast.LENGTH_LONG).show();
              }
          }
      });

      // Both animations start together 100 ms after onCreate and run 1,200 ms each with an
      // ease-in-out curve.
      new Handler().postDelayed(new Runnable() {
          public void run() {
              // rope keeps the handle of the logo's flash animation.
              rope = YoYo.with(Techniques.Flash)
                      .duration(1200)
                      .interpolate(new AccelerateDecelerateInterpolator())
                      .withListener(new Animator.AnimatorListener() {
                          @Override
                          public void onAnimationStart(Animator animation) {
                              // The logo is hidden as soon as its flash starts.
                              logo.setVisibility(ImageView.INVISIBLE);
                          }

                          @Override
                          public void onAnimationEnd(Animator animation) {

                          }

                          @Override
                          public void onAnimationCancel(Animator animation) {

                          }

                          @Override
                          public void onAnimationRepeat(Animator animation) {

                          }
                      })
                      .playOn(logo);

              YoYo.with(Techniques.Pulse)
                      .duration(1200)
                      .interpolate(new AccelerateDecelerateInterpolator())
                      .withListener(new Animator.AnimatorListener() {
                          @Override
                          public void onAnimationStart(Animator animator) {

                          }

                          @Override
                          public void onAnimationEnd(Animator animator) {
                              // Passing this listener again chains a fresh 1,200 ms pulse after
                              // each one ends, so close pulses until isDestroyed returns true.
                              if (!isDestroyed()) YoYo.with(Techniques.Pulse)
                                      .duration(1200)
                                      .interpolate(new AccelerateDecelerateInterpolator())
                                      .withListener(this)
                                      .playOn(close);
                          }

                          @Override
                          public void onAnimationCancel(Animator animator) {

                          }

                          @Override
                          public void onAnimationRepeat(Animator animator) {

                          }
                      })
                      .playOn(close);
          }
      }, 100);
  }
}
