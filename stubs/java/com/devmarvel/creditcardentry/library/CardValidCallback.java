// Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), written from this app's
// calls; it has only the members the app calls.
package com.devmarvel.creditcardentry.library;

/** Told by {@link CreditCardForm} each time the typed card becomes a valid one. */
public interface CardValidCallback {
    void cardValid(CreditCard card);
}
