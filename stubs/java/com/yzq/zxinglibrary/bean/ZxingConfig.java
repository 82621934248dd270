// Stand-in for yzq ZXing's ZxingConfig (com.yzq.zxinglibrary.bean.ZxingConfig): the scanner's
// options, handed to CaptureActivity under the extra "zxingConfig".
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
