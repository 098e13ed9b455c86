/*
 * Screen measurements serialized under the single-letter keys w, h, r and f. SendDataFactory
 * writes FpsMonitor's last frame rate into the factor, so f carries an fps value that is -1 until
 * enough frames are sampled. Unlike the other setters, setFactor accepts a nullable Float.
 */
package com.lantevan.pgyersdk.report;

public class Viewport extends JsonRecord {
    private Float width;
    private Float height;
    private Float ratio;
    private Float factor;

    public Float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        putEntry("w", this.getWidth());
    }

    public void setFactor(Float factor) {
        this.factor = factor;
        putEntry("f", factor);
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
        putEntry("h", this.getHeight());
    }

    public Float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        putEntry("r", this.getRatio());
    }

    public Float getFactor() {
        return factor;
    }
}
