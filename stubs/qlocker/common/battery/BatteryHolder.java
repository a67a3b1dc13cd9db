// Replacement for the lock-screen library's battery monitor: follows the battery level into the view
// while started.
package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryHolder extends BroadcastReceiver {
    public final BatteryView view;
    private boolean started;

    public BatteryHolder(BatteryView view) {
        this.view = view;
    }

    public void start() {
        if (!started) {
            started = true;
            Intent last = view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (last != null) {
                onReceive(view.getContext(), last);
            }
        }
    }

    public void stop() {
        if (started) {
            view.getContext().unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        view.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale);
    }
}
