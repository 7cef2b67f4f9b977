// Stand-in for com.google.android.ump:user-messaging-platform (Google UMP consent SDK), which Maven
// Central does not serve.
package com.google.android.ump;

public final class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static final class Builder {
    public Builder setTagForUnderAgeOfConsent(boolean tag) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
