/*
 * Collects a credit card and the user's contract acceptance, then submits an order for a total
 * passed in through start. The card form reports a card through its valid callback. The buy button
 * requires that card and a ticked checkbox, then shows the progress dialog and sends the order. An
 * OK reply with no HTML goes straight to the success screen, an OK reply with HTML hands the page
 * and the message to OnlinePayActivity, and any other reply shows the server's text. The contract
 * button runs a background task that posts a request, parses the XML reply into part1 and part2,
 * and builds a MyContactNew from them.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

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
import tr.brirovex.clubpera.Constants;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.SuccessPayActivity;
import tr.brirovex.clubpera.dialog.MyContactNew;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.SendOrderCCQuickResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Splitter;

public class PaymentInfo extends BaseActivity {

    @BindView(R.id.creditCardForm)
    CreditCardForm creditCardForm;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    /**
     * Private, so start is the only way the total reaches this screen.
     */
    private static final String EXTRA_TOTAL_AMOUNT = "extra.TotalAmount";

    /**
     * The total travels as a string: it is shown with a lira sign and sent unchanged as the order
     * amount.
     */
    public static void start(Context context, String totalAmount) {
        Intent starter = new Intent(context, PaymentInfo.class);
        starter.putExtra(EXTRA_TOTAL_AMOUNT, totalAmount);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_info;
    }

    private User mUser;

    /**
     * Set only in cardValid, so it stays null until the form first reports a valid card; the buy
     * button checks for that.
     */
    private CreditCard mSelectedCard;

    private String mTotalAmount;
    private String mSelectedNumber;
    private String mMoneyPoint;
    private String mTotalQuantity;
    private String mAdressKargoId;
    private String mAdressFaturaId;

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        }
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        setVisibilityHomeButton(true);
        setStatusBarToLight();


        mUser = getPreferences().getUser();

        mTotalAmount = getIntent().getStringExtra(EXTRA_TOTAL_AMOUNT);

        creditCardForm.setOnCardValidCallback(new CardValidCallback() {
            @Override
            public void cardValid(CreditCard card) {
                Logger.L("Card is valid");
                mSelectedCard = card;
            }
        });

        m_activity = this;
        // Created here but not shown; each button path shows it before its request.
        pd = new TransparentProgressDialog(m_activity, "", true);
        // For example, a total of "150.00" is displayed as "150.00 ₺".
        tvTotal.setText(mTotalAmount + " ₺");
    }

    @OnClick({R.id.bBuy, R.id.tvContractButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bBuy:
                // The checks run in order: card first, then the contract checkbox. The order is
                // sent only when both pass.
                if (mSelectedCard == null) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.s_card))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                } else if (!checkbox.isChecked()) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.s_onay))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                } else {
                    // Dismissed in the Retrofit callbacks of sendOrderCCRequestQuick.
                    pd.show();
                    sendOrderCCRequestQuick();
                }
                break;
            case R.id.tvContractButton:
                // Dismissed in Connection.onPostExecute.
                pd.show();
                // The "" argument is never read by doInBackground.
                new Connection().execute("");
                break;
        }
    }

    /**
     * Parameters go in this order: user id, empty, total, card string, empty, token, empty,
     * language, the constant "A". Every parameter gets one Base64 pass except the card string.
     */
    private void sendOrderCCRequestQuick() {
        String param1 = Base64.encode(mUser.getId() + "");
        String param2 = Base64.encode("");
        String param3 = Base64.encode(mTotalAmount);
        // Card fields joined with commas: number, month, year, CVC, type, last four digits
        String param4 = "" + mSelectedCard.getCardNumber();
        param4 += ",";
        param4 += mSelectedCard.getExpMonth();
        param4 += ",";
        param4 += mSelectedCard.getExpYear();
        param4 += ",";
        param4 += mSelectedCard.getSecurityCode();
        param4 += ",";
        param4 += mSelectedCard.getCardType().name;
        param4 += ",";
        // Takes the last four characters, so a number ending in 1234 adds "1234"; the number needs
        // at least four characters.
        param4 += mSelectedCard.getCardNumber().substring(mSelectedCard.getCardNumber().length() - 4);
        // Six nested Base64.encode calls, so the card string is encoded six times over.
        param4 = Base64.encode(Base64.encode(Base64.encode(Base64.encode(Base64.encode(Base64.encode(param4))))));
        String param5 = Base64.encode("");
        String param6 = Base64.encode(Constants.TOKEN);
        String param7 = Base64.encode("");
        String param8 = Base64.encode(getPreferences().getLanguage());
        String param9 = Base64.encode("A");

        getApp().getApiEndpoint()
                .createSendOrderRequest(param1, param2, param3, param4, param5, param6, param7, param8, param9)
                .enqueue(new Callback<SendOrderCCQuickResponse>() {
                    @Override
                    public void onResponse(Call<SendOrderCCQuickResponse> call, Response<SendOrderCCQuickResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Dismissed before branching, so every reply with a body ends the
                        // progress.
                        if (pd != null)
                            pd.dismiss();
                        // The status must equal "OK" exactly, since contentEquals is
                        // case-sensitive.
                        if (response.body().getPart1().contentEquals("OK")) {
                            // An empty part5 means there is no further page to show. A non-empty
                            // part5 is the encoded HTML that OnlinePayActivity decodes and loads,
                            // with part2 passed along as its success message.
                            if (response.body().getPart5().contentEquals("")) {
                                // The success screen gets the first element that
                                // Splitter.splitLineObject returns for part2.
                                SuccessPayActivity.start(getContext(), Splitter.splitLineObject(response.body().getPart2()).get(0));
                            } else {
                                Intent intent = new Intent(getContext(), OnlinePayActivity.class);
                                intent.putExtra(OnlinePayActivity.EXTRA_HTML, response.body().getPart5());
                                intent.putExtra(OnlinePayActivity.EXTRA_SUCCESS_MESSAGE, response.body().getPart2());
                                startActivity(intent);
                            }
                        } else {
                            if (pd != null)
                                pd.dismiss();

                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendOrderCCQuickResponse> call, Throwable t) {
                        // Logs the failure message, then shows the same generic network warning as
                        // other screens.
                        Logger.L("Fail: " + t.getMessage());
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


    private Activity m_activity;
    private TransparentProgressDialog pd;

    /**
     * Written by Connection.doInBackground and read in onPostExecute on the main thread. AsyncTask
     * orders the two calls, so the written values are visible there.
     */
    String part1;
    String part2;

    /**
     * A non-static inner class, so it reads the activity's preferences, pd and part fields
     * directly. Its result is the string "true" or "false", which onPostExecute compares.
     */
    private class Connection extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... inParam) {
            List<Pair<String, String>> postParam;
            postParam = new ArrayList<>();

            // Posts the user id, the language and the constant "A", each Base64-encoded once,
            // through App.post1.
            postParam.add(new Pair<>("param1", Base64.encode(getPreferences().getUser().getId() + "")));
            postParam.add(new Pair<>("param2", Base64.encode(getPreferences().getLanguage())));
            postParam.add(new Pair<>("param3", Base64.encode("A")));

            String xml;
            xml = App.post1(m_activity, postParam, "https://api.example/mobil/get_sales_contract.php");
            // A null reply or the literal text "fail" returns "false", which ends in the network
            // warning banner.
            if (xml == null || xml.contentEquals("fail")) {

                return "false";
            }

            try {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Keep the server reply from pulling in external entities
                documentBuilderFactory.setExpandEntityReferences(false);
                try {
                    // This feature name is specific to the Apache Xerces parser. A parser that
                    // does not recognise it throws ParserConfigurationException, which is ignored,
                    // and parsing continues with only the entity-expansion setting.
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
                Document document = db.parse(new ByteArrayInputStream(xml.getBytes()));
                // Each pass reads part1 and part2 through App.getElement over the whole document.
                // With no row elements the loop never runs, and the fields keep their earlier
                // values, null on the first run.
                NodeList nodeList = document.getElementsByTagName("row");
                for (int i = 0; i < nodeList.getLength(); i++) {
                    part1 = App.base64Decode(App.getElement(document, "part1"));
                    part2 = App.base64Decode(App.getElement(document, "part2"));
                }
                // Returns "true" whenever parsing completes, however many rows were found.
                return "true";
            } catch (Exception exception) {
                exception.printStackTrace();
                return "false";
            }
        }

        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread after the background work, so the dialog is
            // dismissed before either outcome is shown.
            if (pd != null)
                pd.dismiss();
            if (result.contentEquals("true")) {

                // The new MyContactNew is not stored; it is built from the activity and the two
                // decoded parts.
                new MyContactNew(m_activity, part1, part2);

            } else {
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
        }
    }
}
