package d.d.b.a.g.a;

/** Stand-in for the Mobile Ads reward item given by a rewarded video ad. */
public class v6 {
    public String type;
    public int amount;

    public v6(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
