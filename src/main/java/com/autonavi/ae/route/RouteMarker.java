package com.autonavi.ae.route;

/**
 * A marker along a route; NaviRoute and RouteResult keep arrays of them, and nothing reads a
 * member.
 */
public class RouteMarker {
}
