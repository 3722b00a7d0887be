/*
 * Turns a price the user types into a lower price and shows both the new price and the amount
 * saved. When the check button is clicked, the text is parsed to an int and checkPrice maps it
 * through fixed bands. A nonzero result fills the two text views; a 0 result shows a not-available
 * toast and sets both views to 0. The soft keyboard is hidden after every click. Views are found
 * through the activity in onActivityCreated, so the price layout must be in place when that runs.
 */
package com.obrora.asiri.busdistance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class BusPrice extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        return inflater.inflate(R.layout.price,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity, so these ids must resolve in its current layout.
        final Button checkButton = (Button)getActivity().findViewById(R.id.checkButton);
        final TextView newPriceText = (TextView)getActivity().findViewById(R.id.newPriceText);
        final TextView priceText = (TextView)getActivity().findViewById(R.id.priceText);
        final EditText oldPrice = (EditText) getActivity().findViewById(R.id.oldPriceText);

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int oldPriceValue;
                try {
                    // Integer.parseInt also throws NumberFormatException for numbers outside int
                    // range, so those also become 0, which checkPrice rejects.
                    oldPriceValue = Integer.parseInt(oldPrice.getText().toString());
                } catch (NumberFormatException e) {
                    // empty or non-numeric input is treated as unavailable
                    oldPriceValue = 0;
                }

                // checkPrice returns 0 only to signal no data: every accepted input stays positive
                // after its subtraction, the smallest case being 9 - 1 = 8.
                int newPriceValue = checkPrice(oldPriceValue);

                if(newPriceValue != 0) {
                    newPriceText.setText(""+newPriceValue);
                    // priceText gets the saving, old minus new. Example: 250 falls in the 247–264
                    // band, so checkPrice gives 229 and priceText shows 21.
                    priceText.setText(""+(oldPriceValue-newPriceValue));
                }

                else{
                    Toast.makeText(getActivity(), "Sorry, Data not available..",Toast.LENGTH_LONG).show();
                    newPriceText.setText("0");
                    priceText.setText("0");
                }

                InputMethodManager inputManager =(InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the window token of the focused view;
                // HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Maps an old price to a new one by subtracting an amount that grows with the price. Prices
     * are split into hundreds, and each hundred into bands with a fixed deduction, from 1 for 9–13
     * up to 57 for 693–708. Inputs below 9 or above 708 return 0, as do 14–16, 35–36 and 42–43,
     * whose bands set 0 instead of subtracting. The first band of each hundred reuses the last
     * deduction of the one before, e.g. 100–103 subtract 8 like 86–99.
     */
    private int checkPrice(int oldPriceValue){
        int newPriceValue = 0;
        // 9 and 708 are the lowest and highest prices with a band; the last band of the final
        // block also stops at 708.
        if(oldPriceValue<9 || oldPriceValue>708){
            return 0;
        }

        else{
            if(oldPriceValue<100){
                // Example: 12 gives 11, while 15 hits the 14–16 band and gives 0, so the caller
                // shows the not-available toast.
                if(oldPriceValue<14){
                    newPriceValue = oldPriceValue-1;
                }else if(oldPriceValue<17){
                    newPriceValue = 0;
                }else if(oldPriceValue<35){
                    newPriceValue = oldPriceValue-2;
                }else if(oldPriceValue<37){
                    newPriceValue = 0;
                }else if(oldPriceValue<42){
                    newPriceValue = oldPriceValue-3;
                }else if(oldPriceValue<44){
                    newPriceValue = 0;
                }else if(oldPriceValue<60){
                    // Example: 50 is not below 44 but is below 60, so it gives 46, a saving of 4.
                    newPriceValue = oldPriceValue-4;
                }else if(oldPriceValue<65){
                    newPriceValue = oldPriceValue-5;
                }else if(oldPriceValue<81){
                    newPriceValue = oldPriceValue-6;
                }else if(oldPriceValue<86){
                    newPriceValue = oldPriceValue-7;
                }else{
                    newPriceValue = oldPriceValue-8;
                }
            }

            else if(oldPriceValue<200){
                // Example: 150 passes the lower checks, falls in 143–155 and gives 138.
                if(oldPriceValue<104){
                    newPriceValue = oldPriceValue-8;
                }else if(oldPriceValue<111){
                    newPriceValue = oldPriceValue-9;
                }else if(oldPriceValue<123){
                    newPriceValue = oldPriceValue-10;
                }else if(oldPriceValue<143){
                    newPriceValue = oldPriceValue-11;
                }else if(oldPriceValue<156){
                    newPriceValue = oldPriceValue-12;
                }else if(oldPriceValue<159){
                    newPriceValue = oldPriceValue-13;
                }else if(oldPriceValue<177){
                    newPriceValue = oldPriceValue-14;
                }else if(oldPriceValue<188){
                    newPriceValue = oldPriceValue-15;
                }else if(oldPriceValue<195){
                    newPriceValue = oldPriceValue-16;
                }else{
                    newPriceValue = oldPriceValue-17;
                }
            }

            else if(oldPriceValue<300){
                // Example: 230 falls in 222–237 and gives 211.
                if(oldPriceValue<213){
                    newPriceValue = oldPriceValue-17;
                }else if(oldPriceValue<222){
                    newPriceValue = oldPriceValue-18;
                }else if(oldPriceValue<238){
                    newPriceValue = oldPriceValue-19;
                }else if(oldPriceValue<247){
                    newPriceValue = oldPriceValue-20;
                }else if(oldPriceValue<265){
                    newPriceValue = oldPriceValue-21;
                }else if(oldPriceValue<277){
                    newPriceValue = oldPriceValue-22;
                }else if(oldPriceValue<294){
                    newPriceValue = oldPriceValue-23;
                }else{
                    newPriceValue = oldPriceValue-24;
                }
            }

            else if(oldPriceValue<400){
                // Only 300 uses this band, keeping the deduction of 24 from 294–299 and giving
                // 276.
                if(oldPriceValue<301){
                    newPriceValue = oldPriceValue-24;
                }else if(oldPriceValue<308){
                    newPriceValue = oldPriceValue-25;
                }else if(oldPriceValue<326){
                    newPriceValue = oldPriceValue-26;
                }else if(oldPriceValue<333){
                    newPriceValue = oldPriceValue-27;
                }else if(oldPriceValue<351){
                    newPriceValue = oldPriceValue-28;
                }else if(oldPriceValue<360){
                    newPriceValue = oldPriceValue-29;
                }else if(oldPriceValue<378){
                    newPriceValue = oldPriceValue-30;
                }else if(oldPriceValue<389){
                    newPriceValue = oldPriceValue-31;
                }else{
                    newPriceValue = oldPriceValue-32;
                }
            }

            else if(oldPriceValue<500){
                if(oldPriceValue<403){
                    newPriceValue = oldPriceValue-32;
                }else if(oldPriceValue<406){
                    newPriceValue = oldPriceValue-33;
                }else if(oldPriceValue<419){
                    newPriceValue = oldPriceValue-34;
                }else if(oldPriceValue<435){
                    newPriceValue = oldPriceValue-35;
                }else if(oldPriceValue<446){
                    newPriceValue = oldPriceValue-36;
                }else if(oldPriceValue<462){
                    newPriceValue = oldPriceValue-37;
                }else if(oldPriceValue<471){
                    newPriceValue = oldPriceValue-38;
                }else if(oldPriceValue<487){
                    newPriceValue = oldPriceValue-39;
                }else if(oldPriceValue<499){
                    // 498 subtracts 40, but 499 falls to the else and subtracts 42, the same
                    // deduction as 500–518.
                    newPriceValue = oldPriceValue-40;
                }else{
                    newPriceValue = oldPriceValue-42;
                }
            }

            else if(oldPriceValue<600) {
                // Example: 550 falls in 546–556 and gives 505.
                if (oldPriceValue < 519) {
                    newPriceValue = oldPriceValue - 42;
                } else if (oldPriceValue < 526) {
                    newPriceValue = oldPriceValue - 43;
                } else if (oldPriceValue < 546) {
                    newPriceValue = oldPriceValue - 44;
                } else if (oldPriceValue < 557) {
                    newPriceValue = oldPriceValue - 45;
                } else if (oldPriceValue < 573) {
                    newPriceValue = oldPriceValue - 46;
                } else if (oldPriceValue < 582) {
                    newPriceValue = oldPriceValue - 47;
                } else if (oldPriceValue < 591) {
                    newPriceValue = oldPriceValue - 48;
                } else {
                    newPriceValue = oldPriceValue - 49;
                }
            }

            else{
                // Covers 600–708. The final else-if stops at 708, the same limit as the guard at
                // the top, so no value reaching here keeps the initial 0; for example, 700 gives
                // 643.
                if (oldPriceValue < 607) {
                    newPriceValue = oldPriceValue - 49;
                } else if (oldPriceValue < 614) {
                    newPriceValue = oldPriceValue - 50;
                } else if (oldPriceValue < 634) {
                    newPriceValue = oldPriceValue - 51;
                } else if (oldPriceValue < 641) {
                    newPriceValue = oldPriceValue - 52;
                } else if (oldPriceValue < 659) {
                    newPriceValue = oldPriceValue - 53;
                } else if (oldPriceValue < 668) {
                    newPriceValue = oldPriceValue - 54;
                } else if (oldPriceValue < 677) {
                    newPriceValue = oldPriceValue - 55;
                } else if (oldPriceValue < 693) {
                    newPriceValue = oldPriceValue - 56;
                } else if (oldPriceValue < 709) {
                    newPriceValue = oldPriceValue - 57;
                }

            }
        }

        return newPriceValue;
    }

}
