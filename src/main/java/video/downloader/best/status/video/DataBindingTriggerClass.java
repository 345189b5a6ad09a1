/*
 * Empty public class that declares no fields, methods or constructors.
 */
package video.downloader.best.status.video;

public class DataBindingTriggerClass {
}
