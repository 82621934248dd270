// Stand-in for the network layer bundled in UMeng push (see com.umeng.message.PushAgent): it holds the
// application context once the push agent exists.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static Context context;
}
