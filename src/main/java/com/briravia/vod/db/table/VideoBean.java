/*
 * Holds one video record as sixteen String fields, each public and also exposed through a plain
 * getter and setter.
 */
package com.briravia.vod.db.table;

public class VideoBean {

    /**
     * Fields are public, so direct writes bypass the setters. None are initialized, so any field
     * never set stays null.
     */
    public String type_id;
    public String type_id_1;
    public String vod_id;
    public String vod_name;
    public String vod_class;
    public String vod_pic;
    public String vod_pic_slide;
    public String vod_actor;
    public String vod_director;
    public String vod_content;
    public String vod_remarks;
    public String vod_play_from;
    public String vod_play_url;
    /**
     * Total, serial and score are kept as text, e.g. a score of "8.5" stays a String. Callers must
     * parse them and handle null or non-numeric values themselves.
     */
    public String vod_total;
    public String vod_serial;
    public String vod_score;


    /**
     * Getters return the stored value as is, with no defaulting, so null comes back for unset
     * fields.
     */
    public String getType_id() {
        return type_id;
    }

    public String getType_id_1() {
        return type_id_1;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_content() {
        return vod_content;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_pic_slide() {
        return vod_pic_slide;
    }

    public String getVod_play_from() {
        return vod_play_from;
    }

    public String getVod_play_url() {
        return vod_play_url;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_score() {
        return vod_score;
    }

    public String getVod_serial() {
        return vod_serial;
    }

    public String getVod_total() {
        return vod_total;
    }

    /**
     * Setters are bare assignments that accept null and perform no validation or trimming.
     */
    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_id_1(String type_id_1) {
        this.type_id_1 = type_id_1;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_class(String vod_class) {
        this.vod_class = vod_class;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_pic_slide(String vod_pic_slide) {
        this.vod_pic_slide = vod_pic_slide;
    }

    public void setVod_play_from(String vod_play_from) {
        this.vod_play_from = vod_play_from;
    }

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public void setVod_score(String vod_score) {
        this.vod_score = vod_score;
    }

    public void setVod_serial(String vod_serial) {
        this.vod_serial = vod_serial;
    }

    public void setVod_total(String vod_total) {
        this.vod_total = vod_total;
    }

}
