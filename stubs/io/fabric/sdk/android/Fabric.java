// Stand-in for the Fabric SDK entry point: crash reporting is a service that is not rebuilt here,
// so nothing is collected or sent.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    /** Accepts the kits; the stand-in reports nothing. */
    public static void with(Context context, Object... kits) {
    }
}
