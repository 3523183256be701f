package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.ExamDataRequest;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.util.Validator;

import java.util.Date;
import java.util.TimeZone;

/**
 * Implements {@link ExamDataRequest}
 *
 */
public class ExamDataRequestImpl extends AbsExamDataImpl implements ExamDataRequest {

    /**
     * The text depends on the device's default time zone, so the same instant formats differently
     * on devices set to different zones.
     */
    private void storeLocalTime(Date dateTime) {
        // By default, we store the date time as local time
        this.dateTimeText = Validator.formatISODateTime(dateTime, TimeZone.getDefault());
    }

    /**
     * Private, so code outside this class must use the public constructor; the parcel creator
     * builds instances by reflection.
     */
    private ExamDataRequestImpl() {
        // Required empty constructor
    }

    /**
     * Instantiates an instance.
     *
     * @param encryptedId  the encrypted id.
     * @param testDateTime the test date time.
     * @param type         the exam data type.
     */
    public ExamDataRequestImpl(String encryptedId, Date testDateTime, String type) {
        this.id = encryptedId;
        this.dateTime = testDateTime;
        // Must come after the assignment above, since it formats the dateTime field just set.
        this.storeLocalTime(dateTime);
        this.type = type;
    }

    /**
     * Parcelable creator
     */
    public static final AbsParcelableEntity.Creator<ExamDataRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(ExamDataRequestImpl.class);
}
