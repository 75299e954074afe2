/*
 * Base of the request bodies: token, uid, time_stamp, extra signMap values, and the sign derived
 * from them. Set all values first, because handelSign captures only what is present when it runs.
 */
package com.evrenix.sdkdemo.enty;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** 请求基类：token、uid、时间戳和签名 */
public class EntyBase {
    public static final String SIGN_KEY = "fktyt-sign-key";

    private String token;
    private int uid;
    private String time_stamp;
    private String sign;
    private Map<String, Object> signMap = new HashMap<>();

    public void setToken(String token) { this.token = token; }
    public void setUid(int uid) { this.uid = uid; }
    public void setTime_stamp(String time_stamp) { this.time_stamp = time_stamp; }
    public Map<String, Object> getSignMap() { return signMap; }

    /**
     * Signs every non-null String/Number/Boolean field of the class chain (sign and signMap aside)
     * and the signMap entries: sorted by key, joined k=v with &, then &key=SIGN_KEY, MD5 lower-case hex.
     */
    public void handelSign() {
        Map<String, Object> all = new TreeMap<>();
        try {
            // Walking up to Object signs subclass fields, such as a request's phone, along with
            // token and uid.
            for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0
                            || f.getName().equals("sign") || f.getName().equals("signMap")) continue;
                    f.setAccessible(true);
                    // A name declared in both a subclass and a superclass keeps the superclass
                    // value, since that class is read later; signMap entries then override fields
                    // with the same name.
                    all.put(f.getName(), f.get(this));
                }
            }
            all.putAll(signMap);
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Object> e : all.entrySet()) {
                Object v = e.getValue();
                // Nulls, nested objects and lists are skipped. For a bare EntyBase with token t
                // and uid 7, the text is token=t&uid=7&key= followed by SIGN_KEY.
                if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                    text.append(e.getKey()).append('=').append(v).append('&');
                }
            }
            text.append("key=").append(SIGN_KEY);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so the hex is always 32 characters long.
            sign = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
