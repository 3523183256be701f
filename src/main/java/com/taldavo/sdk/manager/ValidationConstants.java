/*
 * Holds string keys that name properties, plus a few numeric bounds, as shared constants in the
 * form of the property keys described for the errorsMap of SDKValidatedCallback. A key with dots
 * is a path from a parent key to one of its fields, such as a field of a message draft or of a
 * payment request. Every interface field is implicitly public, static and final, and these are
 * compile-time constants, so Java copies their values into the code that uses them; changing a
 * value therefore requires that code to be recompiled.
 */
package com.taldavo.sdk.manager;

/**
 * Constants for developer usage validation.
 */
public interface ValidationConstants {

  /**
   * Bare names such as "address1" and paths such as "address.address1" are distinct strings, so a
   * lookup under one form never matches the other.
   */
  String VALIDATION_ADDRESS = "address";
  String VALIDATION_ADDRESS1 = "address1";
  String VALIDATION_ADDRESS2 = "address2";
  String VALIDATION_ADDRESS_ADDRESS1 = "address.address1";
  String VALIDATION_ADDRESS_ADDRESS2 = "address.address2";
  String VALIDATION_ADDRESS_CITY = "address.city";
  String VALIDATION_ADDRESS_STATE = "address.state";
  String VALIDATION_ADDRESS_ZIPCODE = "address.zipCode";

  String VALIDATION_CITY = "city";
  String VALIDATION_COUNTRY = "country";
  String VALIDATION_STATE = "state";
  String VALIDATION_ZIPCODE = "zipCode";

  String VALIDATION_PHONE = "phone";
  String VALIDATION_EMAIL = "email";
  String VALIDATION_PARENT = "parent";
  String VALIDATION_PREFERRED_LOCALE = "preferredLocale";

  /**
   * Subscription fields nest two levels deep, under "subscriptionUpdateRequest.subscription",
   * while the consumer sits one level down.
   */
  String VALIDATION_SUBSCRIPTION_UPDATE_REQUEST = "subscriptionUpdateRequest";
  String VALIDATION_SUR_CONSUMER = "subscriptionUpdateRequest.consumer";
  String VALIDATION_SUR_SUBSCRIPTION = "subscriptionUpdateRequest.subscription";
  String VALIDATION_SUR_HEALTH_PLAN = "subscriptionUpdateRequest.subscription.healthPlan";
  String VALIDATION_SUR_SUBSCRIBER_ID = "subscriptionUpdateRequest.subscription.subscriberId";
  String VALIDATION_SUR_SUBSCRIBER_SUFFIX = "subscriptionUpdateRequest.subscription.subscriberSuffix";
  String VALIDATION_SUR_PRIMARY_FIRST_NAME = "subscriptionUpdateRequest.subscription.primarySubscriberFirstName";
  String VALIDATION_SUR_PRIMARY_LAST_NAME = "subscriptionUpdateRequest.subscription.primarySubscriberLastName";
  String VALIDATION_SUR_PRIMARY_DOB =
      "subscriptionUpdateRequest.subscription.primarySubscriberDateOfBirth";
  String VALIDATION_SUR_RELATIONSHIP = "subscriptionUpdateRequest.subscription.relationship";

  /**
   * Recipient and topic keys are paths under the "messageDraft" parent key.
   */
  String VALIDATION_MESSAGE_DRAFT = "messageDraft";
  String VALIDATION_MD_CONTACT = "messageDraft.recipientContact";
  String VALIDATION_MD_TOPIC_TYPE = "messageDraft.topicType";

  String VALIDATION_UPLOAD_ATTACHMENT = "uploadAttachment";
  String VALIDATION_UA_TYPE = "uploadAttachment.type";
  String VALIDATION_UA_NAME = "uploadAttachment.name";
  String VALIDATION_UA_INPUT_STREAM = "uploadAttachment.inputStream";

  String VALIDATION_DOB = "dob";
  String VALIDATION_FIRST_NAME = "firstName";
  String VALIDATION_LAST_NAME = "lastName";
  String VALIDATION_MIDDLE_INITIAL = "middleInitial";
  String VALIDATION_MIDDLE_NAME = "middleName";
  String VALIDATION_GENDER = "gender";
  /**
   * A lower bound of zero, in both double and int form; the int widens exactly to double if the
   * two are compared.
   */
  double MINIMUM_DOUBLE = 0;
  int MINIMUM_INT = 0;

