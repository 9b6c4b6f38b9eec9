/*
 * Lets the user pick a trip origin and destination and then search for lines between them. The two
 * place buttons open the station picker with request codes 0 and 1; the returned station fills one
 * end, and the other end is fixed to 市区. The swap button exchanges both ends, and the search
 * button passes the current pair to the line list, where a null origin means that all lines are
 * listed.
 */
package com.syvezo.ruralbus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class RuralBusActivity extends Activity implements View.OnClickListener {
    private Button startButton;
    private Button endButton;
    /**
     * Stays null until a station is picked; a null value is passed on to the line list as it is.
     */
    private String orgName;
    private String destName;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both ends unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A picked start station sets the destination to the fixed 市区 value, replacing any
                // earlier destination.
                case 0: // 站点输入
                    orgName = data.getStringExtra("station");
                    startButton.setText(orgName);
                    destName = "市区";
                    endButton.setText(destName);
                    break;

                case 1: // 终点输入
                    // Mirror of case 0: the picked station becomes the destination and the origin
                    // is reset to 市区.
                    orgName = "市区";
                    startButton.setText(orgName);
                    destName = data.getStringExtra("station");
                    endButton.setText(destName);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(startButton)) {
            Intent intent = new Intent(RuralBusActivity.this, RuralStationInputActivity.class);
            // The tag only chooses the picker's hint text; the picked station comes back through
            // onActivityResult with request code 0.
            intent.putExtra("tag", "start");
            startActivityForResult(intent, 0);
        }
        else if (view.equals(endButton)) {
            Intent intent = new Intent(RuralBusActivity.this, RuralStationInputActivity.class);
            intent.putExtra("tag", "end");
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.rural_bus_line_search_btn) {
            Intent intent = new Intent(RuralBusActivity.this, RuralBusLineActivity.class);
            intent.putExtra("org", orgName);
            intent.putExtra("dest", destName);
            startActivity(intent);
        } else if (view.getId() == R.id.rural_bus_switch_btn) {
            // Swapping also works when one or both ends are null; the affected buttons then show
            // no text.
            String temp = orgName;
            orgName = destName;
            destName = temp;
            if (orgName != null) startButton.setText(orgName);
            else startButton.setText(null);
            if (destName != null) endButton.setText(destName);
            else endButton.setText(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_bus);

        startButton = (Button) this.findViewById(R.id.rural_bus_org_place);
        startButton.setOnClickListener(this);

        endButton = (Button) this.findViewById(R.id.rural_bus_dest_place);
        endButton.setOnClickListener(this);

        Button exchangeButton = (Button) this.findViewById(R.id.rural_bus_switch_btn);
        exchangeButton.setOnClickListener(this);

        Button StationSearchButton = (Button) this.findViewById(R.id.rural_bus_line_search_btn);
        StationSearchButton.setOnClickListener(this);
    }
}
