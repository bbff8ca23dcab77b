// Stand-in for the consent service's form parameters.
package ads.consent;

public final class ConsentFormParams {

    public final boolean underAgeOfConsent;

    private ConsentFormParams(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static final class Builder {
        private boolean underAgeOfConsent;

        public Builder setUnderAgeOfConsent(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public ConsentFormParams build() {
            return new ConsentFormParams(underAgeOfConsent);
        }
    }
}
