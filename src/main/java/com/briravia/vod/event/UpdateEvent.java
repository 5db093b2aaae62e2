package com.briravia.vod.event;

/**
 * A newer version of the app was found.
 */
public class UpdateEvent {
}
