package com.taldavo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldavo.sdk.AWSDKInitializeTest;
import com.taldavo.sdk.Recorder;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.InitializationImpl;
import com.taldavo.sdk.internal.entity.billing.CreatePaymentRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import stubs.telehealth.LicenceServerStandIn;

/** The card, expiry and billing-address rules updatePaymentMethod applies before it sends anything. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentValidationTest {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Test
    public void invalidFieldsStopTheRequestAndValidOnesReachThePaymentLink() throws Exception {
        LicenceServerStandIn server = new LicenceServerStandIn();
        try {
            AWSDKImpl sdk = (AWSDKImpl) AWSDKInitializeTest.newSdk();
            Map<Integer, Object> params = new HashMap<>();
            params.put(0, server.getBaseUrl());
            params.put(1, "key");
            sdk.initialize(params, (SDKCallback) new Recorder());
            // the initialization data a server that accepted the key would have sent
            sdk.initialization = GSON.fromJson("{\"creditCards\":[{\"type\":\"VISA\",\"name\":\"Visa\","
                + "\"regex\":\"^4[0-9]{15}$\",\"cvvLength\":3}]}", InitializationImpl.class);
            ConsumerImpl consumer = GSON.fromJson("{\"links\":[{\"name\":\"payment\",\"url\":\"" + server.getBaseUrl()
                + "restws/member/1/payment\"}]}", ConsumerImpl.class);
            int year = Calendar.getInstance().get(Calendar.YEAR);

            Map<String, String> expected = new HashMap<>();
            for (String field : new String[] {"nameOnCard", "creditCardNumber", "creditCardSecCode", "address1", "creditCardZip"}) {
                expected.put("createPaymentRequest." + field, "FIELD_REQUIRED");
            }
            expected.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_FORMAT");
            assertEquals(expected, update(sdk, new CreatePaymentRequestImpl(consumer)).invalid);

            CreatePaymentRequestImpl request = request(consumer, "5111111111111111", "1234", 13, year - 1);
            expected.clear();
            expected.put("createPaymentRequest.creditCardNumber", "FIELD_INVALID_FORMAT");
            expected.put("createPaymentRequest.creditCardSecCode", "FIELD_INVALID_VALUE");
            expected.put("createPaymentRequest.creditCardMonth", "FIELD_OUT_OF_RANGE");
            expected.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_VALUE");
            assertEquals(expected, update(sdk, request).invalid);

            Recorder sent = update(sdk, request(consumer, "4111111111111111", "123", 12, year));
            sent.await();
            assertNull(sent.invalid);
            assertEquals(404, sent.error.getHttpResponseCode()); // the loopback server does not serve payments
        } finally {
            server.stop();
        }
    }

    private static CreatePaymentRequestImpl request(ConsumerImpl consumer, String number, String cvv, int month, int year) {
        CreatePaymentRequestImpl request = new CreatePaymentRequestImpl(consumer);
        AddressImpl address = new AddressImpl();
        address.setAddress1("1 Main St");
        address.setZipCode("02110");
        request.setAddress(address);
        request.setNameOnCard("Pat Doe");
        request.setCreditCardNumber(number);
        request.setCreditCardSecCode(cvv);
        request.setCreditCardMonth(month);
        request.setCreditCardYear(year);
        return request;
    }

    private static Recorder update(AWSDKImpl sdk, CreatePaymentRequestImpl request) {
        Recorder result = new Recorder();
        sdk.getConsumerPaymentManager().updatePaymentMethod(request, (SDKValidatedCallback) result);
        return result;
    }
}
