// Stand-in for the Crashlytics crash reporting kit: a service that is not rebuilt here.
package com.crashlytics.android;

public class Crashlytics {
}
