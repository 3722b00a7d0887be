/*
 * Hosts the distance, price and ad fragments in one container.
 */
package com.obrora.asiri.busdistance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Only on first creation: after recreation the fragment manager restores the fragments
        // itself, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new BusDistance())
                    .add(R.id.container, new BusPrice())
                    .add(R.id.container, new AdFragment())
                    .commit();
        }
    }
}
