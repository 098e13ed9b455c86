/*
 * Read-only segment record: ten private fields, each exposed by its own getter (isArrived for the
 * boolean), with no setter or constructor assigning them.
 */
package com.autonavi.ae.route;

public class SegmentInfo {
	private int index;
	private String name;
	private double coordinates[];
	private int length;
	private int duration;
	private int trafficLight;
	private int stepIndex;
	private int speed;
	private boolean arrived;
	private int type;

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public int getLength() {
		return length;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Returns the stored array itself, so changes made by a caller show up in this segment.
	 */
	public double[] getCoordinates() {
		return coordinates;
	}

	public int getTrafficLight() {
		return trafficLight;
	}

	public int getSpeed() {
		return speed;
	}

	public boolean isArrived() {
		return arrived;
	}

	public int getStepIndex() {
		return stepIndex;
	}

	public int getType() {
		return type;
	}
}
