/*
 * Edits the user's profile: portrait, nickname, name, sex and city. Portrait changes run as a
 * chain of activity results. Request 0 carries a picked image URI in its data, and request 1 is a
 * camera shot already stored in photoUri by UserDetailLongClickListener. Both go to a 150x150 crop
 * started with request 2, whose output file path is uploaded with PortraitUploadCallback. The city
 * comes from a CityPicker whose listener sets cityCode, and doConfirm sends only the fields that
 * differ from the loaded UserInfo. photoUri, cityCode, avatarView and progressDialog are state
 * shared with these helper classes.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.views.CityPicker;
import com.syvezo.common.views.SegmentedRadioGroup;
import com.syvezo.user.R;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

import java.util.List;

public class UserDetailActivity extends Activity {

	ImageView avatarView;
	private ImageLoader imageLoader;

	private UserManager userManager;

	private UserInfo userInfo;

	EditText cityEditText;

	/**
	 * Region table used here to turn cityCode into names, and by CitySelectListener to turn names
	 * back into a code.
	 */
	RegionManager cityRepository;

	private CityPicker cityPicker;

	private EditText nicknameEditText;
	private EditText nameEditText;
	private SegmentedRadioGroup sexGroup;

	/**
	 * Boxed so that null can stand for no city; doConfirm never submits a null code.
	 */
	Integer cityCode;
	ProgressDialog progressDialog;
	/**
	 * Holds the camera target and later the crop output between separate onActivityResult calls.
	 */
	Uri photoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_detail);
		cityRepository = RegionManager.getInstance();
		userManager = UserManager.getInstance();
		userInfo = userManager.getCurrentUser();
		imageLoader = ImageLoader.getInstance();
		avatarView = (ImageView) findViewById(R.id.user_img);
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.userimage).cacheInMemory().cacheOnDisc().build();
		imageLoader.displayImage(userManager.getPortraitUrl(), avatarView, displayOptions);
		View userImageButton = findViewById(R.id.user_image_btn);
		userImageButton.setOnClickListener(new PortraitClickListener(this));
		userImageButton.setOnLongClickListener(new UserDetailLongClickListener(this));
		nicknameEditText = (EditText) findViewById(R.id.nickname);
		nicknameEditText.setText(userInfo.getNickname());
		nameEditText = (EditText) findViewById(R.id.name);
		nameEditText.setText(userInfo.getName());
		sexGroup = (SegmentedRadioGroup) findViewById(R.id.sex_group);
		if (!userInfo.isMale()) {
			sexGroup.check(R.id.female_btn);
		} else {
			sexGroup.check(R.id.male_btn);
		}
		cityEditText = (EditText) findViewById(R.id.user_city);
		cityEditText.setOnFocusChangeListener(new CityFocusListener(this));
		cityEditText.setOnClickListener(new CityClickListener(this));
		cityPicker = new CityPicker(this);
		cityPicker.setOnCitySelectedListener(new CitySelectListener(this));
		cityCode = userInfo.getCity();
		if (cityCode != null) {
			// The list is read with the city at index 0 and the province at index 1: the city
			// fills the text field, and both preselect the picker.
			List<String> names = cityRepository.getRegionNames(cityCode);
			if (names.size() > 0) {
				cityEditText.setText(names.get(0));
				cityPicker.setSelectedCity(names.get(1), names.get(0));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// No break here: a picked image stores its URI and falls through to the same crop step
			// that camera shots (request 1) use directly.
			case 0:
				photoUri = data.getData();
			case 1:
				// photoUri now points to the crop's output entry, which the request 2 branch reads
				// back.
				photoUri = cropImage(photoUri);
				break;
			case 2:
				// The upload takes a file path rather than a URI, so the path of the cropped image
				// is looked up through the MediaStore DATA column of the first row.
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(photoUri, proj, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				String imagePath = cursor.getString(column_index);
				uploadPortrait(imagePath);
				break;
			default:
				break;
			}
		}
	}

	private void uploadPortrait(final String imagePath) {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_updating_portrait), false, false);
		userManager.uploadPortrait(imagePath, new PortraitUploadCallback(this, imagePath));
	}

	/**
	 * Starts the system crop activity for a square 150x150 JPEG, written to a new MediaStore entry
	 * instead of being returned inline, with request code 2. It returns that entry's URI so the
	 * caller can find the output once the crop finishes.
	 */
	public Uri cropImage(Uri inputUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(inputUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("scale", true);
		ContentValues values = new ContentValues();
		Uri outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 2);
		return outputUri;
	}

	public void back(View v) {
		onBackPressed();
	}

	/**
	 * Builds a partial UserInfo holding the id plus only the changed fields; if nothing changed, a
	 * toast is shown and no request is sent.
	 */
	public void doConfirm(View v) {
		boolean changed = false;
		UserInfo newInfo = new UserInfo();
		newInfo.setId(userInfo.getId());
		String nickname = nicknameEditText.getText().toString();
		if (!nickname.equals(userInfo.getNickname())) {
			newInfo.setNickname(nickname);
			changed = true;
		}
		String name = nameEditText.getText().toString();
		if (!name.equals(userInfo.getName())) {
			newInfo.setName(name);
			changed = true;
		}
		// male stays null when neither button is checked.
		Boolean male = null;
		if (sexGroup.getCheckedRadioButtonId() == R.id.female_btn) {
			male = false;
		} else if (sexGroup.getCheckedRadioButtonId() == R.id.male_btn) {
			male = true;
		}
		if (male != userInfo.isMale()) {
			newInfo.setIsMale(male);
			changed = true;
		}
		// A null cityCode, for a user who never chose a city, never counts as a change.
		if (cityCode != null && !cityCode.equals(userInfo.getCity())) {
			newInfo.setCity(cityCode);
			changed = true;
		}
		if (!changed) {
			CommonUtils.showShortToast(R.string.toast_user_info_not_change);
		} else {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_storing_user_info), false,
					false);
			userManager.updateUserInfo(newInfo, new UserDetailCallback(this));
		}
	}

	/**
	 * Does not open the picker a second time while it is already showing; it is anchored at the
	 * bottom center of the window.
	 */
	public void showCitySelectDialog(View v) {
		if (!cityPicker.isShowing()) {
			cityPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
}
