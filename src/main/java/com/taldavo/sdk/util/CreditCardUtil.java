package com.taldavo.sdk.util;

import android.text.TextUtils;

import com.taldavo.sdk.entity.billing.CreditCardType;
import com.taldavo.sdk.entity.billing.PaymentMethod;

import java.util.List;
import java.util.regex.Pattern;

/**
 * This class provides simple methods for determining the credit card types and for performing
 * basic credit card validation against the given CreditCardType list.
 */
public class CreditCardUtil {
    /**
     * Kept as passed in and never null-checked. Lookups walk it in list order and return the first
     * match.
     */
    private List<CreditCardType> creditCardTypes = null;

    public CreditCardUtil(List<CreditCardType> creditCardTypes) {
        this.creditCardTypes = creditCardTypes;
    }

    /**
     * Return true if credit card number matches the passed in regex.
     *
     * @param creditCardNumber given number to check
     * @param pattern          string regex pattern
     * @return true if matches, else false
     */
    private boolean ccNumMatchesRegex(String creditCardNumber, String pattern) {
        // A null or empty number or pattern counts as no match, so a type without a regex never
        // matches.
        if (!TextUtils.isEmpty(creditCardNumber) && !TextUtils.isEmpty(pattern)) {
            // Only surrounding whitespace is trimmed, and matches() needs the whole number to fit.
            // So "4111 1111" only passes if the regex allows the inner space.
            return Pattern.compile(pattern).matcher(creditCardNumber.trim()).matches();
        }
        return false;
    }

    /**
     * Returns the CreditCardType with the given name.
     *
     * @param creditCardName the name of the credit card to return
     * @return a CreditCard object, or null if not found
     */
    public CreditCardType getCreditCardByName(String creditCardName) {
        for (CreditCardType creditCardType : creditCardTypes) {
            // The comparison ignores case. A null creditCardName, or a type with a null name,
            // throws instead of returning null.
            if (creditCardName.toLowerCase().equals(creditCardType.getName().toLowerCase())) {
                return creditCardType;
            }
        }
        return null;
    }

    /**
     * Returns the CreditCardType that matches the pattern of the given credit card number.
     *
     * @param creditCardNumber the credit card number to test
     * @return the matching CreditCard object, or null if not found
     */
    public CreditCardType getCreditCardByNumber(String creditCardNumber) {
        // With overlapping regexes, the type listed first wins.
        for (CreditCardType creditCardType : creditCardTypes) {
            if (ccNumMatchesRegex(creditCardNumber, creditCardType.getRegex())) {
                return creditCardType;
            }
        }
        return null;
    }

    /**
     * Returns the CreditCardType with the given type.
     *
     * @param creditCardType the type of credit card to return
     * @return a CreditCard object, or null if not found
     */
    public CreditCardType getCreditCardByType(String creditCardType) {
        for (CreditCardType creditCard : creditCardTypes) {
            // The comparison ignores case. A null argument, or a type with a null type, throws.
            if (creditCardType.toLowerCase().equals(creditCard.getType().toLowerCase())) {
                return creditCard;
            }
        }
        return null;
    }

    /**
     * Check the credit card number passed in against all the credit card types available. Will succeed if the card
     * number matches any type.
     *
     * @param creditCardNumber given number to check
     * @return true if matches, else false
     */
    public boolean isCreditCardNumberValid(String creditCardNumber) {
        // The empty check returns false before any regex is compiled.
        return !TextUtils.isEmpty(creditCardNumber) && getCreditCardByNumber(creditCardNumber) != null;
    }


    /**
     * Check the credit card number and security code against each other.
     *
     * @param creditCardNumber given number to check
     * @param securityCode     given security code
     * @return true if matches, else false
     */
    public boolean isSecurityCodeValid(String creditCardNumber, String securityCode) {
        // An unrecognised number gives a null type, so the result is false.
        CreditCardType ccType = getCreditCardByNumber(creditCardNumber);
        return isSecurityCodeValid(ccType, securityCode);
    }

    /**
     * Check the credit card number and security code against each other.
     *
     * @param creditCard   given CreditCard to check
     * @param securityCode given security code
     * @return true if matches, else false
     */
    public boolean isSecurityCodeValid(PaymentMethod creditCard, String securityCode) {
        CreditCardType ccType = getCreditCardByName(creditCard.getType());
        return isSecurityCodeValid(ccType, securityCode);
    }

    /**
     * Check the credit card number and security code against each other.
     *
     * @param ccType       given CreditCardType to check
     * @param securityCode given security code
     * @return true if matches, else false
     */
    public boolean isSecurityCodeValid(CreditCardType ccType, String securityCode) {
        // Only the length is compared, not the characters. With a CVV length of 3, "123" and "abc"
        // both pass and "1234" fails. A null securityCode throws unless ccType is null.
        return ccType != null && securityCode.length() == ccType.getCvvLength();
    }
}
