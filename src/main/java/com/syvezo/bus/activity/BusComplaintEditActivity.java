/*
 * Lets a logged-in user submit a correction note for the current line held by BusDataManager.
 * doSubmit checks the login, then the trimmed text, then shows a non-cancellable progress dialog
 * and submits with the line id. BusComplaintCallback receives the result.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

public class BusComplaintEditActivity extends Activity {

    private BusDataManager dataManager;
    
    private EditText contentEdit;
    
    ProgressDialog progressDialog;
    
    public void back(View v) {
        onBackPressed();
    }
    
    public void doSubmit(View v) {
        // Login is checked first, so a user who is not logged in sees only the toast and no field
        // error.
        if (!UserManager.getInstance().isLoggedIn()) {
            CommonUtils.showShortToast("用户没有登录，无法提交线路纠错信息");
            return;
        }
        contentEdit.setError(null);
        // Because the text is trimmed, input made only of whitespace counts as empty and is
        // rejected.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            contentEdit.setError(getString(R.string.error_field_required));
            contentEdit.requestFocus();
            return;
        }
        
        // The last argument makes the dialog non-cancellable, so it stays up until code dismisses
        // it through progressDialog.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_complaint_submitting), false, false);
        BusLine line = dataManager.getCurrentLine();
        dataManager.submitComplaint(0.0, 0.0, line.getId(), content, new BusComplaintCallback(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_complaint_edit);
        
        dataManager = BusDataManager.getInstance();
        // The current line must already be set in BusDataManager before this screen opens, because
        // its name is read immediately.
        BusLine line = dataManager.getCurrentLine();
        
        TextView nameText = (TextView) findViewById(R.id.bus_complaint_title);
        nameText.setText(line.getLineName());
        
        contentEdit = (EditText) findViewById(R.id.bus_complaint_content);
    }

}
