// Stand-in for the GDT ad SDK's global settings; they change nothing in the stand-in ads.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int value) {
    }

    public static void setEnableMediationTool(boolean value) {
    }
}
