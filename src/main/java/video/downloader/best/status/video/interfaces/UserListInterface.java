/*
 * Callback contract for reporting a tapped user entry's position with its TrayModel.
 */
package video.downloader.best.status.video.interfaces;

import video.downloader.best.status.video.model.story.TrayModel;

public interface UserListInterface {
    void userListClick(int position, TrayModel trayModel);
}
