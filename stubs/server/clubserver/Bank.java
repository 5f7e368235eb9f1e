/*
 * Club server stand-in: the bank that the club server hands card payments on to. The real bank
 * can't be had, so the stand-in's own bank (PaymentRoutes.UnpaidBank) answers every charge unpaid;
 * only a test may put a bank that pays in its place (PaymentRoutes.bank).
 */
package clubserver;

import java.math.BigDecimal;

/** Charges a card for an amount and says whether it was paid. */
public interface Bank {
    /** The card as the app sent it: number digits, expiry month and year as typed, CVV. */
    boolean charge(String cardNumber, String expMonth, String expYear, String securityCode, BigDecimal amount);
}
