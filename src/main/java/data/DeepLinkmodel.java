/*
 * Keeps one shared object of page flags, a URI string and a trigger flag, reached through the
 * static getInstance or getSingleton. Each flag starts false and is read and written with plain
 * accessors. reset() first clears isDatatriggered on the current object, then swaps in a fresh
 * object whose flags are all false and whose uridata is null. A caller still holding the old
 * reference keeps that object, with its other flags unchanged.
 */
package data;

public class DeepLinkmodel {
    private boolean Issigninpage;
    private boolean Issignuppage;
    private boolean Isjobdetailpage;
    private boolean Iscompanydetail;
    private boolean Iscareer ;
    private boolean Iscareerdetail ;
    private boolean Issearchdetail ;
    private String uridata;
    private boolean isDatatriggered;

    /**
     * Clears the trigger flag on the old object before replacing it, so stale references also see
     * it as not triggered.
     */
    public static void reset(){
        singleton.setDatatriggered(false);
        singleton=new DeepLinkmodel();
    }
    /**
     * Private, so new objects come only from the static field and reset(). uridata is left null.
     */
    private DeepLinkmodel(){

        this.Issigninpage=false;
        this.Issignuppage=false;
        this.Isjobdetailpage=false;
        this.Iscompanydetail=false;
        this.Iscareer=false;
        this.Iscareerdetail=false;
        this.Issearchdetail=false;
        this.isDatatriggered=false;
    }

    public boolean issignuppage() {
        return Issignuppage;
    }

    public void setIssignuppage(boolean issignuppage) {
        Issignuppage = issignuppage;
    }

    public static DeepLinkmodel getSingleton() {
        return singleton;
    }

    /**
     * Replaces the shared object for every later getInstance and getSingleton call.
     */
    public static void setSingleton(DeepLinkmodel singleton) {
        DeepLinkmodel.singleton = singleton;
    }

    /**
     * Created when the class is initialised, so getInstance never returns null unless
     * setSingleton(null) is called.
     */
    private static DeepLinkmodel singleton=new DeepLinkmodel();

    public static DeepLinkmodel getInstance(){
        return singleton;
    }

    public boolean issigninpage() {
        return Issigninpage;
    }

    public void setIssigninpage(boolean issigninpage) {
        Issigninpage = issigninpage;
    }

    public boolean isjobdetailpage() {
        return Isjobdetailpage;
    }

    public void setIsjobdetailpage(boolean isjobdetailpage) {
        Isjobdetailpage = isjobdetailpage;
    }

    public boolean iscompanydetail() {
        return Iscompanydetail;
    }

    public void setIscompanydetail(boolean iscompanydetail) {
        Iscompanydetail = iscompanydetail;
    }

    public boolean iscareer() {
        return Iscareer;
    }

    public void setIscareer(boolean iscareer) {
        Iscareer = iscareer;
    }

    public boolean iscareerdetail() {
        return Iscareerdetail;
    }

    public void setIscareerdetail(boolean iscareerdetail) {
        Iscareerdetail = iscareerdetail;
    }

    public boolean issearchdetail() {
        return Issearchdetail;
    }

    public void setIssearchdetail(boolean issearchdetail) {
        Issearchdetail = issearchdetail;
    }

    public String getUridata() {
        return uridata;
    }

    public void setUridata(String uridata) {
        this.uridata = uridata;
    }

    public boolean isDatatriggered() {
        return isDatatriggered;
    }

    public void setDatatriggered(boolean datatriggered) {
        isDatatriggered = datatriggered;
    }
}
