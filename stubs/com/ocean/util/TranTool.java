// Stand-in for the unavailable com.ocean.util.TranTool helper (activity starts).
package com.ocean.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TranTool {

    public static void toAct(Context context, Class<?> cls) {
        toAct(context, cls, null, false);
    }

    public static void toAct(Context context, Class<?> cls, boolean finish) {
        toAct(context, cls, null, finish);
    }

    public static void toAct(Context context, Class<?> cls, Bundle bundle) {
        toAct(context, cls, bundle, false);
    }

    /** Starts cls with the extras; finish closes the calling Activity. */
    public static void toAct(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, new Intent(context, cls), bundle, finish);
    }

    /** Starts cls with CLEAR_TOP; finish closes the calling Activity. */
    public static void toActClearTop(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), bundle, finish);
    }

    /** Starts cls from any context (a receiver's too) as a new task. */
    public static void toPushAct(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), bundle, false);
    }

    private static void start(Context context, Intent intent, Bundle bundle, boolean finish) {
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (finish && context instanceof Activity) ((Activity) context).finish();
    }
}
