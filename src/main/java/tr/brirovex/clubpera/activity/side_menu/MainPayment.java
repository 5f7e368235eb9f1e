/*
 * Lets the user enter an amount to pay against a balance fetched from the server, and opens
 * PaymentInfo with that amount once it passes the checks. initScreen shows the progress dialog and
 * starts the request, and its callback writes the balance text to tvMoney and its whole-number
 * part to odenecek. The pay button compares the entered amount with odenecek, so until the
 * response arrives odenecek is 0 and every press shows the payment_info4 warning.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetPaymentResponse;
import tr.brirovex.clubpera.util.Base64;

public class MainPayment extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.editTotol)
    EditText editTotol;

    private User mUser;
    private Activity m_activity;
    private TransparentProgressDialog pd;
    /**
     * odenecek is the balance from the server and girilen the entered amount, both as whole
     * numbers after truncation.
     */
    int odenecek, girilen;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, MainPayment.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_payment;
    }

    public void initScreen() {

        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));

        }

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        mUser = getPreferences().getUser();

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String enteredText = editTotol.getText().toString();
                // Empty input counts as 0, and decimals truncate, so "12.9" becomes 12.
                // Text that is not a number, such as a lone ".", counts as 0 too.
                try {
                    girilen = (int) (enteredText.contentEquals("") ? 0 : Double.parseDouble(enteredText));
                } catch (NumberFormatException e) {
                    girilen = 0;
                }

                // Checks run in order: no balance, then no amount, then an amount above the
                // balance; with a balance of 250, "300" gets payment_info3 while "120.9" passes as
                // 120.
                if (odenecek == 0) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.payment_info4))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }else if (girilen==0){
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.payment_info2))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }else if (girilen>odenecek){
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.payment_info3))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }else {

                    // The amount is passed on as the truncated whole number in text form, e.g.
                    // "120".
                    PaymentInfo.start(getContext(), String.valueOf(girilen));
                }

            }
        });

        pd.show();
        sendGetPaymentRequest();
    }

    /**
     * Sends nothing when there is no stored user or no App instance, and then the dialog shown by
     * initScreen stays open.
     */
    private void sendGetPaymentRequest() {

        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            String language = Base64.encode(getPreferences().getLanguage());
            String deviceType = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createGetPaymentRequest(userId, language, deviceType).enqueue(new Callback<GetPaymentResponse>() {
                    @Override
                    public void onResponse(Call<GetPaymentResponse> call, Response<GetPaymentResponse> response) {
                        // A missing body goes through onFailure, which closes the dialog and shows
                        // the network warning.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        tvMoney.setText(response.body().getPart1());
                        String amountText = response.body().getPart1();
                        // Takes the text before the first space as the number, so "250.75 abc"
                        // gives 250.75 and then 250 after the int cast; Double.parseDouble throws
                        // if that first token is not a number.
                        String amountParts[] = amountText.split(" ");
                        double numara = Double.parseDouble(amountParts[0]);
                        odenecek = (int) numara;
                        if (pd != null)
                            pd.dismiss();

                    }

                    @Override
                    public void onFailure(Call<GetPaymentResponse> call, Throwable t) {
                        // Closes the dialog and warns; odenecek keeps its old value, 0 on first
                        // load.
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

        }

    }

}
