/*
 * Club server stand-in: paying the balance. The amount a member owes (table balances: user_id,
 * amount; no row means nothing owed), the sales contract (table sales_contract) and the card
 * order, which the club server charges at the bank held in the field bank. That bank is the
 * billing stand-in: it answers every charge unpaid, so every order is refused with its message.
 * Only a test may put a bank that pays in its place; the balance drops only after a paid charge.
 */
package clubserver;

import static clubserver.ClubServer.api;
import static clubserver.ClubServer.ok;
import static clubserver.ClubServer.refuse;
import static clubserver.ClubServer.reply;
import static clubserver.ClubServer.route;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public final class PaymentRoutes {

    /** The bank that orders are charged at: the billing stand-in, unless a test puts its own. */
    public static Bank bank = new UnpaidBank();

    private PaymentRoutes() {
    }

    static void register() {
        api("payment/get_payment.php", (r, s) -> reply(money(owed(s, r.b64("user_id")))));
        route("api.example/mobil/get_sales_contract.php", (r, s) -> {
            Map<String, String> user = s.find("users", "id", r.b64("param1"));
            if (user == null) {
                return refuse("Üye bulunamadı.", 2);
            }
            return ok("<p>Alıcı: " + user.get("name") + " " + user.get("surname") + " (" + user.get("email") + ")</p>"
                    + s.table("sales_contract").get(0).get("text"));
        });
        api("payment/send_order.php", (r, s) -> {
            String userId = r.b64("user_id");
            if (s.find("users", "id", userId) == null) {
                return refuse("Üye bulunamadı.", 5);
            }
            BigDecimal amount = new BigDecimal(r.b64("amount"));
            BigDecimal owed = owed(s, userId);
            if (amount.signum() <= 0 || amount.compareTo(owed) > 0) {
                return refuse("Ödenecek tutar 0'dan büyük ve borcunuzdan fazla olmamalı.", 5);
            }
            // The card travels as "number,month,year,cvc,type,last4", Base64-encoded six times.
            String card = r.raw("card");
            for (int i = 0; i < 6; i++) {
                card = ClubServer.decode(card);
            }
            String[] fields = card.split(",", -1);
            if (fields.length < 4 || !bank.charge(fields[0], fields[1], fields[2], fields[3], amount)) {
                return refuse("Ödeme alınamadı: bankanız ödemeyi onaylamadı.", 5);
            }
            BigDecimal left = owed.subtract(amount);
            s.find("balances", "user_id", userId).put("amount", left.toPlainString());
            return ok("<h3>Ödemeniz alındı</h3><p>" + money(amount) + " ödendi. Kalan borcunuz: " + money(left) + "</p>");
        });
    }

    private static BigDecimal owed(Store s, String userId) {
        Map<String, String> balance = s.find("balances", "user_id", userId);
        return balance == null ? BigDecimal.ZERO : new BigDecimal(balance.get("amount"));
    }

    /** "150.75 ₺": the app reads the first word as the number. */
    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " ₺";
    }

    /** The billing stand-in: the bank can't be had here, so no charge is ever paid. */
    static final class UnpaidBank implements Bank {
        @Override
        public boolean charge(String cardNumber, String expMonth, String expYear, String securityCode, BigDecimal amount) {
            return false;
        }
    }
}
