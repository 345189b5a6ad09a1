/*
 * Holds one promoted app's name, logo path and link. appAdapter reads the package-private fields
 * directly, and getters are also provided.
 */
package video.downloader.best.status.video.localads;

public class appsModel {

    String app_name, app_logo, app_link;

    public appsModel(String app_name, String app_logo, String app_link) {
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_link = app_link;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_link() {
        return app_link;
    }
}
