/*
 * An exception that carries a numeric code and message, which Jackson can build from, and write
 * back as, a JSON object with code and message fields.
 */
package io.nornelio.api.error;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Error extends Exception {
    private final int code;
    private final String message;

    public Error(
            @JsonProperty("code") int code,
            @JsonProperty("message") String message) {
        super();
        this.code = code;
        this.message = message;
    }

    @JsonProperty("code")
    public int getCode() {
        return this.code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage() {
        return this.message;
    }
}
