package pojo;

/**
 * A banner record: its id and the time stored with it.
 */
public class BannerModel {
    private String id;
    private String time;

    public BannerModel(String id, String time) {
        this.id = id;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
