package pojo;

/**
 * A search the user made, kept in the search table.
 */
public class Search {
    private String id;
    private String name;

    public Search(String id, String name) {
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
