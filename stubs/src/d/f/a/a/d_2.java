package d.f.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Replacement for the cropper's helper class; holds only the activity result. */
public class d_2 {
    /** The crop result: c the cropped image Uri, d the error (one of them is null). */
    public static class a_2 implements Parcelable {
        public Uri c;
        public Exception d;

        public a_2(Uri uri, Exception error) {
            c = uri;
            d = error;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Only the Uri and the error cross the parcel; the library's ActivityResult also carries
         * crop points, rectangles and rotation.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(c, flags);
            dest.writeSerializable(d);
        }

        public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
            public a_2 createFromParcel(Parcel in) {
                return new a_2((Uri) in.readParcelable(Uri.class.getClassLoader()),
                        (Exception) in.readSerializable());
            }

            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };
    }
}
