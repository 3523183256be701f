/*
 * Gathers the string constants used as analytics categories, each grouping events by a screen or
 * flow such as sign-up steps, device pairing, the waiting room, push notifications and app rating.
 * Many values end in _UA while their constant names do not always show it. Only the value appears
 * in reports, so two constants with similar names can still be separate categories. The class
 * holds no instance state.
 */
package com.torbevik.generated;

public final class AnalyticsCategories {

   /**
    * USERNAME sends sign_up_username while SIGNUP_USERNAME_UA sends Signup_Username_UA, so these
    * are two distinct category strings.
    */
   public final static String USERNAME = "sign_up_username";

   /**
    * It shares no exact text with SIGNUP_DATA_VALIDATION_UA, which adds a Signup_ prefix, so the
    * two count as separate categories.
    */
   public final static String DATA_VALIDATION = "data_validation_UA";

   public final static String WELCOME_EXCLUSIVE_STATE = "welcome_exclusive_state";

   public final static String PAIR_DEVICE1 = "Pair_Device1_UA";

   public final static String PAIR_DEVICE_CONNECT = "Pair_Device_connect_UA";

   public final static String WAITING_ROOM = "Waiting_room_UA";

   public final static String PAIRING_ICON = "Pairing_icon";

   public final static String MENU = "menu";

   /**
    * Foreground and background push notifications have two distinct categories. Each value must be
    * sent exactly as written here.
    */
   public final static String PUSH_NOTIFICATION_FORGROUND = "Push_notification_forground_UA";

   public final static String PUSH_NOTIFICATION_BACKGROUND = "Push_notification_background_UA";

   public final static String UNABLE_TO_CONNECT = "unable_to_connect_pop_UA";

   public final static String GET_STARTED = "get_started";

   public final static String CREATE_PATIENT = "create_patient";

   public final static String EDIT_PATIENT = "edit_patient";

   public final static String EDIT_USER = "edit_user";

   public final static String PAIR_DEVICE2 = "Pair_Device2_UA";

   public final static String ORGANIZATION_CODE = "organization_code";

   public final static String EXTERNAL_ID = "external_id";

   public final static String CUSTOM_FIELD = "custom_field";

   public final static String FULL_NAME = "full_name";

   public final static String BIRTH_DATE = "birth_date";

   public final static String GENDER = "gender";

   public final static String EMAIL = "email";

   public final static String PHONE_NUMBER = "phone_number";

   public final static String SIGNUP_DATA_VALIDATION_UA = "Signup_data_validation_UA";

   public final static String SIGNUP_GET_STARTED_UA = "Signup_Get_Started_UA";

   public final static String SIGNUP_FULL_NAME_UA = "Signup_Full_Name_UA";

   public final static String SIGNUP_PHONE_NUMBER_UA = "Signup_phone_number_UA";

   public final static String SIGNUP_GENDER_UA = "Signup_gender_UA";

   public final static String SIGNUP_EMAIL_UA = "Signup_email_UA";

   public final static String SIGNUP_BIRTH_DATE_UA = "Signup_birth_date_UA";

   public final static String SIGNUP_SET_PASSWORD_UA = "Signup_set_password_UA";

   public final static String SIGNUP_ENTER_ORG_CODE_UA = "Signup_enter_org_code_UA";

   public final static String SIGNUP_ORG_CODE_Q_UA = "Signup_org_code_Q_UA";

   public final static String SIGNUP_COUNTRY_UA = "Signup_country_UA";

   public final static String SIGNUP_STATE_UA = "Signup_state_UA";

   public final static String SIGNUP_INSURANCE_UA = "Signup_insurance_UA";

   public final static String ONBOARDING2 = "Onboarding2_UA";

   public final static String SIGNUP_USERNAME_UA = "Signup_Username_UA";

   public final static String SIGNUP_ZIP_CODE_UA = "Signup_Zip_Code_UA";

   public final static String SET_PASSWORD = "set_password";

   public final static String CHOOSE_ZIP_CODE = "choose_zip_code";

   public final static String CHOOSE_COUNTRY = "choose_country";

   public final static String CHOOSE_STATE = "choose_state";

   public final static String CHOOSE_INSURER = "choose_insurer";

   /**
    * Its text is the same as AnalyticsActionNames.SIGN_UP, and TERMS_OF_USE below likewise matches
    * that class.
    */
   public final static String SIGN_UP = "sign_up";

   public final static String LOGIN = "Login_UA";

   public final static String TERMS_OF_USE = "terms_of_use";

   /**
    * The value user_post_visit_survey differs from the constant name.
    */
   public final static String RATE_APP = "user_post_visit_survey";

   public final static String STORE_RATING_POP = "store_rating_pop";

   @Override
   public String toString() {
     // There are no fields to list, so this always returns AnalyticsCategories{}.
     StringBuilder builder = new StringBuilder();
     builder.append("AnalyticsCategories{");
     builder.append("");
     builder.append("}");
     return builder.toString();
   }
 }
