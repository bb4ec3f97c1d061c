/*
 * Plain data holder for one category, its public id and name set after the empty constructor and
 * read through getters.
 */
package ak.akx.spotlight.Model;

import androidx.annotation.Keep;

/** One category of the "Main" collection. A row named "nativeAd" is an ad row. */
@Keep
public class Main {
    public String id;
    public String name;

    public Main() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
