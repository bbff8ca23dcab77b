package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import client.ResponseError;

/**
 * An error with a code, a message, a domain and an optional cause.
 */
public class AdError {

    private final int code;
    private final String message;
    /**
     * This field may be null when there is no cause.
     */
    private final AdError cause;
    private final String domain;

    /**
     * Constructs a new error.
     *
     * @param code   the error code
     * @param msg    descriptive text for the error
     * @param domain the domain that produced the error
     */
    public AdError(final int code, final String msg, final String domain) {
        this(code, msg, domain, null);
    }

    /**
     * @return the error code
     */

    public int getCode() {
        return this.code;
    }

    /**
     * @return message descriptive text for the error
     */

    public String getMessage() {
        return this.message;
    }

    /**
     * @return domain the domain that produced the error
     */

    public String getDomain() {
        return this.domain;
    }

    /**
     * Constructs a new error.
     *
     * @param code   the error code
     * @param msg    descriptive text for the error
     * @param domain the domain that produced the error
     * @param cause  the error that caused this to occur
     */
    public AdError(final int code, final String msg, final String domain, final AdError cause) {
        this.code = code;
        this.message = msg;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * @return this error, with its direct cause, as a {@link ResponseError}
     */
    public final ResponseError toResponseError() {
        // Converts only one level of cause. For example, with A caused by B caused by C, A keeps B
        // and C is dropped, because B is built with a null cause.
        ResponseError causeResponseError = null;
        if (this.cause != null) {
            causeResponseError = new ResponseError(cause.code, cause.message, cause.domain, null, null);
        }

        return new ResponseError(code, message, domain, causeResponseError, null);
    }

    /**
     * Returns this object as a JSON object of the following form:
     * <pre>
     * {
     *     Code: &lt;code&gt;,
     *     Message: &lt;message&gt;,
     *     Domain: &lt;domain&gt;,
     *     Cause: &lt;cause&gt;
     * }
     * </pre>
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.code);
        json.put("Message", this.message);
        json.put("Domain", this.domain);
        // A missing cause is written as the string "null", not JSON null. A present cause is
        // serialized recursively through the whole chain, unlike toResponseError.
        json.put("Cause", this.cause == null ? "null" : this.cause.toJson());
        return json;
    }

    /**
     * @return a well formatted toString version of this object
     */
    @Override
    public String toString() {
        String str;

        // This text is returned if serialization throws JSONException.
        str = "Error forming toString output.";

        try {
            JSONObject json = this.toJson();
            // The output is pretty-printed with two-space indentation.
            str = json.toString(2);
        } catch (final JSONException e) {
        }
        return str;
    }
}
