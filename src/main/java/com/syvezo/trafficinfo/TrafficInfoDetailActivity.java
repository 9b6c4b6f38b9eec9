/*
 * Shows one traffic notice whose id arrives in the "infoid" extra. onCreate binds the views and
 * calls loadDetail, which shows a progress dialog and queries the notice. DetailInfoCallback then
 * dismisses the dialog, stores the result in trafficInfo and calls showDetail. Tapping the picture
 * opens the full set through PictureClickListener, which reads the same trafficInfo field.
 */
package com.syvezo.trafficinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

public class TrafficInfoDetailActivity extends Activity {
	private TextView titleText;
	private TextView updateTimeText;
	private TextView contentText;
	private ImageView pictureView;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	TrafficInfo trafficInfo;
	String infoId;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	public void loadDetail() {
		// Not cancelable, so the dialog stays up until the callback dismisses it on success or
		// failure.
		ProgressDialog progressDialog = ProgressDialog.show(this, null,
				getString(R.string.trafficinfo_progress_querying), false, false);
		TrafficInfoApi.queryTrafficInfoDetail(infoId, new DetailInfoCallback(
				this, progressDialog));
	}

	public void showDetail() {
		titleText.setText(trafficInfo.getInfoTitle());
		updateTimeText.setText(dateFormat.format(trafficInfo.getUpdateTime()));
		contentText.setText(trafficInfo.getInfoContent());
		// Only the first file is previewed. With no files the picture view is hidden, which also
		// leaves nothing to tap.
		if (trafficInfo.getFiles() != null
				&& trafficInfo.getFiles().size() >= 1) {
			TrafficInfoFile file = trafficInfo.getFiles().get(0);
			imageLoader.displayImage(file.getFileUrl(), pictureView,
					displayOptions);
			pictureView.setVisibility(View.VISIBLE);
		} else {
			pictureView.setVisibility(View.GONE);
		}
	}
	
	public void back(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficinfo_detail);

		infoId = getIntent().getStringExtra("infoid");

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();

		titleText = (TextView) findViewById(R.id.trafficinfo_title);
		updateTimeText = (TextView) findViewById(R.id.trafficinfo_update_time);
		contentText = (TextView) findViewById(R.id.trafficinfo_content);
		pictureView = (ImageView) findViewById(R.id.trafficinfo_picture);
		pictureView.setOnClickListener(new PictureClickListener(this));
		// Views and the image loader are set up before the query starts, because showDetail uses
		// them.
		loadDetail();
	}

}
