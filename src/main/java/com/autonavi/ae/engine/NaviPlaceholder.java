/*
 * Empty public class with no fields, constructors or methods.
 */
package com.autonavi.ae.engine;

public class NaviPlaceholder {
}
