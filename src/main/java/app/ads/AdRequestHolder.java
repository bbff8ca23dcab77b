/*
 * Wraps the request accumulated by a BaseBuilder in an AdRequestData, which callers read through
 * getAdRequest.
 */
package app.ads;

import client.AdRequestData;

public class AdRequestHolder {

    protected final AdRequestData adRequest;

    protected AdRequestHolder(BaseBuilder builder) {
        this.adRequest = new AdRequestData(builder.request, null);
    }

    public final AdRequestData getAdRequest() {
        return this.adRequest;
    }

    public static class Builder extends BaseBuilder {
        public AdRequestHolder build() {
            return new AdRequestHolder(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
