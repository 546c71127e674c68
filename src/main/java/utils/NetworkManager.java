package utils;

public class NetworkManager {

    /**
     * The module that sends every request to the news server.
     */
    public static ServiceListModule getServiceListModule() {
        return ServiceListModule.getInstance();
    }
}
