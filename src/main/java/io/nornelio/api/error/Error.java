package io.nornelio.api.error;

import annotation.JsonFieldAnnotation;

public class Error extends Exception {
    private final int code;
    private final String message;

    /**
     * Built from the JSON fields code and message; the Throwable detail message stays unset.
     */
    public Error(
            @JsonFieldAnnotation("code") int code,
            @JsonFieldAnnotation("message") String message) {
        super();
        this.code = code;
        this.message = message;
    }

    @JsonFieldAnnotation("code")
    public int getCode() {
        return this.code;
    }

    /**
     * Returns the JSON message field instead of the Throwable detail message.
     */
    @JsonFieldAnnotation("message")
    @Override
    public String getMessage() {
        return this.message;
    }
}
