/*
 * Shows the network type, signal level and signal dBm from NetworkUtils, joined by "!", in the
 * ms_dbm_info view, and reads them again each time the text view is tapped. It also declares a
 * PhoneStateListener that turns a GSM signal strength into dBm and writes that value into the same
 * view.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.utils.NetworkUtils;

public class TestActivity extends BaseActivity {
	private static final String TAG = "TestActivity";
	private TextView dbmInfoView;
	private TextView textView;
	private TelephonyManager telephonyManager;

	@Override
	protected void initView() {
		super.initView();
		// The TelephonyManager is fetched from the system service here, during initView.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		dbmInfoView = this.findViewById(R.id.ms_dbm_info);
		 textView = this.findViewById(R.id.text);
		// The text takes the form type!level!dbm, with each part being whatever NetworkUtils
		// returns for the current context.
		dbmInfoView.setText( NetworkUtils.getNetworkType(context) + "!" + NetworkUtils.getSignalLevel(context) +"!"+ NetworkUtils.getSignalDbm(context));

		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap repeats the same three reads, so the view shows the values as they are at
				// the moment of the tap.
				dbmInfoView.setText(NetworkUtils.getNetworkType(context) + "!" + NetworkUtils.getSignalLevel(context) +"!" +NetworkUtils.getSignalDbm(context));
			}
		});
	}

	/**
	 * There is nothing to request, so loading is left empty.
	 */
	@Override
	protected void loadData() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_test;
	}


	/**
	 * The listener keeps the last strength and dBm it computed in its own fields, separate from
	 * the activity.
	 */
	private PhoneStateListener signalListener = new PhoneStateListener() {
		private int gsmSignal = 0; // gsm信号强度
		private int dbm = 0; // 信号的dbm值

		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			gsmSignal = signalStrength.getGsmSignalStrength(); // 获取gsm信号强度。
			// This is a linear mapping from GSM strength to dBm. For example, 31 gives 31*2-113 =
			// -51 and 0 gives -113.
			dbm = gsmSignal * 2 - 113; // 将信号强度转换成dbm
			dbmInfoView.setText("当前手机的信号强度：" + dbm +" dBm");
			// The base handler is called after the view has been updated.
			super.onSignalStrengthsChanged(signalStrength);
		}
	};


}
