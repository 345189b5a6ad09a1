/*
 * Callback contract for reporting a tapped list position and its file.
 */
package video.downloader.best.status.video.interfaces;

import java.io.File;

public interface FileListClickInterface {
    void getPosition(int position, File path);
}
