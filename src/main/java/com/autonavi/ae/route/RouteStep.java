/*
 * Step record whose SegmentInfo entries are read one at a time through getSegment, bounded by
 * segmentCount; every other field has a plain getter.
 */
package com.autonavi.ae.route;

public class RouteStep {

	private int index;
	private int type;
	private double coordinates[];
	private int startIndex;
	private int endIndex;
	private int flags;
	private int status;
	private int segmentCount;
	private int speed;
	private SegmentInfo[] segments;

	public int getSegmentCount() {
		return segmentCount;
	}

	/**
	 * With segmentCount 4, getSegment(3) returns segments[3], while getSegment(4) and
	 * getSegment(-1) return null; segmentCount must not exceed segments.length.
	 */
	public SegmentInfo getSegment(int i) {
		if (i < this.segmentCount && i >= 0) {
			return segments[i];
		}
		return null;
	}

	public int getIndex() {
		return index;
	}

	public int getType() {
		return type;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getFlags() {
		return flags;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public int getStatus() {
		return status;
	}

	public int getSpeed() {
		return speed;
	}

	public double[] getCoordinates() {
		return this.coordinates;
	}
}
