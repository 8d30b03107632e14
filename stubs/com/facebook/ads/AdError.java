// Stand-in for the Audience Network SDK's AdError, an ad service that is not rebuilt here.
package com.facebook.ads;

/**
 * Has no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
