/*
 * Base for the app's screens: ButterKnife binding on setContentView, network listening only
 * between onResume and onPause, and a readable label for the network type.
 */
package com.briravia.vod.base;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Binds the views of each screen after setContentView and tells it when the network comes and
 * goes while it is in front.
 */
public class BaseActivity extends AppCompatActivity implements NetworkUtils.OnNetworkStatusChangedListener {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super means the layout is already inflated; only this int overload binds.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so a screen in the background gets no network
        // callbacks.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    /**
     * Empty defaults that subclasses override as needed.
     */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * The labels are in Chinese: ethernet gives wired, Wi-Fi gives WiFi, 2G to 5G give mobile, and
     * anything else gives unknown.
     */
    public String getNetworkTypeName() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                return "有线网络";
            case NETWORK_WIFI:
                return "WiFi";
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
            case NETWORK_5G:
                return "移动网络";
            default:
                return "未知网络";
        }
    }
}
