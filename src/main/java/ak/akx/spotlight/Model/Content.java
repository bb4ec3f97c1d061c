/*
 * Plain data holder for one frame: its public fields are written directly, as the tests do with
 * frameImgURL, and read back through getters such as getId.
 */
package ak.akx.spotlight.Model;

import androidx.annotation.Keep;

/**
 * One frame of a category, read from Main/{id}/Content: its thumbnail, its frame picture and
 * whether a rewarded ad unlocks it.
 */
@Keep
public class Content {
    public String id;
    public String imgURL;
    public String frameImgURL;
    public boolean locked;

    /**
     * The empty constructor lets a mapper or a test create an instance first and fill its fields
     * afterwards.
     */
    public Content() {
    }

    public String getId() {
        return id;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getFrameImgURL() {
        return frameImgURL;
    }

    public boolean isLocked() {
        return locked;
    }
}
