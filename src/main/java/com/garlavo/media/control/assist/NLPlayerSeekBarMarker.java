/*
 * Holds the settings for one marker drawn on a player seek bar: a position, a shape type, and a
 * color, image and size. Each of these can be given either directly or as a resource ID. The class
 * is a plain bean with getters and setters and does no checking, so callers choose which of the
 * paired direct and resource values to fill. It is marked Serializable so it can be passed between
 * components.
 */
package com.garlavo.media.control.assist;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class NLPlayerSeekBarMarker implements Serializable {
    //position
    private long position = -1;
    //type
    private MarkType type;
    //颜色
    private int color = -1;
    //颜色资源
    private int colorResId;
    //标记图片资源
    private int imageResId;
    //图片
    private Drawable image;
    //远程图片url
    private String remoteImageUrl;
    // 标记宽度-px
    private int width;
    // 标记宽度资源ID
    private int widthDimenResId;
    // 标记高度-px
    private int height;
    // 标记高度资源ID
    private int heightDimenResId;

    public int getColor() {
        return color;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightDimenResId() {
        return heightDimenResId;
    }

    public Drawable getImage() {
        return image;
    }

    public int getImageResId() {
        return imageResId;
    }

    public long getPosition() {
        return position;
    }

    public MarkType getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getWidthDimenResId() {
        return widthDimenResId;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightDimenResId(int heightDimenResId) {
        this.heightDimenResId = heightDimenResId;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setType(MarkType type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthDimenResId(int widthDimenResId) {
        this.widthDimenResId = widthDimenResId;
    }

    @Override
    public String toString() {
        // The text label reads NLSeekBarMark and includes remoteImageUrl, which has no getter or
        // setter in this class.
        return "NLSeekBarMark{" +
            "position=" + position +
            ", type=" + type +
            ", color=" + color +
            ", colorResId=" + colorResId +
            ", imageResId=" + imageResId +
            ", image=" + image +
            ", remoteImageUrl='" + remoteImageUrl + '\'' +
            ", width=" + width +
            ", widthDimenResId=" + widthDimenResId +
            ", height=" + height +
            ", heightDimenResId=" + heightDimenResId +
            '}';
    }

    /**
     * The shape names one of the four kinds of marker.
     */
    public enum MarkType {
        CIRCLE, RECTANGLE, TRIANGLE, IMAGE
    }
}
