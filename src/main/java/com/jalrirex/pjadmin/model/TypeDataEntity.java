/*
 * Holds one record of string settings as a serializable bean, with one getter and one setter per
 * field. Setters store the argument exactly as given, null included. Each string getter passes its
 * field through StringTool.getNoNullString before returning it, so callers reading through getters
 * see that helper's result rather than the raw field. toString reads the fields directly instead,
 * so an unset field prints as null there. No method depends on another, so calls may come in any
 * order.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class TypeDataEntity implements Serializable{
    /**
     * Fixed at 1 so Java serialization keeps treating stored instances as the same class after
     * fields are added or removed. Changing the number makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All nineteen fields are plain strings with no initial values, so each one is null until its
     * setter runs.
     */
    private String type_id;
    private  String login;
    private  String auth;
    private  String check;
    private  String catid;
    private  String banner_catid;
    private String live_catid;
    private String vod_banner_catid;
    private String vod_catlist_catid;
    private String vod_more_catid;
    private String gameurl;
    private String target;
    private String url;
    private String number;
    private String center_ad_catid;
    private String id;
    private String fa_id;
    private String fa_title;
    private String roomid;


    /**
     * Like every other string getter here, this returns StringTool.getNoNullString(auth) rather
     * than the field itself. What callers receive after setAuth(null) therefore depends on that
     * helper.
     */
    public String getAuth() {
        return StringTool.getNoNullString(auth);
    }

    public String getBanner_catid() {
        return StringTool.getNoNullString(banner_catid);
    }

    public String getCatid() {
        return StringTool.getNoNullString(catid);
    }

    public String getCenter_ad_catid() {
        return StringTool.getNoNullString(center_ad_catid);
    }

    public String getCheck() {
        return  StringTool.getNoNullString(check);
    }

    public String getFa_id() {
        return  StringTool.getNoNullString(fa_id);
    }

    public String getFa_title() {
        return StringTool.getNoNullString(fa_title);
    }

    public String getGameurl() {
        return StringTool.getNoNullString(gameurl);
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getLive_catid() {
        return StringTool.getNoNullString(live_catid);
    }

    public String getLogin() {
        return StringTool.getNoNullString(login);
    }

    public String getNumber() {
        return StringTool.getNoNullString(number);
    }

    public String getRoomid() {
        return StringTool.getNoNullString(roomid);
    }

    /**
     * Exposes the serialization constant as an ordinary getter. It returns 1 on every instance
     * because the field is static and final.
     */
    public long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getTarget() {
        return StringTool.getNoNullString(target);
    }

    public String getType_id() {
        return StringTool.getNoNullString(type_id);
    }

    public String getUrl() {
        return StringTool.getNoNullString(url);
    }

    public String getVod_banner_catid() {
        return  StringTool.getNoNullString(vod_banner_catid);
    }

    public String getVod_catlist_catid() {
        return StringTool.getNoNullString(vod_catlist_catid);
    }

    public String getVod_more_catid() {
        return StringTool.getNoNullString(vod_more_catid);
    }

    /**
     * Setters do no validation, trimming or conversion. Null and empty strings are stored
     * unchanged, and only the getters route them through StringTool.
     */
    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBanner_catid(String banner_catid) {
        this.banner_catid = banner_catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCenter_ad_catid(String center_ad_catid) {
        this.center_ad_catid = center_ad_catid;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setFa_id(String fa_id) {
        this.fa_id = fa_id;
    }

    public void setFa_title(String fa_title) {
        this.fa_title = fa_title;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_catid(String live_catid) {
        this.live_catid = live_catid;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVod_banner_catid(String vod_banner_catid) {
        this.vod_banner_catid = vod_banner_catid;
    }

    public void setVod_catlist_catid(String vod_catlist_catid) {
        this.vod_catlist_catid = vod_catlist_catid;
    }

    public void setVod_more_catid(String vod_more_catid) {
        this.vod_more_catid = vod_more_catid;
    }

    /**
     * Builds the text from the raw fields, not the getters, and starts with serialVersionUID=1. A
     * field that was never set shows as the word null between quotes; for example, an unset
     * type_id appears as type_id='null'.
     */
    @Override
    public String toString() {
        return "TypeDataEntity{" +
                "serialVersionUID=" + serialVersionUID +
                ", type_id='" + type_id + '\'' +
                ", login='" + login + '\'' +
                ", auth='" + auth + '\'' +
                ", check='" + check + '\'' +
                ", catid='" + catid + '\'' +
                ", banner_catid='" + banner_catid + '\'' +
                ", live_catid='" + live_catid + '\'' +
                ", vod_banner_catid='" + vod_banner_catid + '\'' +
                ", vod_catlist_catid='" + vod_catlist_catid + '\'' +
                ", vod_more_catid='" + vod_more_catid + '\'' +
                ", gameurl='" + gameurl + '\'' +
                ", target='" + target + '\'' +
                ", url='" + url + '\'' +
                ", number='" + number + '\'' +
                ", center_ad_catid='" + center_ad_catid + '\'' +
                ", id='" + id + '\'' +
                ", fa_id='" + fa_id + '\'' +
                ", fa_title='" + fa_title + '\'' +
                ", roomid='" + roomid + '\'' +
                '}';
    }

}
