package video.downloader.best.status.video.model.story;

/**
 * One entry of a user list, handed to UserListInterface on a click.
 */
public class TrayModel {
}
