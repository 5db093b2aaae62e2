/*
 * Builds the live TV page: it inflates a horizontally scrolling layout of thirteen channel tiles,
 * collects them in a fixed order in channelViews, and loadImages gives each tile its click and
 * focus listeners and its artwork. When the player package is installed, a click maps the tile's
 * id to a channel name and passes it to playChannel, which either sends that name to the player's
 * service or just launches the player; without the player, an install dialog is shown. A focus
 * change scales the tile and brings it to the front.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.briravia.vod.R;
import com.briravia.vod.anim.ScaleAnimHelper;
import com.briravia.vod.ui.dialog.InstallAppDialog;
import com.briravia.vod.ui.widget.win8.LiveBig;
import com.briravia.vod.ui.widget.win8.LiveWeishi;
import com.briravia.vod.ui.widget.win8.LiveYangshi;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ZhiboPager extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * onClick casts this to AppCompatActivity to show the dialog, so the pager must be created
	 * with such an activity as its context.
	 */
	private Context context;

	private LiveBig liveBig;
	private LiveWeishi weishi1,weishi2,weishi3,weishi4,weishi5,weishi6;
	private HorizontalScrollView channelScroll;
	private LiveYangshi yangshi1,yangshi2,yangshi3,yangshi4,yangshi5,yangshi6;
	/**
	 * The order matters: loadImages casts index 0 to LiveBig, 1 to 6 to LiveWeishi and 7 to 12 to
	 * LiveYangshi, so reordering the adds in initView throws ClassCastException.
	 */
	private List<View> channelViews = new ArrayList<>();

	/**
	 * Province channel labels, in the same order as the tiles at indexes 1 to 6.
	 */
	private final String[] provinceNames = new String[]{"湖南卫视","浙江卫视","江苏卫视","北京卫视","东方卫视","广东卫视"};
	/**
	 * Each label holds a newline so the number and the genre sit on two lines; the order matches
	 * tiles 7 to 12.
	 */
	private final String[] cctvNames = new String[]{"CCTV-3\n综艺","CCTV-5\n体育","CCTV-6\n电影","CCTV-9\n记录","CCTV-13\n新闻","CCTV-14\n少儿"};

	private ScaleAnimHelper scaleAnim;

	public ZhiboPager(Context context) {
		super(context);
		this.initView(context);
	}

	private void initView(Context context) {
		scaleAnim = new ScaleAnimHelper();

		this.context = context;

		// Fills the parent in both directions and centres the scroll view vertically.
		this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		this.setGravity(Gravity.CENTER_VERTICAL);
		// Inflated without a parent, so the layout's root params are not applied; it must be added
		// with addView before the findViewById calls below, which search only this view's
		// children.
		channelScroll = (HorizontalScrollView) LayoutInflater.from(this.context).inflate(R.layout.pager_zhibo,null);
		this.addView(channelScroll);

		liveBig = this.findViewById(R.id.id_livebig);
		weishi1 = this.findViewById(R.id.id_liveweishi1);
		weishi2 = this.findViewById(R.id.id_liveweishi21);
		weishi3 = this.findViewById(R.id.id_liveweishi22);
		weishi4 = this.findViewById(R.id.id_liveweishi23);
		weishi5 = this.findViewById(R.id.id_liveweishi24);
		weishi6 = this.findViewById(R.id.id_liveweishi25);
		yangshi1 = this.findViewById(R.id.id_liveyangshi1);
		yangshi2 = this.findViewById(R.id.id_liveyangshi2);
		yangshi3 = this.findViewById(R.id.id_liveyangshi3);
		yangshi4 = this.findViewById(R.id.id_liveyangshi41);
		yangshi5 = this.findViewById(R.id.id_liveyangshi42);
		yangshi6 = this.findViewById(R.id.id_liveyangshi43);

		channelViews.add(liveBig);
		channelViews.add(weishi1);
		channelViews.add(weishi2);
		channelViews.add(weishi3);
		channelViews.add(weishi4);
		channelViews.add(weishi5);
		channelViews.add(weishi6);
		channelViews.add(yangshi1);
		channelViews.add(yangshi2);
		channelViews.add(yangshi3);
		channelViews.add(yangshi4);
		channelViews.add(yangshi5);
		channelViews.add(yangshi6);

		// Runs last because it loops over channelViews, which must already hold all thirteen
		// tiles.
		loadImages();
	}

	@Override
	public void onClick(View v) {
		// The check runs on every click, so installing the player while the page is open takes
		// effect on the next click.
		if(AppUtils.isAppInstalled("com.cloudmedia.videoplayer")) {
			switch (v.getId()) {
				// The names passed on have no newline, unlike the tile labels; an id not listed
				// here does nothing.
				case R.id.id_livebig:
					playChannel("CCTV-1综合");
					break;
				case R.id.id_liveweishi1:
					playChannel("湖南卫视");
					break;
				case R.id.id_liveyangshi1:
					playChannel("CCTV-3综艺");
					break;
				case R.id.id_liveweishi21:
					playChannel("浙江卫视");
					break;
				case R.id.id_liveweishi22:
					playChannel("江苏卫视");
					break;
				case R.id.id_liveweishi23:
					playChannel("北京卫视");
					break;
				case R.id.id_liveweishi24:
					playChannel("东方卫视");
					break;
				case R.id.id_liveweishi25:
					playChannel("广东卫视");
					break;
				case R.id.id_liveyangshi2:
					playChannel("CCTV-5体育");
					break;
				case R.id.id_liveyangshi3:
					playChannel("CCTV-6电影");
					break;
				case R.id.id_liveyangshi41:
					playChannel("CCTV-9记录");
					break;
				case R.id.id_liveyangshi42:
					playChannel("CCTV-13新闻");
					break;
				case R.id.id_liveyangshi43:
					playChannel("CCTV-14少儿");
					break;
			}
		}else{
			InstallAppDialog installAppDialog = new InstallAppDialog();
			// Throws ClassCastException if context is not an AppCompatActivity.
			installAppDialog.showDialog(((AppCompatActivity)
					context).getSupportFragmentManager(), "InstallAppDialog");
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The one shared helper is set up again on each focus change, with 1.01 when focus is
			// gained and 1.00 when it is lost.
			scaleAnim.setScale(1.01f,1.01f,1.01f,1.01f,250L);
		} else {
			scaleAnim.setScale(1.00f,1.00f,1.00f,1.00f,250L);
		}
		// Moves the tile to the end of its parent's child order so it is drawn above its
		// neighbours.
		v.bringToFront();
		v.startAnimation(scaleAnim.getAnimation());
	}

	private void loadImages(){
		for(int i=0;i<channelViews.size();i++){
			channelViews.get(i).setOnClickListener(this);
			channelViews.get(i).setOnFocusChangeListener(this);
			// Index 0 is the large CCTV-1 tile, which gets its own image.
			if(i==0) {
				LiveBig liveBig = (LiveBig) channelViews.get(i);
				Glide.with(context).load(R.drawable.channel_cctv1).into(liveBig.imageView);
			}
			// Tiles 1 to 6 each get their own station image by index; for example, i=3 loads the
			// Jiangsu image into weishi3.
			if(i>=1 && i<=6){
				LiveWeishi liveWeishi = (LiveWeishi) channelViews.get(i);
				if(i==1){
					Glide.with(context).load(R.drawable.channel_hunan).into(liveWeishi.imageView);
				}else if(i==2){
					Glide.with(context).load(R.drawable.channel_zhejiang).into(liveWeishi.imageView);
				}else if(i==3){
					Glide.with(context).load(R.drawable.channel_jiangsu).into(liveWeishi.imageView);
				}else if(i==4){
					Glide.with(context).load(R.drawable.channel_beijing).into(liveWeishi.imageView);
				}else if(i==5){
					Glide.with(context).load(R.drawable.channel_dongfang).into(liveWeishi.imageView);
				}else if(i==6){
					Glide.with(context).load(R.drawable.channel_guangdong).into(liveWeishi.imageView);
				}else{
					liveWeishi.textView.setText(provinceNames[i-1]);
					Glide.with(context).load(R.drawable.bg_live_province).into(liveWeishi.imageView);
				}
			}
			if(i>=7 && i<=12){
				LiveYangshi liveYangshi = (LiveYangshi) channelViews.get(i);
				// Indexes 7 to 12 map to cctvNames 0 to 5 through i-7; for example, i=9 gives
				// index 2, "CCTV-6\n电影".
				liveYangshi.textView.setText(cctvNames[i-7]);
				// All six CCTV tiles share one background image, and only the label set above
				// tells them apart.
				Glide.with(context).load(R.drawable.bg_live_cctv).into(liveYangshi.imageView);
			}
		}
	}

	private void playChannel(String channelName) {
		// Only reached from onClick after isAppInstalled has returned true for the same package.
		AppUtils.AppInfo appInfo = AppUtils.getAppInfo("com.cloudmedia.videoplayer");
		// Version code 348 and above get the channel name through a service intent; older versions
		// are only launched, so the chosen channel is not passed on.
		if (appInfo.getVersionCode() >= 348) {
			Intent intent = new Intent();
			// The action and the explicit package together target the player's service; the extras
			// carry the channel name and this app's package name as "from".
			intent.setAction("com.cloudmedia.videoplayer.PlayChannelName");
			intent.setPackage("com.cloudmedia.videoplayer");
			intent.putExtra("channel_name", channelName);
			intent.putExtra("from", context.getPackageName());
			context.startService(intent);
			LogUtils.i("toChangeName: " + channelName);
		} else {
			AppUtils.launchApp("com.cloudmedia.videoplayer");
		}
	}
}
