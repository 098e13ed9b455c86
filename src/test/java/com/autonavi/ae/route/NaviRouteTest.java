/*
 * Checks that NaviRoute.getStep indexes only its steps array, which is filled here by reflection.
 * It answers null for an index outside the array, or for a null array, whatever tollCost holds.
 */
package com.autonavi.ae.route;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

public class NaviRouteTest {

    private static NaviRoute route(RouteStep[] steps, int tollCost) throws Exception {
        NaviRoute route = new NaviRoute();  // the engine fills the fields; no setters exist
        set(route, "steps", steps);
        set(route, "tollCost", tollCost);
        return route;
    }

    /**
     * The field is looked up on NaviRoute itself, so only fields declared there can be set;
     * setAccessible lets private ones be written.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field f = NaviRoute.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void getStepIsBoundedByTheStepsNotTheTollCost() throws Exception {
        RouteStep[] steps = {new RouteStep(), new RouteStep(), new RouteStep()};
        NaviRoute cheap = route(steps, 0);      // a toll-free route still has its steps
        assertSame(steps[0], cheap.getStep(0));
        assertSame(steps[2], cheap.getStep(2));
        NaviRoute dear = route(steps, 12);      // a toll above the step count ends nowhere
        assertNull(dear.getStep(3));
        assertNull(dear.getStep(-1));
        assertNull(route(null, 12).getStep(0));
    }
}
