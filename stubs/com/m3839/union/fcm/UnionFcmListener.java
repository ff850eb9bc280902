// Stand-in for the 4399 real-name SDK's listener.
package com.m3839.union.fcm;

public interface UnionFcmListener {
    void onFcm(int code, String msg);
}
