package com.lanritra.basicprj.common2;

/**
 * A failed request or resource load, with a message for the user.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
