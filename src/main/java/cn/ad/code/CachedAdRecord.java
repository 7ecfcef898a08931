/*
 * Stores one cached ad entry as JSON in one of two shapes. The full shape holds id, price, count,
 * creation time and expiry under the keys ki, kp, kn, kt and ke. The floor shape holds only id and
 * a floor price under ki and kf. fromJson tries the full shape first and falls back to the floor
 * shape. toJson writes the full shape when its fields allow it and the floor shape otherwise.
 */
package cn.ad.code;

import android.text.TextUtils;

import org.json.JSONObject;

public class CachedAdRecord {
    public String id;
    public double price;
    public int number;
    public long timestamp;
    public long expireTime;
    /**
     * The value -1 marks the floor price as unset; only values above zero are treated as a real
     * floor price.
     */
    public double floorPrice = -1;

    public CachedAdRecord() {
    }

    public static CachedAdRecord fromJson(JSONObject object) {
        try {
            // If ki is missing, getString throws, the outer catch handles it, and the method
            // returns null.
            String adId = object.getString("ki");
            try {
                // The full shape needs all four values present and readable. A missing kn, kt or
                // ke throws, which is caught, and parsing moves on to the floor shape.
                if (object.has("kp")) {
                    double price = object.getDouble("kp");
                    int count = object.getInt("kn");
                    long createTime = object.getLong("kt");
                    long expireTime = object.getLong("ke");
                    // A full record is accepted only with a non-empty id, a non-negative price and
                    // count, and a creation time and expiry both above zero.
                    if (!TextUtils.isEmpty(adId) && price >= 0 && count >= 0 && createTime > 0 && expireTime > 0) {
                        CachedAdRecord tag = new CachedAdRecord();
                        tag.price = price;
                        tag.number = count;
                        tag.timestamp = createTime;
                        tag.expireTime = expireTime;
                        tag.id = adId;
                        tag.floorPrice = -1;
                        return tag;
                    }
                }
            } catch (Exception e) {
                object.toString();
            }
            try {
                double fp = -1;
                if (object.has("kf")) {
                    fp = object.getDouble("kf");
                }
                // A floor record needs a floor price above zero. A missing kf leaves it at -1, so
                // the method returns null.
                if (!TextUtils.isEmpty(adId) && fp > 0) {
                    CachedAdRecord tag = new CachedAdRecord();
                    tag.floorPrice = fp;
                    tag.id = adId;
                    return tag;
                }

            } catch (Exception ignored) {
            }
            return null;
        } catch (Exception ig) {
        }
        return null;
    }

    public JSONObject toJson() {
        try {
            // The full shape is written whenever the id is set, the price is non-negative and the
            // timestamp is above zero. The count and expiry are written as they stand.
            if (!TextUtils.isEmpty(id) && price >= 0 && timestamp > 0) {
                JSONObject o = new JSONObject();
                o.put("ki", id);
                o.put("kn", number);
                o.put("kp", price);
                o.put("kt", timestamp);
                o.put("ke", expireTime);
                return o;
            }
            if (floorPrice > 0) {
                JSONObject o = new JSONObject();
                o.put("ki", id);
                o.put("kf", floorPrice);
                return o;
            }
        } catch (Exception ignored) {
        }
        // A record with default fields (timestamp 0 and floor price -1) matches neither shape and
        // gives null.
        return null;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id) && price >= 0 && number >= 0 && timestamp > 0 && expireTime > 0;
    }
}
