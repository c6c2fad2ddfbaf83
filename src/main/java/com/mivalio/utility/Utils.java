/*
 * Shows a message briefly as a short-length Android toast.
 */
package com.mivalio.utility;

import android.content.Context;
import android.widget.Toast;

public class Utils {
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
