package d.f.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Replacement for the cropper's options: guidelines and an optional fixed aspect ratio n:o. */
public class f_2 implements Parcelable {
    public CropImageView.d_2 e = CropImageView.d_2.ON_TOUCH;
    public boolean m = false;
    public int n = 1;
    public int o = 1;

    /**
     * Checks only the aspect ratio, while the cropper library's options validation also rejects
     * bad sizes, zoom and radii.
     */
    public void a() {
        if (n <= 0 || o <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be positive");
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(e.ordinal());
        dest.writeInt(m ? 1 : 0);
        dest.writeInt(n);
        dest.writeInt(o);
    }

    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.e = CropImageView.d_2.values()[in.readInt()];
            options.m = in.readInt() != 0;
            options.n = in.readInt();
            options.o = in.readInt();
            return options;
        }

        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
