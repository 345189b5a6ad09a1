package video.downloader.best.status.video.util;

import android.content.ClipboardManager;

/**
 * a clipboard listener class to listen for primary clip changes
 */

public abstract class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
