/*
 * Holds text styling settings: color, size, stroke width, content text and a visibility flag, each
 * read through a getter and changed through a setter.
 */
package lecho.lib.hellocharts.model;

import android.graphics.Color;

public class NoData {
    /**
     * With the no-argument constructor, the defaults stay in place: red, size 20, stroke width 2,
     * visible.
     */
    private int textColor = Color.RED;
    private int textSize = 20;
    private int strokeWidth = 2;
    /**
     * Stays null unless passed to the four-argument constructor or to setContent.
     */
    private String content;
    private boolean isVisible = true;

    public NoData() {
    }

    /**
     * Leaves isVisible at its default of true.
     */
    public NoData(int textColor, int textSize, int strokeWidth, String content) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
        this.content = content;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getContent() {
        return content;
    }

    /**
     * Each setter returns this so calls can chain, e.g. new
     * NoData().setTextSize(14).setContent(text).
     */
    public NoData setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public NoData setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public NoData setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public NoData setContent(String content) {
        this.content = content;
        return this;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public NoData setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        return this;
    }
}
