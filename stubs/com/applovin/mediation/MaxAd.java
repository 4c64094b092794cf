// Stand-in for the AppLovin SDK's ad (an ad service, not served here): a blank ad.
package com.applovin.mediation;

public interface MaxAd {
}
