// Stand-in for TagTextView's TagConfig (com.view.text.config): text, colours, padding and corners of one tag.
package com.view.text.config;

import android.graphics.Color;

public class TagConfig {
    private final Type type;
    private String text = "";
    private int textColor = Color.WHITE;
    private float textSize;
    private int backgroundColor = Color.GRAY;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float radius;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;
    private int marginRight;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() { return type; }
    public String getText() { return text; }
    public int getTextColor() { return textColor; }
    /** In pixels; 0 means the text size of the TagTextView. */
    public float getTextSize() { return textSize; }
    public int getBackgroundColor() { return backgroundColor; }
    public int getStrokeColor() { return strokeColor; }
    public int getStrokeWidth() { return strokeWidth; }
    public float getRadius() { return radius; }
    public int getLeftPadding() { return leftPadding; }
    public int getRightPadding() { return rightPadding; }
    public int getTopPadding() { return topPadding; }
    public int getBottomPadding() { return bottomPadding; }
    public int getMarginRight() { return marginRight; }

    public void setText(String text) { this.text = text; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; }
    public void setRadius(float radius) { this.radius = radius; }
    public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }
    public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }
    public void setTopPadding(int topPadding) { this.topPadding = topPadding; }
    public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
}
