package com.autonavi.ae.route;

/**
 * One item of a RouteSection; nothing reads a member.
 */
public class SectionItem {
}
