/*
 * Holds ApiException, an unchecked exception that carries a response code beside its message, so
 * callers can branch on getCode.
 */
package com.solravio.jtg.app.helper;

public class ResponseHelper {

    /**
     * A response whose code tells of a server-side failure.
     */
    public static class ApiException extends RuntimeException {

        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
