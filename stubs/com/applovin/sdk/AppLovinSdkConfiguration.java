// Stand-in for the AppLovin SDK's configuration (an ad service, not served here): carries nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
