// Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), written from this app's
// calls; it has only the members the app calls.
package com.devmarvel.creditcardentry.library;

/** A card as typed into {@link CreditCardForm}: number digits, expiry month and year, CVV. */
public class CreditCard {

    private final String cardNumber;
    private final Integer expMonth;
    private final Integer expYear;
    private final String securityCode;
    private final CardType cardType;

    CreditCard(String cardNumber, Integer expMonth, Integer expYear, String securityCode) {
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.securityCode = securityCode;
        this.cardType = CardType.fromNumber(cardNumber);
    }

    /** The number's digits, without spaces. */
    public String getCardNumber() {
        return cardNumber;
    }

    /** Month as typed, 1 to 12. */
    public Integer getExpMonth() {
        return expMonth;
    }

    /** Year as typed (the two digits of MM/YY). */
    public Integer getExpYear() {
        return expYear;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public CardType getCardType() {
        return cardType;
    }

    boolean sameAs(CreditCard other) {
        return other != null && cardNumber.equals(other.cardNumber) && expMonth.equals(other.expMonth)
                && expYear.equals(other.expYear) && securityCode.equals(other.securityCode);
    }
}
