/*
 * Stand-in for the ad SDK's home screen for attributed users: it opens the host's home screen.
 */
package com.wbyazta.sdk.core.attributed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wbyazta.sdk.core.JuheAdHostRegistry;

public final class AttributedHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, JuheAdHostRegistry.INSTANCE.config.getDefaultHomeActivity()));
        finish();
    }
}
