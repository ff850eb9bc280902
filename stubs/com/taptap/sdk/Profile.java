// Stand-in for TapTap sign-in's player profile: ids and avatar derived from the name.
package com.taptap.sdk;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Profile {
    private final String name;
    private final String openid;
    private final String unionid;

    Profile(String name) {
        this.name = name;
        // These ids are hashed from the name in this stub, not issued by TapTap's servers.
        openid = UUID.nameUUIDFromBytes(("open:" + name).getBytes(StandardCharsets.UTF_8)).toString();
        unionid = UUID.nameUUIDFromBytes(("union:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAvatar() {
        return "taptap://avatar/" + openid + ".png";
    }
}
