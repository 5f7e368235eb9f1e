/*
 * Shows a QR code that refreshes on a 30-second cycle. Each onResume asks the API for a code built
 * from the user id, the device ANDROID_ID, type and language. A good reply resets the circle and
 * label to 30 and draws the Part3 text as a 200×200 QR bitmap. A second later it starts the
 * countdown, if the screen is still resumed. When the countdown runs out it requests a new code,
 * which restarts the cycle; onPause cancels the timer, and any failure, including an empty body,
 * shows a network warning.
 */
package tr.brirovex.clubpera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.tapadoo.alerter.Alerter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.SetUserQRCodeResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class QrKod extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    MyTextView tv_title;
    @BindView(R.id.tv_exp)
    MyTextView tv_exp;
    @BindView(R.id.circle)
    CircleProgressView circle;
    @BindView(R.id.lay_dismiss)
    LinearLayout lay_dismiss;
    @BindView(R.id.second)
    MyTextView second;
    @BindView(R.id.close)
    MyTextView close;


    private User mUser;
    /**
     * Seconds per code; sets the timer length and the circle's maximum and start value.
     */
    int REFRESH_TIME_IN_SECOND = 30;
    /**
     * Created once in initScreen and restarted after each new code; onPause cancels it, so
     * initScreen must run before onPause.
     */
    CountDownTimer cdt;

    public static void start(Context context) {
        Intent starter = new Intent(context, QrKod.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_kod;
    }

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        mUser = getPreferences().getUser();

        setVisibilityHomeButton(true);

        setStatusBarToLight();

        // The close label goes through onClick below, while tapping the dismiss layout finishes
        // directly.
        close.setOnClickListener(this);

        lay_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs 30,000 ms with a tick each second. CountDownTimer ticks once right at start, so the
        // circle drops from 30 to 29 at once and the label, always one less than the circle, reads
        // 28. Whichever comes first, the circle reaching 0 in a tick or onFinish, requests the new
        // code.
        cdt = new CountDownTimer(REFRESH_TIME_IN_SECOND * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                circle.setValue(circle.getCurrentValue() - 1);
                // Cancelling here keeps onFinish from also firing, so one cycle sends only one
                // request.
                if(circle.getCurrentValue() <=0){
                    cdt.cancel();
                    circle.setValue(0);
                    sendGetQrCodeRequest();
                }else{
                    second.setText(String.valueOf((int)(circle.getCurrentValue() - 1)));
                }
            }
            // Covers the timer ending before the ticks bring the circle to zero; it sends the same
            // refresh request.
            public void onFinish() {
                cdt.cancel();
                circle.setValue(0);
                sendGetQrCodeRequest();
            }
        };

    }

    @Override
    public void onClick(View view) {
        // Only the close label is registered with this listener.
        if (close == view) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests on every resume, so the code refreshes whenever the screen returns, which also
        // restarts the countdown that onPause stopped.
        sendGetQrCodeRequest();
    }

    private void sendGetQrCodeRequest() {
        // Without a stored user nothing is sent and the previous image stays.
        if (mUser != null) {


            String touristIdInBase64 = mUser.getIdInBase64();
            String deviceIdInBase64 = android.provider.Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            deviceIdInBase64 = Base64.encode(deviceIdInBase64);//Android İd
            String typeInBase64 = Base64.encode("A");//type android (A)
            String languageInBase64 = Base64.encode(getPreferences().getLanguage());

            if (getApp() != null) {
                getApp().getApiEndpoint()
                        .createSetUserQRCodeRequest(touristIdInBase64, deviceIdInBase64, typeInBase64, languageInBase64)
                        .enqueue(new Callback<SetUserQRCodeResponse>() {
                            @Override
                            public void onResponse(Call<SetUserQRCodeResponse> call,
                                                   Response<SetUserQRCodeResponse> response) {
                                // An empty body goes to onFailure, so it shows the same network
                                // warning.
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }

                                new QRCodeWriter();

                                // Circle and label are reset to the full period before the image
                                // is drawn, so the countdown starts from 30.
                                second.setText(String.valueOf(REFRESH_TIME_IN_SECOND));
                                circle.setMaxValue(REFRESH_TIME_IN_SECOND);
                                circle.setValue(REFRESH_TIME_IN_SECOND);

                                MultiFormatWriter writer = new MultiFormatWriter();
                                try {
                                    // Encodes the Part3 text; a WriterException skips both the
                                    // image and the timer start, so no countdown runs until the
                                    // next resume.
                                    BitMatrix structure = writer.encode(response.body().getPart3(), BarcodeFormat.QR_CODE, 200, 200);
                                    BarcodeEncoder encoder = new BarcodeEncoder();
                                    Bitmap bmp = encoder.createBitmap(structure);
                                    img.setImageBitmap(bmp);
                                    // The countdown starts one second after the new image is set,
                                    // if the screen is still shown; onResume asks again otherwise.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {

                                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) cdt.start();

                                        }
                                    }, 1000);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                                fillComponents();

                                Logger.L("QR Code: " + response.body().getPart3());
                            }

                            @Override
                            public void onFailure(Call<SetUserQRCodeResponse> call, Throwable t) {

                                Logger.L("Fail: " + t.getMessage());

                                // Shows a 4-second warning with a random background color from
                                // App.getColor.
                                Alerter.create(QrKod.this)
                                        .setTitle(getString(R.string.s_warning))
                                        .setText(getString(R.string.network_error))
                                        .setIcon(R.drawable.status_warning)
                                        .setIconColorFilter(0) // Optional - Removes white tint
                                        .setDuration(4000)
                                        .setBackgroundColorInt(App.getColor())
                                        .show();


                            }
                        });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown so no refresh request is sent while the screen is paused.
        cdt.cancel();
    }

    public void fillComponents() {
    }
}
