// Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), written from this app's
// calls; it has only the members the app calls.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Card entry form: three EditText children, in this order the card number, the expiry as MM/YY and
 * the CVV. After every change the card is checked: 13 to 19 digits passing the Luhn check, a month
 * 1 to 12 whose month has not passed yet, and a CVV of 3 or 4 digits. Each time the fields hold a
 * valid card different from the last one reported, the {@link CardValidCallback} gets it.
 */
public class CreditCardForm extends LinearLayout {

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText securityCodeField;
    private CardValidCallback cardValidCallback;
    private CreditCard reportedCard;

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        numberField = addField(context, "Card number", 23);
        expiryField = addField(context, "MM/YY", 5);
        securityCodeField = addField(context, "CVV", 4);
        expiryField.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    private EditText addField(Context context, String hint, int maxLength) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCard();
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        this.cardValidCallback = callback;
    }

    private void checkCard() {
        CreditCard card = readValidCard();
        if (card == null) {
            reportedCard = null;
            return;
        }
        if (card.sameAs(reportedCard)) {
            return;
        }
        reportedCard = card;
        if (cardValidCallback != null) {
            cardValidCallback.cardValid(card);
        }
    }

    /** The typed card, or null while any field is not valid. */
    private CreditCard readValidCard() {
        String number = digits(numberField);
        if (number.length() < 13 || number.length() > 19 || !passesLuhn(number)) {
            return null;
        }

        String expiry = digits(expiryField);
        if (expiry.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = Integer.parseInt(expiry.substring(2));
        if (month < 1 || month > 12) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int fullYear = now.get(Calendar.YEAR) / 100 * 100 + year;
        if (fullYear * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return null;
        }

        String securityCode = securityCodeField.getText().toString().trim();
        if (!securityCode.matches("[0-9]{3,4}")) {
            return null;
        }
        return new CreditCard(number, month, year, securityCode);
    }

    /** The field's digits once spaces, dashes and slashes are left out; "" if anything else is in it. */
    private static String digits(EditText field) {
        String text = field.getText().toString().replaceAll("[\\s/-]", "");
        return text.matches("[0-9]*") ? text : "";
    }

    /** From the right, every second digit is doubled (less 9 above 9); the sum must end in 0. */
    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
