package com.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network helpers shared by the screens.
 */
public class Utills {

    /**
     * True when the system reports an active network that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static void showNetworkError(Context context) {
        Toast.makeText(context, "No network connection, please check your internet and try again", Toast.LENGTH_SHORT).show();
    }
}
