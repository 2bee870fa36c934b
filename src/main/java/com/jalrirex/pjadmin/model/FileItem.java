/*
 * Describes one media file and is persisted by ORMLite in the "file" table, with each
 * @DatabaseField member mapped to a column. It records local paths, server-side paths, upload
 * progress and upload state together, so the same row can follow a file from local storage through
 * upload. Members without the annotation (bitmap, fileName, isNet) live only in memory and are not
 * restored when a row is loaded from the database. String getters go through
 * StringTool.getNoNullString, while toString prints the raw fields.
 */
package com.jalrirex.pjadmin.model;

import android.graphics.Bitmap;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.io.File;
import java.io.Serializable;

@DatabaseTable(tableName = "file")
public class FileItem implements Serializable {

    private static final long serialVersionUID = 1L;
    //    imageId:    编号（时间戳）
    //    imagePath:  图片路径（绝对路径）
    //    thumbnailPath:  压缩图片路径（绝对路径）
    //    filesize:   文件大小（文件位数）
    @DatabaseField(generatedId = true)
    public Integer id;
    /**
     * imageId, thumbnailPath and imagePath are public, so they can be written directly as well as
     * through their setters.
     */
    @DatabaseField
    public String imageId;
    @DatabaseField
    public String thumbnailPath;
    @DatabaseField
    public String imagePath;
    private Bitmap bitmap;
    //    0:图片   1：视频    2:上传视频压缩
    @DatabaseField
    private int filetype = 1;
    /**
     * The selection flag is a persisted column, so a selection made in memory is saved whenever
     * the row is written.
     */
    @DatabaseField
    public boolean isSelected = false;
    /**
     * Stored as an int; setProgress accepts an int and getProgress returns it widened to long.
     */
    @DatabaseField
    private int progress;
    @DatabaseField
    private long filesize;
    @DatabaseField
    private long nowPostion;
    //    服务器上的视频路径
    @DatabaseField
    private String filepath;

    //    服务器上的图片路径
    @DatabaseField
    private String imgurl;
    //    服务器上的视频缩略图路径
    @DatabaseField
    private String fileurl;
    //    上传状态 -1.失败   0.正在上传  1.完成
    @DatabaseField
    private int upstate;

    @DatabaseField
    private String description;

    //    文件id
    @DatabaseField
    private String fileid;

    private String fileName;
    private boolean isNet;

    public String getDescription() {
        return StringTool.getNoNullString(description);
    }

    public String getFileName() {
        return StringTool.getNoNullString(fileName);
    }

    public String getFileid() {
        return StringTool.getNoNullString(fileid);
    }

    public String getFilepath() {
        return StringTool.getNoNullString(filepath);
    }

    public long getFilesize() {
        // Lazy fallback: when no size has been set and imagePath is present, the length is read
        // from disk and cached in filesize. File.length() returns 0 for a missing file, so a path
        // to a deleted file leaves filesize at 0 and the disk is checked again on every call,
        // while a 2048-byte file is read once and later calls return 2048 without touching the
        // disk. The cached value reaches the database only when the row is saved again.
        if (filesize == 0 && ObjTool.isNotNull(imagePath)) {
            filesize = new File(imagePath).length();
        }
        return filesize;
    }

    public int getFiletype() {
        return filetype;
    }


    public String getFileurl() {
        return StringTool.getNoNullString(fileurl);
    }

    public String getImageId() {
        return StringTool.getNoNullString(imageId);
    }

    public String getImagePath() {
        return StringTool.getNoNullString(imagePath);
    }

    public String getImgurl() {
        return StringTool.getNoNullString(imgurl);
    }

    public long getNowPostion() {
        return nowPostion;
    }

    public long getProgress() {
        return progress;
    }

    public String getThumbnailPath() {
        return StringTool.getNoNullString(thumbnailPath);
    }

    public int getUpstate() {
        return upstate;
    }

    public boolean isNet() {
        return isNet;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }


    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public void setNowPostion(long nowPostion) {
        this.nowPostion = nowPostion;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUpstate(int upstate) {
        this.upstate = upstate;
    }

    @Override
    public String toString() {
        return "FileItem{" +
                "id=" + id +
                ", imageId='" + imageId + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", bitmap=" + bitmap +
                ", filetype=" + filetype +
                ", isSelected=" + isSelected +
                ", progress=" + progress +
                ", filesize=" + filesize +
                ", nowPostion=" + nowPostion +
                ", filepath='" + filepath + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", upstate=" + upstate +
                ", description='" + description + '\'' +
                ", fileid='" + fileid + '\'' +
                ", fileName='" + fileName + '\'' +
                ", isNet=" + isNet +
                '}';
    }
}
