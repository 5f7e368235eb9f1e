// Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), written from this app's
// calls: the card brand that CreditCard.getCardType() returns (the app reads its name).
package com.devmarvel.creditcardentry.library;

/** Card brand, told from the leading digits of the number. */
public enum CardType {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    UNKNOWN("Unknown");

    public final String name;

    CardType(String name) {
        this.name = name;
    }

    static CardType fromNumber(String digits) {
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return AMEX;
        }
        int two = prefix(digits, 2);
        int four = prefix(digits, 4);
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return MASTERCARD;
        }
        int three = prefix(digits, 3);
        if (digits.startsWith("6011") || digits.startsWith("65") || (three >= 644 && three <= 649)) {
            return DISCOVER;
        }
        return UNKNOWN;
    }

    private static int prefix(String digits, int length) {
        return digits.length() < length ? -1 : Integer.parseInt(digits.substring(0, length));
    }
}
