// Stand-in for the AppLovin SDK's error (an ad service, not served here); the stand-in never fails.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
