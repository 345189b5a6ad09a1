/*
 * Mutable record of three strings: bnimg is loaded into the slider image by Glide, link is opened
 * on tap, and txt is the caption text; APIService also returns lists of it.
 */
package video.downloader.best.status.video;

public class TestUser {

    private String bnimg,link,txt;

    public TestUser(String bnimg, String link, String txt) {
        this.bnimg = bnimg;
        this.link = link;
        this.txt = txt;
    }

    public String getBnimg() {
        return bnimg;
    }

    public void setBnimg(String bnimg) {
        this.bnimg = bnimg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }


}
