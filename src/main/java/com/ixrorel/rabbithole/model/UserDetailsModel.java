package com.ixrorel.rabbithole.model;

/**
 * The answer of GET {eco}/user: an error code, the token, and the user's mobile, email and id.
 */
public class UserDetailsModel {
    private int errorCode;
    private String token;
    private UserObj userObj;

    public int getErrorCode() {
        return errorCode;
    }

    public String getToken() {
        return token;
    }

    public UserObj getUserObj() {
        return userObj;
    }

    public static class UserObj {
        private String mobile;
        private String email;
        private String userId;

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getUserId() {
            return userId;
        }
    }
}
