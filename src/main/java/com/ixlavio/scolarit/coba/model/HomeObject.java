package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.utils.Constants;

/**
 * One feature tile of the home screen: the feature it opens, the line (0 or 1) and order it sits
 * at, and its title and icon resources. Not stored; ScolarITFactory builds the list.
 */
public class HomeObject {

    private Constants.FEATURE feature;
    private int lineNumber;
    private int order;
    private int title;
    private int icon;

    public HomeObject(Constants.FEATURE feature, int lineNumber, int order, int title, int icon) {
        this.feature = feature;
        this.lineNumber = lineNumber;
        this.order = order;
        this.title = title;
        this.icon = icon;
    }

    public Constants.FEATURE getFeature() {
        return feature;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * A string resource id, translated by the tile.
     */
    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * A drawable resource id.
     */
    public int getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "HomeObject{" +
                "feature=" + feature +
                ", lineNumber=" + lineNumber +
                ", order=" + order +
                '}';
    }
}
