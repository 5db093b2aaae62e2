package com.briravia.vod.event;

/**
 * The selected position in a home tab's list and the list's size.
 */
public class PositionEvent {
    private final int position;
    private final int count;

    public PositionEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
