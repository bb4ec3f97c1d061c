package d.d.b.a.g.a;

/** Stand-in for the Mobile Ads mediation adapter creator; the stand-in has no adapters. */
public class kg0 {
}
