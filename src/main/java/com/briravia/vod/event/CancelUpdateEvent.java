package com.briravia.vod.event;

/**
 * The user declined the offered update.
 */
public class CancelUpdateEvent {
}
