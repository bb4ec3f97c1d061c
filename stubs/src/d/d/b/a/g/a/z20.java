package d.d.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for the Mobile Ads native ad loader builder: a(listener), i1() builds. */
public class z20 {
    public Context context;
    public String unitId;
    public qa0 listener;

    public z20(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void a(qa0 listener) throws RemoteException {
        this.listener = listener;
    }

    public z20 i1() throws RemoteException {
        return this;
    }
}
