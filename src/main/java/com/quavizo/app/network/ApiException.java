package com.quavizo.app.network;

/**
 * A request the server answered with an error; {@link #message} is the text shown to the user.
 */
public class ApiException extends RuntimeException {

    public String message;

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
