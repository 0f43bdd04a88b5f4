package app.sdk.core.net;

public class Constants {
    /** Posted as the "key" field of getToken. */
    public static final String TOKEN_KEY = "token";
}
