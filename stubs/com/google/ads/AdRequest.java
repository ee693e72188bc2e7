/*
 * Plain stand-in for the AdMob ad service (com.google.ads): it shows no ad.
 */
package com.google.ads;

public class AdRequest {
}
