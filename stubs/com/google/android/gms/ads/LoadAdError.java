package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's load error (stubs/, not the SDK): a code and a message.
 */
public final class LoadAdError {
    /** The request found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
