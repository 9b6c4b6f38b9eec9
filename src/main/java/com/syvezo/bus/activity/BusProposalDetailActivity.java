/*
 * Displays one proposal and its replies from the "proposal" and "reply" intent extras. The replies
 * are added as inflated rows under the proposal. The submitter shown is the currently logged-in
 * user's name, taken from UserManager rather than from the proposal. Times are formatted in a
 * medium date-time style for Locale.CHINA.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusProposal;
import com.syvezo.bus.model.BusProposalReply;
import com.syvezo.user.utils.UserManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BusProposalDetailActivity extends Activity {

    // 用户管理
    private UserManager userManager;

    private void showProposal() {
        // The "proposal" extra is required; without it, the title lookup below would fail.
        BusProposal proposal = (BusProposal) getIntent().getSerializableExtra("proposal");
        // 反馈人
        TextView personTv = (TextView) findViewById(R.id.bus_proposal_person);
        // Requires a logged-in user, since getCurrentUser() is dereferenced directly.
        personTv.setText(userManager.getCurrentUser().getUserName());
        // 标题
        TextView titleTv = (TextView) findViewById(R.id.bus_proposal_title);
        titleTv.setText(proposal.getTitle());
        TextPaint tp = titleTv.getPaint();
        // Fake bold is applied through the paint, so the title renders bold without a bold
        // typeface.
        tp.setFakeBoldText(true);
        // 内容
        TextView contentTv = (TextView) findViewById(R.id.bus_proposal_content);
        contentTv.setText(proposal.getContent());
        // 时间
        TextView timeTv = (TextView) findViewById(R.id.bus_proposal_time);
        DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                java.text.DateFormat.MEDIUM, Locale.CHINA);
        timeTv.setText(df.format(proposal.getUpdateTime()));
    }

    private void showReplies() {
        @SuppressWarnings("unchecked")
        List<BusProposalReply> replies = (ArrayList<BusProposalReply>) getIntent().getSerializableExtra(
                "reply");
        if (replies == null) {
            return;
        }
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.bus_proposal_layout);
        for (BusProposalReply reply : replies) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Each reply gets its own inflated row, filled and appended to the parent layout in
            // list order.
            View convertView = inflater.inflate(R.layout.bus_proposal_reply, null);

            TextView replierTv = (TextView) convertView.findViewById(R.id.bus_proposal_replier);
            replierTv.setText(reply.getReplyPersonName());
            TextView contentTv = (TextView) convertView.findViewById(R.id.bus_proposal_reply_content);
            contentTv.setText(reply.getContent());
            TextView timeTv = (TextView) convertView.findViewById(R.id.bus_proposal_reply_time);
            DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                    java.text.DateFormat.MEDIUM, Locale.CHINA);
            timeTv.setText(df.format(reply.getUpdateTime()));

            parentLayout.addView(convertView);
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_proposal_detail);

        userManager = UserManager.getInstance();

        // The proposal is filled before any reply rows are appended below it.
        showProposal();
        showReplies();
    }

}
