package com.ixrorel.rabbithole.controller;

import android.util.Log;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Validators for EditText fields. They clear and set the field's error as they go and return true
 * when the field passes. With required false, the is* checks pass without looking at the text.
 */
public class Validation {

    private static String TAG = Validation.class.getSimpleName();
    // Regular Expression
    private static final String PASS_REGEX = "^{8,}$";
    /**
     * 10 or 11 digits in all: one digit, then 9 or 10 more.
     */
    private static final String PHONE_REGEX = "^[0-9][0-9]{9,10}$";
    /**
     * Exactly six digits, as checked by hasOTP.
     */
    private static final String OTP_REGEX = "^[0-9]{6}$";
    private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * 1 to 16 characters of letters, digits, whitespace or $@#!%*?&-, with at least one letter, so
     * 1234 fails.
     */
    private static final String NAME_REGEX = "^(?=.*[A-Za-z])[A-Za-z\\s\\d$@#!%*?&-]{1,16}$";
    private static final String PASSWORD_REGEX = "^(?=.*[A-Za-z])[A-Za-z\\d$@#!%*?&-]{8,}$";

    // Error Messages
    private static final String PHONE_MSG = "Enter valid Mobile number";
    private static final String PASSWORD_MSG = "Enter valid Password";
    private static final String EMAIL_MSG = "Enter valid email";
    private static final String Email_PHONE_MSG = "Enter valid Email or Mobile number";
    private static final String NAME_MINIMUM = "at least 1 Character is required";
    private static final String REQUIRED_MAX = "Maximum 16 Characters";
    private static final String PASSWORD_MINIMUM = "Minimum 8 Characters";
    private static final String REQUIRED_OTP = "6 numbers are required";
    private static final String REQUIRED_MSG = "Required";
    private static final String REQUIRED_ZIPMINIMUM = "5 numbers are required";
    private static final String CNF_PASSWORD_MSG = "Password and Confirm password doesn't match";
    public static final String ERR_MSG_NETWORK_NOT_AVAILABLE = "Network not available";
    public static final String ERR_MSG_REQUEST_FAILURE = "Unable to process request now, please try later";

    public static boolean isEmailAddress(EditText editText, boolean required) {
        return isValidEmail(editText, EMAIL_REGEX, EMAIL_MSG, required);
    }
    public static boolean isEmailAddressORisPhoneNumber(EditText editText, boolean required) {
        return isValidEmailORPassword(editText, EMAIL_REGEX, EMAIL_MSG,PHONE_REGEX,PHONE_MSG,required);
    }
    public static boolean isPhoneNumber(EditText editText, boolean required) {
        return isValidPhone(editText, PHONE_REGEX, PHONE_MSG, required);
    }
    public static boolean isPassword(EditText editText, boolean required) {
        return isValidPassword(editText, PASS_REGEX, PASSWORD_MSG, required);
    }
    public static boolean isText(EditText editText, boolean required) {
        return isValid(editText, NAME_REGEX, NAME_MINIMUM, required);
    }

    /**
     * hasText allows up to 20 characters, so text of 17 to 20 passes it and then fails the pattern
     * with NAME_MINIMUM.
     */
    public static boolean isValid(EditText editText, String regex, String errMsg, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required and editText is blank, so return false
        if (required && !(hasText(editText))) return false;

        // pattern doesn't match so returning false
        if (required && !(Pattern.matches(regex, text))) {
            editText.setError(errMsg);
        } else {
            return true;
        }

        return false;
    }
    /**
     * The length check reads the untrimmed text, while the pattern sees it trimmed.
     */
    public static boolean isValidPhone(EditText editText, String regex, String errMsg, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required and editText is blank, so return false
        if (required && !(hasValidNumber(editText,10,11))) return false;

        // pattern doesn't match so returning false
        if (required && !(Pattern.matches(regex, text))) {
            editText.setError(errMsg);
        } else {
            return true;
        }

        return false;
    }

