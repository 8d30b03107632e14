// Stand-in for the Audience Network SDK's Ad, an ad service that is not rebuilt here.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy.
 */
public interface Ad {
}
