/*
 * Shows the home screen as one centred TextView with the app name. On a fresh creation from an
 * intent whose extra_from_reminder is true, it also appends a sleep log stamped with the current
 * time and shows a confirmation instead.
 */
package com.dorravia.sleeprec;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dorravia.sleeprec.data.sleep.SleepStore;

import core.SleepLog;

@StabilityInferred(parameters = 0)
public final class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.app_name);
        // Opened from the bedtime notification: tonight's routine starts and its bedtime is logged
        if (savedInstanceState == null && getIntent().getBooleanExtra("extra_from_reminder", false)) {
            // This runs only without saved state, so a recreated screen won't log the night twice.
            SleepStore.addLog(new SleepLog(System.currentTimeMillis()));
            textView.setText("今晚的睡前流程已开始，入睡时间已记录");
        }
        setContentView(textView);
    }
}
