// Stand-in for the ad client's error record.
package client;

public final class ResponseError {

    public final int code;
    public final String message;
    public final String domain;
    public final ResponseError cause;
    public final String responseInfo;

    public ResponseError(int code, String message, String domain, ResponseError cause, String responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
