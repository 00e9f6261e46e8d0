// Stand-in for the StartApp SDK's Ad: the base of StartApp ads, handed to the listener.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
