/*
 * Declares a broadcast receiver whose onReceive does nothing with the context or intent it is
 * given.
 */
package com.mellatia.crcardcreator.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
