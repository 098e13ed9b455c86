/*
 * Mutable holder wrapping a single public String field, nothing else.
 */
package com.autonavi.ae.route;

public class NamedItem {
	public String name;
}
