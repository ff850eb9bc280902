// Stand-in for TapTap sign-in's access token.
package com.taptap.sdk;

public class AccessToken {
}
