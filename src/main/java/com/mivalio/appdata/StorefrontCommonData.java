/*
 * Holds one process-wide, public and mutable map; clearData empties it in place, so every existing
 * reference sees it empty.
 */
package com.mivalio.appdata;

import java.util.HashMap;
import java.util.Map;

/**
 * Storefront data cached for the current marketplace.
 */
public class StorefrontCommonData {
    public static final Map<String, Object> cachedData = new HashMap<>();

    /**
     * Drops the cached data, which no longer holds once another marketplace is chosen.
     */
    public static void clearData() {
        cachedData.clear();
    }
}
