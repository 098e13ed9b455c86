/*
 * Measurements and error details attached to a MessageEvent. Each setter records its value under a
 * key, with the error text under "err". SendDataFactory fills error, file, line and trace from a
 * Throwable, view with a memory figure, and fps from the viewport factor.
 */
package com.lantevan.pgyersdk.report;

public class PerfMetrics extends JsonRecord {

    private Long view;
    private Float load;
    private String trace;
    private Integer line;
    private String error;
    private String file;
    private Float hide;
    private Float fps;

    public Integer getLine() {
        return line;
    }

    /**
     * The setters take boxed values; passing null stores a null entry, which putJsonValue drops,
     * removing the key from the output.
     */
    public void setLoad(Float load) {
        this.load = load;
        putEntry("load", this.getLoad());
    }

    public void setLine(Integer line) {
        this.line = line;
        putEntry("line", this.getLine());
    }

    public void setView(Long view) {
        this.view = view;
        putEntry("view", this.getView());
    }

    public void setError(String error) {
        this.error = error;
        putEntry("err", error);
    }

    public Float getLoad() {
        return load;
    }

    public void setHide(Float hide) {
        this.hide = hide;
        putEntry("hide", hide);
    }

    public void setFile(String file) {
        this.file = file;
        putEntry("file", file);
    }

    public Long getView() {
        return view;
    }

    public void setFps(Float fps) {
        this.fps = fps;
        putEntry("fps", this.getFps());
    }

    public void setTrace(String trace) {
        this.trace = trace;
        putEntry("trace", trace);
    }

    public Float getFps() {
        return fps;
    }
}