    /**
     * The regex argument is not used; a required password passes once its trimmed length is 8 or
     * more.
     */
    public static boolean isValidPassword(EditText editText, String regex, String errMsg, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required and editText is blank, so return false
        if (required && !(hasPassword(editText))) return false;

        // too short so returning false
        if (required && (text.length() < 8)) {
            editText.setError(errMsg);
        } else {
            return true;
        }

        return false;
    }
    public static boolean isValidEmail(EditText editText, String regex, String errMsg, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required and editText is blank, so return false
        if (required && !(hasEmail(editText))) return false;

        // pattern doesn't match so returning false
        if (required && !(Pattern.matches(regex, text))) {
            editText.setError(errMsg);
        } else {
            return true;
        }

        return false;
    }
    /**
     * Passes an email matching regex, or else a number matching regex1 that hasValidNumber also
     * accepts. If neither pattern matches, the combined message is shown. A number rejected by
     * hasValidNumber ends with errMsg1 in place of that method's own error.
     */
    public static boolean isValidEmailORPassword(EditText editText,String regex, String errMsg,String regex1, String errMsg1, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required and editText is blank, so return false
        if (required && !(hasEmail(editText))) return false;

        // not an email, so fall back to checking for a mobile number
        if (required && !(Pattern.matches(regex, text))) {
            editText.setError(errMsg);
        if (required && !(Pattern.matches(regex1, text))) {
            editText.setError("Enter valid Email or Mobile number");
        }else {
            editText.setError(null);
            if (required && !(hasValidNumber(editText, 10, 11))) {
                editText.setError(errMsg1);
            } else {
                return true;
            }
        }
        } else {
            return true;
        }

        return false;
    }
    /**
     * Trimmed length 1 to 20 passes; empty sets NAME_MINIMUM and over 20 sets REQUIRED_MAX.
     */
    public static boolean hasText(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);

        if (text.length() == 0) {
            e.setError(NAME_MINIMUM);
            return false;
        } else if(text.length() > 20)
        {
            e.setError(REQUIRED_MAX);
            return false;
        }
        return true;
    }

    public static boolean hasPassword(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);

        // length 0 means there is no text
        if (text.length() == 0) {
            e.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    public static boolean hasEmail(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);

        // length 0 means there is no text
        if (text.length() == 0) {
            e.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    public static boolean hasLastText(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);

        // length 0 means there is no text
        if (text.length() == 0) {
            e.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked: any five characters after trimming pass, letters included.
     */
    public static boolean haszip(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);

        if (text.length() == 5) {
            return true;
        } else  {
            e.setError(REQUIRED_ZIPMINIMUM);
        }

        return false;
    }

    /**
     * Passes only six digits after trimming; anything else sets REQUIRED_OTP.
     */
    public static boolean hasOTP(EditText e) {

        String text = e.getText().toString().trim();
        e.setError(null);


        if (true && !Pattern.matches(OTP_REGEX, text)) {
            e.setError(REQUIRED_OTP);
        } else if (text.length() == 6){
            return true;
        } else {
            e.setError(REQUIRED_OTP);
        }
        return false;
    }


   /**
    * Reads the untrimmed text. The 10 and 11 in the prefix rules are fixed values, not taken from
    * min and max.
    */
   public static boolean hasValidNumber(EditText et, int min, int max) {
       boolean ret = false;

       String str = et.getText().toString();
       Log.d(TAG, "hasValidNumber: "+str.length());
       // Lengths above min other than max fail here; with 10 and 11 that means 12 or more.
       if(str.length() > min && str.length() != max) {
           et.setError("Please enter minimum "+min+" digits");
       } else {

           Log.d(TAG, "hasValidNumber: "+str.length());
           // An 11-digit value must start with 0 and a 10-digit one must not: 01234567890 and
           // 1234567890 pass, 0123456789 fails.
           if(str.length() == 10 && str.startsWith("0"))
           {
               et.setError("Enter valid Mobile number");
           } else if (str.length() == 11 && !str.startsWith("0")) {
               et.setError("Enter valid Mobile number");
           } else {
               ret = true;
           }
       }

       return ret;
   }


}
