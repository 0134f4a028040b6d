package app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a string both as a JSON object and as a JSON array; whichever does not parse is null.
 */
public final class JsonPayload {

    public final JSONObject object;
    public final JSONArray array;

    /**
     * Null input, or text that is neither form, leaves both fields null.
     */
    public JsonPayload(String json) {
        this.object = parseObject(json);
        this.array = parseArray(json);
    }

    private static JSONObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // Parse errors are swallowed; callers test each field for null instead.
            return null;
        }
    }

    private static JSONArray parseArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

}
