/*
 * Keeps state the whole app reads through static members. The token is read from private
 * SharedPreferences on every call, while the marketplace id sits in a static field for the life of
 * the process.
 */
package com.mivalio.appdata;

import android.content.Context;

/**
 * Values the whole app shares: the session's access token and the chosen marketplace.
 */
public class Dependencies {
    /** The SharedPreferences file and key under which a sign-in saves the access token. */
    public static final String PREFERENCES = "app_preferences";
    public static final String ACCESS_TOKEN = "access_token";

    private static String marketplaceReferenceId;

    /**
     * @return the saved access token, "" when no session exists
     */
    public static String getAccessToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(ACCESS_TOKEN, "");
    }

    public static String getMarketplaceReferenceId() {
        return marketplaceReferenceId;
    }

    /**
     * Stores any value, null included, without checks.
     */
    public static void setMarketplaceReferenceId(String referenceId) {
        marketplaceReferenceId = referenceId;
    }
}
