// Stand-in for Facebook Audience Network's AdError: never created, since no ad request is made.
package com.facebook.ads;

public class AdError {
}
