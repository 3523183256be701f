/*
 * Implements the consumer payment operations: building payment requests, fetching the stored
 * payment method, validating a card request and sending an update. Fetch and update each resolve a
 * URL from a payment link, add the user auth token and endpoint for that URL, and enqueue an
 * asynchronous call whose result a RestCallback hands to the caller. An update first runs the same
 * field validation that is exposed publicly, and only a request with no field errors reaches the
 * network. Valid billing states come from the SDK's country data.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.billing.CreatePaymentRequest;
import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.billing.CreatePaymentRequestImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.ConsumerPaymentManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.util.CreditCardUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An implementation of Payment Manager Maintains a reference to the
 * application SDK {@link AWSDK}
 */
public class ConsumerPaymentManagerImpl extends AbstractSdkOperation implements ConsumerPaymentManager {
    private final static String LOG_TAG = "com.taldavo.sdk.internal.c.t";

    public ConsumerPaymentManagerImpl(final AWSDK sdk) {
        super(sdk);
    }

    @Override
    public CreatePaymentRequest getNewCreatePaymentRequest(final Visit visit) {
        return new CreatePaymentRequestImpl(visit);
    }

    @Override
    public CreatePaymentRequest getNewCreatePaymentRequest(final Consumer consumer) {
        return new CreatePaymentRequestImpl(consumer);
    }

    @Override
    public void getPaymentMethod(Visit visit, SDKCallback<PaymentMethod, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPaymentMethod(visit) starting");
        // The visit must be a VisitImpl because of the cast, and the payment link is read from the
        // visit's consumer, not from the visit itself.
        final VisitImpl vi = (VisitImpl) visit;
        final AbsSDKEntity consumer = vi.getVisitConsumer();
        String url = consumer.getLink("payment").getUrl();
        Validator.validate(new Validator.LinkCheck(consumer, "payment"));
        fetchPaymentMethod(url, callback);
    }

    @Override
    public void getPaymentMethod(Consumer consumer, SDKCallback<PaymentMethod, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getPaymentMethod(consumer) starting");
        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        String url = entity.getLink("payment").getUrl();
        Validator.validate(new Validator.LinkCheck(entity, "payment"));
        fetchPaymentMethod(url, callback);
    }

    /**
     * Shared by both getPaymentMethod overloads. The token for the URL must pass the token check
     * before the API for that URL is built, and the result arrives later through a RestCallback
     * wrapping the caller's callback.
     */
    private void fetchPaymentMethod(String url, SDKCallback<PaymentMethod, SDKError> callback) {
        final String token = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(token));
        final ConsumerAPI api = apiFactory.getApi(url, ConsumerAPI.class);
        api.getPaymentMethod(token, getEndpoint(url)).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void updatePaymentMethod(CreatePaymentRequest createPaymentRequest, SDKValidatedCallback<PaymentMethod, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updatePaymentMethod starting");
        final CreatePaymentRequestImpl cpr = ((CreatePaymentRequestImpl) createPaymentRequest);
        // The payment link is required before any field is checked, because the request URL comes
        // from it.
        Validator.validate(new Validator.NamedBooleanCheck("payment link", cpr.getPaymentLink() != null));
        Map<String, String> erroredFields = new HashMap<>();
        validateCreatePaymentRequest(createPaymentRequest, erroredFields);
        // Any field error stops the update: the caller gets onValidationFailure with the
        // field-to-code map and no network call is made.
        if (!erroredFields.isEmpty()) {
            callback.onValidationFailure(erroredFields);
        } else {
            final String url = cpr.getPaymentLink().getUrl();
            final ConsumerAPI api = apiFactory.getApi(url, ConsumerAPI.class);
            api.updatePaymentMethod(getUserAuth(url), getEndpoint(url), cpr)
                    .enqueue(new RestCallback<>(callback));
        }
    }

    /**
     * Adds one entry per failing field to erroredFields, keyed by the createPaymentRequest field
     * name with an error code. The map is never cleared, so entries already in it stay. Required
     * fields are checked for emptiness first, and their format is checked only when they are
     * present.
     */
    @Override
    public void validateCreatePaymentRequest(
            final CreatePaymentRequest request,
            final Map<String, String> erroredFields) {
        // The card number format is checked against the card types the SDK knows.
        final CreditCardUtil cardUtil = new CreditCardUtil(getSdkImpl().getCreditCardTypes());
        if (TextUtils.isEmpty(request.getNameOnCard()))
            erroredFields.put("createPaymentRequest.nameOnCard", "FIELD_REQUIRED");
        if (TextUtils.isEmpty(request.getCreditCardNumber()))
            erroredFields.put("createPaymentRequest.creditCardNumber", "FIELD_REQUIRED");
        else if (!cardUtil.isCreditCardNumberValid(request.getCreditCardNumber()))
            erroredFields.put("createPaymentRequest.creditCardNumber", "FIELD_INVALID_FORMAT");
        if (TextUtils.isEmpty(request.getCreditCardSecCode()))
            erroredFields.put("createPaymentRequest.creditCardSecCode", "FIELD_REQUIRED");
        else if (!getSdkImpl().getCreditCardUtil().isSecurityCodeValid(request.getCreditCardNumber(), request.getCreditCardSecCode()))
            erroredFields.put("createPaymentRequest.creditCardSecCode", "FIELD_INVALID_VALUE");
        // This range check and the expiry check below run independently. For example, month 13 in
        // the current year gives only FIELD_OUT_OF_RANGE, because 13 is not below the current
        // month.
        if (request.getCreditCardMonth() < 1 || request.getCreditCardMonth() > 12)
            erroredFields.put("createPaymentRequest.creditCardMonth", "FIELD_OUT_OF_RANGE");
        // The year must have exactly four digits. A two-digit year such as 30 gets
        // FIELD_INVALID_FORMAT, and any four-digit year goes on to the expiry check.
        final String ccYear = Integer.toString(request.getCreditCardYear());
        // Calendar.MONTH is zero-based, so adding 1 puts it in the same 1 to 12 range as the card
        // month.
        final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        if (ccYear.length() != 4) {
            erroredFields.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_FORMAT");
        } else if (request.getCreditCardYear() < year || (request.getCreditCardYear() == year && request.getCreditCardMonth() < month)) {
            erroredFields.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_VALUE");
        }
        if (TextUtils.isEmpty(request.getAddress1()))
            erroredFields.put("createPaymentRequest.address1", "FIELD_REQUIRED");
        else if (!Validator.isValidLength(request.getAddress1(), false))
            erroredFields.put("createPaymentRequest.address1", "FIELD_INVALID_FORMAT");
        // address2 has no required check, only the length rule.
        if (!Validator.isValidLength(request.getAddress2(), false))
            erroredFields.put("createPaymentRequest.address2", "FIELD_INVALID_FORMAT");
        // The Validator writes any zip error into the same map under the creditCardZip key.
        Validator.validateZipCode(true, "createPaymentRequest.creditCardZip", request.getCreditCardZip(), erroredFields);
        // The result is tracked after every field has been checked, whether or not the map is
        // empty.
        trackEvent("createPaymentRequest", erroredFields);
    }

    @Override
    public List<State> getValidPaymentMethodStates(Country country) {
        return getSdkImpl().getCountryWithStates(country).getStates();
    }
}
