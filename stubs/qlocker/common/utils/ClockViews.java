// Replacement for the lock-screen library's clock: shows the present time and date and keeps them
// current while started.
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockViews extends BroadcastReceiver {
    private final TextView time;
    private final TextView date;
    private boolean is24Hour;
    private int dateFormat;
    private boolean started;

    public ClockViews(TextView time, boolean is24Hour, TextView date, String dateFormat) {
        this.time = time;
        this.date = date;
        this.is24Hour = is24Hour;
        this.dateFormat = Integer.parseInt(dateFormat);
        update();
    }

    public void start() {
        if (!started) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            time.getContext().registerReceiver(this, filter);
            started = true;
            update();
        }
    }

    public void stop() {
        if (started) {
            time.getContext().unregisterReceiver(this);
            started = false;
        }
    }

    /** true: 24-hour time. */
    public void setTimeFormat(boolean is24Hour) {
        this.is24Hour = is24Hour;
        update();
    }

    /** The index of a format in DateFormats. */
    public void setDateFormat(String index) {
        dateFormat = Integer.parseInt(index);
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        Date now = new Date();
        time.setText(new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm", Locale.getDefault()).format(now));
        date.setText(DateFormats.format(dateFormat, now));
    }
}
