/*
 * Robolectric tests drive the real activity as a user would: they pick towns in spinners, type
 * fares, click buttons, then read text views and the latest toast. A fresh activity is built
 * before each test, so no state carries between tests.
 */
package com.obrora.asiri.busdistance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // setup() runs the activity through its lifecycle, so the fragments committed in onCreate
        // have views that findViewById can reach.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The result is read straight after the click, so the button handler must update the distance
     * text synchronously.
     */
    private String distance(String from, String to) {
        select(R.id.fromSpinner, from);
        select(R.id.toSpinner, to);
        activity.findViewById(R.id.button).performClick();
        return text(R.id.distanceText);
    }

    @SuppressWarnings("unchecked")
    private void select(int spinnerId, String town) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        // getPosition returns -1 for a town missing from the adapter.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(town));
    }

    private String newFare(String oldFare) {
        EditText oldPriceText = (EditText) activity.findViewById(R.id.oldPriceText);
        shadowOf(activity).setCurrentFocus(oldPriceText);
        oldPriceText.setText(oldFare);
        activity.findViewById(R.id.checkButton).performClick();
        return text(R.id.newPriceText);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void distanceBetweenTwoTowns() {
        assertEquals("116 km", distance("Colombo", "Kandy"));
        assertEquals("116 km", distance("Kandy", "Colombo"));
        // Same town yields a bare "0", not "0 km".
        assertEquals("0", distance("Colombo", "Colombo"));
        assertEquals("19 km", distance("Kataragama", "Tissamaharama"));
        assertEquals("0", distance("Kataragama", "Kataragama"));
    }

    @Test
    public void newFareAndDifference() {
        // Fare 150 gives 138, and priceText shows the difference, 150 - 138 = 12.
        assertEquals("138", newFare("150"));
        assertEquals("12", text(R.id.priceText));

        // Empty input gives 0 in both fields and a toast.
        assertEquals("0", newFare(""));
        assertEquals("0", text(R.id.priceText));
        assertEquals("Sorry, Data not available..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fareTableEndsAndGaps() {
        // 9 and 708 give fares, while 8, 709 and 15 give 0.
        assertEquals("8", newFare("9"));
        assertEquals("651", newFare("708"));
        assertEquals("0", newFare("8"));
        assertEquals("0", newFare("709"));
        assertEquals("0", newFare("15"));
    }

    @Test
    public void adPlaceholderShows() {
        AdView adView = (AdView) activity.findViewById(R.id.adView2);
        assertEquals("Ad", adView.getText().toString());
    }
}
