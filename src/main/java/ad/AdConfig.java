/*
 * Holds the app's ids, channel table and game address as mutable statics. The tests reassign the
 * channel number before building the activity, and that number picks a channel name by index.
 */
package ad;

public class AdConfig {
    //穿山甲的appid
    public static String appid = "5000001";
    //优量汇(广点通)的appid
    public static String GDTAPPID = "1100000001";
    //友盟的appkey
    public static String youmengAppid = "5f0000000000000000000001";
    //渠道名, 下标即渠道号
    public static String[] qudao = {"taptap", "4399", "haoyou", "huawei", "xiaomi", "oppo", "vivo", "bilibili", "qita"};
    //当前渠道号
    public static int startQuDao = 0;
    //4399防沉迷的游戏id
    public static String HaoYouAppId = "40001";
    //taptap的client id
    public static String taptapId = "taptap-client-id";
    //游戏地址
    public static String gameUrl = "http://localhost/game/index.js";
}
