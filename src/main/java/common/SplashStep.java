/*
 * One instance per step serves as both a Runnable and a button listener, since onClick only calls
 * run, so StepCallback can post it and the dialog can bind it. run looks up the shared flow
 * through activity.launchFlow each time, so that must be set before any step runs. The dialog step
 * keeps the dialog in activity.dialog and, being non-cancelable, leaves only its three buttons as
 * ways out. The policy step shows the dialog again after opening the page.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dorravia.sleeprec.SplashActivity;
import com.wbyazta.sdk.core.JuheAdConfig;

// One step of the privacy consent: 0 shows the dialog, 1 opens the policy, 2 agrees, 3 disagrees
public final class SplashStep implements Runnable, DialogInterface.OnClickListener {
    private final SplashActivity activity;
    private final int step;

    public SplashStep(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override
    public void run() {
        SplashFlow flow = activity.launchFlow.flow;
        switch (step) {
            case 0:
                // A finishing splash gets no dialog, so a late step 0 shows nothing.
                if (!activity.isFinishing()) {
                    activity.dialog = new AlertDialog.Builder(activity)
                            .setTitle("隐私政策")
                            .setMessage("使用前请阅读并同意隐私政策，我们只在本机保存你的睡眠记录。")
                            .setCancelable(false)
                            .setPositiveButton("同意", flow.steps[2])
                            .setNegativeButton("不同意", flow.steps[3])
                            .setNeutralButton("查看隐私政策", flow.steps[1])
                            .show();
                }
                break;
            case 1:
                JuheAdConfig config = AdRuntime.router.getRuntime().config;
                Intent intent = new Intent(activity, config.getWebViewActivity());
                intent.putExtra("extra_url", config.getPrivacyUrl());
                intent.putExtra("extra_title", "隐私政策");
                activity.startActivity(intent);
                // The button closed the dialog; it waits again for the answer
                flow.steps[0].run();
                break;
            case 2:
                PrivacyChecker.agree(activity);
                // The SDK starts before startFlow, because startFlow's check asks that SDK whether
                // ads are enabled.
                AdRuntime.router.getRuntime().start(activity);
                flow.startFlow();
                break;
            default:
                activity.finish();
        }
    }
}
