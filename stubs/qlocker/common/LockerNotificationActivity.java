// Replacement for the lock-screen library's notification screen: the user turns the ongoing
// notification off here.
package qlocker.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import qlocker.common.utils.NotificationUtils;

public class LockerNotificationActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button off = new Button(this);
        off.setText("Turn the notification off");
        off.setOnClickListener(this);
        setContentView(off);
    }

    @Override
    public void onClick(View v) {
        NotificationUtils.setEnabled(this, false);
        sendBroadcast(new Intent(LockerService.getNotificationAction(this)));
        finish();
    }
}