  String VALIDATION_VISIT = "visit";
  String VALIDATION_VISIT_LOCATION = "visit.location";
  String VALIDATION_VL_ADDRESS1 = "visit.location.address1";
  String VALIDATION_VL_ADDRESS2 = "visit.location.address2";
  String VALIDATION_VL_CITY = "visit.location.city";
  String VALIDATION_VL_STATE = "visit.location.state";
  String VALIDATION_VL_ZIPCODE = "visit.location.zipCode";

  String VALIDATION_VITALS = "vitals";
  String VALIDATION_MEDICATION_SEARCH = "medicationSearch";

  String VALIDATION_PASSWORD = "password";
  String VALIDATION_LEGAL_RESIDENCE = "legalResidence";

  /**
   * Legal text, modality and triage answer keys are paths under the "visitContext" parent key.
   */
  String VALIDATION_VISIT_CONTEXT = "visitContext";
  String VALIDATION_VC_LEGAL_TEXTS = "visitContext.legalTexts";
  String VALIDATION_VC_MODALITY = "visitContext.modality";
  String VALIDATION_VC_TRIAGE_ANSWERS = "visitContext.triageIntakeAnswerList";

  String VALIDATION_ACCEPTED_DISCLAIMER = "acceptedDisclaimer";
  String VALIDATION_CREATE_PAYMENT_REQUEST = "createPaymentRequest";
  String VALIDATION_CPR_NAME_ON_CARD = "createPaymentRequest.nameOnCard";
  String VALIDATION_CPR_ADDRESS1 = "createPaymentRequest.address1";
  String VALIDATION_CPR_ADDRESS2 = "createPaymentRequest.address2";
  String VALIDATION_CPR_CITY = "createPaymentRequest.city";
  String VALIDATION_CPR_STATE = "createPaymentRequest.state";
  /**
   * The last path segment here is "creditCardZip", not "zipCode", so search for these keys by
   * their string value rather than by the constant name.
   */
  String VALIDATION_CPR_ZIPCODE = "createPaymentRequest.creditCardZip";
  String VALIDATION_CPR_MONTH = "createPaymentRequest.creditCardMonth";
  String VALIDATION_CPR_YEAR = "createPaymentRequest.creditCardYear";
  String VALIDATION_CPR_CREDIT_CARD_NUMBER = "createPaymentRequest.creditCardNumber";
  String VALIDATION_CPR_CREDIT_CARD_SEC_CODE = "createPaymentRequest.creditCardSecCode";

  /**
   * Upper bounds. Temperature is a double, so it can bound a fractional value, while weight and
   * both blood pressure limits are int.
   */
  double MAXIMUM_TEMPERATURE = 120;
  int MAXIMUM_WEIGHT = 500;
  int MAXIMUM_DIASTOLIC = 250;
  int MAXIMUM_SYSTOLIC = 250;

  String VALIDATION_CONSUMER_AUTH_KEY = "consumerAuthKey";

  String VALIDATION_VISIT_CVV_CODE = "visit.cvvCode";
  String VALIDATION_INVITE_EMAILS = "inviteEmails";
  /**
   * These vitals paths extend the bare "vitals" key, so they differ from it as strings.
   */
  String VALIDATION_VITALS_TEMPERATURE = "vitals.temperature";
  String VALIDATION_VITALS_WEIGHT = "vitals.weight";
  String VALIDATION_VITALS_SYSTOLIC = "vitals.systolic";
  String VALIDATION_VITALS_DIASTOLIC = "vitals.diastolic";
  String VALIDATION_APPOINTMENT_DATE = "appointmentDate";
  String VALIDATION_SPEEDPASS = "speedPass";
  String VALIDATION_VISIT_PAYMENT_METHOD = "visitPaymentMethod";
  String VALIDATION_CONSUMER_FEEDBACK_QUESTION = "consumerFeedbackQuestion";
  /**
   * The answer key is a path under the feedback question key just above it.
   */
  String VALIDATION_CFQ_ANSWER = "consumerFeedbackQuestion.questionAnswer";
}
