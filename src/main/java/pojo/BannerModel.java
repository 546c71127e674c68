package pojo;

/**
 * A banner record: its id and the time stored with it.
 */
public class BannerModel {
    private String id;
    private String name;

    public BannerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
