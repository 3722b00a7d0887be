/*
 * Lets the user pick two cities and shows the road distance between them. The city list and the
 * distance table share one index order: position i in cityNames is row i of data.
 * onActivityCreated calls loadData, which fills both spinners from the city list and attaches a
 * click handler. On each click, getIndex turns the selected names back into indices, and the
 * handler reads the table one way round and then the other.
 */
package com.obrora.asiri.busdistance;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class BusDistance extends Fragment {

    private ActionBar actionBar;

    /**
     * Holds 41 cities, and their order fixes the row index used in data. Inserting, removing or
     * reordering a name needs the matching change to the table, and the constant 40 in the lookups
     * equals the last index here.
     */
    private static String[] cityNames = new String[]{
        "Ambepussa","Anuradhapura","Badulla","Bandarawela","Batticoloa","Bentota","Beruwala","Colombo","Dambulla","Ella",
        "Galle","Habarana","Hambantota","Hikkaduwa","Inginiyagala","Jaffna","Kalkudah (Pasekudah)","Kalutara","Kandy","Kataragama",
        "Koggala","Kurunegala","Mannar","Matale","Matara","Mt-Lavinia","Negambo-Airport","Nuwara Eliya","Polonnaruwa","Pottuvil (Arugam bay)",
        "Puttalam","Ratnapura","Sigiriya","Talaimannar","Tangalla","Tissamaharama","Trincomalee","Valaichchennai","Vavuniya","Wellawaya",
        "Wilpattu"
    };

    // Triangular distance table in km: data[i][40 - j] is the distance between city i and city j, for j > i
    private static int[][] data = new int[][]{
        {149,206,195,220,198,236,218,280,112,85,121,306,156,121,45,72,220,82,253,34,190,243,56,103,222,336,260,158,209,112,175,177,89,60,115,122,243,168,177,154},
        {39,296,53,166,106,355,373,138,82,240,74,304,101,216,170,218,367,113,111,121,337,377,138,249,168,195,277,304,364,58,322,272,66,206,261,270,196,163,272},
        {290,53,312,167,277,112,175,398,230,129,262,123,233,56,222,242,211,159,370,175,241,134,134,206,170,454,128,273,134,230,256,24,206,230,237,229,167,32},
        {281,37,309,186,292,96,159,388,221,98,253,138,250,47,213,212,195,150,361,168,224,118,124,171,188,445,141,253,117,222,240,8,197,197,205,198,183},
        {228,179,237,31,138,238,301,322,162,296,270,106,95,224,286,315,336,212,295,217,366,260,187,346,34,378,80,397,261,142,380,175,163,303,358,367},
        {247,219,318,344,322,200,131,406,236,100,195,321,280,244,99,52,96,206,376,157,66,219,180,21,346,460,325,35,174,236,52,204,212,64,9},
        {238,210,309,335,312,209,140,395,227,108,186,329,271,235,90,43,105,197,367,148,75,228,171,12,337,451,333,44,183,226,61,212,203,55},
        {183,222,254,280,257,264,195,340,169,101,131,322,216,180,35,12,160,142,312,93,130,283,116,43,282,396,320,99,238,172,116,205,148},
        {86,237,106,132,109,296,307,192,24,174,140,270,68,150,129,160,309,47,164,55,176,318,72,191,133,248,248,247,298,25,264,206},
        {288,29,312,178,284,88,151,397,230,106,262,129,242,56,222,220,187,159,370,175,216,110,133,179,180,452,133,245,109,230,232},
        {299,203,370,381,373,148,80,455,288,150,248,303,332,290,151,104,45,257,428,209,13,167,232,72,383,512,307,17,122,289},
        {90,264,100,112,85,322,332,182,24,198,132,250,43,174,63,183,331,72,157,79,301,345,97,215,115,222,223,272,323},
        {358,80,404,259,367,27,43,489,322,124,330,180,323,167,273,226,77,270,462,243,108,45,245,193,262,546,184,140},
        {282,216,353,379,356,165,96,438,271,133,230,316,315,278,133,87,61,241,410,191,31,184,215,56,381,494,320},
        {308,104,317,111,219,164,226,402,242,225,333,74,175,184,355,332,262,220,375,246,291,185,204,302,114,459},
        {234,484,142,348,237,543,555,246,262,422,269,486,283,398,375,408,557,295,218,303,524,565,320,439,348},
        {199,182,210,6,108,241,304,291,132,298,242,142,65,227,262,294,339,182,266,190,370,262,196,325},
        {226,198,298,322,300,221,152,383,215,77,174,298,259,192,78,31,117,185,355,136,87,240,159},
        {157,164,179,203,182,223,275,264,92,142,129,264,140,77,99,128,276,26,237,42,246,245},
        {399,81,425,260,367,19,86,511,342,169,376,181,324,168,318,271,123,273,483,288,153},
        {313,187,382,367,385,134,65,470,302,164,261,287,246,278,164,118,30,269,442,222},
        {115,206,161,187,164,270,253,246,79,119,87,306,122,119,74,105,254,68,219},
        {150,402,77,264,174,461,471,27,185,338,185,401,200,314,281,324,473,211},
        {133,192,153,179,156,251,314,238,71,167,154,292,114,103,127,154,303},
        {343,158,414,336,418,104,35,501,331,169,293,258,377,245,195,148},
        {195,234,266,292,269,252,183,352,181,106,143,334,228,192,47},
        {148,257,235,261,237,299,230,308,153,136,93,357,196,166},
        {234,87,256,224,259,146,210,341,174,148,206,187,217},
        {134,243,142,64,129,302,365,227,67,241,175,202},
        {355,100,344,138,246,159,222,430,268,221,377},
        {51,295,127,240,180,354,326,212,156,206},
        {234,121,280,296,283,151,133,365,198},
        {100,255,124,131,109,314,331,206},
        {177,430,105,291,201,289,496},
        {369,122,412,301,408,69},
        {380,59,403,238,345},
        {146,286,97,108},
        {197,179,206},
        {86,344},
        {321},
        {}
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.distance,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView because loadData finds its views through the
        // activity, so the fragment's layout must already be part of the activity's views.
        loadData();
    }

    /**
     * Gives each spinner an adapter over the same city names and wires the button. Each click
     * turns the two selected names into indices and shows the distance as text, such as "116 km".
     */
    public void loadData(){

        Activity activity = getActivity();

        final Button button = (Button)activity.findViewById(R.id.button);

        final Spinner  fromSpinner = (Spinner)activity.findViewById(R.id.fromSpinner);
        final Spinner  toSpinner = (Spinner)activity.findViewById(R.id.toSpinner);
        final TextView distanceText = (TextView)activity.findViewById(R.id.distanceText);

        ArrayList<String> dataset = new ArrayList<>();
        ArrayList<String> dataset2 = new ArrayList<>();

        for(String cityName: cityNames){
            dataset.add(cityName);
            dataset2.add(cityName);
        }

        ArrayAdapter<String> fromAdapter = new ArrayAdapter<String>(
                activity, android.R.layout.simple_spinner_item, dataset);
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> toAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, dataset);
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        fromSpinner.setAdapter(fromAdapter);
        toSpinner.setAdapter(toAdapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getIndex returns 0 for a name it can't find, but the spinners only offer names
                // from cityNames, so the lookup always matches here.
                int from = getIndex(fromSpinner.getSelectedItem().toString());
                int to = getIndex(toSpinner.getSelectedItem().toString());

                // The table only stores pairs where the column city comes after the row city, so
                // data[from][40-to] works when from < to. Otherwise 40-to is past the end of row
                // from, and the ArrayIndexOutOfBoundsException sends control to the swapped
                // lookup. Example: from Ambepussa (0) to Wilpattu (40) reads data[0][0], 149 km.
                try{
                    int distance = data[from][40-to];
                    distanceText.setText(String.valueOf(distance)+" km");

                }catch(Exception e) {
                    // Swapped order for from > to. Example: from Kandy (18) to Colombo (7), row 18
                    // holds 22 entries, so data[18][33] throws, and data[7][22] gives 116 km.
                    try {
                        int distance = data[to][40 - from];
                        distanceText.setText(String.valueOf(distance) + " km");
                    }catch (Exception e2){
                        // Reached when from equals to: 40-from is one past the end of that row in
                        // both orders, so both lookups throw and the same city shows "0" without
                        // the km suffix.
                        distanceText.setText("0");
                    }

                }
            }
        });
    }

    /**
     * Linear search returning the first position whose name equals cityName exactly. A name not in
     * the list yields 0, the same as the first city, so callers can't tell a miss from Ambepussa.
     */
    public static int getIndex(String cityName){

        int index = 0;
        for(int i=0; i<cityNames.length; i++){
            if(cityNames[i].equals(cityName)){
                index = i;
                break;
            }
        }

        return index;

    }
}
