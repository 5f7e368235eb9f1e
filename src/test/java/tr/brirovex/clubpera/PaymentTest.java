/*
 * Robolectric tests of the payment screens against the club server started in ScreenTest.
 * MainPayment loads the member's balance and checks the typed amount, then starts PaymentInfo with
 * the amount as the extra.TotalAmount string. PaymentInfo checks the card and the contract tick
 * and sends the order, and the server asks PaymentRoutes.bank whether the bank pays. On success
 * SuccessPayActivity shows what is still owed. OnlinePayActivity is driven through its
 * WebViewClient, the way a bank's pages would drive it.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import clubserver.Bank;
import clubserver.PaymentRoutes;
import tr.brirovex.clubpera.activity.SuccessPayActivity;
import tr.brirovex.clubpera.activity.side_menu.MainPayment;
import tr.brirovex.clubpera.activity.side_menu.OnlinePayActivity;
import tr.brirovex.clubpera.activity.side_menu.PaymentInfo;
import tr.brirovex.clubpera.dialog.MyContactNew;
import tr.brirovex.clubpera.util.Base64;

public class PaymentTest extends ScreenTest {

    /**
     * Builds a login record whose fields are joined by "[#]": id, name, surname and mail, then
     * eleven empty fields, then the user code, sixteen fields in all, the same count logInAs
     * joins. logIn("1", …) gives the user code "CP-0001".
     */
    private static void logIn(String id, String name, String surname, String mail) {
        logIn(
                id + "[#]" + name + "[#]" + surname + "[#]" + mail + "[#][#][#][#][#][#][#][#][#][#][#][#]CP-000" + id);
    }

    /** MainPayment as the profile settings row starts it (MainPayment.start), once the balance is shown. */
    private static MainPayment openPayment(String balance) {
        MainPayment payment = launch(MainPayment.class, new Intent(RuntimeEnvironment.getApplication(), MainPayment.class));
        TextView money = payment.findViewById(R.id.tvMoney);
        // Waits for the exact formatted text, such as "250.75 ₺", which shows only after the
        // server's balance reply has arrived.
        waitUntil("balance " + balance, () -> money.getText().toString().equals(balance));
        return payment;
    }

    /** Types into the card form's number, MM/YY and CVV fields. */
    private static void typeCard(Activity info, String number, String expiry, String cvv) {
        // The card form's first three children must be the number, expiry and CVV fields, in that
        // order.
        ViewGroup form = info.findViewById(R.id.creditCardForm);
        ((EditText) form.getChildAt(0)).setText(number);
        ((EditText) form.getChildAt(1)).setText(expiry);
        ((EditText) form.getChildAt(2)).setText(cvv);
    }

    private static String shownHtml(WebView view) {
        // Robolectric records the HTML last passed to the WebView's loadData, which lets the page
        // text be checked without rendering it.
        return shadowOf(view).getLastLoadData().data;
    }

    @Test
    public void orderIsRefusedWhileTheBankDoesNotPayAndLowersTheBalanceOncePaid() {
        logIn("1", "Ayşe", "Demir", "ayse@example.com");
        MainPayment payment = openPayment("250.75 ₺");
        type(payment, R.id.editTotol, "100");
        click(payment, R.id.btnPay);
        Activity info = follow(payment);
        assertTrue(info instanceof PaymentInfo);
        assertTrue(texts(info).contains("100 ₺"));

        click(info, R.id.tvContractButton);
        waitUntil("sales contract", () -> ShadowDialog.getLatestDialog() instanceof MyContactNew);
        Dialog contract = ShadowDialog.getLatestDialog();
        assertTrue(shownHtml(contract.findViewById(R.id.myWeb)).contains("Alıcı: Ayşe Demir"));
        contract.findViewById(R.id.bClose).performClick();

        typeCard(info, "4111 1111 1111 1111", "12/39", "123");
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        click(info, R.id.bBuy);
        // The bank as the server starts it refuses, so the order fails and no screen is started.
        waitUntil("refusal", () -> texts(info).contains("bankanız ödemeyi onaylamadı"));
        assertNull(shadowOf(info).getNextStartedActivity());

        // PaymentRoutes.bank is static and shared by every test, so it is saved here and put back
        // in the finally block.
        Bank billingStandIn = PaymentRoutes.bank;
        PaymentRoutes.bank = (number, month, year, cvv, amount) ->
                number.equals("4111111111111111") && month.equals("12") && amount.intValue() == 100;
        try {
            click(info, R.id.bBuy);
            // peekNextStartedActivity leaves the intent in place, so follow() can still take it.
            waitUntil("paid", () -> shadowOf(info).peekNextStartedActivity() != null);
        } finally {
            PaymentRoutes.bank = billingStandIn;
        }
        Activity success = follow(info);
        assertTrue(success instanceof SuccessPayActivity);
        // What is still owed is 250.75 − 100 = 150.75.
        assertTrue(shownHtml(success.findViewById(R.id.webView)).contains("Kalan borcunuz: 150.75 ₺"));

        openPayment("150.75 ₺");
    }

    @Test
    public void mainPaymentChecksTheAmountBeforeTheCardForm() {
        logIn("2", "Mehmet", "Kaya", "mehmet@example.com");
        MainPayment nothingOwed = openPayment("0.00 ₺");
        type(nothingOwed, R.id.editTotol, "10");
        click(nothingOwed, R.id.btnPay);
        // Member 2 owes 0.00, so any amount is refused with payment_info4.
        assertTrue(texts(nothingOwed).contains(nothingOwed.getString(R.string.payment_info4)));

        logIn("1", "Ayşe", "Demir", "ayse@example.com");
        MainPayment payment = openPayment("250.75 ₺");
        click(payment, R.id.btnPay);
        assertTrue(texts(payment).contains(payment.getString(R.string.payment_info2)));
        // 251 is more than the 250.75 owed and is refused with payment_info3.
        type(payment, R.id.editTotol, "251");
        click(payment, R.id.btnPay);
        assertTrue(texts(payment).contains(payment.getString(R.string.payment_info3)));
        // A lone "." is refused like an empty amount, with payment_info2.
        type(payment, R.id.editTotol, ".");
        click(payment, R.id.btnPay);
        assertTrue(texts(payment).contains(payment.getString(R.string.payment_info2)));
        assertNull(shadowOf(payment).getNextStartedActivity());

        // The whole of what is owed may be paid (the pennies are dropped).
        type(payment, R.id.editTotol, "250");
        click(payment, R.id.btnPay);
        assertEquals("250", follow(payment).getIntent().getStringExtra("extra.TotalAmount"));

        // A failed balance load shows the warning and closes the progress dialog.
        failApi("payment/get_payment.php");
        MainPayment failed = launch(MainPayment.class);
        waitUntil("warning", () -> warned(failed));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paymentInfoOrdersOnlyWithAValidCardAndTheContractTicked() {
        logIn("1", "Ayşe", "Demir", "ayse@example.com");
        Activity info = launch(PaymentInfo.class, new Intent(RuntimeEnvironment.getApplication(), PaymentInfo.class)
                .putExtra("extra.TotalAmount", "100"));
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        // The number differs from the accepted one only in its last digit and is refused with
        // s_card before anything is sent.
        typeCard(info, "4111 1111 1111 1112", "12/39", "123");
        click(info, R.id.bBuy);
        assertTrue(texts(info).contains(info.getString(R.string.s_card)));

        typeCard(info, "4111 1111 1111 1111", "12/39", "123");
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(false);
        click(info, R.id.bBuy);
        assertTrue(texts(info).contains(info.getString(R.string.s_onay)));

        failApi("payment/send_order.php");
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        click(info, R.id.bBuy);
        waitUntil("warning", () -> warned(info));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlinePaymentLetsTheBanksStepsLoadAndShowsItsError() {
        String html = "<form action=\"https://bank.example/3dsecure\"></form>";
        // The form is wrapped five times in the app's Base64 before it is passed as the extra.
        for (int i = 0; i < 5; i++) {
            html = Base64.encode(html);
        }
        Activity pay = launch(OnlinePayActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnlinePayActivity.class)
                .putExtra(OnlinePayActivity.EXTRA_HTML, html));
        WebView web = pay.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://bank.example/3dsecure/verify?step=1");
        // Following a step of the bank's own pages opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // A payment_fail URL shows its msg parameter in an error dialog, URL-decoded from
        // "Kart%20reddedildi" to "Kart reddedildi".
        client.shouldOverrideUrlLoading(web, "https://api.example/mobil/payment_fail.php?msg=Kart%20reddedildi");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Kart reddedildi", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }
}
