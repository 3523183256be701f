/*
 * Exercises Validator's static rules: email shape and length, required and optional string
 * lengths, and address checks that record failures in a map keyed by field path. It also covers
 * ISO date-time formatting and parsing with an offset, same-day date ranges, and local-date
 * printing. The SDK is built before each test only so the rules have a logger to use.
 */
package com.taldavo.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taldavo.sdk.AWSDKInitializeTest;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.internal.entity.AddressImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The field rules the SDK applies before sending enrollment, consumer, address and payment data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorTest {

    @Before
    public void sdk() throws Exception {
        AWSDKInitializeTest.newSdk(); // sets the SDK logger the rules log through
    }

    @Test
    public void emailNeedsLocalPartAndDottedDomainUnder200Chars() {
        assertTrue(Validator.isEmail("first.last@mail.example.com"));
        assertFalse(Validator.isEmail("user@localhost"));
        assertFalse(Validator.isEmail("first last@example.com"));
        assertFalse(Validator.isEmail(".user@example.com"));
        // 188 letters plus the 12 characters of "@example.com" make 200 characters. That address
        // is refused, so an email must be shorter than 200.
        assertFalse(Validator.isEmail(new String(new char[188]).replace('\0', 'a') + "@example.com"));
    }

    @Test
    public void lengthIs1To255WhenRequiredAnd0To255Otherwise() {
        // 255 characters is the upper bound in both modes; 256 fails even when the field is
        // optional.
        String max = new String(new char[255]).replace('\0', 'a');
        assertTrue(Validator.isValidLength(max, true));
        assertFalse(Validator.isValidLength(max + "a", false));
        assertFalse(Validator.isValidLength("", true));
        assertTrue(Validator.isValidLength("", false));
        // null is treated like an empty string: refused when required, accepted otherwise.
        assertFalse(Validator.isValidLength(null, true));
        assertTrue(Validator.isValidLength(null, false));
    }

    @Test
    public void addressFailuresAreKeyedByField() {
        Map<String, String> failures = new HashMap<>();
        // A null address records one FIELD_REQUIRED under the bare prefix, with no per-field
        // entries.
        Validator.validateAddress(true, true, null, true, failures, "address");
        assertEquals("{address=FIELD_REQUIRED}", failures.toString());
        failures.clear();
        AddressImpl address = new AddressImpl();
        address.setCity("X");
        // With only a city set, each missing field is keyed as prefix.field. The one-letter city
        // is reported as a format failure.
        Validator.validateAddress(true, true, address, true, failures, "address");
        Map<String, String> expected = new HashMap<>();
        expected.put("address.address1", "FIELD_REQUIRED");
        expected.put("address.city", "FIELD_INVALID_FORMAT");
        expected.put("address.state", "FIELD_REQUIRED");
        expected.put("address.country", "FIELD_REQUIRED");
        expected.put("address.zipCode", "FIELD_REQUIRED");
        assertEquals(expected, failures);
        failures.clear();
        // With the first two flags false, the missing fields are no longer reported, but the
        // city's format failure still is.
        Validator.validateAddress(false, false, address, true, failures, "address");
        assertEquals("{address.city=FIELD_INVALID_FORMAT}", failures.toString());
    }

    @Test
    public void isoDateTimeCarriesTheOffsetAndDefaultsToUtc() {
        Date epoch = new Date(0);
        // A null zone formats in UTC with +0000. In GMT+2 the same instant reads 02:00+0200, and
        // parsing that string gives back 0 ms, so the offset is applied on parse. A date with no
        // time part parses to null instead of throwing.
        assertEquals("1970-01-01T00:00:00+0000", Validator.formatISODateTime(epoch, null));
        assertEquals("1970-01-01T02:00:00+0200", Validator.formatISODateTime(epoch, TimeZone.getTimeZone("GMT+02:00")));
        assertEquals(0, Validator.parseISODateTime("1970-01-01T02:00:00+0200").getTime());
        assertNull(Validator.parseISODateTime("1970-01-01"));
    }

    @Test
    public void aSingleDayRangeIsValid() {
        // toDate() stamps the current time of day, so a strict "before" only fails when both
        // dates are stamped in the same millisecond; several checks make that near certain.
        for (int day = 1; day <= 28; day++) {
            Validator.validate(new Validator.DateRangeCheck(new SDKLocalDate(2024, 2, day), new SDKLocalDate(2024, 2, day)));
        }
    }

    @Test
    public void aLocalDatePrintsItsOwnDayInAnyDeviceZone() throws Exception {
        // TimeZone.setDefault changes the zone for the whole JVM, so the device zone is saved here
        // and restored in finally.
        TimeZone device = TimeZone.getDefault();
        try {
            // Etc/GMT+12 is UTC-12 and Etc/GMT-14 is UTC+14, the two extremes. The day must still
            // print as the 5th in both, so the date is not moved by any zone offset.
            for (String zone : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                assertEquals("2024-03-05", new SDKLocalDate(2024, 3, 5).toString("yyyy-MM-dd"));
            }
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
