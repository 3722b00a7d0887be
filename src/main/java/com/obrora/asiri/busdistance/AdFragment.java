/*
 * Shows an ad page as a dialog: the ad_page layout is inflated, then, after the host activity is
 * created, a default ad request is loaded into the adView2 view.
 */
package com.obrora.asiri.busdistance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ad_page, null);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Found through the host activity, so adView2 must already be in the activity's view
        // hierarchy when this runs.
        AdView mAdView2 = (AdView)getActivity().findViewById(R.id.adView2);
        mAdView2.loadAd(adRequest);
    }
}
