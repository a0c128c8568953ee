package com.example.ninerecovery.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Broadcasts between the screens by action name (the actions are listed in Constants).
 */
public class BroadCastReceiverUtil {

    /**
     * Runs on the main thread, once for each broadcast whose action was registered.
     */
    public interface OnReceiveBroadcast {
        void onReceive(Context context, Intent intent);
    }

    /**
     * Registers a receiver for the given actions that hands each broadcast to the listener; keep
     * it to unregister it later.
     */
    public static BroadcastReceiver registerBroadcastReceiver(Context context, String[] actions, final OnReceiveBroadcast onReceiveBroadcast) {
        // An empty actions array registers a receiver that matches nothing.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadcast.onReceive(context, intent);
            }
        };
        // Every call registers a new receiver, so pair each one with one
        // unRegisterBroadcastReceiver before the context goes away.
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * A screen whose view was never set up has registered nothing, so a null receiver is skipped.
     */
    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * The intent carries only the action, with no extras, and reaches every receiver registered
     * for it.
     */
    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
