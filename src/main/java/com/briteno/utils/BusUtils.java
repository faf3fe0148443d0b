/*
 * Holds one Otto event bus, created when the class loads, and hands that same instance to every
 * caller.
 */
package com.briteno.utils;

import com.squareup.otto.Bus;

public final class BusUtils {

    private BusUtils() {
    }

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

}
