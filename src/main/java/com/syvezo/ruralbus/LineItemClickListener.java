/*
 * Opens the live bus map for one line when its row panel is clicked, passing the line's name and
 * id as the extras that RuralBusMapActivity reads.
 */
package com.syvezo.ruralbus;

import android.content.Intent;
import android.view.View;

import com.syvezo.ruralbus.model.RuralBusLine;

class LineItemClickListener implements View.OnClickListener {
    final RuralBusLineAdapter adapter;
    private final RuralBusLine line;

    LineItemClickListener(RuralBusLineAdapter adapter, RuralBusLine line) {
        this.adapter = adapter;
        this.line = line;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity supplies the context used to build and start the intent.
        Intent intent = new Intent(adapter.activity, RuralBusMapActivity.class);
        intent.putExtra("line_name", line.getLineName());
        intent.putExtra("line_id", line.getId());
        adapter.activity.startActivity(intent);
    }
}
