/*
 * Collects the string constants used as action names or labels in analytics events, from button
 * taps and rating prompts to visited sign-up screens and pairing results. The values follow no
 * single style: most are lowercase with underscores, but the Visit_ and View_ entries, Yes, No,
 * Male, Female, Select and a few others start with a capital. Reports match the exact text, so a
 * value must be sent through its constant and never retyped. The class holds no instance state.
 */
package com.torbevik.generated;

public final class AnalyticsActionNames {

   public final static String ABOUT = "about";

   public final static String BACK = "back";

   public final static String BACK_TO_PAIRING_1 = "back_to_pairing_1";

   public final static String CANCEL = "cancel";

   public final static String CANCEL_VISIT = "cancel_visit";

   public final static String CLOSE = "close";

   public final static String COMPLETED_PAIR_TUTORIAL = "completed_pair_tutorial";

   public final static String CONNECT_HOTSPOT_BUTTON = "connect_hotspot_button";

   public final static String CONNECT_TO_NEW_NETWORK = "connect_to_new_network";

   public final static String DISMISS_NOTIFICATION = "dismiss_notification";

   public final static String EDIT = "edit";

   public final static String FORGOT_PASSWORD = "forgot_password";

   public final static String FULL_TUTORIAL = "full_tutorial";

   public final static String HELP = "help";

   public final static String JOIN_NOW = "join_now";

   public final static String NEXT = "next";

   public final static String PAIR_GREEN = "pair_green";

   public final static String PAIR_DEVICE = "pair_device";

   public final static String PAIR_ORANGE = "pair_orange";

   public final static String PAIR_RED = "pair_red";

   public final static String RECONNECT = "reconnect";

   public final static String SAVE = "save";

   /**
    * This value is capitalized and equal to AnalyticsAction.SELECT_ACTION, so the same text can
    * appear both as an action kind and as an action name.
    */
   public final static String SELECT = "Select";

   public final static String SELECT_HOTSPOT = "select_hotspot";

   public final static String SELECT_WIFI = "select_wifi";

   public final static String SHOWN_ERROR_MESSAGE = "shown_error_message";

   public final static String SIGN_UP = "sign_up";

   public final static String TRY_AGAIN = "try_again";

   /**
    * The rate-app constants send shorter values than their names suggest: this one sends rate_app,
    * and the next two send not_now and dont_show_again. Search reports by the value, not the
    * constant name.
    */
   public final static String CLICK_RATE_APP = "rate_app";

   public final static String NOT_NOW_RATE_APP = "not_now";

   public final static String DONT_SHOW_RATE_APP = "dont_show_again";

   public final static String DIFFERENT_SSID = "Different_ssid";

   /**
    * Only this value names the Android platform in its text. It embeds the same survey text as
    * AnalyticsCategories.RATE_APP.
    */
   public final static String VIEW_RATE_APP = "view_external_rate_msg_user_post_visit_survey_Android";

   public final static String CONNECTION_SUCCESS = "Connection_success";

   public final static String YES = "Yes";

   public final static String NO = "No";

   public final static String MALE = "Male";

   public final static String FEMALE = "Female";

   public final static String SUBMIT_LOGIN_FORM = "submit_login_form";

   public final static String VISIT_LOGIN = "Visit_login";

   public final static String VISIT_PAIR_DEVICE = "Visit_pair_device";

   public final static String VISIT_SIGNUP_FULL_NAME = "Visit_Signup_full_name";

   public final static String VISIT_SIGNUP_PHONE_NUMBER = "Visit_Signup_phone_number";

   public final static String VISIT_SIGNUP_GENDER = "Visit_Signup_gender";

   public final static String VISIT_SIGNUP_EMAIL = "Visit_Signup_email";

   public final static String VISIT_SIGNUP_BIRTH_DATE = "Visit_Signup_birth_date";

   public final static String VISIT_SIGNUP_SET_PASSWORD = "Visit_Signup_set_password";

   public final static String VISIT_SIGNUP_ORG_CODE_Q = "Visit_Signup_org_code_Q";

   public final static String VIEW_COUNTRY_PAGE = "View_country_page";

   public final static String VIEW_STATE_PAGE = "View_state_page";

   public final static String VIEW_INSURANCE_PAGE = "View_insurance_page";

   public final static String START = "start";

   public final static String VISIT_WAITING_FOR_CONNECTION = "Visit_waiting_for_connection";

   public final static String VISIT_CONNECTION_FAILED = "Visit_connection_failed";

   public final static String VISIT_PAIR2 = "Visit_pair2";

   public final static String OPEN_EXTERNAL_APP = "open_external_app";

   /**
    * The value ends in onboarding2 while the constant name has no number, so renaming the constant
    * leaves the sent text unchanged.
    */
   public final static String VISIT_ONBOARDING = "Visit_onboarding2";

   public final static String SUCCESFULL_PAIRING = "succesfull_pairing";

   public final static String SUCCESFUL_CONNECTION = "succesful_connection";

   public final static String PREVIOUSLY_PAIRED = "previously_paired";

   public final static String VISIT_SIGNUP_ENTER_ORG_CODE = "Visit_Signup_enter_org_code";

   public final static String VISIT_SIGNUP_DATA_VALIDATION = "Visit_Signup_data_validation";

   /**
    * Its value is separate from START, so events sent with each can be told apart in reports.
    */
   public final static String START_US = "start_us";

   public final static String SKIP_PAIR_TUTORIAL = "Skip_pair_tutorial";

   /**
    * Its text is the same as AnalyticsCategories.TERMS_OF_USE, and SIGN_UP likewise matches
    * AnalyticsCategories.SIGN_UP, so one string may show up both as a category and as an action
    * name.
    */
   public final static String TERMS_OF_USE = "terms_of_use";

   public final static String PRIVACY_POLICY = "privacy_policy";

   public final static String VISIT_SIGNUP_USERNAME = "Visit_Signup_Username";

   public final static String SKIP_TUTORIAL = "skip_tutorial";

   public final static String PLAY_TUTORIAL = "play_tutorial";

   @Override
   public String toString() {
     // There are no fields to list, so this always returns AnalyticsActionNames{}.
     StringBuilder builder = new StringBuilder();
     builder.append("AnalyticsActionNames{");
     builder.append("");
     builder.append("}");
     return builder.toString();
   }
 }
