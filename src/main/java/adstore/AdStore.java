package adstore;

/**
 * Holds the ad schema and ad list strings of the remote config.
 */
public class AdStore {
    private static AdStore instance;

    public static synchronized AdStore getInstance() {
        if (instance == null) {
            instance = new AdStore();
        }
        return instance;
    }

    public String adSchema;
    public String adList;

    public void setAdSchema(String schema) {
        adSchema = schema;
    }

    public void setAdList(String list) {
        adList = list;
    }
}
