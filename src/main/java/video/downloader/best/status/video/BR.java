/*
 * Holds binding property ids; _all, with value 0, is the only one.
 */
package video.downloader.best.status.video;

public class BR {
  public static final int _all = 0;
}
