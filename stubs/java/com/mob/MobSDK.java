// Stand-in for MobTech's MobSDK (com.mob.MobSDK), the host of ShareSDK. The privacy grant is only
// acknowledged; there is no service to send it to.
package com.mob;

public class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
