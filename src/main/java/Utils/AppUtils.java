/*
 * Answers package queries as plain strings: installed packages as JSON text, hex digests of a
 * package's signing certificate, the version name and the package name. Both digest entry points
 * share one private helper. Failed lookups in that helper and in the version query come back as
 * empty strings instead of exceptions.
 */
package Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    //已安装应用列表: [{"name":..,"package":..}]
    public static String getAppList(Context context) throws JSONException {
        PackageManager pm = context.getPackageManager();
        JSONArray list = new JSONArray();
        // Flag 0 asks for no extra package details. An entry without application info uses its
        // package name as its label.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            JSONObject app = new JSONObject();
            app.put("name", info.applicationInfo == null ? info.packageName : info.applicationInfo.loadLabel(pm).toString());
            app.put("package", info.packageName);
            list.put(app);
        }
        return list.toString();
    }

    //包的签名MD5, 包名为空时取本应用
    public static String getAppMd5(Context context, String packageName) {
        return signatureDigest(context, packageName == null || packageName.isEmpty() ? context.getPackageName() : packageName, "MD5");
    }

    public static String getSHA1(Context context) {
        return signatureDigest(context, context.getPackageName(), "SHA1");
    }

    //签名摘要, 未安装或无签名时为空串
    private static String signatureDigest(Context context, String packageName, String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. A missing package, or one with no signatures,
            // lands in the catch and yields an empty string.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two upper-case hex digits, so MD5 gives 32 characters and SHA1
                // gives 40; for example, byte 0x0A appends "0A".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
