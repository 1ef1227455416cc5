/*
 * Shows one sign-in record. It loads the record by id through the sign manager, then fills a
 * static map with a pin, the time, the address, an optional note and a photo that opens in a
 * preview screen when tapped. The id comes from the launch URI's "id" query parameter when there
 * is a URI, otherwise from the "signId" extra. The activity passes each of its lifecycle calls on
 * to the map view.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDSignSingleDetailActivity extends QDBaseActivity {

	private TextureMapView mapView;
	private TextView tvTime;
	private TextView tvAddress;
	private TextView tvTip;
	private ImageView ivImg;
	/**
	 * Attachment path set by the detail response and read by the image click handler, so it stays
	 * null until the response arrives.
	 */
	private String url;
	private String signId;
	private AMap aMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_single_detail);

		initTitleView();
		tvTitleBack.setText(R.string.sign_detail);

		initView();

		// The map view gets onCreate with the saved state before initMap asks it for its map.
		mapView.onCreate(savedInstanceState);

		Uri uri = getIntent().getData();
		if (uri != null) {
			signId = uri.getQueryParameter("id");
		} else {
			signId = getIntent().getStringExtra("signId");
		}

		getSignDetail();
		// Sets aMap, which setLocation uses in the success callback.
		initMap();

		ivImg.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				List<String> list = new ArrayList<>(1);
				// The stored path is turned into a full image URL, and the preview gets a list
				// that holds only this one image.
				list.add(QDUtils.getImageUrl(url));
				Intent intent = new Intent(context, QDPreviewImgActivity.class);
				intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
				startActivity(intent);
			}
		});

	}

	private void initView() {
		tvTime = findViewById(R.id.tv_time);
		tvAddress = findViewById(R.id.tv_address);
		tvTip = findViewById(R.id.tv_tip);
		mapView = findViewById(R.id.map_view);
		ivImg = findViewById(R.id.iv_img);
	}

	private void getSignDetail() {
		getWaitingDialog().show();
		QDSignManager.getInstance().getSignDetail(signId, new QDResultCallBack<JsonObject>() {
			@Override
			public void onError(String errorMsg) {
				getWaitingDialog().dismiss();
				QDUtil.showToast(context, errorMsg);
				// On failure the screen closes, since there is no record to show.
				finish();
			}

			@Override
			public void onSuccess(JsonObject object) {
				getWaitingDialog().dismiss();
				double latitude = object.get("latitude").getAsDouble();
				double longitude = object.get("longitude").getAsDouble();
				String address = object.get("area").getAsString();
				// create_time is read as seconds and multiplied by 1000 to give milliseconds; for
				// example, 1600 becomes 1600000.
				long time = object.get("create_time").getAsLong() * 1000;
				String tip = object.get("note").getAsString();

				// attachs may be a single object or an array; for an array only the first entry's
				// url is used.
				JsonElement element = object.get("attachs");
				if (element.isJsonObject()) {
					url = element.getAsJsonObject().get("url").getAsString();
				} else {
					url = element.getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
				}
				setLocation(latitude, longitude, address);
				tvTime.setText(QDDateUtils.longToString(time, "yyyy-MM-dd HH:mm"));
				GlideEngine.getInstance().loadWithUrl(context, url, ivImg);
				// An empty note hides the note view rather than leaving a blank row.
				if (TextUtils.isEmpty(tip)) {
					tvTip.setVisibility(View.GONE);
				} else {
					tvTip.setVisibility(View.VISIBLE);
					tvTip.setText(tip);
				}
			}
		});
	}

	private void initMap() {
		aMap = mapView.getMap();
		// Turning off all gestures and the zoom buttons makes the map a fixed preview of the
		// point.
		aMap.getUiSettings().setAllGesturesEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
	}

	/**
	 * 标注地点经纬度位置
	 *
	 */
	public void setLocation(double latitude, double longitude, String address) {
		// Clearing first means each call leaves a single pin. Zoom level 16 centres close in on
		// the point.
		aMap.clear();
		// 创建一个LatLng对象
		LatLng latLng = new LatLng(latitude, longitude);
		// 调整相机
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

		aMap.addMarker(new MarkerOptions().position(latLng).draggable(false));

		tvAddress.setText(address);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		mapView = null;
	}

}
