/*
 * Collects a proposal's title and content, checks both, and submits them through BusDataManager. A
 * non-cancelable progress dialog is shown while ProposalEditCallback handles the outcome.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;

public class BusProposalEditActivity extends Activity {

    private EditText titleEdit;
    private EditText contentEdit;

    ProgressDialog progressDialog;

    private BusDataManager busManager;

    /**
     * The dialog is stored in a package-visible field so the callback can dismiss it.
     */
    private void submitProposal(String title, String content) {
        progressDialog = ProgressDialog.show(this, null,
                getString(R.string.bus_progress_proposal_submitting), false, false);
        busManager.createProposal(title, content, new ProposalEditCallback(this));
    }

    public void back(View view) {
        onBackPressed();
    }

    public void doSubmit(View view) {
        // Errors from a previous attempt are cleared before the new check.
        titleEdit.setError(null);
        contentEdit.setError(null);

        // Input is trimmed, so text made only of spaces counts as empty.
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();

        boolean canceled = false;
        View focusView = null;

        // Both fields are checked so both errors appear at once; when both are empty, focus goes
        // to the content field because it is checked last.
        if (TextUtils.isEmpty(title)) {
            titleEdit.setError(getString(R.string.error_field_required));
            focusView = titleEdit;
            canceled = true;
        }

        if (TextUtils.isEmpty(content)) {
            contentEdit.setError(getString(R.string.error_field_required));
            focusView = contentEdit;
            canceled = true;
        }

        if (canceled) {
            focusView.requestFocus();
        } else {
            submitProposal(title, content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_proposal_edit);

        busManager = BusDataManager.getInstance();

        titleEdit = (EditText) findViewById(R.id.bus_proposal_title);
        contentEdit = (EditText) findViewById(R.id.bus_proposal_content);
    }
}
